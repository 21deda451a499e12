/*
 * Builds a themed dialog from an inflated layout through a fluent Builder whose setters only store
 * values until create() runs. create() inflates the layout and then fills or hides the title, the
 * two buttons, the checkbox row and the message slot, depending on which builder fields are set.
 * It also wires click and check callbacks back to the caller's listeners. A field left null hides
 * its view, so a builder given only a message shows no title, no buttons and no checkbox row. Each
 * create() call inflates a fresh layout and makes a new dialog from the same stored settings.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The theme is a style resource id handed straight to the platform Dialog constructor.
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Setters return this for chaining and have no effect on a dialog already built, so call
     * create() only after all of them.
     */
    public static class Builder {
        private String title;
        private String message;
        private String positiveText, negativeText;
        private boolean checkBoxEnabled;

        private Context context;

        private View contentView;

        private DialogInterface.OnClickListener positiveListener, negativeListener;

        private CompoundButton.OnCheckedChangeListener checkBoxListener;

        private String checkBoxText;
        /**
         * Holds the checkbox view found by the most recent create() that had the checkbox enabled;
         * otherwise it stays null.
         */
        private CheckBox checkBox = null;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Only this flag decides whether the checkbox row is shown; setCheckBox on its own stores
         * a label and listener but leaves the row hidden.
         */
        public Builder setCheckBoxEnabled(boolean enable) {
            this.checkBoxEnabled = enable;
            return this;
        }

        public Builder setPositiveButton(String title, DialogInterface.OnClickListener listener) {
            this.positiveText = title;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String title, DialogInterface.OnClickListener listener) {
            this.negativeText = title;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCheckBox(String checkBoxText, CompoundButton.OnCheckedChangeListener listener) {
            this.checkBoxText = checkBoxText;
            this.checkBoxListener = listener;
            return this;
        }

        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The theme comes from the unqualified R of this package, while the layout and every
            // view id below come from a different, fully qualified R class, so both classes must
            // define these resources.
            final CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);
            View layout = inflater.inflate(com.samsung.note9.camera.R.layout.dialog_custom, null);
            // Width fills the window and height wraps the content; the same layout is installed
            // again as the whole content by setContentView at the end, after every child view has
            // been configured.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // set the dialog title
            if (this.title != null) {
                ((TextView) layout.findViewById(com.samsung.note9.camera.R.id.title))
                        .setText(title);
            } else {
                // The whole title container is hidden, not just its text, so no empty header space
                // remains.
                layout.findViewById(com.samsung.note9.camera.R.id.title_view).setVisibility(View.GONE);
            }
            // set positive button
            if (this.positiveText != null) {
                ((TextView) layout.findViewById(com.samsung.note9.camera.R.id.positiveButton))
                        .setText(this.positiveText);
                // With text but no listener the button is visible yet has no click handler, so
                // tapping it neither notifies anyone nor closes the dialog.
                if (positiveListener != null) {
                    ((TextView) layout.findViewById(com.samsung.note9.camera.R.id.positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    // The caller's listener receives this dialog and
                                    // BUTTON_POSITIVE, like a standard alert button; hide() runs
                                    // only after the listener returns, so the listener can still
                                    // read the dialog's views.
                                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                    dialog.hide();
                                }
                            });
                }

            } else {
                layout.findViewById(com.samsung.note9.camera.R.id.positiveButton).setVisibility(View.GONE);
            }
            // set negative button
            if (this.negativeText != null) {
                ((TextView) layout.findViewById(com.samsung.note9.camera.R.id.negativeButton))
                        .setText(this.negativeText);
                if (negativeListener != null) {
                    ((TextView) layout.findViewById(com.samsung.note9.camera.R.id.negativeButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    // Mirrors the positive button: it reports BUTTON_NEGATIVE and
                                    // then hides the dialog.
                                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                    dialog.hide();
                                }
                            });
                }
            } else {
                layout.findViewById(com.samsung.note9.camera.R.id.negativeButton).setVisibility(View.GONE);
            }

            // When enabled, the checkbox is found by check_box_tip and labelled with checkBoxText;
            // when disabled, the enclosing check_tip row is hidden instead.
            if (checkBoxEnabled) {
                checkBox = (CheckBox) layout.findViewById(com.samsung.note9.camera.R.id.check_box_tip);
                checkBox.setText(checkBoxText);
                if (checkBoxListener != null) {
                    // The wrapper forwards every check change, with its button and state
                    // unchanged, to the stored listener.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            checkBoxListener.onCheckedChanged(buttonView, isChecked);
                        }
                    });

                }
            } else {
                layout.findViewById(com.samsung.note9.camera.R.id.check_tip).setVisibility(View.GONE);
            }

            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(com.samsung.note9.camera.R.id.message)).setText(message);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(com.samsung.note9.camera.R.id.content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(com.samsung.note9.camera.R.id.content))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // A set message takes priority, and contentView replaces the content container's
            // children only when no message is set; with neither, the layout's own content is
            // left. The fully configured layout then becomes the dialog's content.
            dialog.setContentView(layout);
            // The dialog is returned unshown, so the caller decides when to show it.
            return dialog;
        }
    }
}
