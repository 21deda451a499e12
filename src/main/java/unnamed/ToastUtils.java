package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Keeps one shared Toast so that rapid calls replace the visible text instead of queuing several
 * toasts.
 */
public class ToastUtils {
    private static Toast toast = null;

    public static void showToast(Context context, String content) {
        // The application context of the first call is kept for the cached Toast, so no activity
        // is held; later contexts are not used.
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        toast.show();
    }
    public static void showToast(Context context, int resId) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resId);
        }
        toast.show();
    }
}
