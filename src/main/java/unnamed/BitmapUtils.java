package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;

public class BitmapUtils {

    /**
     * Decodes jpeg, reading its size from sizeSource (the camera passes the same array twice),
     * halved only while a side of the result stays at or above maxW x maxH; the caller scales the rest.
     */
    public static Bitmap decodeBitmap(byte[] sizeSource, byte[] jpeg, int maxW, int maxH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(sizeSource, 0, sizeSource.length, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= maxW || options.outHeight / (options.inSampleSize * 2) >= maxH) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
    }

    /**
     * Decodes a drawable resource, halved as often as needed for both sides to fit maxW x maxH.
     */
    public static Bitmap decodeScaled(Resources res, int resId, int maxW, int maxH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = sampleSize(options, maxW, maxH);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    private static int sampleSize(BitmapFactory.Options bounds, int maxW, int maxH) {
        int sample = 1;
        while (bounds.outWidth / sample > maxW || bounds.outHeight / sample > maxH) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * A copy of the bitmap with corners rounded by radius pixels, transparent outside them.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float radius) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return out;
    }

    /**
     * Width (x) and height (y) of the image file, read without decoding it; -1 x -1 when it is no
     * image.
     */
    public static Point getImageSize(String path, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Point(options.outWidth, options.outHeight);
    }
}
