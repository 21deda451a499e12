package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * One cell of a template.
 */
public class FaceRegion {
    /** The cell's corners as fractions (0..1) of the template frame. */
    public List<PointF> points = new ArrayList<PointF>();
    /** The same corners as fractions of the cell's own bounds. */
    public List<PointF> outline = new ArrayList<PointF>();

    /**
     * A rectangular cell; the edges are fractions of the template frame.
     */
    public FaceRegion(float left, float top, float right, float bottom) {
        // Corners run top-left, top-right, bottom-right, bottom-left, which is clockwise on screen
        // where y grows downward.
        points.add(new PointF(left, top));
        points.add(new PointF(right, top));
        points.add(new PointF(right, bottom));
        points.add(new PointF(left, bottom));
        // outline is always the unit square in the same order as points, because a rectangle fills
        // its own bounds.
        outline.add(new PointF(0, 0));
        outline.add(new PointF(1, 0));
        outline.add(new PointF(1, 1));
        outline.add(new PointF(0, 1));
    }
}
