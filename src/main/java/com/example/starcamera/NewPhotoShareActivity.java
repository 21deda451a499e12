/*
 * Shows a just-saved photo with share targets, ads and an occasional rating prompt. onCreate
 * counts saves in SharedPrefs, picks a layout with or without the +1 button, wires the close and
 * home buttons, then loadShareImage reads the image named by an intent extra 300 ms later and
 * reveals the share buttons about 100 ms after that. Taps in the share scroll view arrive in
 * onShareItemClicked, which routes each label to a ShareHelper call and keeps a progress dialog up
 * until its callback fires. shareBitmap and imageUri are shared state written by loadShareImage
 * and read by every share path, so they stay null until that delayed load has run. onResume and
 * onPause start and stop the ad carousel, and the first resume shows either an interstitial or,
 * when none is shown, the rating dialog.
 */
package com.example.starcamera;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.brinedor.ad.FotoAdFactory;
import com.brinedor.ad.HomeWallFactory;
import com.brinedor.ad.NativeAdWrapper;
import com.brinedor.appInfo.FDeviceInfos;
import com.brinedor.savepagescrollview.FotoFbNativeAdViewItem;
import com.brinedor.savepagescrollview.ShareScrolladView;
import com.brinedor.starcamera.application.InstaCameraApplication;
import com.brinedor.starcamera.camera.MainActivity;
import com.brinedor.starcamera.main.FullscreenActivity;
import com.brinedor.starcamera.share.PhotoShareToInstagramActivity;
import com.google.android.gms.plus.PlusOneButton;
import com.samsung.note9.camera.R;

import java.util.ArrayList;

import th.sdk.ads.SdkAds;

import unnamed.GoogleAnalyticsTracker;
import unnamed.DeviceUtils;
import unnamed.AppPackages;
import unnamed.BitmapUtils;
import unnamed.HomeWallAdInfo;
import unnamed.PhotoSource;
import unnamed.PreferenceHelper;
import unnamed.ServerApi;
import unnamed.ShareHelper;
import unnamed.ShareListener;
import unnamed.SharedPrefs;
import unnamed.WebLinkHelper;

/**
 * Serves as the home-wall ad listener passed to HomeWallFactory and as the share listener handed
 * to the scroll view through setCallback in onCreate.
 */
public class NewPhotoShareActivity extends FullscreenActivity
        implements HomeWallFactory.HomeWallClickListener, HomeWallFactory.fotoHomeWalladListener, ShareListener
{

    /**
     * Decoded copy of the shared image, set on the UI thread by loadShareImage and passed to the
     * bitmap-based share labels. Null when the intent carried no image URI extra.
     */
    private Bitmap shareBitmap;
    /**
     * Parsed from the PhotoShareActivity_ToShareImageUri extra; used by the URI-based share
     * labels, the Instagram size check and the generic ACTION_SEND chooser.
     */
    private Uri imageUri;
    /**
     * Set by the close and home buttons; handleNavigation tests closeRequested before
     * nextRequested.
     */
    private boolean closeRequested = false;
    private boolean nextRequested = false;
    /**
     * Hidden by loadShareImage as soon as it starts and shown again only after the image has been
     * read.
     */
    private FrameLayout shareButtons;

    private Handler handler;
    /**
     * Tag text taken from the share_tag extra and passed to the sync_sina share; shareToInstagram
     * overwrites it with the shareTag2 string for this and later shares.
     */
    String shareTag = null;
    ArrayList<String> collageIds;
    private FrameLayout adContainer;

    private FrameLayout adView;

    private View linearLayout = null;

    /**
     * Stays null when the layout with the +1 button could not be set up, and onResume checks for
     * that before initializing it.
     */
    PlusOneButton plusOneButton = null;
    /**
     * Save count for this launch, read from SharedPrefs and incremented in onCreate;
     * showRateDialog requires at least 5.
     */
    private int savePhotoCount = 0;
    private WebLinkHelper.UrlClickListener urlClickListener = new WebLinkHelper.UrlClickListener() {

        @Override
        public void onUrlClicked(String url) {
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                return;
            if (url != null && url.length() > 0) {
                Intent intent = new Intent(NewPhotoShareActivity.this, TWebBrowActivity.class);
                intent.putExtra("webUriString", url);
                NewPhotoShareActivity.this.startActivity(intent);
            }
        }

        @Override
        public void onUrlDismissed(String url) {
        }
    };

    ShareScrolladView shareScrollView;

    /**
     * Makes the interstitial and rating check in onResume run only on the first resume of this
     * activity instance.
     */
    boolean firstResume = true;
    /**
     * Non-null while the rating dialog is open, which keeps showRateDialog from creating a second
     * one.
     */
    private AlertDialog fiveStarDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SDK and device info are initialized before anything below reads them, such as
        // FDeviceInfos.getAppPackageName in onResume.
        new SdkAds().init(getApplicationContext());

        FDeviceInfos.initDeviceInfo(this.getApplicationContext());

        // The counter persists across launches: a stored 4 becomes 5 here and is written back,
        // which meets the rating threshold.
        savePhotoCount = SharedPrefs.getInt("SavePhotoTimes", 0);
        savePhotoCount += 1;
        SharedPrefs.putInt("SavePhotoTimes", savePhotoCount);

        initState();

        // The +1 layout is tried first; any exception while inflating or wiring it falls back to
        // the layout without Google Play services and leaves plusOneButton null.
        try {
            setContentView(R.layout.new_photo_share);
            plusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);

            plusOneButton.setOnPlusOneClickListener(new PlusOneButton.OnPlusOneClickListener() {

                public void onPlusOneClick(Intent intent) {
                    FlurryAgent.logEvent("PlusOneButtonClick");
                }
            });
        } catch (Exception e) {
            setContentView(R.layout.new_photo_share_withoutgoogle);
            Crashlytics.logException(e);
            plusOneButton = null;
        }

        FlurryAgent.logEvent("PhotoSaved");

        linearLayout = this.findViewById(R.id.LinearLayout1);

        shareButtons = (FrameLayout) findViewById(R.id.photo_share_btns);
        initViews();

        Button closeBtn = (Button) findViewById(R.id.btnclose);
        closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backBtnClicked(v);
            }
        });

        Button moreBtn = (Button) findViewById(R.id.btnsave);
        moreBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                nextBtnClicked(v);
            }
        });

        handler = new Handler();

        Intent intent = getIntent();

        shareTag = intent.getStringExtra("share_tag");
        collageIds = intent.getStringArrayListExtra("CollageIds");

        // Must run after shareButtons is looked up, because it hides them at once and posts the
        // delayed image load.
        loadShareImage();

        adContainer = (FrameLayout) findViewById(R.id.adViewContainer);
        // Visibility has to be decided before the check below, which only builds and adds the ad
        // view when the container ended up VISIBLE.
        updateAdVisibility();


        if (adContainer.getVisibility() == View.VISIBLE) {
            adView = new FotoFbNativeAdViewItem(this);
            InstaCameraApplication.getInstance();
            // The home-wall request is made only on screens that are not small and are taller than
            // 480 px; otherwise the empty native ad item is still added.
            if (!InstaCameraApplication.isSmallScreen() && getResources().getDisplayMetrics().heightPixels > 480) {
                HomeWallFactory.createHomeWallAdView(this, adView, 2, ServerApi.buildRequestParams(), this, this, 0);
            }
            adContainer.addView(adView);
        }
        // The container is sized to the full screen width with a 300:287 aspect even when
        // invisible, since INVISIBLE keeps its space; e.g. 1080 px wide gives 1080 * 287 / 300 =
        // 1033 px high.
        int width = getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.width = width;
        params.height = (int) (width * 287f / 300f);
        adContainer.setLayoutParams(params);

        shareScrollView = (ShareScrolladView) this.findViewById(R.id.tShareScrollView1);

        // Share items tapped in the scroll view are delivered to onShareItemClicked.
        shareScrollView.setCallback(NewPhotoShareActivity.this);
        shareScrollView.setVerticalScrollBarEnabled(false);
        shareScrollView.setLayoutBackground(0);
    }

    private void initState() {
    }

    // Ads stay hidden during the first 24 hours after the first use.
    void updateAdVisibility() {
        // A stored value of 0 means no first-use time yet, so this call records the current time
        // and keeps ads hidden.
        if (SharedPrefs.getLong("first_use_time", 0L) == 0) {
            SharedPrefs.putLong("first_use_time", System.currentTimeMillis());
            adContainer.setVisibility(View.INVISIBLE);
        } else {
            // Elapsed whole hours by integer division; e.g. 25.9 hours since first use gives 25
            // and ads show, while 23.9 gives 23 and they stay hidden. INVISIBLE keeps the reserved
            // space in the layout.
            long hour = (System.currentTimeMillis() - SharedPrefs.getLong("first_use_time", 0L)) / (1000 * 60 * 60);
            if (hour < 24) {
                adContainer.setVisibility(View.INVISIBLE);
            } else {
                adContainer.setVisibility(View.VISIBLE);
            }
        }

    }

    private void initViews() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Points the +1 button at the app's store listing; a StackOverflowError is logged to
        // Crashlytics and any other exception is dropped.
        try {
            if (plusOneButton != null) {

                plusOneButton.initialize("https://play.google.com/store/apps/details?id=" + FDeviceInfos.getAppPackageName(this), 0);
            }
        } catch (StackOverflowError e) {
            Crashlytics.logException(e);
        } catch (Exception e) {

        }

        // Restarts the ad carousel only if a save wall or native ad was loaded, mirroring the
        // stopCirclePlay check in onPause.
        if (adContainer.getVisibility() == View.VISIBLE) {
            try {

                if (HomeWallFactory.IsSavewallLoaded ||
                    HomeWallFactory.hasNativeAd) {
                        HomeWallFactory.startCirclePlay();
                    }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        if (firstResume) {
            firstResume = false;
            // displayInterstitial returning false means no interstitial was shown, and only then
            // is the rating dialog offered, 500 ms later.
            if (!FotoAdFactory.displayInterstitial(NewPhotoShareActivity.this, true)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showRateDialog();
                    }
                }, 500);
            }
        }
        // Logs a screen view and a resume event on the shared Analytics tracker; onPause logs the
        // matching pause event with the same category and label.
        GoogleAnalyticsTracker.getInstance().trackScreenView(InstaCameraApplication.appContext, "分享页面");
        GoogleAnalyticsTracker.getInstance().trackEventWithLabelSync(InstaCameraApplication.appContext, "事件监听", "分享页面", "onresume");
    }


    // Asks for a rating after five saved photos, at most once a week.
    private void showRateDialog() {
        try {
            // When WebLinkHelper shows a link for the save slot, the rating dialog is skipped on
            // this visit; once the user has rated, the flag keeps it suppressed for good.
            boolean linkShown = WebLinkHelper.tryShowLink(NewPhotoShareActivity.this, "save", urlClickListener);
            if (!linkShown && !PreferenceHelper.getBoolean(InstaCameraApplication.appContext, "hasRateInSaveShareView1", false)) {
                long lastShowTime = PreferenceHelper.getLong(NewPhotoShareActivity.this, "showfivestaralerttime", 0L);
                long diff = System.currentTimeMillis() - lastShowTime;
                // All must hold: at least five saves, never declined or declined more than 7 days
                // ago (604,800,000 ms, which still fits in int arithmetic), and no dialog already
                // open.
                if (savePhotoCount >= 5 && (lastShowTime == 0 || diff > 7 * 24 * 60 * 60 * 1000) && fiveStarDialog == null) {
                    fiveStarDialog = new AlertDialog.Builder(NewPhotoShareActivity.this).create();
                    // Neither back nor an outside tap closes it, so one of the two buttons must be
                    // pressed.
                    fiveStarDialog.setCancelable(false);
                    fiveStarDialog.setCanceledOnTouchOutside(false);
                    fiveStarDialog.show();
                    LayoutInflater inflater = LayoutInflater.from(NewPhotoShareActivity.this);
                    View rateView = inflater.inflate(R.layout.dlg_local_fivestar, null);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    fiveStarDialog.setContentView(rateView, params);
                    Button positiveBtn = (Button) rateView.findViewById(R.id.btn_ok);
                    positiveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissRateDialog();
                            // Rating sets the flag that stops the dialog from ever appearing
                            // again, then opens the app's store page.
                            PreferenceHelper.putBoolean(InstaCameraApplication.appContext, "hasRateInSaveShareView1", true);
                            AppPackages.openInStore(NewPhotoShareActivity.this, FDeviceInfos.getAppPackageName(NewPhotoShareActivity.this));
                        }
                    });
                    Button negativeBtn = (Button) rateView.findViewById(R.id.btn_cancel);
                    negativeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining writes SavePhotoTimes 0 through PreferenceHelper and
                            // stamps the time that the 7-day check compares against.
                            PreferenceHelper.putInt(NewPhotoShareActivity.this, "SavePhotoTimes", 0);
                            PreferenceHelper.putLong(NewPhotoShareActivity.this, "showfivestaralerttime", System.currentTimeMillis());
                            dismissRateDialog();
                        }
                    });
                }
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Clearing the field lets showRateDialog build a new dialog later; does nothing when none is
     * open.
     */
    private void dismissRateDialog() {
        try {
            if (fiveStarDialog != null) {
                fiveStarDialog.dismiss();
                fiveStarDialog = null;
            }
        } catch (Throwable e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {

            // Stops the carousel under the same condition onResume uses to start it.
            if (adContainer.getVisibility() == View.VISIBLE) {
                if (HomeWallFactory.IsSavewallLoaded ||
                    HomeWallFactory.hasNativeAd) {
                        HomeWallFactory.stopCirclePlay();
                    }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        GoogleAnalyticsTracker.getInstance().trackEventWithLabelSync(InstaCameraApplication.appContext, "事件监听", "分享页面", "onpause");
        WebLinkHelper.release(NewPhotoShareActivity.this);

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The Handler is created on the main thread, so the image is read there 300 ms after onCreate.
     * A URI that fails to decode finishes the activity, while a missing extra leaves both fields
     * null and the buttons are still revealed.
     */
    private void loadShareImage() {
        shareButtons.setVisibility(View.INVISIBLE);

        new Handler().postDelayed(new Runnable() {


            @Override
            public void run() {
                try {
                    final Intent it = getIntent();

                    if (it.getStringExtra("PhotoShareActivity_ToShareImageUri") != null) {

                        String imageUriString = it.getStringExtra("PhotoShareActivity_ToShareImageUri");

                        try {
                            imageUri = Uri.parse(imageUriString);
                            System.out.println("imageuristring:" + imageUri);
                            shareBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            finish();
                            return;
                        }
                    } else {
                        shareBitmap = null;
                        imageUri = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A short background sleep then posts back to the UI thread, so the share buttons
                // appear about 100 ms after the image has been read.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                        }
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                shareButtons.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }).start();


            }
        }, 300);
    }

    /**
     * Both buttons only set their flag and defer to handleNavigation.
     */
    public void backBtnClicked(View v) {
        closeRequested = true;
        handleNavigation();
    }

    public void nextBtnClicked(View v) {
        nextRequested = true;
        handleNavigation();
    }

    /**
     * Sends imageUri as a JPEG stream through the system chooser, the same as the sync_more share
     * label.
     */
    public void moreShareClicked(View v) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.putExtra(Intent.EXTRA_SUBJECT, R.string.share);
        share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        share_intent.setType("image/jpeg");
        startActivity(Intent.createChooser(share_intent, getResources().getText(R.string.share)));
        FlurryAgent.logEvent("PhotoSharebyOther");
    }

    /**
     * Close finishes this activity with a slide-out exit and no enter animation. Home clears
     * PhotoSource and starts MainActivity with CLEAR_TOP: if MainActivity is already in the task,
     * every activity above it, this one included, is finished; otherwise a new one starts on top.
     */
    private void handleNavigation() {
        if (closeRequested) {
            try {
                System.gc();
                FlurryAgent.logEvent("PhotoShare_back_clicked");
                finish();
                overridePendingTransition(0, R.anim.slide_out_bottom);
            } catch (ActivityNotFoundException e) {
                Crashlytics.logException(e);

                Log.e("NewPhotoShareActivity", e.getMessage());
            }
        } else if (nextRequested) {
            try {
                FlurryAgent.logEvent("PhotoShare_home_clicked");
                PhotoSource.getInstance().clear();

                System.gc();
                Intent it = new Intent();
                it.setClass(this, MainActivity.class);
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(it);
            } catch (ActivityNotFoundException e) {
                Crashlytics.logException(e);
                Log.e("NewPhotoShareActivity", e.getMessage());
            }
        }

    }


    /**
     * Id of the managed progress dialog built in onCreateDialog.
     */
    static final int PROGRESS_DIALOG = 1;

    /**
     * Builds a non-cancelable indeterminate spinner for PROGRESS_DIALOG and returns null for any
     * other id. hideProgressDialog uses removeDialog, so each show builds a fresh dialog.
     */
    @Override
    @SuppressWarnings("deprecation")
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;

        switch (id) {
            case PROGRESS_DIALOG:
                ProgressDialog progressDialog = new ProgressDialog(NewPhotoShareActivity.this);
                progressDialog.setMessage(getResources().getString(R.string.saveshare_processing));
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                dialog = progressDialog;
                break;
            default:
                dialog = null;
        }
        return dialog;
    }

    private void showProgressDialog() {
        showDialog(PROGRESS_DIALOG);
    }

    private void hideProgressDialog() {
        removeDialog(PROGRESS_DIALOG);
    }

    /**
     * Labels are matched exactly and an unknown label does nothing. sync_facebook, sync_twitter,
     * sync_tumblr, sync_moment and sync_wechat send shareBitmap, while sync_sina, sync_qqzone,
     * sync_qqweibo, sync_qq and sync_line send imageUri; each hides the progress dialog in its
     * callback whatever the ok value.
     */
    @Override
    public void onShareItemClicked(String label, Object target) {
        if (label.compareTo("sync_facebook") == 0) {
            showProgressDialog();
            FlurryAgent.logEvent("PhotoSharebyFacebook");
            ShareHelper.shareToFacebook(NewPhotoShareActivity.this, shareBitmap, label, target, null, new ShareHelper.ShareCallback() {

                @Override
                public void onComplete(boolean ok, boolean needLayout) {
                    hideProgressDialog();
                }
            });
        } else if (label.compareTo("sync_twitter") == 0) {
            showProgressDialog();
            FlurryAgent.logEvent("PhotoSharebytwitter");
            ShareHelper.shareToTwitter(NewPhotoShareActivity.this, shareBitmap, label, target, null, new ShareHelper.ShareCallback() {

                @Override
                public void onComplete(boolean ok, boolean needLayout) {
                    hideProgressDialog();
                }
            });
        } else if (label.compareTo("sync_instagram") == 0) {
            FlurryAgent.logEvent("PhotoSharebyInstagram");

            Point imageSize;

            // Needs the Instagram app installed, and clears the InstagramNew badge when it is. A
            // square image such as 1080x1080 goes straight to shareToInstagram with a null bitmap,
            // so imageUri is shared; a 1080x1350 image goes through PhotoShareToInstagramActivity
            // instead.
            if (DeviceUtils.isPackageInstalled(NewPhotoShareActivity.this, "com.instagram.android")) {
                SharedPrefs.putBoolean("InstagramNew", false);
                shareScrollView.setInstagramNewViewVisibility(false);
                imageSize = BitmapUtils.getImageSize(imageUri.getPath(), NewPhotoShareActivity.this);
                if (imageSize.x == imageSize.y) {
                    shareToInstagram(null);
                } else {
                    openInstagramActivity();
                }
            } else {
                // Without the app only a toast appears, and no progress dialog was shown on this
                // path.
                Toast.makeText(NewPhotoShareActivity.this, getString(R.string.shareInstagramNotInstall), Toast.LENGTH_LONG).show();
                return;
            }

        } else if (label.compareTo("sync_tumblr") == 0) {
            showProgressDialog();
            FlurryAgent.logEvent("PhotoSharebytumblr");
            ShareHelper.shareToTumblr(NewPhotoShareActivity.this, shareBitmap, label, target, null, new ShareHelper.ShareCallback() {

                @Override
                public void onComplete(boolean ok, boolean needLayout) {
                    hideProgressDialog();
                }
            });
        } else if (label.compareTo("sync_sina") == 0) {
            showProgressDialog();
            FlurryAgent.logEvent("PhotoSharebySinaweibo");
            ShareHelper.shareToSinaWeibo(NewPhotoShareActivity.this, imageUri, label, target, shareTag, new ShareHelper.ShareCallback() {

                @Override
                public void onComplete(boolean ok, boolean needLayout) {
                    hideProgressDialog();
                }
            });
        } else if (label.compareTo("sync_qqzone") == 0) {
            showProgressDialog();
            FlurryAgent.logEvent("PhotoSharebyQQZone");
            ShareHelper.shareToQzone(NewPhotoShareActivity.this, imageUri, label, target, new ShareHelper.ShareCallback() {

                @Override
                public void onComplete(boolean ok, boolean needLayout) {
                    hideProgressDialog();
                }
            });
        } else if (label.compareTo("sync_qqweibo") == 0) {
            showProgressDialog();
            FlurryAgent.logEvent("PhotoSharebyQQWeibo");
            ShareHelper.shareToQQWeibo(NewPhotoShareActivity.this, imageUri, label, target, null, new ShareHelper.ShareCallback() {

                @Override
                public void onComplete(boolean ok, boolean needLayout) {
                    hideProgressDialog();
                }
            });
        } else if (label.compareTo("sync_qq") == 0) {
            showProgressDialog();
            FlurryAgent.logEvent("PhotoSharebyQQ");
            ShareHelper.shareToQQ(NewPhotoShareActivity.this, imageUri, label, target, new ShareHelper.ShareCallback() {

                @Override
                public void onComplete(boolean ok, boolean needLayout) {
                    hideProgressDialog();
                }
            });
        } else if (label.compareTo("sync_moment") == 0) {
            showProgressDialog();
            FlurryAgent.logEvent("PhotoSharebyMonent");
            ShareHelper.shareToWechatMoments(NewPhotoShareActivity.this, shareBitmap, label, target, new ShareHelper.ShareCallback() {

                @Override
                public void onComplete(boolean ok, boolean needLayout) {
                    hideProgressDialog();
                }
            });
        } else if (label.compareTo("sync_wechat") == 0) {
            showProgressDialog();
            FlurryAgent.logEvent("PhotoSharebyWechat");
            ShareHelper.shareToWechat(NewPhotoShareActivity.this, shareBitmap, label, target, new ShareHelper.ShareCallback() {

                @Override
                public void onComplete(boolean ok, boolean needLayout) {
                    hideProgressDialog();
                }
            });
        } else if (label.compareTo("sync_line") == 0) {
            showProgressDialog();
            FlurryAgent.logEvent("PhotoSharebyLine");
            ShareHelper.shareToLine(NewPhotoShareActivity.this, imageUri, label, target, new ShareHelper.ShareCallback() {

                @Override
                public void onComplete(boolean ok, boolean needLayout) {
                    hideProgressDialog();
                }
            });
        } else if (label.compareTo("sync_more") == 0) {
            // Same system chooser as moreShareClicked, with imageUri as the JPEG stream.
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);
            share_intent.putExtra(Intent.EXTRA_SUBJECT, R.string.share);
            share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            share_intent.setType("image/jpeg");
            startActivity(Intent.createChooser(share_intent, getResources().getText(R.string.share)));
            FlurryAgent.logEvent("PhotoSharebyOther");
        }
    }

    /**
     * Hands the non-square image to PhotoShareToInstagramActivity as a URI string along with the
     * KSHARETOINSTAGRAM flag.
     */
    private void openInstagramActivity() {
        Intent intent = new Intent(NewPhotoShareActivity.this, PhotoShareToInstagramActivity.class);
        intent.putExtra("KSHARETOINSTAGRAM", true);
        intent.putExtra("kimageuri", imageUri.toString());
        startActivity(intent);
    }

    /**
     * Shares the given cropped bitmap to Instagram, or the image at imageUri when it is null.
     */
    private void shareToInstagram(Bitmap croppedImage) {
        // The progress dialog stays up until whichever ShareHelper callback runs.
        showProgressDialog();
        shareTag = NewPhotoShareActivity.this.getResources().getString(R.string.shareTag2);

        if (croppedImage != null) {
            ShareHelper.shareBitmapToInstagram(NewPhotoShareActivity.this, croppedImage, "sync_instagram", null, null, new ShareHelper.ShareCallback() {
                @Override
                public void onComplete(boolean ok, boolean needLayout) {
                    hideProgressDialog();
                }
            });
        } else {

            ShareHelper.shareUriToInstagram(NewPhotoShareActivity.this, imageUri, "sync_instagram", null, shareTag, new ShareHelper.ShareCallback() {

                @Override
                public void onComplete(boolean ok, boolean needLayout) {
                    hideProgressDialog();
                }
            });
        }
    }

    @Override
    public void onHomeWallClicked(String publishUrl) {
        Intent it = new Intent(this, TWebBrowActivity.class);
        it.putExtra("webUriString", publishUrl);

        this.startActivity(it);
    }

    @Override
    public void onHomeWallReceived(HomeWallAdInfo wallItem) {
    }

    @Override
    public void onHomeWallLoadfailed() {
        // When the ad fails to load, the container shrinks to 1x1 px, giving back the space
        // reserved in onCreate while staying in the layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = 1;
        params.height = 1;
        adContainer.setLayoutParams(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The native ad wrapper sees each result first; the activity's default handling runs only
        // when it returns true.
        boolean useSuper = NativeAdWrapper.nativeAdHandleResult(requestCode, resultCode, data,this);
        if(useSuper) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
