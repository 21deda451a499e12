package unnamed;

/**
 * Whether a purchase status change was reported while the app runs.
 */
public class PurchaseState {
    static boolean updated;

    public static void update(boolean changed) {
        updated = changed;
    }
}
