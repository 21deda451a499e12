package unnamed;

/**
 * Key of the last share target; read through SharedPrefs.
 */
public class PrefsHelper {
    /**
     * Changing this string leaves the previously saved share target unread.
     */
    public static final String KEY_RECENT_SHARE = "recent_share";
}
