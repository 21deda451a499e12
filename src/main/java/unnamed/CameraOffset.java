/*
 * Computes the rotation for a camera's pictures: the sensor orientation of the first camera facing
 * the requested side, plus a correction read from shared preferences. Front and back each use
 * their own file, whose key has the same name.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;

import com.brinedor.starcamera.application.InstaCameraApplication;

public class CameraOffset {

    private static String frontPrefName = "PictureAdjustFront";
    private static String backPrefName = "PictureAdjustBack";

    public static int getOffset(boolean isFront) {
        CameraInfo info = new CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        int id = isFront ? CameraInfo.CAMERA_FACING_FRONT
                : CameraInfo.CAMERA_FACING_BACK;
        for (int i = 0; i < numCameras; ++i) {
            Camera.getCameraInfo(i, info);
            if (info.facing == id)
                break;
        }

        int defOffset = info.orientation;

        String prefName = isFront ? frontPrefName : backPrefName;
        int dataOffset = InstaCameraApplication.instance.getSharedPreferences(prefName, Context.MODE_APPEND).getInt(prefName, 0);

        // Sensor 90 plus stored 270 returns 360; an absent stored value counts as 0.
        return dataOffset + defOffset;
    }
}
