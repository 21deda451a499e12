// Stands in for the collage library's compose configuration (read by TRoundImageViewLayout, served by no
// registry): the cells in view pixels, the photos, and the gap and corner sizes.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ComposeConfig {
    public final List<List<Point>> regions;
    public final ArrayList<Bitmap> photos;
    public int borderSpacing;
    public int cornerSpacing;

    /**
     * regions: one polygon per cell, in pixels of the view; photo i fills cell i. The outline rates
     * and the last four values are taken but not used by this stand-in.
     */
    public ComposeConfig(List<List<Point>> regions, List<List<PointF>> outlineRates, ArrayList<Bitmap> photos,
                         int mode, boolean flag1, boolean flag2, float value) {
        this.regions = regions;
        this.photos = photos;
    }

    /** The gap between cells, in px. */
    public void setBorderSpacing(int px) {
        borderSpacing = px;
    }

    /** The corner radius of the cells, in px. */
    public void setCornerSpacing(int px) {
        cornerSpacing = px;
    }

    /** Gap and corner radius together. */
    public void setSpacing(int px) {
        setBorderSpacing(px);
        setCornerSpacing(px);
    }
}
