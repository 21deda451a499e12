/*
 * Builds a themed dialog from an inflated layout with an optional title, a message or custom
 * content, up to two buttons and an optional checkbox. The PayDialogBuilder setters only store
 * values and return the builder. create() reads all of them at once, so every setting must be made
 * before it is called. Each create() inflates a new layout and returns a new dialog. A null title
 * or button text hides that part of the layout, and showCheckBox false hides the checkbox row.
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

public class PayDialog extends Dialog {

	public PayDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class PayDialogBuilder {
		private Context context;
		private String message;
		private String title;
		private String positiveText;
		private String negativeText;
		private OnClickListener positiveListener;
		private OnClickListener negativeListener;
		private CompoundButton.OnCheckedChangeListener checkListener;
		private View contentView;
		private boolean showCheckBox;
		/**
		 * Assigned by create() only when showCheckBox is true, so it points at the checkbox of the
		 * last dialog built that way.
		 */
		private CheckBox checkBox = null;

		public PayDialogBuilder(Context context) {
			this.context = context;
		}

		public PayDialogBuilder setMessage(String msg) {
			this.message = msg;
			return this;
		}

		public PayDialogBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		public PayDialogBuilder setShowCheckBox(boolean show) {
			this.showCheckBox = show;
			return this;
		}

		public PayDialogBuilder setPositiveButton(String text,
				OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public PayDialogBuilder setNegativeButton(String text,
				OnClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		public PayDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final PayDialog dialog = new PayDialog(context,
					ResourceIds.StyleIds.AppPayCustomDialog);
			View layout = inflater.inflate(
					ResourceIds.LayoutIds.dialog_apppay_custom, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			if (title != null) {
				((TextView) layout
						.findViewById(ResourceIds.ViewIds.title))
						.setText(title);
			} else {
				// With no title, the whole title_view container is hidden, not just the text.
				layout.findViewById(
						ResourceIds.ViewIds.title_view)
						.setVisibility(View.GONE);
			}

			if (positiveText != null) {
				((TextView) layout
						.findViewById(ResourceIds.ViewIds.positiveButton))
						.setText(positiveText);
				// When text is set but the listener is null, no click handler is attached here, so
				// this button shows but does not dismiss the dialog.
				if (positiveListener != null)
					((TextView) layout
							.findViewById(ResourceIds.ViewIds.positiveButton))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									// The listener runs first, with which set to
									// DialogInterface.BUTTON_POSITIVE (-1), and then the dialog is
									// dismissed.
									positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
									// dismiss() detaches the window; the same instance can
									// still be shown again without rebuilding it.
									dialog.dismiss();
								}
							});
			} else {
				layout.findViewById(
						ResourceIds.ViewIds.positiveButton)
						.setVisibility(View.GONE);
			}
			if (negativeText != null) {
				((TextView) layout
						.findViewById(ResourceIds.ViewIds.negativeButton))
						.setText(negativeText);
				if (negativeListener != null)
					((TextView) layout
							.findViewById(ResourceIds.ViewIds.negativeButton))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									// Same order for the negative button, with which set to
									// BUTTON_NEGATIVE (-2).
									negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
									dialog.dismiss();
								}
							});
			} else {
				layout.findViewById(
						ResourceIds.ViewIds.negativeButton)
						.setVisibility(View.GONE);
			}

			if (showCheckBox) {
				checkBox = (CheckBox) layout
						.findViewById(ResourceIds.ViewIds.check_box_tip);
				// The wrapper reads the checkListener field when the box is toggled. A listener
				// that is still null when create() runs is never attached.
				if (checkListener != null) {
					checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							checkListener
									.onCheckedChanged(buttonView, isChecked);
						}
					});
				}
			} else {
				// When the box is off, the check_tip container is hidden and checkBox keeps any
				// earlier value.
				layout.findViewById(ResourceIds.ViewIds.check_tip).setVisibility(
						View.GONE);
			}

			// message wins. contentView replaces the children of content only when message is
			// null, and nothing changes when both are null.
			if (message != null) {
				((TextView) layout
						.findViewById(ResourceIds.ViewIds.message))
						.setText(message);
			} else if (contentView != null) {
				((LinearLayout) layout
						.findViewById(ResourceIds.ViewIds.content))
						.removeAllViews();
				((LinearLayout) layout
						.findViewById(ResourceIds.ViewIds.content))
						.addView(contentView, new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			dialog.setContentView(layout);

			return dialog;
		}

	}

}
