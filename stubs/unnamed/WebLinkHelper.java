// Stand-in for the server-configured promo-link popup: never shows a link.
package unnamed;

import android.app.Activity;

public class WebLinkHelper {
    public interface UrlClickListener {
        void onUrlClicked(String url);

        void onUrlDismissed(String url);
    }

    /** False: no link was shown, so the caller goes on (e.g. with its rate dialog). */
    public static boolean tryShowLink(Activity activity, String slot, UrlClickListener listener) {
        return false;
    }

    public static void release(Activity activity) {
    }
}
