// Stand-in for the ad library's app state: keeps the Play-build flag, nothing else.
package com.brinedor.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class ApplicationState {
    public static boolean _isGoogleApk = false;

    public static void init(Context context, boolean isGoogleApk, String splashActivity, String mainActivity) {
        _isGoogleApk = isGoogleApk;
    }

    public static void setAdRemoved(boolean removed) {
    }

    public static void restartApp() {
        Log.d("ApplicationState", "restartApp");
    }

    public static void checkAppStateAfterOnStart(Activity activity) {
    }

    public static void checkAppStateAfterOnStop(Activity activity) {
    }
}
