package unnamed;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Saves a photo into the save path on a worker thread and adds it to the media store.
 */
public class ImageSaver {
    private static ImageSaver instance;

    public interface PhotoSaveCallback {
        /**
         * Called on the worker thread, also when saving failed.
         */
        void onSaved();
    }

    public static synchronized ImageSaver getInstance() {
        if (instance == null) {
            instance = new ImageSaver();
        }
        return instance;
    }

    public void save(final Bitmap bitmap, final PhotoSaveCallback callback) {
        // A new thread per save, so several saves can run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The bitmap is read on the worker thread, so it must stay usable until onSaved.
                File file = ImageSaver2.saveBitmapToFile(bitmap);
                if (file != null) {
                    // Only a written file is scanned; callback fires either way.
                    ImageSaver2.notifyMediaScanner(file.getAbsolutePath(), ImageSaver2.appContext());
                }
                if (callback != null) {
                    callback.onSaved();
                }
            }
        }).start();
    }
}
