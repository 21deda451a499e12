/*
 * Returns the default display's size in pixels.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

public class ScreenUtils {
    public static Point getScreenSize(Context context) {
        Point size = new Point();
        WindowManager w = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        // From API 17, getRealSize includes system bars such as the navigation bar; older versions
        // use getSize, which excludes them, so the two paths can report different sizes on the
        // same screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            w.getDefaultDisplay().getRealSize(size);
        } else {
            w.getDefaultDisplay().getSize(size);
        }
        return size;
    }
}
