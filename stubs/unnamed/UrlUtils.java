// Stand-in for the ad SDK's tracking-URL opener: logs the URL, requests nothing.
package unnamed;

import android.util.Log;

public class UrlUtils {
    public static void openUrl(String url, Object context, boolean inBrowser, Object callback) {
        Log.d("UrlUtils", "ping " + url);
    }
}
