package com.brinedor.tiezhilib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

import unnamed.FaceKeyPointSet;

/**
 * Draws stickers over the photo, each placed by its info and, once face key points are set, on
 * the face.
 */
public class TTieZhiComposeView extends FrameLayout {
    private final ArrayList<TTieZhiInfo> infos = new ArrayList<TTieZhiInfo>();
    private final ArrayList<Bitmap> images = new ArrayList<Bitmap>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private volatile FaceKeyPointSet keyPoints;

    public TTieZhiComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void clearAllTiezhiinfo() {
        infos.clear();
        images.clear();
        invalidate();
    }

    /** A null info, or one whose image can't be read, adds nothing. Stickers here are not moved by touch. */
    public void addTieZhiWithInfo(TTieZhiInfo info, boolean editable) {
        Bitmap image = info == null ? null : BitmapFactory.decodeFile(info.imagePath);
        if (image != null) {
            infos.add(info);
            images.add(image);
            invalidate();
        }
    }

    /** May be called from any thread. */
    public void setFaceKeyPoint(FaceKeyPointSet keyPoints) {
        this.keyPoints = keyPoints;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        FaceKeyPointSet face = keyPoints;
        for (int i = 0; i < infos.size(); i++) {
            TTieZhiInfo info = infos.get(i);
            Bitmap image = images.get(i);
            PointF anchor = face == null ? null : point(face, info.anchor);
            float cx = info.x * getWidth();
            float cy = info.y * getHeight();
            float width = info.scale * getWidth();
            if (anchor != null) {
                cx = anchor.x;
                cy = anchor.y;
                width = info.scale * 4 * Math.abs(face.pointB.x - face.pointA.x);
            }
            float height = width * image.getHeight() / image.getWidth();
            canvas.drawBitmap(image, null, new RectF(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2), paint);
        }
    }

    private static PointF point(FaceKeyPointSet face, String name) {
        if (name == null) {
            return null;
        }
        switch (name) {
            case "A": return face.pointA;
            case "B": return face.pointB;
            case "C": return face.pointC;
            case "D": return face.pointD;
            case "E": return face.pointE;
            case "F": return face.pointF;
            case "H": return face.pointH;
            default: return null;
        }
    }
}
