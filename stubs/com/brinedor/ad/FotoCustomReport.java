// Stand-in for the ad library's new-user report: reports nothing.
package com.brinedor.ad;

import android.content.Context;

public class FotoCustomReport {
    public static void CheckIfNewUserAtVeryStart(Context context) {
    }
}
