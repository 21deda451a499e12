package unnamed;

import android.graphics.Bitmap;

/**
 * A filter ready to render: its decoded LUT and blend images (built by PayItemConverter).
 */
public class FilterItem {
    public boolean isOriginal = false;
    /**
     * renderFilter blends icon only when this is >= 0.
     */
    public int type;        // blend mode of icon, -1 for LUT only
    public Bitmap icon;     // blend image (picPath)
    public Bitmap lut;      // lookup table image (lutPath)
}
