// Stand-in for the ad library's interstitial/banner factory: shows no ads.
package com.brinedor.ad;

import android.app.Activity;

public class FotoAdFactory {
    /** False: no interstitial was shown, so the caller goes on. */
    public static boolean displayInterstitial(Activity activity, boolean force) {
        return false;
    }

    public static void clearBannerView() {
    }
}
