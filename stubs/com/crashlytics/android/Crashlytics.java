// Stand-in for the Crashlytics crash reporter: logs the exception, reports nothing.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void logException(Throwable t) {
        Log.w("Crashlytics", t);
    }
}
