package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings by Context, in the same "sysconfig" file that SharedPrefs uses, so a value written
 * through either is read by the other. Writes use apply.
 */
public class PreferenceHelper {

    /**
     * Package-private so Prefs can read ints, which this class has no getter for.
     */
    static SharedPreferences prefs(Context context) {
        // SharedPrefs uses the same file name; renaming it here would split the stored settings
        // into two files.
        return context.getSharedPreferences("sysconfig", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply returns before the disk write, but reads in this process see the new value at
        // once.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /**
     * Records an exchanged code (a SKU) as owned or not, under the key PayPrefs reads for that SKU.
     */
    public static void saveCode(Context context, String code, boolean owned) {
        // The SKU itself is the key, so codes share one key space with every other setting.
        putBoolean(context, code, owned);
    }
}
