package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The editor's bitmap pipeline, on the CPU: face slimming, softening (through the face engine),
 * the filter (lookup table, then a blend image) and blur / vignette. Each step works in place on
 * the mutable ARGB_8888 bitmap it is given.
 */
public class FilterRenderer {

    /**
     * Finds the faces on b and slims the first one: both cheeks pulled in by slimX and up by slimY
     * (0 = off). Returns the detector, bound to b.
     */
    public static FaceDetector preprocess(Context context, Bitmap b, float slimX, float slimY) {
        FaceDetector detector = new FaceDetector();
        detector.detect(context.getAssets(), b);
        // Only face 0 is slimmed. The detector is returned even with no face or slimming off, so
        // the caller can still soften.
        if (detector.hasFace() && (slimX > 0 || slimY > 0)) {
            FaceData data = new FaceData();
            detector.fillFaceData(data, 0);
            // Mouth width; each cheek centre sits half a mouth width outside its mouth corner.
            float mouth = data.getPointE().getX() - data.getPointD().getX();
            // Eye distance, so the warp grows with the face.
            float radius = Math.abs(data.getPointB().getX() - data.getPointA().getX());
            int w = b.getWidth();
            int h = b.getHeight();
            int[] src = new int[w * h];
            b.getPixels(src, 0, w, 0, 0, w, h);
            // Pixels outside both circles keep their colour, and sampling always reads the
            // unwarped src.
            int[] dst = src.clone();
            // The third value is the sampling direction on x: -1 for the cheek left of D, 1 for
            // the one right of E.
            float[][] centres = {{data.getPointD().getX() - mouth * 0.5f, data.getPointD().getY(), -1},
                    {data.getPointE().getX() + mouth * 0.5f, data.getPointE().getY(), 1}};
            for (float[] c : centres) {
                int x0 = Math.max(0, (int) (c[0] - radius));
                int x1 = Math.min(w - 1, (int) (c[0] + radius));
                int y0 = Math.max(0, (int) (c[1] - radius));
                int y1 = Math.min(h - 1, (int) (c[1] + radius));
                for (int y = y0; y <= y1; y++) {
                    for (int x = x0; x <= x1; x++) {
                        float dx = x - c[0];
                        float dy = y - c[1];
                        float d = (float) Math.sqrt(dx * dx + dy * dy);
                        if (d < radius) {
                            // Samples from outside and below the cheek, so its contour moves in
                            // towards the face and up.
                            float k = (radius - d) / radius;
                            // k is 1 at the centre and 0 at the rim. With radius 100 and slimX 1,
                            // a centre pixel samples 30 px out; slimY 1 gives 10 px down.
                            int sx = Math.max(0, Math.min(w - 1, (int) (x + c[2] * k * k * radius * slimX * 0.3f)));
                            int sy = Math.max(0, Math.min(h - 1, (int) (y + k * k * radius * slimY * 0.1f)));
                            dst[y * w + x] = src[sy * w + sx];
                        }
                    }
                }
            }
            b.setPixels(dst, 0, w, 0, 0, w, h);
        }
        return detector;
    }

    /** Softens b by level (0..1) through the face engine, as PhotoAddFilterActivity does by hand. */
    public static void applySoften(Context context, FaceDetector detector, float level, Bitmap b) {
        // Binds b to the detector before softening.
        detector.prepare(context.getAssets(), b);
        detector.applySoftness(level, -1.0f, -1.0f);
        detector.applyTo(b);
    }

    /**
     * Applies the filter's lookup table, then blends its image with the filter's blend type (-1:
     * none), mixed with the input by strength (0..1). Returns b.
     */
    public static Bitmap renderFilter(Context context, Bitmap b, FilterItem filter, float strength, FaceDetector detector) {
        int w = b.getWidth();
        int h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        // A copy, so px keeps the original for the strength mix below.
        int[] out = px.clone();
        if (filter.lut != null) {
            lookup(out, filter.lut);
        }
        if (filter.type >= 0 && filter.icon != null) {
            int[] top = new int[w * h];
            // Scaled to the bitmap size so top[i] lines up with out[i].
            Bitmap.createScaledBitmap(filter.icon, w, h, true).getPixels(top, 0, w, 0, 0, w, h);
            for (int i = 0; i < out.length; i++) {
                // Blend image alpha weights the blend: base 100, mixed 200, a 128 gives 100 + 100
                // * 128 / 255 = 150.
                int a = top[i] >>> 24;
                // The result is opaque; any input alpha is dropped.
                int r = 0xFF000000;
                for (int s = 16; s >= 0; s -= 8) {
                    int base = (out[i] >> s) & 0xFF;
                    int mixed = blend(filter.type, base, (top[i] >> s) & 0xFF);
                    r |= (base + (mixed - base) * a / 255) << s;
                }
                out[i] = r;
            }
        }
        for (int i = 0; i < out.length; i++) {
            // Strength 0 returns the original, 1 the full filter.
            out[i] = mix(px[i], out[i], strength);
        }
        b.setPixels(out, 0, w, 0, 0, w, h);
        return b;
    }

    /**
     * Vignette (corner) darkens towards the corners; blur mixes in a blurred copy towards the
     * edges, keeping the centre sharp. Returns b.
     */
    public static Bitmap applyBlurCorner(Context context, Bitmap b, int unused, boolean corner, boolean blur) {
        int w = b.getWidth();
        int h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        // Blur radius is 1/60 of the longer side, at least 1: 1080 px gives 18.
        int[] soft = blur ? boxBlur(px, w, h, Math.max(1, Math.max(w, h) / 60)) : null;
        float cx = w / 2f;
        float cy = h / 2f;
        float max = (float) Math.sqrt(cx * cx + cy * cy);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                float d = (float) Math.sqrt((x - cx) * (x - cx) + (y - cy) * (y - cy)) / max;
                // Distance is a fraction of the half-diagonal; t is 0 up to 0.35 and reaches 1 at
                // 0.9, e.g. 0.625 gives 0.5.
                float t = Math.max(0f, Math.min(1f, (d - 0.35f) / 0.55f));
                int c = px[i];
                if (blur) {
                    c = mix(c, soft[i], t);
                }
                if (corner) {
                    // Darkens by up to 60%, rising with t squared.
                    c = mix(c, Color.BLACK, 0.6f * t * t);
                }
                px[i] = c;
            }
        }
        b.setPixels(px, 0, w, 0, 0, w, h);
        return b;
    }

    /**
     * Lookup table of 8 x 8 tiles: the tile is the blue level (64 levels), and within a tile x is
     * red and y is green, with as many levels as the tile is wide (width / 8, e.g. 64 for 512 x 512).
     */
    private static void lookup(int[] px, Bitmap lut) {
        int lw = lut.getWidth();
        int size = lw / 8;
        int[] table = new int[lw * lut.getHeight()];
        lut.getPixels(table, 0, lw, 0, 0, lw, lut.getHeight());
        for (int i = 0; i < px.length; i++) {
            float r = ((px[i] >> 16) & 0xFF) * (size - 1) / 255f;
            float g = ((px[i] >> 8) & 0xFF) * (size - 1) / 255f;
            // Blue always has 64 levels, one per tile; red and green have size levels.
            float bl = (px[i] & 0xFF) * 63 / 255f;
            int b0 = (int) bl;
            // Clamped so blue 255 does not read past tile 63. Blue 128 gives 31.62: tiles 31 and
            // 32, weight 0.62.
            int b1 = Math.min(63, b0 + 1);
            int c0 = tile(table, lw, size, b0, r, g);
            int c1 = tile(table, lw, size, b1, r, g);
            px[i] = mix(c0, c1, bl - b0);
        }
    }

    /** Colour at (r, g) in tile t, interpolated between the four nearest cells. */
    private static int tile(int[] table, int lw, int size, int t, float r, float g) {
        // Tiles run left to right, eight per row: tile 31 is column 7, row 3.
        int ox = (t % 8) * size;
        int oy = (t / 8) * size;
        int r0 = (int) r;
        int g0 = (int) g;
        int r1 = Math.min(size - 1, r0 + 1);
        int g1 = Math.min(size - 1, g0 + 1);
        int top = mix(table[(oy + g0) * lw + ox + r0], table[(oy + g0) * lw + ox + r1], r - r0);
        int bottom = mix(table[(oy + g1) * lw + ox + r0], table[(oy + g1) * lw + ox + r1], r - r0);
        return mix(top, bottom, g - g0);
    }

    /**
     * One channel of the blend types: 3 multiply, 5 screen, 7 overlay, 8 darken, 11 lighten, 12
     * add, 13 soft light, 15 difference; any other type is normal (the blend image).
     */
    private static int blend(int type, int a, int b) {
        switch (type) {
            case 3:
                return a * b / 255;
            case 5:
                return 255 - (255 - a) * (255 - b) / 255;
            case 7:
                // Overlay picks its formula by the base channel a.
                return a < 128 ? 2 * a * b / 255 : 255 - 2 * (255 - a) * (255 - b) / 255;
            case 8:
                return Math.min(a, b);
            case 11:
                return Math.max(a, b);
            case 12:
                return Math.min(255, a + b);
            case 13:
                // Float formula, truncated to an int.
                return (int) ((1 - 2 * b / 255f) * a * a / 255f + 2 * b / 255f * a);
            case 15:
                return Math.abs(a - b);
            default:
                return b;
        }
    }

    /** Opaque colour from c0 to c1 by t (0..1). */
    private static int mix(int c0, int c1, float t) {
        int out = 0xFF000000;
        for (int s = 16; s >= 0; s -= 8) {
            int a = (c0 >> s) & 0xFF;
            int b = (c1 >> s) & 0xFF;
            // Adding 0.5 rounds to nearest; the result is always opaque.
            out |= ((int) (a + (b - a) * t + 0.5f) & 0xFF) << s;
        }
        return out;
    }

    /** Box blur of radius r, horizontal then vertical. */
    private static int[] boxBlur(int[] px, int w, int h, int r) {
        int[] tmp = new int[px.length];
        int[] out = new int[px.length];
        pass(px, tmp, w, h, 1, w, r);
        // Same pass with n/m and step/stride swapped, so it walks columns.
        pass(tmp, out, h, w, w, 1, r);
        return out;
    }

    /** Averages along lines of n pixels (step apart; lines start stride apart), m lines. */
    private static void pass(int[] in, int[] out, int n, int m, int step, int stride, int r) {
        for (int line = 0; line < m; line++) {
            int base = line * stride;
            for (int i = 0; i < n; i++) {
                int sr = 0, sg = 0, sb = 0, count = 0;
                // The window is clipped at the line ends, so edge pixels average fewer samples;
                // count is never 0.
                for (int k = Math.max(0, i - r); k <= Math.min(n - 1, i + r); k++) {
                    int c = in[base + k * step];
                    sr += (c >> 16) & 0xFF;
                    sg += (c >> 8) & 0xFF;
                    sb += c & 0xFF;
                    count++;
                }
                out[base + i * step] = 0xFF000000 | (sr / count) << 16 | (sg / count) << 8 | sb / count;
            }
        }
    }
}
