// Stand-in for the local-push (wake-up notification) library: schedules nothing.
package com.brinedor.autowakeup;

import android.content.Context;
import android.util.Log;

public class LocalPushHelpr {
    public static void init(Context context, Class<?> target, String text, int smallIcon, int largeIcon) {
        Log.d("LocalPushHelpr", "init " + target);
    }
}
