package unnamed;

import android.content.Context;

/**
 * Base of the app's event trackers (GoogleAnalyticsTracker). The tracking ids are placeholders.
 */
public abstract class AnalyticsTracker {

    public abstract void trackEvent(Context context, String category, String action);

    public abstract void trackEventWithLabel(Context context, String category, String action, String label);

    public abstract void trackEventWithLabelSync(Context context, String category, String action, String label);

    protected String getPrimaryTrackingId(String appId) {
        return "YOUR_GA_PRIMARY_ID";
    }

    protected String getSecondaryTrackingId(String appId) {
        return "YOUR_GA_SECONDARY_ID";
    }
}
