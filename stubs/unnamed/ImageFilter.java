// Stand-in for the GPU image filter base class of the camera library: compiles its shader program on init and
// draws nothing itself (subclasses draw into their own framebuffer).
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.videosticker.export.FaceLiquifyInfo;

public class ImageFilter {
    private final String vertexShader;
    private final String fragmentShader;
    private int program;
    protected int inputWidth;
    protected int inputHeight;
    protected boolean isInitialized;

    public ImageFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public void onInit() {
        program = ShaderUtils.loadProgram(vertexShader, fragmentShader);
        isInitialized = true;
    }

    public void applyFaceInfo(FaceLiquifyInfo info) {
    }

    public int getOutputTexture() {
        return -1;
    }

    public void onOutputSizeChanged(int width, int height) {
    }

    public void onInputSizeChanged(int width, int height) {
        inputWidth = width;
        inputHeight = height;
    }

    public void onDrawFrame(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        runPendingOnDrawTasks();
    }

    protected void runPendingOnDrawTasks() {
    }

    public void onDestroy() {
        isInitialized = false;
        GLES20.glDeleteProgram(program);
    }
}
