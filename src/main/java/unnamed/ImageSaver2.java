package unnamed;

import com.brinedor.starcamera.application.InstaCameraApplication;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where photos and videos are saved. The save path is kept in the "sysconfig" preferences that
 * SharedPrefs uses, and defaults to the app folder under the pictures folder.
 */
public class ImageSaver2 {
    private static final String FOLDER = "StarCamera";
    private static final String SAVE_PATH_KEY = "save_path";

    /**
     * The running app; ImageSaver2's callers pass no Context.
     */
    static Context appContext() {
        // Must be set before any method here runs.
        return InstaCameraApplication.appContext;
    }

    public static String getRootDir() {
        // Only builds the path; saveJpeg creates the folder.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER).getPath();
    }

    public static File getVideoDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), FOLDER);
        // Created on every call; a failed mkdirs is not reported.
        dir.mkdirs();
        return dir;
    }

    public static String getSavePath() {
        // The root dir until a save path is stored.
        return PreferenceHelper.getString(appContext(), SAVE_PATH_KEY, getRootDir());
    }

    public static void setSavePath(String path) {
        PreferenceHelper.putString(appContext(), SAVE_PATH_KEY, path);
    }

    /**
     * Writes a JPEG into the save path; null for a null bitmap or when writing fails.
     */
    public static File saveBitmapToFile(Bitmap bitmap) {
        return saveJpeg(bitmap, new File(getSavePath()));
    }

    /**
     * Writes a JPEG into camera_photo_temp under the root, for handing to other apps.
     */
    public static File saveTempBitmap(Bitmap bitmap) {
        return saveJpeg(bitmap, new File(getRootDir(), "camera_photo_temp"));
    }

    private static File saveJpeg(Bitmap bitmap, File dir) {
        if (bitmap == null) {
            return null;
        }
        // A failed mkdirs surfaces as the IOException from opening the stream.
        dir.mkdirs();
        // Names come from the millisecond clock, so two saves in one millisecond to one folder
        // write the same name.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Quality 95 of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } finally {
                // Closed even when compress throws; an IOException here also yields null.
                out.close();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Asks the media scanner to add, update or drop the file at path.
     */
    public static void notifyMediaScanner(String path, Context context) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
