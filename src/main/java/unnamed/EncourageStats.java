package unnamed;

import com.flurry.android.FlurryAgent;

/**
 * Flurry events of the coin offer wall: how an item was unlocked, wall openings and coin exchanges.
 */
public class EncourageStats {

    /** isBuy: the buy button was pressed; otherwise the offer wall was chosen. */
    public static void logUnlockEntry(boolean canExchange, boolean isBuy) {
        // Logged under the key "buy" or "wall", with canExchange as the value.
        EventLogger.logEvent(null, "Encourage_UnlockEntry", isBuy ? "buy" : "wall", String.valueOf(canExchange));
    }

    public static void logWallOpened() {
        // Sent straight to Flurry with no parameters.
        FlurryAgent.logEvent("Encourage_WallOpened");
    }

    public static void logExchange(String sku) {
        EventLogger.logEvent("Encourage_Exchange", sku);
    }
}
