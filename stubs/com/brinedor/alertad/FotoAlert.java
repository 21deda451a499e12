// Stand-in for the alert-ad overlay shown on a popup: an empty frame with no ad.
package com.brinedor.alertad;

import android.app.Activity;
import android.widget.FrameLayout;

public class FotoAlert extends FrameLayout {
    public FotoAlert(Activity activity) {
        super(activity);
    }
}
