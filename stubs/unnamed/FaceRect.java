// Stand-in for the face engine's face box, in pixels of the image it was found in.
package unnamed;

public class FaceRect {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public FaceRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
