/*
 * Cycles a frame-layout button through soft-level states and shows a drawable for each state as
 * its background. nextState advances the state, refreshes the image and returns the new state.
 * setImage maps the current state to its drawable.
 */
package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.brinedor.starcamera.commonview.SAutoBgFrameLayout;
import com.brinedor.starcamera.commonview.EnumState.CamSoftState;

import com.samsung.note9.camera.R;

public class CameraSoftButton extends SAutoBgFrameLayout {

	
	private CamSoftState  mState = CamSoftState.SOFT_1;

	/**
	 * Indexed by ordinal, so modes[j] is the constant with ordinal j.
	 */
	CamSoftState[] modes = EnumState.CamSoftState.values();

	int softBmpId = R.drawable.soft_1;

	int viewW = 0, viewH = 0;
	Paint mPaint = new Paint();
	
	/**
	 * nextState computes (ordinal + 1) % 2, so it only ever reaches the constants with ordinals 0
	 * and 1, mapping 0 to 1 and 1 to 0.
	 */
	private int modeCount = 2;
	public CameraSoftButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	public CameraSoftButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		
	}
	
	private void init(){
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(2);
		// Shows the drawable for the starting state.
		setBackgroundResource( softBmpId);
	}

	public CamSoftState nextState() {
		// advance to the next state, cycling through the first modeCount states
		int j;
		j = (mState.ordinal() + 1)%modeCount;
		mState = modes[j];
		setImage();
		return mState;
	}
	
	
	public void setImage(){
		switch (mState) {
		case SOFT_1:
			softBmpId = R.drawable.soft_1;
			break;
		case SOFT_2:
			softBmpId = R.drawable.soft_2;
			break;
		case SOFT_3:
			softBmpId = R.drawable.soft_3;
			break;
		case SOFT_NONE:
			softBmpId = R.drawable.soft_none;
			break;
		// Any constant not listed above falls back to the none image.
		default:
			softBmpId = R.drawable.soft_none;
			break;
		}
		
		setBackgroundResource( softBmpId);
	}
	
}
