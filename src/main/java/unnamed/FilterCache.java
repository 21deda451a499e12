/*
 * Stores one object in a file in the app's private "onlineRes" directory and reads it back. The
 * constructor resolves the directory once into cacheDir. saveFilter and loadFilter both build the
 * path as cacheDir plus "/" plus ArchiveManager.archiveName, so they address the same file while
 * that name is unchanged. Turning the object into bytes and back is left to ObjectSerializer.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FilterCache {

	/**
	 * Absolute directory path set by the constructor; every file path in this class starts with
	 * it.
	 */
	String cacheDir = "";

	public FilterCache(Context context) {
		cacheDir = prepareCacheDir(context);
	}

	public static String prepareCacheDir(Context context) {
		// getDir creates the directory when it is missing, so the exists/mkdirs check below only
		// acts if it has vanished since.
		String fileDir = context.getDir("onlineRes",
				Context.MODE_PRIVATE).getAbsolutePath();
		File cacheDir = new File(fileDir);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return fileDir;
	}

	/**
	 * Each save overwrites the archiveName file in full; errors are logged and a partial file may
	 * remain.
	 */
	public void saveFilter(Object filterGpList) {
		ObjectSerializer serializer = new ObjectSerializer();
		File savedFilterFile = new File(cacheDir + "/" + ArchiveManager.archiveName);
		BufferedOutputStream buffer = null;
		try {
			// createNewFile does nothing for an existing file; the FileOutputStream opened next
			// truncates it to zero length.
			savedFilterFile.createNewFile();
			buffer = new BufferedOutputStream(new FileOutputStream(
					savedFilterFile));
			serializer.writeObject(buffer, filterGpList);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing also flushes any bytes still held in the BufferedOutputStream.
				if (buffer != null)
					buffer.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Returns null when the file is missing or an I/O error occurs; other exceptions from
	 * ObjectSerializer are not caught.
	 */
	public Object loadFilter() {
		ObjectSerializer serializer = new ObjectSerializer();
		File savedFilterFile = new File(cacheDir + "/" + ArchiveManager.archiveName);
		BufferedInputStream buffer = null;
		Object loadedFilter = null;
		try {
			// A missing file returns null at once, without opening a stream or printing a trace.
			if (!savedFilterFile.exists())
				return null;

			buffer = new BufferedInputStream(new FileInputStream(
					savedFilterFile));
			loadedFilter = serializer.readObject(buffer);
			// The finally block still closes the stream before this value reaches the caller.
			return loadedFilter;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (buffer != null)
					buffer.close();
			} catch (IOException e) {
			}
		}
		// Reached only after a caught exception, when loadedFilter is still null.
		return loadedFilter;

	}
}
