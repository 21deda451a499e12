/*
 * Builds a purchase dialog with a picture, an optional title, price and message, up to two action
 * buttons, a detail link and a close button. create() picks the picture source from imageUrl, then
 * imageResId, then imageAssetName. It loads the picture straight from assets or through
 * ImageLoader. It then sizes the content frame to the picture's aspect ratio at the width given by
 * DeviceUtils.dpToPx(context, 264f). The action buttons call their listener and then hide the
 * dialog. The close button dismisses it unless a close listener is set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;

public class PayImageDialog extends Dialog {

	public PayImageDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class PayImageDialogBuilder {
		private Context context;
		private String message;
		private String positiveText;
		private String negativeText;
		private String detailText;
		private String titleText;
		private String priceText;
		/**
		 * -1 means unset. Since -1 is also opaque white as an ARGB int, white can't be applied
		 * through setPriceColor.
		 */
		private int priceColor = -1;
		/**
		 * Same -1 sentinel, applied to both the positive and the negative button text.
		 */
		private int buttonTextColor = -1;
		private String imageUrl;
		/**
		 * Asset path used as the placeholder for http URLs and as the picture when imageUrl is
		 * null or empty.
		 */
		private String imageAssetName;
		/**
		 * Used only when imageUrl is null or empty. Values of zero or below fall through to
		 * imageAssetName.
		 */
		private int imageResId = -1;

		private OnClickListener positiveListener;
		private OnClickListener negativeListener;
		private OnClickListener detailListener;
		private OnClickListener closeListener;

		public PayImageDialogBuilder(Context context) {
			this.context = context;
		}

		public PayImageDialogBuilder setImageUrl(String url) {
			this.imageUrl = url;
			return this;
		}

		public PayImageDialogBuilder setImageAssetName(String name) {
			this.imageAssetName = name;
			return this;
		}

		public PayImageDialogBuilder setPositiveButton(String text,
				OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public PayImageDialogBuilder setNegativeButton(String text,
				OnClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		public PayImageDialogBuilder setDetailButton(String text,
				OnClickListener listener) {
			this.detailText = text;
			this.detailListener = listener;
			return this;
		}

		public PayImageDialogBuilder setCloseListener(OnClickListener listener) {
			this.closeListener = listener;
			return this;
		}

		public PayImageDialogBuilder setTitle(String title) {
			this.titleText = title;
			return this;
		}

		public PayImageDialogBuilder setPrice(String price) {
			this.priceText = price;
			return this;
		}

		public PayImageDialogBuilder setPriceColor(int color) {
			this.priceColor = color;
			return this;
		}

		public PayImageDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final PayImageDialog dialog = new PayImageDialog(context,
					ResourceIds.StyleIds.AppPayInstamagDialog);
			View layout = inflater.inflate(
					ResourceIds.LayoutIds.dialog_apppay_instamag, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			final ImageView scrollImageView = (ImageView) layout
					.findViewById(ResourceIds.ViewIds.imageview);
			final FrameLayout viewContent = (FrameLayout) layout
					.findViewById(ResourceIds.ViewIds.content);

			// Resizes the frame when the loader delivers a drawable. It is passed to ImageLoader
			// only for http and file URLs.
			DrawableImageTarget target = new DrawableImageTarget(
					scrollImageView) {
				@Override
				public void onResourceReady(ImageDrawable drawable,
						ImageTransition<? super ImageDrawable> transition) {
					super.onResourceReady(drawable, transition);

					if (drawable != null) {

						int viewW2Dp264 = DeviceUtils.dpToPx(context, 264f);
						int imageW = drawable.getIntrinsicWidth();
						int imageH = drawable.getIntrinsicHeight();

						// This reuses the frame's existing params, so the cast needs the frame's
						// parent to be a RelativeLayout.
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewContent
								.getLayoutParams();
						// Keeps the aspect ratio at the fixed width. For a 600x400 image and a
						// width of 792, the height is 400*792/600 = 528. The product imageH *
						// viewW2Dp264 is computed in int before the float cast.
						params.height = (int) ((float) (imageH * viewW2Dp264) / (float) imageW);
						params.width = viewW2Dp264;

						viewContent.setLayoutParams(params);
					}
				}
			};

			// Source order: a non-empty imageUrl first, then a positive imageResId, then the
			// imageAssetName asset.
			if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {
				if (URLUtil.isHttpUrl(imageUrl)) {
					// Stays null if the asset can't be read or decoded; the remote load below then
					// runs with no placeholder.
					BitmapDrawable placeholder = null;
					try {
						InputStream inStream = context.getResources()
								.getAssets().open(imageAssetName);

						Bitmap bitmap = BitmapFactory.decodeStream(inStream);
						inStream.close();
						placeholder = new BitmapDrawable(
								context.getResources(), bitmap);

						// Sizes the frame from the placeholder bitmap so it has a size while the
						// remote image loads. onResourceReady sizes it again later.
						int viewW2Dp264 = DeviceUtils.dpToPx(context, 264f);
						int imageW = bitmap.getWidth();
						int imageH = bitmap.getHeight();

						// These new params replace any rules or margins the frame had from the
						// inflated layout.
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						params.height = (int) ((float) (imageH * viewW2Dp264) / (float) imageW);
						params.width = viewW2Dp264;

						viewContent.setLayoutParams(params);

					} catch (Throwable e) {
						e.printStackTrace();
					}

					// Runs even when the placeholder step failed.
					ImageLoader.with(context).load(imageUrl)
							.placeholder(placeholder).into(target);
				} else if (URLUtil.isFileUrl(imageUrl)) {
					// No placeholder and no early sizing: the frame keeps its layout size until
					// onResourceReady runs.
					ImageLoader.with(context).load(imageUrl)
							.into(target);
				} else {
					try {
						// Strips the asset URL prefix so the rest can be opened as a path inside
						// assets.
						imageUrl = imageUrl.replace("file:///android_asset/",
								"");
						InputStream inStream = context.getAssets().open(
								imageUrl);
						Bitmap bitmap = BitmapFactory.decodeStream(inStream);
						inStream.close();
						// The bitmap is set directly, so target is not used and onResourceReady
						// never runs for this source.
						scrollImageView.setImageBitmap(bitmap);

						int viewW2Dp264 = DeviceUtils.dpToPx(context, 264f);
						int imageW = bitmap.getWidth();
						int imageH = bitmap.getHeight();

						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						params.height = (int) ((float) (imageH * viewW2Dp264) / (float) imageW);
						params.width = viewW2Dp264;

						viewContent.setLayoutParams(params);

					} catch (Throwable e) {
					}
				}
			} else {
				if (imageResId > 0) {
					// A resource picture leaves the frame at its layout size.
					scrollImageView.setImageResource(imageResId);
				} else {
					try {
						InputStream inStream = context.getAssets().open(
								imageAssetName);
						Bitmap bitmap = BitmapFactory.decodeStream(inStream);
						inStream.close();
						scrollImageView.setImageBitmap(bitmap);

						int viewW2Dp264 = DeviceUtils.dpToPx(context, 264f);
						int imageW = bitmap.getWidth();
						int imageH = bitmap.getHeight();

						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						params.height = (int) ((float) (imageH * viewW2Dp264) / (float) imageW);
						params.width = viewW2Dp264;

						viewContent.setLayoutParams(params);

					} catch (Exception ignore) {
					}

				}
			}

			if (positiveText != null) {
				((TextView) layout
						.findViewById(ResourceIds.ViewIds.positiveButton))
						.setText(positiveText);
				if (positiveListener != null)
					((TextView) layout
							.findViewById(ResourceIds.ViewIds.positiveButton))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
									// hide() only makes the window invisible. The dialog is not
									// dismissed, so dismiss listeners don't run, and it stays
									// attached until dismiss() is called.
									dialog.hide();
								}
							});
			} else {
				layout.findViewById(ResourceIds.ViewIds.positiveButton)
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
									negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
									dialog.hide();
								}
							});
			} else {
				layout.findViewById(ResourceIds.ViewIds.negativeButton)
						.setVisibility(View.GONE);
			}

			// A null or empty detail text falls back to the paydetail string resource.
			if (detailText == null || detailText.equalsIgnoreCase("")) {
				detailText = context.getResources().getString(ResourceIds.StringIds.paydetail);
			}

			if (detailText != null) {
				TextView detailView = (TextView) layout
						.findViewById(ResourceIds.ViewIds.detail_view);
				detailView.setText(detailText);

				if (detailListener != null) {
					detailView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// which is 2 here and 3 for the close button, so neither matches a
							// DialogInterface.BUTTON_ constant.
							detailListener.onClick(dialog, 2);
						}
					});
				}
			}

			((ImageView) layout.findViewById(ResourceIds.ViewIds.closebutton))
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// A close listener replaces the default dismiss, so it has to close
							// the dialog itself if that is wanted.
							if (closeListener != null) {
								closeListener.onClick(dialog, 3);
							} else {
								dialog.dismiss();
							}
						}
					});

			if (message != null) {
				((TextView) layout.findViewById(ResourceIds.ViewIds.message)).setText(message);
			}

			if (titleText != null) {
				((TextView) layout.findViewById(ResourceIds.ViewIds.tv_pay_title))
								.setText(titleText);
			}

			if (priceText != null) {
				((TextView) layout.findViewById(ResourceIds.ViewIds.tv_pay_price))
								.setText(priceText);
			}

			// Applied even when priceText is null, in which case it colors whatever text the
			// layout already holds.
			if (priceColor != -1) {
				((TextView) layout.findViewById(ResourceIds.ViewIds.tv_pay_price))
				.setTextColor(priceColor);
			}

			// color set
			if (buttonTextColor != -1) {
				((TextView) layout.findViewById(ResourceIds.ViewIds.positiveButton))
											.setTextColor(buttonTextColor);
				((TextView) layout.findViewById(ResourceIds.ViewIds.negativeButton))
											.setTextColor(buttonTextColor);
			}

			dialog.setContentView(layout);

			return dialog;
		}

	}

}
