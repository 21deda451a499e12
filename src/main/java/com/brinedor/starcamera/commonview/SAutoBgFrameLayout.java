package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame used as a button: it is drawn at half alpha while pressed.
 */
public class SAutoBgFrameLayout extends FrameLayout {

    public SAutoBgFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SAutoBgFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Alpha follows the pressed state, so any alpha set elsewhere is replaced by 1.0 on
        // release.
        setAlpha(pressed ? 0.5f : 1.0f);
    }
}
