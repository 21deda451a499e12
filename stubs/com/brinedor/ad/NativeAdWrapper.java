// Stand-in for the native-ad SDK wrapper: loads no ads and leaves activity results to the caller.
package com.brinedor.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class NativeAdWrapper {
    public static void initNativeSDK(Context context, ArrayList<String> splashAdIds) {
    }

    /** True: the result was not the ads', so the caller handles it itself. */
    public static boolean nativeAdHandleResult(int requestCode, int resultCode, Intent data, Activity activity) {
        return true;
    }
}
