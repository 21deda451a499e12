// Stand-in for the save-page Facebook native ad view: an empty frame with no ad.
package com.brinedor.savepagescrollview;

import android.content.Context;
import android.widget.FrameLayout;

public class FotoFbNativeAdViewItem extends FrameLayout {
    public FotoFbNativeAdViewItem(Context context) {
        super(context);
    }
}
