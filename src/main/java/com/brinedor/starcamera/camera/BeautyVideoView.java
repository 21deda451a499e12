/*
 * Video view that passes every touch-down to an optional listener before its normal touch
 * handling, so a tap on the playing clip can be acted on.
 */
package com.brinedor.starcamera.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.VideoView;

/**
 * Plays the recorded clip on the capture result view and reports each touch-down.
 */
public class BeautyVideoView extends VideoView {
    private VideoTouchListener touchListener;

    public BeautyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoViewTouchListener(VideoTouchListener listener) {
        touchListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is reported, so one tap notifies once, not once per move or up event;
        // the event still goes on to the VideoView.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && touchListener != null) {
            touchListener.onVideoTouch();
        }
        return super.onTouchEvent(ev);
    }

    public interface VideoTouchListener {
        void onVideoTouch();
    }
}
