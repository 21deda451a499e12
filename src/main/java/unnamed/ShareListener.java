package unnamed;

/**
 * Receives a tap on a share target; label names the target (e.g. "sync_facebook").
 */
public interface ShareListener {
    /**
     * Called with the tapped target's label and object; ShareHelper's methods take the same pair.
     */
    void onShareItemClicked(String label, Object target);
}
