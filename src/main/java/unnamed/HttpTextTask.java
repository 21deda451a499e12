/*
 * doInBackground performs the GET through fetchText, and onPostExecute passes the returned string
 * to deliverResult, which reports it along with the request URL. On failure, fetchText calls
 * onError itself and returns null. That null still reaches onResult, so the listener receives both
 * calls, the second with null text.
 */
package unnamed;

import android.util.Log;

import com.brinedor.ad.StaticFlurryEvent;
import com.brinedor.comlib.util.AsyncTask;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Fetches a URL as text off the main thread and hands it to the listener given to the constructor.
 */
public class HttpTextTask extends AsyncTask {
	
	/**
	 * Both timeouts start at 0, which HttpClient treats as no timeout, unless they are set before
	 * execution.
	 */
	int connectTimeout;
	int socketTimeout;
	
	private String url;
	private TextCallback listener;
	
	public HttpTextTask(String url, TextCallback listener) {
		this.url = url;
		this.listener = listener;
	}
	
	public static interface TextCallback {
		public void onResult(String url, String text);
		public void onError(Exception e);
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		// The params are not read; the request always uses the url field.
		return fetchText();
	}
	
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String)result);
	}
	
	protected String fetchText(String... args) {
		String response = null;
		DefaultHttpClient httpclient = new DefaultHttpClient();
		try {
			HttpGet httpget = new HttpGet(url);
			HttpParams httpParameters = httpclient.getParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, connectTimeout);
			HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);
			// BasicResponseHandler returns the body as a string and throws for status codes of 300
			// or more, which sends those responses to the catch.
			response = httpclient.execute(httpget, new BasicResponseHandler());
			Log.d("response",response);
		} catch (Exception e) {
			StaticFlurryEvent.logThrowable(e);
			if (listener != null) {
				listener.onError(e);
			}
			response = null;
		} finally {
			// Runs on both success and failure, releasing the connections of the client created
			// for this call.
			httpclient.getConnectionManager().shutdown();
		}
	    		
		return response;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	protected void deliverResult(String result) {
		// The superclass's onPostExecute runs before the listener is notified.
		super.onPostExecute(result);
		if (listener != null) {
			listener.onResult(url, result);
		}
	}
}
