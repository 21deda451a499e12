// Stand-in for the ad SDK's ad size (width and height of an ad image, in 320-wide units).
package unnamed;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
