/*
 * Setting keys plus accessors that take the key first; all of them go to the same store as
 * PreferenceHelper.
 */
package unnamed;

import android.content.Context;

/**
 * Keys of single settings, and key-first access to the PreferenceHelper store.
 */
public class Prefs {
    public static final String KEY_SHARE_PROMPT = "share_prompt";
    public static final String KEY_SOUND_ON = "sound_on";
    public static final String PROMO_INDEX_KEY = "makeup_promo_index";
    public static final String TIP_SHOWN_KEY = "makeup_detail_tip_shown";

    public static int getInt(String key, Context context, int def) {
        // PreferenceHelper has no int getter, so this reads its shared preferences object
        // directly; the default comes back when the key is absent.
        return PreferenceHelper.prefs(context).getInt(key, def);
    }

    public static void putInt(String key, Context context, int value) {
        // Written with apply, like the other PreferenceHelper writes.
        PreferenceHelper.putInt(context, key, value);
    }

    public static boolean getBoolean(String key, Context context, boolean def) {
        return PreferenceHelper.getBoolean(context, key, def);
    }

    public static void putBoolean(String key, Context context, boolean value) {
        PreferenceHelper.putBoolean(context, key, value);
    }
}
