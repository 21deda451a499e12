package unnamed;

/**
 * Told when the status of a purchase changes.
 */
public interface PurchaseStatusListener {
    /**
     * Receives the new status as a string; no values are fixed here.
     */
    void onPurchaseStatusUpdate(String status);
}
