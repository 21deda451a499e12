/*
 * Request gathers the options set after with(context).load(url); into() applies them to the view
 * at once, then fetches the bytes through the callback form of load, decodes them and hands an
 * ImageDrawable to the target with a null transition. Failed fetches and bytes that do not decode
 * change nothing, so the placeholder or earlier image stays.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Loads http, file:// and file:///android_asset/ URLs through NetworkClient, either as bytes to a
 * callback or, through with(context).load(url), decoded into an ImageView or target.
 */
public class ImageLoader {
    private Context context;

    public static ImageLoader with(Context context) {
        ImageLoader loader = new ImageLoader();
        // The stored context is read only by load(url) and its Request; the callback form of load
        // uses its own argument.
        loader.context = context;
        return loader;
    }

    public void load(Context context, String url, BinaryResponseHandler callback) {
        new NetworkClient().get(context, url, callback);
    }

    public Request load(String url) {
        return new Request(context, url);
    }

    public static class Request {
        private final Context context;
        private final String url;
        private ImageView.ScaleType scaleType;
        private Drawable placeholder;

        Request(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public Request centerCrop() {
            scaleType = ImageView.ScaleType.CENTER_CROP;
            return this;
        }

        /**
         * Scales the image to the view's bounds by the view's own scale type.
         */
        public Request fit() {
            // A null scale type makes into() leave the view's scale type untouched, so fit() also
            // cancels an earlier centerCrop().
            scaleType = null;
            return this;
        }

        /**
         * Shown until the image arrives, and kept when it fails.
         */
        public Request placeholder(Drawable drawable) {
            placeholder = drawable;
            return this;
        }

        public void into(ImageView view) {
            into(new DrawableImageTarget(view));
        }

        public void into(final DrawableImageTarget target) {
            // Scale type and placeholder are set before the fetch starts, so the placeholder shows
            // while the bytes are loading.
            if (scaleType != null) {
                target.view.setScaleType(scaleType);
            }
            if (placeholder != null) {
                target.view.setImageDrawable(placeholder);
            }
            new ImageLoader().load(context, url, new BinaryResponseHandler() {
                @Override
                public void onSuccess(int statusCode, byte[] responseBody) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                    // decodeByteArray gives null for bytes that are not an image; then the target
                    // is not called.
                    if (bitmap != null) {
                        target.onResourceReady(new ImageDrawable(context.getResources(), bitmap), null);
                    }
                }

                @Override
                public void onFailure(int statusCode, String error) {
                }
            });
        }
    }
}
