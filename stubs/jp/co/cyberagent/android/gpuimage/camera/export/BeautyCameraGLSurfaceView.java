// Stand-in for the beauty camera preview view; the plain camera view stand-in does all of it.
package jp.co.cyberagent.android.gpuimage.camera.export;

import android.content.Context;
import android.util.AttributeSet;

public class BeautyCameraGLSurfaceView extends CameraGLSurfaceView {

    public BeautyCameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
