package unnamed;

/**
 * App-wide settings given to shared code at startup.
 */
public class AppConfig {
    /** Background drawable of the app's screens, set by InstaCameraApplication. */
    public static int backgroundResId;
}
