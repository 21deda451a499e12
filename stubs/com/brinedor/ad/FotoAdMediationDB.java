// Stand-in for the ad library's mediation store: keeps nothing.
package com.brinedor.ad;

import android.content.Context;

public class FotoAdMediationDB {
    public static void setUserRecord(Context context, int count) {
    }

    /** No FCM sender is configured here. */
    public static String getFCMSenderId(Context context) {
        return "";
    }
}
