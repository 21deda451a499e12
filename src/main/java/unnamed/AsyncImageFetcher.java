/*
 * Downloads a URL's whole body as bytes on a single worker thread and reports the outcome through
 * a FetchCallback posted to the Handler. Requests run one at a time, in the order they were
 * submitted. Both callback methods run on the thread whose Looper the Handler is bound to.
 */
package unnamed;

import android.os.Handler;

import com.brinedor.ad.StaticFlurryEvent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImageFetcher {
	/**
	 * A single thread, so a second fetch waits until the first download has finished.
	 */
	private ExecutorService executor = Executors.newFixedThreadPool(1);
	/**
	 * Built without a Looper argument, so it binds to the thread that constructs the fetcher, and
	 * that thread must have a Looper.
	 */
	private final Handler handler = new Handler();
	
	public static interface FetchCallback {
		public void onResult(String url, byte[] bytes);
		public void onError(Exception e);
	}
	/**
	 * Always returns null; the bytes arrive only through callback.onResult.
	 */
	public byte[] fetchAsync(final String url, final FetchCallback callback) {
		
		executor.submit(new Runnable() {
			@Override
			public void run() {
				try {
					final byte[] data = download(url);
					
					handler.post(new Runnable() {
						@Override
						public void run() {
							
							callback.onResult(url, data);
						}
					});
				} catch (Exception e) {
					StaticFlurryEvent.logThrowable(e);
					// download has already wrapped its failure, so onError gets a RuntimeException
					// whose cause is another RuntimeException around the original exception.
					final Exception finalE = new RuntimeException(e);
					handler.post(new Runnable() {
						@Override
						public void run() {
							callback.onError(finalE);
						}
					});
				}
			}
		});
		return null;
	}
	
	/**
	 * Reads in 4096-byte chunks until read returns -1, so the whole body is held in memory. Any
	 * failure is logged and rethrown wrapped, and the stream is closed in finally.
	 */
	public byte[] download(String url) {
		InputStream is = null;
		try {
			is = new URL(url).openStream();
			ByteArrayOutputStream os = new ByteArrayOutputStream();
		
			byte[] data = new byte[4096];
			int count = 0;
			while ((count = is.read(data)) != -1) {
				os.write(data, 0, count);
			}
			
			byte[] bytes = os.toByteArray();
			os.close();
			return bytes;
		} catch (Exception e) {
			StaticFlurryEvent.logThrowable(e);
			throw new RuntimeException(e);
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception e2) {
				StaticFlurryEvent.logThrowable(e2);
			}
		}
	}
}
