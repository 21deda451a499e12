package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Loads album photos off the UI thread: each Uri is decoded with its longer side at most the
 * mode's size and turned upright by its EXIF orientation. A photo that fails to load is a null
 * entry. The callback is called on the UI thread.
 */
public class ImageProcessor extends AsyncTask<ArrayList<Uri>, Integer, ArrayList<ArrayList<Bitmap>>> {

    public interface Callback {
        void onProgress(int count);

        /** bitmaps: the photos of list index, in order. */
        void onProcessed(ArrayList<Bitmap> bitmaps, int index);
    }

    private Callback callback;
    private ArrayList<Uri> images = new ArrayList<Uri>();
    /**
     * Default longest side, in pixels.
     */
    private int maxSide = 1080;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The photos loaded when process is given no list. */
    public void setImages(ArrayList<Uri> images) {
        this.images = images;
    }

    /** Longest side, in pixels, of the loaded photos. */
    public void setMode(int maxSide) {
        this.maxSide = maxSide;
    }

    public void process(ArrayList<Uri>... lists) {
        if (lists.length == 0) {
            // With no lists given, images is loaded as list 0.
            lists = new ArrayList[]{images};
        }
        // Runs on the thread pool instead of the serial executor; as an AsyncTask it can run only
        // once, so process is called once per instance.
        executeOnExecutor(THREAD_POOL_EXECUTOR, lists);
    }

    @Override
    protected ArrayList<ArrayList<Bitmap>> doInBackground(ArrayList<Uri>... lists) {
        ArrayList<ArrayList<Bitmap>> result = new ArrayList<ArrayList<Bitmap>>();
        int count = 0;
        for (ArrayList<Uri> uris : lists) {
            ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
            for (Uri uri : uris) {
                bitmaps.add(load(uri, maxSide));
                // count runs across all lists, so onProgress reports the total photos done, not
                // per list.
                publishProgress(++count);
            }
            result.add(bitmaps);
        }
        return result;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (callback != null) {
            callback.onProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(ArrayList<ArrayList<Bitmap>> result) {
        // callback is rechecked each step; index i is the position of the list in the process
        // call.
        for (int i = 0; i < result.size() && callback != null; i++) {
            callback.onProcessed(result.get(i), i);
        }
    }

    /** The photo with its longer side at most maxSide, upright; null when it cannot be read. */
    public static Bitmap load(Uri uri, int maxSide) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Bounds only; no pixels are decoded.
            decode(uri, options);
            options.inSampleSize = 1;
            // Doubles the sample size while halving again still leaves at least maxSide. 4000 px
            // with 1080: 2000 >= 1080 gives 2, 1000 stops, so about 2000 px is decoded and the
            // matrix scales the rest.
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSide) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decode(uri, options);
            if (bitmap == null) {
                return null;
            }
            // A fresh stream, since each earlier one was read to the end and closed.
            InputStream in = ImageSaver2.appContext().getContentResolver().openInputStream(uri);
            int orientation;
            try {
                orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
            } finally {
                in.close();
            }
            Matrix matrix = new Matrix();
            // Never above 1, so small photos are not enlarged; 2000 px with 1080 gives 0.54.
            float scale = Math.min(1f, maxSide / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
            matrix.postScale(scale, scale);
            // Only the three rotations are applied; any other tag leaves the photo as decoded.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap decode(Uri uri, BitmapFactory.Options options) throws Exception {
        InputStream in = ImageSaver2.appContext().getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
