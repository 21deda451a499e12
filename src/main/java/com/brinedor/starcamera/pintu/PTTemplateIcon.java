/*
 * Draws a template as filled and outlined cell polygons inside a frame fitted to the view at the
 * template's aspect ratio. setTemplate resets the current cell, nextOneSelected moves it forward
 * and onDraw paints the current cell in selectedColor and the rest in bgColor. Every setter calls
 * invalidate so changes show on the next draw.
 */
package com.brinedor.starcamera.pintu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import unnamed.FaceRegion;
import unnamed.TemplateInfo;

/**
 * Small picture of a template: its cells outlined inside the frame, fitted to the view. One cell,
 * the "current" one, can be filled with the selected color; each cell shows its number.
 */
public class PTTemplateIcon extends View {
    private TemplateInfo template;
    /**
     * -1 means no cell is current; no valid index equals it, so every cell gets bgColor.
     */
    private int selectedIndex = -1;
    private int selectedColor = Color.TRANSPARENT;
    private int strokeColor = Color.WHITE;
    private int bgColor = Color.TRANSPARENT;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public PTTemplateIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width 2 px, matching the 2 px taken off the width and height when fitting the
        // frame so outlines at the edge stay inside the view.
        paint.setStrokeWidth(2);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    public void setTxtSize(int size) {
        paint.setTextSize(size);
        invalidate();
    }

    /** No cell is current until nextOneSelected is called. */
    public void setTemplate(TemplateInfo template) {
        this.template = template;
        selectedIndex = -1;
        invalidate();
    }

    public TemplateInfo getTemplate() {
        return template;
    }

    /** Makes the next cell current, wrapping after the last one; does nothing without a template. */
    public void nextOneSelected() {
        if (template == null || template.faceRegions.isEmpty()) {
            return;
        }
        // Wraps with the modulo: for 3 cells the index goes -1 to 0, then 1, 2 and back to 0.
        selectedIndex = (selectedIndex + 1) % template.faceRegions.size();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (template == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The frame is fitted into the view at the template's width/height ratio and centred.
        float w = getWidth() - 2, h = getHeight() - 2;
        if (w / h > template.aspectRatio) {
            w = h * template.aspectRatio;
        } else {
            h = w / template.aspectRatio;
        }
        float left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
        List<FaceRegion> cells = template.faceRegions;
        for (int k = 0; k < cells.size(); k++) {
            List<PointF> points = cells.get(k).points;
            path.reset();
            // cx and cy become the mean of the cell's vertices, where its number is drawn.
            float cx = 0, cy = 0;
            for (int p = 0; p < points.size(); p++) {
                float x = left + points.get(p).x * w, y = top + points.get(p).y * h;
                if (p == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                // Each vertex adds its share: for a square cell at x 10, 10, 30, 30 the sum is 2.5
                // + 2.5 + 7.5 + 7.5 = 20.
                cx += x / points.size();
                cy += y / points.size();
            }
            path.close();
            paint.setStyle(Paint.Style.FILL);
            // The current cell gets selectedColor and all other cells bgColor; both start
            // transparent, so cells are filled only once those colours are set.
            paint.setColor(k == selectedIndex ? selectedColor : bgColor);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            canvas.drawPath(path, paint);
            // Numbers are drawn only when the template has more than one cell.
            if (cells.size() > 1) {
                paint.setStyle(Paint.Style.FILL);
                // Shifting the baseline by half of ascent + descent centres the text vertically on
                // cy: for an ascent of -11 and a descent of 3 the baseline is cy + 4.
                canvas.drawText(String.valueOf(k + 1), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }
    }
}
