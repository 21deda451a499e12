/*
 * Builder collects an image, an optional overlay view, a close-mark flag and two click listeners,
 * and create assembles them into a title-less dialog without showing it. The frame layout stacks
 * children in the order added, so the overlay is drawn over the image and the close mark over both
 * at the top right. The click handlers read the builder's listener fields at click time, so
 * listeners set after create still take effect. A null listener makes the tap do nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brinedor.alertad.FotoAlert;

/**
 * An image popup: a tap on the image is the positive button, the close mark the negative one.
 */
public class PopupDialog extends Dialog {

    public PopupDialog(Context context) {
        super(context);
    }

    /**
     * Every setter returns the builder so calls can be chained before create.
     */
    public static class Builder {
        private final Context context;
        private Bitmap image;
        private FotoAlert overlay;
        private boolean showCloseButton;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImage(Bitmap image) {
            this.image = image;
            return this;
        }

        /**
         * The alert ad laid over the image.
         */
        public Builder setOverlay(FotoAlert overlay) {
            this.overlay = overlay;
            return this;
        }

        public Builder setShowCloseButton(boolean show) {
            showCloseButton = show;
            return this;
        }

        /**
         * textId is a button text; the code passes 0, and no text button is drawn.
         */
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        /**
         * textId is a button text; the code passes 0, and no text button is drawn.
         */
        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            negativeListener = listener;
            return this;
        }

        public PopupDialog create() {
            final PopupDialog dialog = new PopupDialog(context);
            // Must come before setContentView, which fixes the window's features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            FrameLayout layout = new FrameLayout(context);
            ImageView imageView = new ImageView(context);
            imageView.setImageBitmap(image);
            // Lets the view resize to keep the bitmap's aspect ratio.
            imageView.setAdjustViewBounds(true);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        // The dialog is passed as the DialogInterface so the listener can dismiss
                        // it; nothing here dismisses it on its own.
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            layout.addView(imageView);
            if (overlay != null) {
                layout.addView(overlay);
            }
            // Without the close mark, the negative listener is never called from this dialog.
            if (showCloseButton) {
                ImageView close = new ImageView(context);
                close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    }
                });
                // Wrap-content size with top-right gravity places the mark in the frame's corner
                // instead of stretching it over the image.
                layout.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
