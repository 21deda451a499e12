// Stand-in for the ad library's load strategy: holds no load info.
package com.brinedor.ad;

import android.content.Context;

public class FotoAdStrategy {
    public static void clearLoadInfo(Context context) {
    }
}
