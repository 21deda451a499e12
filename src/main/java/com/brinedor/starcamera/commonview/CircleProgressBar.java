/*
 * Draws a faint full ring and, on top of it, a white arc whose sweep is proportional to progress
 * out of 100. setProgress stores the value and schedules a redraw.
 */
package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as progress goes from 0 to the maximum (100).
 */
public class CircleProgressBar extends View {
    private static final int MAX_PROGRESS = 100;
    private int progress = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** May be called from any thread. */
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    public int getMaxProgress() {
        return MAX_PROGRESS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width so the stroke, which is centred on the oval's
        // edge, is not clipped at the view's bounds.
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(Color.argb(80, 255, 255, 255));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        // Starts at -90 degrees (the top) and sweeps clockwise; for example progress 25 gives 360
        // * 25 / 100 = 90 degrees, a quarter ring. The float factor keeps the division from
        // truncating.
        canvas.drawArc(oval, -90, 360f * progress / MAX_PROGRESS, false, paint);
    }
}
