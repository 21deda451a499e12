package unnamed;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Flurry events with one parameter. The Context forms ignore the context.
 */
public class EventLogger {

    /** Logs the value under the key "content", e.g. ("APPPAY_SUCCESS", "Root_AD_PaySuccess"). */
    public static void logEvent(String eventId, String value) {
        logEvent(null, eventId, "content", value);
    }

    /**
     * context is not used; the event goes out exactly as logEvent(eventId, value).
     */
    public static void logEvent(Context context, String eventId, String value) {
        logEvent(eventId, value);
    }

    public static void logEvent(Context context, String eventId, String key, String value) {
        // A new map on every call, holding the one key/value pair.
        Map<String, String> params = new HashMap<String, String>();
        params.put(key, value);
        FlurryAgent.logEvent(eventId, params);
    }
}
