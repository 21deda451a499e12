/*
 * Draws a gray bar that fills from the left up to a 2dp vertical thumb, showing a value from 0 to
 * 1, and lets touches set that value. onMeasure stores the view size that onDraw and onTouchEvent
 * scale by. A touch changes the value and reports it only when a listener is set, while
 * setProgress changes it silently. Each change triggers a redraw.
 */
package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import unnamed.DeviceUtils;

public class CameraFilterSeekBar extends ImageView {

	private OnProgressChangeListener mListener;
	
	private Rect barRect,thumbRect;
	private Paint mPaint;
	
	private int viewW,viewH;
	private int spacing;
	
	/**
	 * Initial value shown before any touch or setProgress call.
	 */
	private float curValue = 0.7f;

	public CameraFilterSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CameraFilterSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void setListener( OnProgressChangeListener mListener)
	{
		this.mListener = mListener;
	}
	
	
	private void init(){
		mPaint = new Paint();
		mPaint.setColor(Color.GRAY);
		mPaint.setAntiAlias(true);
		spacing = DeviceUtils.dpToPx(getContext(), 8.0f);
		barRect = new Rect();
		thumbRect = new Rect();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewW = View.MeasureSpec.getSize(widthMeasureSpec);
		viewH = View.MeasureSpec.getSize(heightMeasureSpec);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The thumb width is taken off the span so that the thumb stays inside the view at 1.0.
		// For example, with viewW 400 and 2dp equal to 4px, a value of 0.5 gives thumbX 198, and
		// 1.0 gives a thumb from 396 to 400.
		int thumbX = (int) (curValue*(viewW-DeviceUtils.dpToPx(getContext(), 2.0f)));
		// The bar is inset by spacing (8dp) top and bottom, while the thumb runs the full height.
		barRect.set(0, spacing, thumbX, viewH-spacing);
		thumbRect.set( thumbX, 0, thumbX+(DeviceUtils.dpToPx(getContext(), 2.0f)), viewH);
		canvas.drawRect(barRect, mPaint);
		canvas.drawRect(thumbRect, mPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		float value =0.0f;
		int curX = (int) event.getX();
		
		if(mListener != null){
			// Before the view has been measured, viewH is 0, so the listener gets 0 and curValue
			// is left as it is.
			if(viewH != 0){
				// For example, x 300 on a 400px view gives 0.75. Touches dragged past either edge
				// clamp to 0 or 1.
				value =  (float) curX/viewW;
				if(value<0)
					value = 0;
				if(value>1)
					value = 1;
					
				curValue = value;
				mListener.onValueChanged(value);
			}else{
				mListener.onValueChanged(0);
			}
		
		}
		// Every touch is consumed and redrawn, even when no listener is set.
		invalidate();
		return true;
	}
	
	

	public interface OnProgressChangeListener {
		public void onValueChanged(float value);
	}
	
	/**
	 * Clamps the value to [0, 1] without calling the listener.
	 */
	public void setProgress(float value){
		
		if(value>1){
			curValue = 1;
		}else if( value < 0){
			curValue = 0;
		}else{
			curValue = value ;
		}
			invalidate();
	}

}
