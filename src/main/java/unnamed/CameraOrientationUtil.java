package unnamed;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

/**
 * Preview rotation for the camera of the given facing, from the display rotation and the
 * camera's mounting.
 */
public class CameraOrientationUtil {

    public static int getDisplayOrientation(Activity activity, boolean isFront) {
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int facing = isFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        for (int k = 0; k < Camera.getNumberOfCameras(); k++) {
            Camera.getCameraInfo(k, info);
            if (info.facing == facing) {
                break;
            }
        }
        if (isFront) {
            // The front preview is mirrored, so its rotation is compensated the other way.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
