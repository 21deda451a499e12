package unnamed;

/**
 * Settings for running the app on this host (system properties, see README). Each one is read only here;
 * unset, the code's own values stand.
 */
public class RunSettings {
    /** Base URL (e.g. http://127.0.0.1:8080) that replaces the scheme and host of the content server URLs. */
    public static String url(String url) {
        String base = System.getProperty("starcamera.server");
        return base == null || base.isEmpty() ? url : url.replaceFirst("^https?://[^/]+", base);
    }

    /** Path of the image the camera sees; null gives a plain generated frame. */
    public static String cameraImage() {
        return System.getProperty("starcamera.camera.image");
    }

    /** Faces the face engine reports: "left,top,right,bottom;..." as fractions of the image; null is none. */
    public static String faces() {
        return System.getProperty("starcamera.faces");
    }
}
