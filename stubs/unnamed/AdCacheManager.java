// Stand-in for the ad SDK's ad cache: holds nothing.
package unnamed;

import android.content.Context;

public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();

    public static AdCacheManager getInstance(Context context) {
        return INSTANCE;
    }

    public void clear() {
    }
}
