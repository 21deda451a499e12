/*
 * Draws a translucent black layer over the whole view with a hole in the shape of the given cell.
 * setPTBaseItem stores the cell and ratio and redraws; onDraw fits the template frame, maps the
 * cell's fractional points into it and cuts them out.
 */
package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.FaceRegion;

/**
 * Overlay on the camera preview that dims everything outside the template cell being shot. The
 * template frame is fitted into the view at its ratio; cell points are fractions of that frame.
 */
public class SurfaceMaskImageView extends ImageView {
    private FaceRegion cell;
    private float templateRatio;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SurfaceMaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(160, 0, 0, 0));
    }

    public void setPTBaseItem(FaceRegion cell, float templateRatio) {
        this.cell = cell;
        this.templateRatio = templateRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a cell, a positive ratio or a laid-out size there is nothing to map; this also
        // keeps the ratio and size divisions below from dividing by zero.
        if (cell == null || templateRatio <= 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float w = getWidth(), h = getHeight();
        // Fit the frame inside the view: for a 1000x500 view and ratio 1.0, 2.0 > 1.0, so w
        // becomes 500 and the frame is 500x500, centred with left 250.
        if (w / h > templateRatio) {
            w = h * templateRatio;
        } else {
            h = w / templateRatio;
        }
        float left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
        path.reset();
        // Even-odd filling of the view rectangle plus the cell polygon leaves the cell area
        // unfilled, so only the surroundings are dimmed.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        for (int k = 0; k < cell.points.size(); k++) {
            PointF p = cell.points.get(k);
            if (k == 0) {
                path.moveTo(left + p.x * w, top + p.y * h);
            } else {
                path.lineTo(left + p.x * w, top + p.y * h);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
