/*
 * Intensity slider that adds nothing to the platform SeekBar; both attributes and behaviour come
 * from the superclass.
 */
package com.brinedor.beautyui.newui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The makeup screen's intensity slider.
 */
public class FlexibleThumbSeekbar extends SeekBar {

    public FlexibleThumbSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
