/*
 * Stores and reads byte arrays as files named by key under one directory chosen at construction,
 * preferring the app's external files area and falling back to its internal cache. The key is
 * appended as a file name, so directory "D/icons" with key "a1" gives "D/icons/a1". When no
 * directory could be found, lookups report not cached, reads return null and writes do nothing.
 * The public methods are synchronized on the instance, so one cache object serializes its reads
 * and writes.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.brinedor.ad.StaticFlurryEvent;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileCache {
	private String directory;
	private String tag = null;
	
	public FileCache(Context context, String path) {
		directory = resolveDirectory(context, path);
	}
	
	public void setTag(String tag) {
		this.tag = tag;
	}
	
	protected String resolveDirectory(Context context, String path) {
		String dir = null;
		Context appContext = context.getApplicationContext();
		try {
			// getExternalFilesDir can return null when storage is unavailable; the exists() call
			// then throws, and the catch switches to getCacheDir.
			File cacheDir = appContext.getExternalFilesDir(null);
			if (!cacheDir.exists())
				cacheDir.mkdir();
			
			dir = cacheDir.getAbsolutePath();
		} catch (Exception e) {
			StaticFlurryEvent.logThrowable(e);
			File cacheDir = appContext.getCacheDir();
			if (cacheDir != null) {
				dir = cacheDir.getAbsolutePath();
			}
		}
		if (dir != null) {
			// path becomes a subfolder of whichever base was found, and mkdirs creates any missing
			// parents.
			dir += ("/" + path);
			new File(dir).mkdirs();
		}
		return dir;
	}
	
	public synchronized Boolean isCached(String key) {
		if (directory == null)
			return false;

		File f = new File(pathFor(key));
		return f.exists();
	}
	
	/**
	 * Returns an empty string, not null, when there is no directory; readBytes and writeBytes test
	 * for that.
	 */
	private String pathFor(String key) {
		if (directory == null)
			return "";
		
		return directory + "/" + key;
	}
	
	public synchronized byte[] readBytes(String key) {
		byte[] data = null;
		Log.v("HomeWall Image fileName", pathFor(key));
		String path = pathFor(key);
		
		if(path == null || path.length() == 0){
			return data;
		}
		
		File file = new File(pathFor(key));
		InputStream is = null;
		ByteArrayOutputStream os = null;
		try {
			// A missing file is not an error here: data stays null and null is returned.
			if (file.exists()) {
				is = new BufferedInputStream(new FileInputStream(file));
				os = new ByteArrayOutputStream();

				int count = 0;
				byte[] buffer = new byte[4096];
				while ((count = is.read(buffer)) != -1) {
					os.write(buffer, 0, count);
				}
				data = os.toByteArray();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			StaticFlurryEvent.logThrowable(e);
		} catch (IOException e) {
			e.printStackTrace();
			StaticFlurryEvent.logThrowable(e);
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (os != null) {
					os.close();
				}
			} catch (IOException e2) {
				StaticFlurryEvent.logThrowable(e2);
			}
		}
		return data;
	}
	
	public synchronized void writeBytes(String key, byte[] data) {
		String path = pathFor(key);
		
		if(path == null || path.length() == 0){
			return;
		}
		
		File file = new File(pathFor(key));
		Log.v("Homewall Image fileName", pathFor(key));
		FileOutputStream os = null;

		try {
			// Any existing contents are replaced, because FileOutputStream opens the file without
			// append.
			file.createNewFile();
			
		    os = new FileOutputStream(file);
		    os.write(data);
		} catch (IOException e) {
			e.printStackTrace();
			StaticFlurryEvent.logThrowable(e);
		} finally {
		    if (os != null) {
		        try {
		            os.close();
		        } catch (IOException ioe) {
					ioe.printStackTrace();
					StaticFlurryEvent.logThrowable(ioe);
		        }
		    }
		}
	}
}
