package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * An image from the app's drawable resources, decoded at a requested size.
 */
public class ResourceImage {
    private final int resId;

    public ResourceImage(int resId) {
        this.resId = resId;
    }

    public String getKey() {
        // The key depends on the resource id only, not the size, so scaled copies share one key.
        return "res_" + resId;
    }

    /** width or height 0 keeps the resource's own size. */
    public Bitmap loadBitmap(Context context, int width, int height) {
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bmp == null || width <= 0 || height <= 0) {
            return bmp;
        }
        // Stretches to exactly width by height; the aspect ratio is not kept.
        return Bitmap.createScaledBitmap(bmp, width, height, true);
    }
}
