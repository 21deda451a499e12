// Stand-in for multidex installation: nothing to install on this host.
package unnamed;

import android.content.Context;

public class MultiDexHelper {
    public static void install(Context context) {
    }
}
