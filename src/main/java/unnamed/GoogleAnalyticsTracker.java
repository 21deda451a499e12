/*
 * Sends analytics hits through Google Analytics, routing each call to one of two trackers keyed by
 * tracking ids looked up from the app id. Unlabelled events and trackScreenView go to the primary
 * tracker, while labelled events and trackScreenViewSecondary go to the secondary one. Each
 * tracker is reused after its first creation. Every failure is caught and passed to
 * StaticFlurryEvent.logThrowable instead of reaching the caller.
 */
package unnamed;

import android.content.Context;

import com.brinedor.ad.StaticFlurryEvent;
import com.brinedor.appInfo.FDeviceInfos;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Two shared trackers are created on first use: one with the primary tracking id and one with the
 * secondary id.
 */
public class GoogleAnalyticsTracker extends AnalyticsTracker {
    private static GoogleAnalyticsTracker instance = null;
    /**
     * Null until the first primary hit; if creating it throws, it stays null and the next call
     * retries.
     */
    private Tracker tracker = null;
    private Tracker secondaryTracker = null;

    public static GoogleAnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new GoogleAnalyticsTracker();
        }
        return instance;
    }


    /**
     * Sends the event without a label through trackEventWithLabelSync.
     */
    @Override
    public void trackEvent(Context appCtx, String category, String action) {
            // Goes through the synchronized path, so unlabelled events hold the same lock as
            // labelled primary events.
            trackEventWithLabelSync(appCtx, category, action, null);
    }

    /**
     * Creates the secondary tracker if none exists yet.
     */
    @Override
    public void trackEventWithLabel(Context appCtx, String category, String action, String label) {
        try {
            if (secondaryTracker == null) {
                String googleAnalyticsId = getSecondaryTrackingId(FDeviceInfos.getAppId(appCtx));
                secondaryTracker = GoogleAnalytics.getInstance(appCtx)
                        .newTracker(googleAnalyticsId);
            }

            secondaryTracker.send(new HitBuilders.EventBuilder().setCategory(category)
                    .setAction(action).setLabel(label).build());
        } catch (Throwable thr) {
            StaticFlurryEvent.logThrowable(thr);
        }
    }

    /**
     * Creates the tracker with the primary tracking id if none exists yet.
     * The implementation is synced with synchronized.
     */
    @Override
    synchronized public void trackEventWithLabelSync(Context appCtx, String category, String action, String label) {
        try {
            if (tracker == null) {
                String googleAnalyticsId = getPrimaryTrackingId(FDeviceInfos.getAppId(appCtx));
                tracker = GoogleAnalytics.getInstance(appCtx)
                        .newTracker(googleAnalyticsId);
            }

            // The same tracker object is reused for all later primary events and screen views.
            tracker.send(new HitBuilders.EventBuilder().setCategory(category)
                    .setAction(action).setLabel(label).build());
        } catch (Throwable thr) {
            StaticFlurryEvent.logThrowable(thr);
        }
    }

    public void trackScreenView(Context appCtx, String screenName) {
        try {
            // Shares the primary tracker with trackEventWithLabelSync and creates it the same way
            // on first use, but this method is not synchronized.
            if (tracker == null) {
                String googleAnalyticsId = getPrimaryTrackingId(FDeviceInfos.getAppId(appCtx));
                tracker = GoogleAnalytics.getInstance(appCtx)
                        .newTracker(googleAnalyticsId);
            }
            // The screen name stays set on the tracker, so later hits from this tracker also carry
            // it until another screen view changes it.
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Throwable thr) {
            StaticFlurryEvent.logThrowable(thr);
        }
    }

    /**
     * Secondary counterpart of trackScreenView, sharing the tracker that trackEventWithLabel
     * creates and uses.
     */
    public void trackScreenViewSecondary(Context appCtx, String screenName) {
        try {
            if (secondaryTracker == null) {
                String googleAnalyticsId = getSecondaryTrackingId(FDeviceInfos.getAppId(appCtx));
                secondaryTracker = GoogleAnalytics.getInstance(appCtx)
                        .newTracker(googleAnalyticsId);
            }
            secondaryTracker.setScreenName(screenName);
            secondaryTracker.send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Throwable thr) {
            StaticFlurryEvent.logThrowable(thr);
        }
    }
}
