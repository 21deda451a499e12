/*
 * Wraps a decoded bitmap as a BitmapDrawable, so ImageLoader can hand it to a DrawableImageTarget.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * An image ImageLoader has loaded.
 */
public class ImageDrawable extends BitmapDrawable {

    public ImageDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
