// Stand-in for the ad-button library's ad slot view: an empty frame that never gets an ad.
package com.brinedor.adbuttonlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TAdButton extends FrameLayout {
    public interface TAdButtonLisener {
        void onAdButtonDisplay(int position, TAdItem item);
    }

    public TAdButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdButtonLisener(int position, TAdButtonLisener listener) {
    }
}
