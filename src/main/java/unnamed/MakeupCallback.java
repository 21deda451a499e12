package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Implemented by the screen that hosts the makeup fragment.
 */
public interface MakeupCallback {
    void onBack();

    /** The made-up photo, after it was written to the save path. */
    void onSave(Bitmap bitmap);

    void onConfirm(Bitmap bitmap);

    /**
     * Hands over the look's parts, its part intensity and the enabled groups for manual editing.
     */
    void onManualEdit(ArrayList<MakeupPart> parts, float partIntensity, PartSelection selection);

    FaceDetector getDetector();

    /** A fresh mutable copy of the original photo on each call. */
    Bitmap getSourceBitmap();

    /** null: work started. */
    void onStatus(String status);

    /** Work finished. */
    void onDataChanged();
}
