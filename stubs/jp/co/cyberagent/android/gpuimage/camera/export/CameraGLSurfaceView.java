// Stand-in for the GPU camera preview view (camera device + beauty renderer). It keeps the settings it is given,
// shows the frame the camera sees as its background and, on takePhoto, delivers a JPEG of the image named by
// unnamed.RunSettings.cameraImage() (else a plain generated frame). It renders no filter, softening or flash.
package jp.co.cyberagent.android.gpuimage.camera.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.grafika.filter.export.GPUImageBeautyFilterFactory;
import unnamed.RunSettings;

public class CameraGLSurfaceView extends FrameLayout {

    /** Capture callbacks. */
    public interface b {
        /** The photo, as JPEG bytes. */
        void a(byte[] jpeg);

        /** The preview froze for the shot. */
        void a(boolean actuallyStopped);
    }

    /** Camera operation callbacks. */
    public interface c {
        /** The camera opened; its flash modes are known. */
        void b();

        void a(String reason, Exception e);

        /** The lens switch finished. */
        void e();

        void a(int imageVersion);
    }

    public enum EnumCameraCaptureState {STATE_TAKE_PHOTO, STATE_CONTINOUS_RECORD, STATE_PREPARE_CONTINOUS_RECORD}

    public enum EnumPreviewRatio {Ratio_none, Ratio_one2one, Ratio_four2three}

    private final Handler handler = new Handler(Looper.getMainLooper());
    private b captureCallBack;
    private c operateCallBack;
    private Camera camera;
    private boolean frontFacing;
    private boolean takingPhoto;
    private boolean switchingCamera;
    private EnumCameraCaptureState captureState = EnumCameraCaptureState.STATE_TAKE_PHOTO;

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraCaptureCallBack(b callBack) {
        captureCallBack = callBack;
    }

    public void setCameraOperateCallBack(c callBack) {
        operateCallBack = callBack;
    }

    public void startCamera() {
        try {
            if (camera == null) {
                camera = Camera.open();
            }
            // The camera is given no preview surface, so nothing live is drawn here, unlike the
            // real GL view.
            camera.startPreview();
            setBackground(new BitmapDrawable(getResources(), frame()));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (operateCallBack != null) operateCallBack.b();
                }
            });
        } catch (final RuntimeException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (operateCallBack != null) operateCallBack.a("open camera failed", e);
                }
            });
        }
    }

    public void stopPreview() {
        if (camera != null) camera.stopPreview();
    }

    public Camera getCamera() {
        return camera;
    }

    public void takePhoto() {
        takingPhoto = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (captureCallBack == null) return;
                captureCallBack.a(true);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                frame().compress(Bitmap.CompressFormat.JPEG, 90, out);
                captureCallBack.a(out.toByteArray());
            }
        });
    }

    /** The image the camera sees. */
    private Bitmap frame() {
        String path = RunSettings.cameraImage();
        Bitmap bmp = path == null ? null : BitmapFactory.decodeFile(path);
        if (bmp == null) {
            bmp = Bitmap.createBitmap(getDesiredWidth(), getDesiredHeight(), Bitmap.Config.ARGB_8888);
            bmp.eraseColor(Color.GRAY);
        }
        return bmp;
    }

    public void setIsTakingPhoto(boolean taking) {
        takingPhoto = taking;
    }

    public boolean getIsTakingPhoto() {
        return takingPhoto;
    }

    /** true flips the lens and reports it through e(); false clears the flag. */
    public void setIsSwitchCamera(boolean switching) {
        if (switching && !switchingCamera) {
            frontFacing = !frontFacing;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (operateCallBack != null) operateCallBack.e();
                }
            });
        }
        switchingCamera = switching;
    }

    public boolean isFrontFacing() {
        return frontFacing;
    }

    public void setCamDisplayOrientation(int degrees) {
    }

    public int getPreviewWidth() {
        return 1280;
    }

    public int getPreviewHeight() {
        return 960;
    }

    public int getDesiredWidth() {
        return 1280;
    }

    public int getDesiredHeight() {
        return 960;
    }

    public void setSurfaceContainerSize(int width, int height) {
    }

    public ArrayList<String> getFlashLightList() {
        return new ArrayList<String>(Arrays.asList("off", "auto", "on"));
    }

    public void setCameraFlashlight(String mode) {
    }

    public void setUseAutoFocus(boolean autoFocus) {
    }

    public void setSoundOn(boolean soundOn) {
    }

    public void setSoftenLevel(float level) {
    }

    public void setFilterLevel(float level) {
    }

    /** null means no filter; the stand-in renders none. */
    public void setFilterType(GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE type) {
    }

    public EnumCameraCaptureState getCaptureState() {
        return captureState;
    }

    public void setCaptureState(EnumCameraCaptureState state) {
        captureState = state;
    }

    public void setPreviewRatio(EnumPreviewRatio ratio) {
    }

    public void updateVideoSize(EnumPreviewRatio ratio) {
    }
}
