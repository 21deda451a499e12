/*
 * Applies a two-point bulge warp to a texture, drawing into its own offscreen framebuffer whose
 * texture getOutputTexture returns. The superclass gets a passthrough shader, while onInit builds
 * a separate ShaderProgram holding the warp. onDrawFrame uses that program and uploads both
 * centers, the scale, the radius and the aspect ratio on every frame. The offscreen target is
 * created in onOutputSizeChanged, so the output size must be set before frames are drawn. All GL
 * calls need a thread with a current GL context.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.videosticker.export.FaceLiquifyInfo;

public class LiquifyTwoCenterFilter extends ImageFilter {
    private final String filterName = "GPUImageLiquifyTwoCenterBulgeFilter";
    /**
     * One-element arrays let GL's gen and delete calls write the name in place; -1 marks that
     * nothing is allocated.
     */
    private int[] framebuffers;
    private float maxRadius;
    protected int outputHeight;
    protected int outputWidth;
    private ShaderProgram program;
    private float radius;
    private float scale;
    private float center1X;
    private float center1Y;
    private float center2X;
    private float center2Y;
    private int[] textures;

    /**
     * By default both centers sit in the middle of the image, with scale 0.2 and radius 0.25 in
     * texture coordinates.
     */
    public LiquifyTwoCenterFilter() {
        super("attribute highp vec4 position;\nattribute highp vec4 inputTextureCoordinate;\n \nvarying highp vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
        this.framebuffers = new int[]{-1};
        this.textures = new int[]{-1};
        this.outputWidth = 0;
        this.outputHeight = 0;
        this.center1X = 0.5f;
        this.center1Y = 0.5f;
        this.center2X = 0.5f;
        this.center2Y = 0.5f;
        this.scale = 0.2f;
        this.radius = 0.25f;
        this.maxRadius = 0.75f;
    }

    public void setCenter1(float x, float y) {
        this.center1X = x;
        this.center1Y = y;
    }

    public void setCenter2(float x, float y) {
        this.center2X = x;
        this.center2Y = y;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public void applyFaceInfo(FaceLiquifyInfo info) {
        if (info != null) {
            setCenter1(info.g, info.h);
            setCenter2(info.i, info.j);
            setScale(info.d);
            setRadius(info.k);
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        createProgram();
    }

    @Override
    public int getOutputTexture() {
        return this.textures[0];
    }

    /**
     * For each center, the shader multiplies the vertical offset by aspectRatio before the
     * distance test, so the affected area is a circle in pixels. Inside the radius, the sample
     * point is pulled toward the center by percent = (1 - (radius - dist) / radius * scale)^2,
     * which magnifies the middle. With radius 0.25 and scale 0.2, percent is 0.64 at the center,
     * 0.81 at dist 0.125 and 1 at the edge. Where both circles cover a pixel, the second center's
     * result wins.
     */
    private void createProgram() {
        this.program = new ShaderProgram("attribute highp vec4 position;\nattribute highp vec4 inputTextureCoordinate;\n \nvarying highp vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "varying highp vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform lowp float aspectRatio;\nuniform lowp vec2 center1;\nuniform lowp vec2 center2;\nuniform lowp float radius;\nuniform lowp float scale;\nvoid main()\n{\nlowp vec2 textureCoordinateToUse;\nlowp vec2 textureCoordinateToUse1 = vec2(textureCoordinate.x, ((textureCoordinate.y - center1.y) * aspectRatio) + center1.y);\nlowp vec2 textureCoordinateToUse2 = vec2(textureCoordinate.x, ((textureCoordinate.y - center2.y) * aspectRatio) + center2.y);\nlowp float dist1 = distance(center1, textureCoordinateToUse1);\nlowp float dist2 = distance(center2, textureCoordinateToUse2);\ntextureCoordinateToUse = textureCoordinate;\ntextureCoordinateToUse1 = textureCoordinate;\nif (dist1 < radius)\n{\ntextureCoordinateToUse1 -= center1;\nlowp float percent = 1.0 - ((radius - dist1) / radius) * scale;\npercent = percent * percent;\ntextureCoordinateToUse1 = textureCoordinateToUse1 * percent;\ntextureCoordinateToUse1 += center1;\ntextureCoordinateToUse = textureCoordinateToUse1;\n}\ntextureCoordinateToUse2 = textureCoordinate;\nif (dist2 < radius)\n{\ntextureCoordinateToUse2 -= center2;\nlowp float percent = 1.0 - ((radius - dist2) / radius) * scale;\npercent = percent * percent;\ntextureCoordinateToUse2 = textureCoordinateToUse2 * percent;\ntextureCoordinateToUse2 += center2;\ntextureCoordinateToUse = textureCoordinateToUse2;\n}\ngl_FragColor = texture2D(inputImageTexture, textureCoordinateToUse );\n}\n");
    }

    /**
     * Deletes any existing texture and framebuffer held in the arrays, then allocates an RGBA
     * texture of the given size with linear filtering and edge clamping. It attaches that texture
     * as color attachment 0 and rebinds the default framebuffer 0, so later draws do not go to it
     * by accident.
     */
    static void setupFramebuffer(int outputWidth, int outputHeight, int[] framebuffers, int[] textures) {
        if (textures[0] != -1) {
            GLES20.glDeleteTextures(1, textures, 0);
            textures[0] = -1;
        }
        if (framebuffers[0] != -1) {
            GLES20.glDeleteFramebuffers(1, framebuffers, 0);
            framebuffers[0] = -1;
        }
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, outputWidth, outputHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textures[0], 0);
        GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Resets both names to -1 after deleting them, so a second call deletes nothing.
     */
    private void releaseFramebuffers() {
        if (this.framebuffers[0] >= 0) {
            GLES20.glDeleteFramebuffers(1, this.framebuffers, 0);
            this.framebuffers[0] = -1;
        }
        if (this.textures[0] != -1) {
            GLES20.glDeleteTextures(1, this.textures, 0);
            this.textures[0] = -1;
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Reallocation happens only when the size really changes; repeating the same size keeps
        // the existing texture and its contents.
        if (this.outputWidth != width || this.outputHeight != height) {
            this.outputWidth = width;
            this.outputHeight = height;
            releaseFramebuffers();
            setupFramebuffer(this.outputWidth, this.outputHeight, this.framebuffers, this.textures);
        }
    }

    @Override
    public void onInputSizeChanged(int width, int height) {
        // Zero sizes are ignored, so the last non-zero input size is kept.
        if ((this.inputWidth != width || this.inputHeight != height) && width != 0 && height != 0) {
            this.inputWidth = width;
            this.inputHeight = height;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.program != null) {
            this.program.release(true);
        }
        releaseFramebuffers();
    }

    @Override
    public void onDrawFrame(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // Called before the isInitialized check, so it runs even for frames that draw nothing.
        runPendingOnDrawTasks();
        if (this.isInitialized) {
            this.program.use();
            // Renders into this filter's framebuffer rather than the screen, with a viewport
            // covering the whole output size.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers[0]);
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            // The target is cleared to opaque black before
            // drawing.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            cubeBuffer.position(0);
            GLES20.glEnableVertexAttribArray(this.program.getAttribLocation("position"));
            // Two floats per vertex, tightly packed.
            GLES20.glVertexAttribPointer(this.program.getAttribLocation("position"), 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
            textureBuffer.position(0);
            GLES20.glEnableVertexAttribArray(this.program.getAttribLocation("inputTextureCoordinate"));
            GLES20.glVertexAttribPointer(this.program.getAttribLocation("inputTextureCoordinate"), 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
            // With textureId -1, no input texture is bound and the sampler uniform is not set.
            if (textureId != -1) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
                GLES20.glUniform1i(this.program.getUniformLocation("inputImageTexture"), 0);
            }
            // Uniforms are set after use() because glUniform applies to the program currently in
            // use.
            GLES20.glUniform2fv(this.program.getUniformLocation("center1"), 1, new float[]{this.center1X, this.center1Y}, 0);
            GLES20.glUniform2fv(this.program.getUniformLocation("center2"), 1, new float[]{this.center2X, this.center2Y}, 0);
            GLES20.glUniform1f(this.program.getUniformLocation("scale"), this.scale);
            GLES20.glUniform1f(this.program.getUniformLocation("radius"), this.radius);
            // Height over width; for example, a 1080x1920 output gives about 1.78.
            GLES20.glUniform1f(this.program.getUniformLocation("aspectRatio"), ((float) this.outputHeight) / ((float) this.outputWidth));
            // Four vertices draw the full-screen quad as a triangle strip.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDisableVertexAttribArray(this.program.getAttribLocation("position"));
            GLES20.glDisableVertexAttribArray(this.program.getAttribLocation("inputTextureCoordinate"));
            // Only the texture and program are reset here; the offscreen framebuffer stays bound
            // after the draw.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glUseProgram(0);
        }
    }
}
