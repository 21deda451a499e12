package unnamed;

/**
 * Told of purchase status changes; nothing reads them, so it keeps none.
 */
public class PurchaseState {
    /**
     * Does nothing with changed; calling it has no effect.
     */
    public static void update(boolean changed) {
    }
}
