/*
 * Builds, shows and returns a title-less dialog holding a progress bar and, when the message has
 * text, a label beside it. The caller keeps the returned dialog to dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal spinner with an optional message.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    /**
     * Shows and returns the dialog; the last flag is whether a touch outside cancels it.
     */
    public static LoadingDialog show(Context context, CharSequence message, boolean indeterminate,
            boolean cancelable, DialogInterface.OnCancelListener cancelListener, boolean cancelOnTouchOutside) {
        LoadingDialog dialog = new LoadingDialog(context);
        // The title feature has to be requested before setContentView below, because a window's
        // features are fixed once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(indeterminate);
        layout.addView(progress);
        // A null or zero-length message leaves the spinner alone in the layout.
        if (message != null && message.length() > 0) {
            TextView text = new TextView(context);
            text.setText(message);
            layout.addView(text);
        }
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // Shown here, so the returned dialog is already on screen.
        dialog.show();
        return dialog;
    }
}
