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
        // The context from the first call is kept for the cached Toast; later contexts are only
        // used for nothing but this check.
        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        toast.show();
    }
    public static void showToast(Context context, int resId) {
        if (toast == null) {
            toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resId);
        }
        toast.show();
    }
}
