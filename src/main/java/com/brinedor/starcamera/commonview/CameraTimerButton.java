/*
 * Cycles a frame-layout timer button through every TimeState constant in declaration order,
 * wrapping after the last one. Each step sets the matching drawable as the background through
 * setImage, and the new state is returned to the caller.
 */
package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.brinedor.starcamera.commonview.SAutoBgFrameLayout;
import com.brinedor.starcamera.commonview.EnumState.TimeState;

import com.samsung.note9.camera.R;

public class CameraTimerButton extends SAutoBgFrameLayout {

	
	private TimeState  mState = TimeState.TIME_NONE;

	TimeState[] modes = EnumState.TimeState.values();

	int timeBmpId = R.drawable.timer_none;

	int viewW = 0, viewH = 0;
	Paint mPaint = new Paint();
	

	public CameraTimerButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	public CameraTimerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		
	}
	
	private void init(){
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(2);
		// Shows the drawable for the starting state.
		setBackgroundResource( timeBmpId);
	}

	public TimeState nextState() {
		// advance to the next state, wrapping around
		int j , count = modes.length;
			// Wraps using the full enum size, so with n constants the one at ordinal n-1 goes back
			// to ordinal 0.
			j = (mState.ordinal() + 1)%count;
		mState = modes[j];
		setImage();
		return mState;
	}
	
	
	public void setImage(){
		switch (mState) {
		case TIME_NONE:
			timeBmpId = R.drawable.timer_none;
			break;
		case TIME_1:
			timeBmpId = R.drawable.timer_1;
			break;
		case TIME_2:
			timeBmpId = R.drawable.timer_2;
			break;
		case TIME_5:
			timeBmpId = R.drawable.timer_5;
			break;
		// Any constant not listed above falls back to the none image.
		default:
			timeBmpId = R.drawable.timer_none;
			break;
		}
		
		setBackgroundResource( timeBmpId);
	}

}
