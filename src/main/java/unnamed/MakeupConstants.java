package unnamed;

/**
 * Modes passed to the face engine.
 */
public class MakeupConstants {
    /** Prepares the selected face for makeup. */
    public static final int FACE_MODE = 1;
    /** The engine's own default makeup. */
    public static final int DEFAULT_MAKEUP = 2;
}
