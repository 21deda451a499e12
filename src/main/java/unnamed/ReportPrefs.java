package unnamed;

/**
 * Key of the once-only camera parameters report; read and written through SharedPrefs.
 */
public class ReportPrefs {
    /**
     * Renaming the key loses the stored flag for this report.
     */
    public static final String KEY_CAMERA_PARAMS = "report_camera_params";
}
