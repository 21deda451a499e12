package unnamed;

/**
 * Actions of the video capture bar.
 */
public interface VideoBarListener {
    /** Returns whether recording started. */
    boolean onVideoStart();

    void onVideoStop();

    /**
     * The new ratio as a flag: true for 4:3.
     */
    void onPreviewRatioChanged(boolean isFourToThree);

    void onFilterButtonClicked();

    /** The camera screen has no handler for the random-filter button. */
    default void onRandomFilterClicked() {
    }
}
