// Stand-in for the face engine's key points of one face (filled by FaceDetector.fillFaceData), in pixels.
package unnamed;

public class FaceData {

    public static class KeyPoint {
        private final float x;
        private final float y;

        KeyPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }

    KeyPoint a, b, c, d, e, f, h;

    public KeyPoint getPointA() {
        return a;
    }

    public KeyPoint getPointB() {
        return b;
    }

    public KeyPoint getPointC() {
        return c;
    }

    public KeyPoint getPointD() {
        return d;
    }

    public KeyPoint getPointE() {
        return e;
    }

    public KeyPoint getPointF() {
        return f;
    }

    public KeyPoint getPointH() {
        return h;
    }
}
