// Stand-in for the native face detection and makeup engine. Faces come from unnamed.RunSettings.faces().
// Makeup is a translucent tint per part type at its place on the selected face; softening blends a blurred copy over the
// image; both are scaled by intensity and drawn in place into the output bitmap, starting from a clean copy
// of the image last loaded.
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import java.util.ArrayList;

public class FaceDetector {
    private final FaceList faces = new FaceList();
    private Bitmap base;
    private Bitmap output;
    private int selectedFace;

    /** The stand-in always reads the faces from the setting. */
    public void setDetectionEnabled(boolean enabled) {
    }

    /** Keeps a clean copy of the bitmap, finds the faces and makes the bitmap the output. */
    public void loadImage(AssetManager assets, Bitmap bitmap) {
        base = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        output = bitmap;
        faces.clear();
        String setting = RunSettings.faces();
        if (setting == null) {
            return;
        }
        for (String face : setting.split(";")) {
            try {
                String[] v = face.split(",");
                float left = Float.parseFloat(v[0].trim()) * bitmap.getWidth();
                float top = Float.parseFloat(v[1].trim()) * bitmap.getHeight();
                float right = Float.parseFloat(v[2].trim()) * bitmap.getWidth();
                float bottom = Float.parseFloat(v[3].trim()) * bitmap.getHeight();
                faces.add(new FaceRect(left, top, right - left, bottom - top));
            } catch (RuntimeException e) {
                Log.d("FaceDetector", "face ignored: " + face);
            }
        }
    }

    public void detect(AssetManager assets, Bitmap bitmap) {
        loadImage(assets, bitmap);
    }

    public void prepare(AssetManager assets, Bitmap bitmap) {
        loadImage(assets, bitmap);
    }

    public int getFaceCount() {
        return faces.size();
    }

    public boolean hasFace() {
        return getFaceCount() > 0;
    }

    /** Fills list with the faces found. */
    public void setFaceList(FaceList list) {
        list.clear();
        list.addAll(faces);
    }

    /** Key points on the face box: eyes (A, B), nose (C), mouth corners (D, E), chin (F), forehead (H). */
    public void fillFaceData(FaceData data, int faceIndex) {
        FaceRect f = faces.get(faceIndex);
        data.a = point(f, 0.3f, 0.4f);
        data.b = point(f, 0.7f, 0.4f);
        data.c = point(f, 0.5f, 0.6f);
        data.d = point(f, 0.35f, 0.8f);
        data.e = point(f, 0.65f, 0.8f);
        data.f = point(f, 0.5f, 1f);
        data.h = point(f, 0.5f, 0.1f);
    }

    private static FaceData.KeyPoint point(FaceRect f, float fx, float fy) {
        return new FaceData.KeyPoint(f.getX() + fx * f.getWidth(), f.getY() + fy * f.getHeight());
    }

    public void setInputBitmap(Bitmap bitmap) {
        output = bitmap;
    }

    public void setSelectedFace(int faceIndex) {
        selectedFace = faceIndex;
    }

    /** The stand-in has no face modes: the picture stays as it is. */
    public void runFaceMode(int mode, Object listener) {
    }

    public void applyMakeup(int mode, Object listener) {
        runFaceMode(mode, listener);
    }

    public void applyParts(ArrayList<MakeupPart> parts, float partIntensity, boolean flag, float baseIntensity) {
        Canvas canvas = restore();
        tint(canvas, PartType.FOUNDATION, baseIntensity);
        for (MakeupPart part : parts) {
            tint(canvas, part.type, partIntensity);
        }
    }

    public void previewParts(ArrayList<MakeupPart> parts, float partIntensity, boolean flag, float baseIntensity) {
        applyParts(parts, partIntensity, flag, baseIntensity);
    }

    /** Adds one part on top of the output. */
    public void applyPart(MakeupPart part, float intensity, boolean flag, float baseIntensity) {
        tint(new Canvas(output), part.type, intensity);
    }

    /** level 0..1; the two other values are the engine's defaults (-1). */
    public void applySoftness(float level, float unused1, float unused2) {
        Canvas canvas = restore();
        int w = base.getWidth();
        int h = base.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(base, Math.max(1, w / 8), Math.max(1, h / 8), true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(alpha(level, 255));
        canvas.drawBitmap(small, null, new Rect(0, 0, output.getWidth(), output.getHeight()), paint);
    }

    /** Writes the output into dst. */
    public void applyTo(Bitmap dst) {
        new Canvas(dst).drawBitmap(output, null, new Rect(0, 0, dst.getWidth(), dst.getHeight()),
                new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    public void release() {
        base = null;
        output = null;
        faces.clear();
    }

    /** Puts the clean copy back into the output. */
    private Canvas restore() {
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        canvas.drawBitmap(base, null, new Rect(0, 0, output.getWidth(), output.getHeight()), paint);
        return canvas;
    }

    /**
     * An oval of the part's tint over its place on the selected face (left, top, right, bottom as
     * fractions of the face box), half opaque at intensity 1.
     */
    private void tint(Canvas canvas, PartType type, float intensity) {
        if (selectedFace >= faces.size() || intensity <= 0) {
            return;
        }
        int color;
        float[] box;
        switch (type) {
            case FOUNDATION: color = 0xFFE0B090; box = new float[] {0f, 0f, 1f, 1f}; break;
            case CONTOUR: color = 0xFF8B5A2B; box = new float[] {0.05f, 0.45f, 0.95f, 0.9f}; break;
            case BLUSH: color = 0xFFFF4F7F; box = new float[] {0.15f, 0.5f, 0.85f, 0.68f}; break;
            case LIPS: color = 0xFFC0203F; box = new float[] {0.33f, 0.74f, 0.67f, 0.88f}; break;
            case EYEBROW: color = 0xFF6B4226; box = new float[] {0.2f, 0.24f, 0.8f, 0.32f}; break;
            case EYESHADOW: color = 0xFF7F3FBF; box = new float[] {0.2f, 0.32f, 0.8f, 0.42f}; break;
            case EYELINER: color = 0xFF202020; box = new float[] {0.22f, 0.4f, 0.78f, 0.44f}; break;
            default: /* EYELASH */ color = 0xFF000000; box = new float[] {0.22f, 0.36f, 0.78f, 0.42f}; break;
        }
        FaceRect f = faces.get(selectedFace);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setAlpha(alpha(intensity, 128));
        canvas.drawOval(new RectF(f.getX() + box[0] * f.getWidth(), f.getY() + box[1] * f.getHeight(),
                f.getX() + box[2] * f.getWidth(), f.getY() + box[3] * f.getHeight()), paint);
    }

    private static int alpha(float intensity, int max) {
        return (int) (Math.min(1f, Math.max(0f, intensity)) * max);
    }
}
