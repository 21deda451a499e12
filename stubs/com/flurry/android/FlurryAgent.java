// Stand-in for the Flurry analytics SDK (com.flurry.android.FlurryAgent): logs the calls, sends nothing.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    public static void init(Context context, String apiKey) {
    }

    public static void setContinueSessionMillis(long millis) {
    }

    public static void setReportLocation(boolean report) {
    }

    public static void setCaptureUncaughtExceptions(boolean capture) {
    }

    public static void onStartSession(Context context, String apiKey) {
    }

    public static void onEndSession(Context context) {
    }

    /**
     * Events only go to logcat here, while Flurry would record them and upload them to its
     * service.
     */
    public static void logEvent(String event) {
        Log.d(TAG, event);
    }

    public static void logEvent(String event, boolean timed) {
        Log.d(TAG, event + (timed ? " (timed)" : ""));
    }

    public static void logEvent(String event, Map<String, String> params) {
        Log.d(TAG, event + " " + params);
    }

    public static void endTimedEvent(String event) {
        Log.d(TAG, "end " + event);
    }
}
