// Stand-in for the ad library's mediation store: keeps the user's open count only.
package com.brinedor.ad;

import android.content.Context;

public class FotoAdMediationDB {
    static int userRecord;

    public static void setUserRecord(Context context, int count) {
        userRecord = count;
    }

    /** No FCM sender is configured here. */
    public static String getFCMSenderId(Context context) {
        return "";
    }
}
