// Stand-in for the ad library's charging-screen (lock screen ad) helper: shows nothing.
package com.brinedor.ad;

import android.app.Activity;
import android.content.Context;

public class ChargeScreenHelpr {
    private static final ChargeScreenHelpr INSTANCE = new ChargeScreenHelpr();

    public static ChargeScreenHelpr shareInstance() {
        return INSTANCE;
    }

    public ChargeScreenHelpr getChargeHelpr() {
        return this;
    }

    public void checkChargeLock(Context context) {
    }

    public void popChargeTipsActivity(Activity activity, int resId) {
    }
}
