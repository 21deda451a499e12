package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the photos the camera captured to the filter screen.
 */
public class PhotoSource {
    private static PhotoSource instance;
    private final ArrayList<Bitmap> photos = new ArrayList<Bitmap>();

    public static synchronized PhotoSource getInstance() {
        if (instance == null) {
            instance = new PhotoSource();
        }
        return instance;
    }

    /**
     * Keeps a copy of the list, since the camera clears its own list later.
     */
    public synchronized void setBitmaps(List<Bitmap> bitmaps) {
        photos.clear();
        // Only the references are copied; the bitmaps themselves stay shared with the caller.
        photos.addAll(bitmaps);
    }

    public synchronized ArrayList<Bitmap> getPhotos() {
        // Returns a copy, so callers can change their list without touching this one or holding
        // the lock.
        return new ArrayList<Bitmap>(photos);
    }

    public synchronized void clear() {
        photos.clear();
    }
}
