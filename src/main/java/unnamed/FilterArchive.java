/*
 * Persists one serialized object in a file named filter_archive inside the app-private onlineRes
 * directory and reads it back. getOnlineResDir supplies that directory path, and the filter parser
 * also uses it as the root for unpacked filter groups. Saving overwrites the previous archive.
 * Loading returns null when the file is absent or an I/O error occurs, so callers must treat null
 * as "no archive".
 */
package unnamed;

import android.content.Context;

import com.brinedor.starcamera.application.InstaCameraApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FilterArchive {
    /**
     * Runs on every call and creates the directory if it is missing, so callers can build file
     * paths under it without their own check. It needs InstaCameraApplication.appContext to be
     * set.
     */
    public static String getOnlineResDir() {
        String onlineResDir = InstaCameraApplication.appContext.getDir("onlineRes", Context.MODE_PRIVATE).getAbsolutePath();
        File fd = new File(onlineResDir);
        if (!fd.exists()) {
            fd.mkdirs();
        }
        return onlineResDir;
    }

    /**
     * Overwrites "filter_archive" with the serialized form of archive. I/O errors are printed and
     * swallowed, so callers get no signal that the save failed; any other throwable is rethrown
     * after the stream is closed.
     */
    public static void saveFilterArchive(Object archive) {
        BufferedOutputStream out = null;
        ObjectSerializer serializer = new ObjectSerializer();
        File outFile = new File(getOnlineResDir() + "/filter_archive");
        try {
            // Creates the file if it is missing; FileOutputStream then truncates any existing
            // contents, so a write that stops partway leaves a shorter file rather than the
            // previous archive.
            outFile.createNewFile();
            out = new BufferedOutputStream(new FileOutputStream(outFile));
            serializer.writeObject(out, archive);
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        } catch (Throwable th) {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
            throw th;
        }
    }

    /**
     * Returns the stored object, or null when filter_archive does not exist or an IOException
     * occurs. Any other throwable closes the stream and propagates.
     */
    public static Object loadFilterArchive() {
        Object archive = null;
        BufferedInputStream in = null;
        ObjectSerializer serializer = new ObjectSerializer();
        File inFile = new File(getOnlineResDir() + "/filter_archive");
        try {
            if (inFile.exists()) {
                in = new BufferedInputStream(new FileInputStream(inFile));
                // Whatever type was saved comes back as Object, so the caller casts it to the type
                // it expects.
                archive = serializer.readObject(in);
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            } else if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        } catch (Throwable th) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            // Rethrown only after closing, so the file handle is released first.
            throw th;
        }
        return archive;
    }
}
