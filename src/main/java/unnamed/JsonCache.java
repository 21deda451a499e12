/*
 * A process-wide instance keeps one folder under the app cache; put writes the object's JSON text
 * as UTF-8 into a file named by the key, replacing any earlier one, getJson reads and parses it
 * back, and remove deletes it.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's JSON cache: one file per key under the cache dir's "ACache" folder. A missing or
 * unreadable entry reads as null.
 */
public class JsonCache {
    private static JsonCache instance;
    private final File dir;

    private JsonCache(Context context) {
        dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
    }

    public static synchronized JsonCache getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding an activity; the first
            // caller's context fixes the folder.
            instance = new JsonCache(context.getApplicationContext());
        }
        return instance;
    }

    public void put(String key, JSONObject value) {
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, key));
            try {
                out.write(value.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public JSONObject getJson(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                // Sized from the file's length; the loop stops early at end of stream, so only the
                // n bytes read are parsed.
                byte[] data = new byte[(int) file.length()];
                int n = 0;
                while (n < data.length) {
                    int r = in.read(data, n, data.length - n);
                    if (r < 0) break;
                    n += r;
                }
                return new JSONObject(new String(data, 0, n, "UTF-8"));
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // Read errors and text that is not a JSON object both give null, like a missing file.
            return null;
        } catch (JSONException e) {
            return null;
        }
    }

    public void remove(String key) {
        new File(dir, key).delete();
    }
}
