// Stand-in for the ad-button library's button group: requests and shows no ads.
package com.brinedor.adbuttonlib;

import android.app.Activity;
import android.content.Context;

public class TAdButtonGroup {
    private static final TAdButtonGroup INSTANCE = new TAdButtonGroup();

    public interface OnAdButtonClickedLisener {
        void onAdButtonClicked(String url);
    }

    public static TAdButtonGroup instance(Context context) {
        return INSTANCE;
    }

    public void registerAdButton(TAdButton button, int position) {
    }

    public void setAcitivity(Activity activity) {
    }

    public void setOnAdButtonClcikedLisener(OnAdButtonClickedLisener listener) {
    }

    public void request() {
    }

    public void resumeAllButtonShow() {
    }

    public void removeAllAdButton() {
    }
}
