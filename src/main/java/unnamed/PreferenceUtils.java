package unnamed;

/**
 * Picks the push service the app registers with.
 */
public class PreferenceUtils {

    /**
     * The host may be null; there is one service, Firebase messaging.
     */
    public static PushService getPushService(PushHost host) {
        // Returns a new instance on every call; the host is not used.
        return new PushService();
    }
}
