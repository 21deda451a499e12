// Stand-in for the crash-reporting kit setup (Fabric-style init with Crashlytics): does nothing.
package unnamed;

import android.content.Context;

public class CrashReporter {
    public static void init(Context context, Object... kits) {
    }
}
