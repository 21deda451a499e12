// Stands in for the collage view of an image library served by no registry: draws photo i centre-cropped into
// cell i of a ComposeConfig (the cell's bounding box), with a gap between cells and rounded corners.
package wantu.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ComposeConfig;

public class TRoundImageViewLayout extends FrameLayout {
    private List<List<Point>> regions = new ArrayList<List<Point>>();
    private ArrayList<Bitmap> photos = new ArrayList<Bitmap>();
    private int edge;
    private int corner;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Path clip = new Path();

    public TRoundImageViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void configByInfo(ComposeConfig config) {
        regions = config.regions;
        photos = config.photos;
        edge = config.borderSpacing;
        corner = config.cornerSpacing;
        postInvalidate();
    }

    /** New photos in the same cells. */
    public void updateBitmaps(ArrayList<Bitmap> bitmaps) {
        photos = bitmaps;
        postInvalidate();
    }

    public void changeViewCorner(int px) {
        corner = px;
        invalidate();
    }

    public void changeViewEdge(int px) {
        edge = px;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int k = 0; k < regions.size() && photos != null && k < photos.size(); k++) {
            Bitmap photo = photos.get(k);
            List<Point> cell = regions.get(k);
            if (photo == null || photo.isRecycled() || cell.isEmpty()) {
                continue;
            }
            RectF box = new RectF(cell.get(0).x, cell.get(0).y, cell.get(0).x, cell.get(0).y);
            for (Point p : cell) {
                box.union(p.x, p.y);
            }
            box.inset(edge / 2f, edge / 2f);
            // Centre crop: the largest part of the photo with the cell's shape.
            float scale = Math.max(box.width() / photo.getWidth(), box.height() / photo.getHeight());
            int srcW = (int) (box.width() / scale), srcH = (int) (box.height() / scale);
            int srcX = (photo.getWidth() - srcW) / 2, srcY = (photo.getHeight() - srcH) / 2;
            canvas.save();
            clip.reset();
            clip.addRoundRect(box, corner, corner, Path.Direction.CW);
            canvas.clipPath(clip);
            canvas.drawBitmap(photo, new Rect(srcX, srcY, srcX + srcW, srcY + srcH), box, paint);
            canvas.restore();
        }
    }
}
