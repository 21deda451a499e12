// Stand-in for the camera capture base activity of the GPU camera library: holds the camera view, opens the
// camera on message 2 of handler j, restarts the preview on resume and stops it on pause. A "recording" is an
// empty file at the given path.
package jp.co.cyberagent.android.gpuimage.export;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.camera.export.CameraGLSurfaceView;

public abstract class CameraCaptureActivity extends Activity {
    private static final String TAG = "CameraCaptureActivity";

    public enum EnumRecordResult {RESULT_SUCCESS, RESULT_FAIL_PERMISSION_DENY}

    /** The camera view. */
    protected CameraGLSurfaceView i;
    /** Surface container width and height in px. */
    protected int g;
    protected int h;
    /** Message 2 opens the camera and starts the preview. */
    protected Handler j = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2 && i != null) {
                i.startCamera();
            }
        }
    };
    /** Capture is ready again. */
    protected boolean l;
    /** The result view is showing: the preview is not restarted on resume. */
    protected boolean r;

    protected void a(CameraGLSurfaceView view, Activity host, boolean flag) {
        i = view;
    }

    protected void a(int screenWidth, int screenHeight, CameraGLSurfaceView.EnumCameraCaptureState state) {
        i.setCaptureState(state);
    }

    /** Re-layout for a preview ratio; the stand-in's view needs none. */
    protected void a(CameraGLSurfaceView.EnumPreviewRatio ratio) {
    }

    /** Starts recording a video into outputPath. */
    protected EnumRecordResult a(String outputPath) {
        try {
            File file = new File(outputPath);
            file.getParentFile().mkdirs();
            file.createNewFile();
            return EnumRecordResult.RESULT_SUCCESS;
        } catch (IOException e) {
            Log.d(TAG, "record: " + e);
            return EnumRecordResult.RESULT_FAIL_PERMISSION_DENY;
        }
    }

    /** Switches the lens. */
    protected void j() {
        i.setIsSwitchCamera(true);
    }

    /** Stops recording. */
    protected void k() {
    }

    /** Recording failed. */
    protected void d() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (i != null && !r && i.getCamera() != null) {
            i.startCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (i != null) {
            i.stopPreview();
        }
    }
}
