// Stand-in for the ad library's server ad config: the API wall is off.
package com.brinedor.ad;

import android.content.Context;

public class FAdConfigHelpr {
    private static final FAdConfigHelpr INSTANCE = new FAdConfigHelpr();

    public static FAdConfigHelpr getInstance(Context context) {
        return INSTANCE;
    }

    public boolean needApiWall() {
        return false;
    }

    public boolean needApiWallRefresh() {
        return false;
    }

    public void recAdClickedTime(Context context) {
    }
}
