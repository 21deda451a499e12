package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * A texture image stored in the app's assets, decoded at a requested size.
 */
public class TextureImage {
    private final String assetPath;

    public TextureImage(String assetPath) {
        this.assetPath = assetPath;
    }

    /** width or height 0 keeps the image's own size. */
    public Bitmap loadBitmap(Context context, int width, int height) throws Exception {
        // A missing asset throws from open, and the exception goes to the caller.
        InputStream stream = context.getAssets().open(assetPath);
        // Data that is not an image decodes to null, which is returned as is.
        Bitmap bmp = BitmapFactory.decodeStream(stream);
        stream.close();
        if (bmp == null || width <= 0 || height <= 0) {
            return bmp;
        }
        // Stretches to exactly width by height; the aspect ratio is not kept.
        return Bitmap.createScaledBitmap(bmp, width, height, true);
    }
}
