// Stand-in for the ad library's API-wall requester: has no ad, so it reports failure at once.
package com.brinedor.ad;

import android.content.Context;

public class FApiWallHelpr {
    private static final FApiWallHelpr INSTANCE = new FApiWallHelpr();

    public interface FApiWallLisenter {
        void OnApiWallLoaded(String json);

        void OnApiWallFalied();
    }

    public static FApiWallHelpr shareInstance() {
        return INSTANCE;
    }

    public void requestAd(Context context, FApiWallLisenter listener) {
        listener.OnApiWallFalied();
    }
}
