// Stand-in for the ad library's home/save-page ad wall: loads nothing, so the flags stay false and
// the load listener hears that the wall failed.
package com.brinedor.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import unnamed.HomeWallAdInfo;

public class HomeWallFactory {
    public static boolean IsHomawallLoaded = false;
    public static boolean IsSavewallLoaded = false;
    public static boolean hasNativeAd = false;

    public interface HomeWallClickListener {
        void onHomeWallClicked(String url);
    }

    public interface fotoHomeWalladListener {
        void onHomeWallReceived(HomeWallAdInfo info);

        void onHomeWallLoadfailed();
    }

    public static void createHomeWallAdView(Activity activity, FrameLayout container, int position, String requestParams,
            fotoHomeWalladListener loadListener, HomeWallClickListener clickListener, int margin) {
        if (loadListener != null) {
            loadListener.onHomeWallLoadfailed();
        }
    }

    public static void setHasLeft(boolean hasLeft) {
    }

    public static void startCirclePlay() {
    }

    public static void stopCirclePlay() {
    }

    public static void clearView() {
    }

    public static void clearNativeView() {
    }
}
