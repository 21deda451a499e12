package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Application ids of this app and its sibling apps. ENSTYLE_PACKAGE is this app; the billing
 * packages are the apps whose billing keys AppPayFurtherHelpr holds, this app first.
 */
public class AppPackages {
    public static final String ENSTYLE_PACKAGE = "com.samsung.note9.camera";
    public static final String WANTU_PACKAGE = "com.brinedor.wantu";
    public static final String INSTAMAG_PACKAGE = "com.brinedor.instamag";
    public static final String PIP_PACKAGE = "com.brinedor.pip";
    public static final String INSTA_PACKAGE = "com.brinedor.insta";
    public static final String INSTABEAUTY_PACKAGE = "com.brinedor.instabeauty";
    public static final String MAKEUP_PACKAGE = "com.brinedor.makeup";
    public static final String SELFIEPLUS_PACKAGE = "com.brinedor.selfieplus";
    public static final String PAINTLAB_PACKAGE = "com.brinedor.paintlab";
    public static final String FACESWAP_PACKAGE = "com.brinedor.faceswap";
    public static final String PHOTOCOLLAGE_PACKAGE = "com.brinedor.photocollage";
    public static final String COOLART_PACKAGE = "com.brinedor.coolart";
    public static final String SNAPFILTERS_PACKAGE = "com.brinedor.snapfilters";
    public static final String LIVEEMOJI_PACKAGE = "com.brinedor.liveemoji";
    public static final String LIVEEMOJI_NEW_PACKAGE = "com.brinedor.liveemoji.pro";
    public static final String AURACAM_PACKAGE = "com.brinedor.auracam";
    public static final String ACURAM_PACKAGE = "com.brinedor.acuram";
    public static final String ACURAM_ALT_PACKAGE = "com.brinedor.acuram.lite";
    public static final String MIRRORGRAM_PACKAGE = "com.brinedor.mirrorgram";
    public static final String CARTOONCAM_PACKAGE = "com.brinedor.cartooncam";

    public static final String firstBillingPackage = ENSTYLE_PACKAGE;
    public static final String secondBillingPackage = PIP_PACKAGE;
    public static final String thirdBillingPackage = INSTA_PACKAGE;
    public static final String fourthBillingPackage = INSTABEAUTY_PACKAGE;
    public static final String fifthBillingPackage = MAKEUP_PACKAGE;
    public static final String sixthBillingPackage = SELFIEPLUS_PACKAGE;
    // The seventh and eighth share one key: two builds of one app.
    public static final String seventhBillingPackage = ACURAM_PACKAGE;
    public static final String eighthBillingPackage = ACURAM_ALT_PACKAGE;
    public static final String ninthBillingPackage = INSTAMAG_PACKAGE;
    public static final String tenthBillingPackage = WANTU_PACKAGE;

    /**
     * Opens the app's store page in the store app, or in the browser when no store app is there.
     */
    public static void openInStore(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
