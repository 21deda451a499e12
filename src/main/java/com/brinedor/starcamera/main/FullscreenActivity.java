package com.brinedor.starcamera.main;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import unnamed.PushHost;

/**
 * Base of the app's screens: full screen, no title. It sets no content, so subclasses may still
 * request window features after super.onCreate. Each is a PushHost (MainActivity registers for push).
 */
public class FullscreenActivity extends FragmentActivity implements PushHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws once content exists, so nothing may set content before this line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The mask changes only the fullscreen bit; other window flags are kept.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
