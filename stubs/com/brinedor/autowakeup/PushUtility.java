// Stand-in for the local-push library's usage clock: records when the app was last used.
package com.brinedor.autowakeup;

import android.content.Context;

public class PushUtility {
    static long lastUsed;

    public static void updateTimestampAfterAppUsed(Context context) {
        lastUsed = System.currentTimeMillis();
    }
}
