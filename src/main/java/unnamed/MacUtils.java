package unnamed;

import java.util.Locale;

public class MacUtils {
    /** The value Android reports when the real MAC address is hidden. */
    private static final String HIDDEN_MAC = "02:00:00:00:00:00";

    /**
     * The MAC address as lower-case hex without separators, e.g. "AA:BB:..." gives "aabb...";
     * "" for null or the hidden address.
     */
    public static String formatMac(String mac) {
        // Only the exact colon form in this case counts as hidden; it is compared before any
        // stripping.
        if (mac == null || HIDDEN_MAC.equals(mac)) {
            return "";
        }
        // Every non-hex character is dropped, so colon, dash or no separators all give the same
        // result.
        return mac.replaceAll("[^0-9A-Fa-f]", "").toLowerCase(Locale.US);
    }
}
