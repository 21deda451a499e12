// Stand-in for the ad library's analytics/crash event helper: logs, reports nothing.
package com.brinedor.ad;

import android.util.Log;

public class StaticFlurryEvent {
    public static void logThrowable(Throwable t) {
        Log.w("StaticFlurryEvent", t);
    }

    public static void logFabricEvent(String event, String key, String value) {
        Log.d("StaticFlurryEvent", event + " " + key + "=" + value);
    }
}
