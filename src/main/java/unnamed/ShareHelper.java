/*
 * Each public method fixes the target app's package and funnels into shareUri. The bitmap variants
 * first go through shareBitmap, which saves the bitmap to a temporary file and turns that file
 * into a Uri, while the Uri variants pass their Uri straight on. shareUri checks that the package
 * is installed, sends an ACTION_SEND intent restricted to that package, and shows a toast when the
 * app cannot be reached.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.samsung.note9.camera.R;

import java.io.File;

/**
 * Hands a JPEG to one sharing app through its send screen. A bitmap is first written to a temp
 * file. The callback is always called: ok is false when the app is missing, there is no image or
 * the app cannot take it.
 */
public class ShareHelper {

    /**
     * ok reports whether the send screen was started, not whether the user posted. Every call here
     * passes needLayout false.
     */
    public interface ShareCallback {
        void onComplete(boolean ok, boolean needLayout);
    }

    public static void shareToFacebook(Activity activity, Bitmap bitmap, String label, Object target, String tag, ShareCallback callback) {
        shareBitmap(activity, "com.facebook.katana", bitmap, tag, callback);
    }

    public static void shareToTwitter(Activity activity, Bitmap bitmap, String label, Object target, String tag, ShareCallback callback) {
        shareBitmap(activity, "com.twitter.android", bitmap, tag, callback);
    }

    public static void shareToTumblr(Activity activity, Bitmap bitmap, String label, Object target, String tag, ShareCallback callback) {
        shareBitmap(activity, "com.tumblr", bitmap, tag, callback);
    }

    public static void shareBitmapToInstagram(Activity activity, Bitmap bitmap, String label, Object target, String tag, ShareCallback callback) {
        shareBitmap(activity, "com.instagram.android", bitmap, tag, callback);
    }

    /**
     * Callers of these overloads give no tag, so no text goes with the image.
     */
    public static void shareToWechatMoments(Activity activity, Bitmap bitmap, String label, Object target, ShareCallback callback) {
        shareBitmap(activity, "com.tencent.mm", bitmap, null, callback);
    }

    public static void shareToWechat(Activity activity, Bitmap bitmap, String label, Object target, ShareCallback callback) {
        shareBitmap(activity, "com.tencent.mm", bitmap, null, callback);
    }

    public static void shareUriToInstagram(Activity activity, Uri uri, String label, Object target, String tag, ShareCallback callback) {
        shareUri(activity, "com.instagram.android", uri, tag, callback);
    }

    public static void shareToSinaWeibo(Activity activity, Uri uri, String label, Object target, String tag, ShareCallback callback) {
        shareUri(activity, "com.sina.weibo", uri, tag, callback);
    }

    public static void shareToQQWeibo(Activity activity, Uri uri, String label, Object target, String tag, ShareCallback callback) {
        shareUri(activity, "com.tencent.WBlog", uri, tag, callback);
    }

    public static void shareToQzone(Activity activity, Uri uri, String label, Object target, ShareCallback callback) {
        shareUri(activity, "com.qzone", uri, null, callback);
    }

    public static void shareToQQ(Activity activity, Uri uri, String label, Object target, ShareCallback callback) {
        shareUri(activity, "com.tencent.mobileqq", uri, null, callback);
    }

    public static void shareToLine(Activity activity, Uri uri, String label, Object target, ShareCallback callback) {
        shareUri(activity, "jp.naver.line.android", uri, null, callback);
    }

    private static void shareBitmap(Activity activity, String packageName, Bitmap bitmap, String tag, ShareCallback callback) {
        // When saving fails, the null file becomes a null Uri, which shareUri reports as ok false.
        File file = ImageSaver2.saveTempBitmap(bitmap);
        shareUri(activity, packageName, file == null ? null : Uri.fromFile(file), tag, callback);
    }

    private static void shareUri(Activity activity, String packageName, Uri uri, String tag, ShareCallback callback) {
        boolean ok = false;
        // A missing app is reported by a toast and ok false before the Uri is looked at.
        if (!DeviceUtils.isPackageInstalled(activity, packageName)) {
            Toast.makeText(activity, R.string.share_app_not_installed, Toast.LENGTH_LONG).show();
        } else if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            // setPackage limits the send to that one app instead of offering a chooser.
            intent.setPackage(packageName);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            if (tag != null) {
                // The tag is sent as the share text next to the image stream.
                intent.putExtra(Intent.EXTRA_TEXT, tag);
            }
            try {
                activity.startActivity(intent);
                ok = true;
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, R.string.share_app_not_installed, Toast.LENGTH_LONG).show();
            }
        }
        // Reached on every path, so callers can rely on exactly one callback per share.
        callback.onComplete(ok, false);
    }
}
