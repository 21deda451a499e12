/*
 * Wraps SharedPreferences taken from the application context, so it works only after
 * InstaCameraApplication.appContext is set. Methods without a file name read and write the
 * "sysconfig" file, while getPrefs and the prefsName overloads choose the file. Reads return the
 * given default when the key is absent. Writes commit with apply, which updates memory at once and
 * saves to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinedor.starcamera.application.InstaCameraApplication;

public class SharedPrefs {

    public static SharedPreferences getSysconfigPrefs() {
        return getPrefs("sysconfig");
    }

    public static SharedPreferences getPrefs(String name) {
        return InstaCameraApplication.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return getSysconfigPrefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getSysconfigPrefs().edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return getSysconfigPrefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getSysconfigPrefs().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static int getInt(String key, int def) {
        return getSysconfigPrefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getSysconfigPrefs().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static long getLong(String key, long def) {
        return getSysconfigPrefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = getSysconfigPrefs().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Works like the sysconfig getBoolean but on the named file; e.g. ("ui", "shown", false) reads
     * the key shown of the file ui.
     */
    public static boolean getBoolean(String prefsName, String key, boolean def) {
        return getPrefs(prefsName).getBoolean(key, def);
    }

    public static void putBoolean(String prefsName, String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs(prefsName).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    /**
     * Ignores null, "" and "0"; any other id sets a flag, e.g. "42" stores hasSharedID_42 = true
     * in sysconfig. Marking the same id again just rewrites true.
     */
    public static void markSharedId(String shareid) {
        if (shareid != null) {
            if (!shareid.equalsIgnoreCase("") && !shareid.equalsIgnoreCase("0")) {
                String key = "hasSharedID_" + shareid;
                SharedPreferences.Editor editor = getSysconfigPrefs().edit();
                editor.putBoolean(key, true);
                editor.apply();
            }
        }
    }
}
