package unnamed;

/**
 * Actions of the capture bar pages (photo and video).
 */
public interface TakingBarListener extends VideoBarListener {
    /**
     * Implementers must supply these four; onTemplateClicked may be left out.
     */
    void onPhotoModeSelected();

    void onVideoModeSelected();

    void onShotClicked();

    void onPhotoSelectorClicked();

    /** The camera screen has no handler for the bar's template icon. */
    default void onTemplateClicked() {
    }
}
