package com.brinedor.beautyui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that draws its image through a matrix, so the image can be placed and zoomed.
 */
public class NewTouchImageView extends ImageView {

    public NewTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Switches to matrix drawing, starting with the image fitted and centred in the view.
     */
    public void setUseMatrix() {
        Matrix matrix = new Matrix();
        Drawable d = getDrawable();
        if (d != null) {
            // Maps the whole image into the view keeping its aspect ratio: a 200x100 image in a
            // 400x400 view scales by 2 and sits 100 px down. The view must already be laid out.
            matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        // Without a drawable the matrix stays identity.
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }
}
