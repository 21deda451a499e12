/*
 * Home screen that sends the user to the camera, filter list, gallery picker, settings or a
 * purchase dialog, and hosts a home-wall ad view, an ad button and interstitials. onCreate clears
 * ad caches, registers the ad button, builds the two purchase groups held by payHelper, wires the
 * buttons, counts the launch and schedules push registration 2 seconds later. onResume rebuilds
 * the home-wall view and refreshes the ad button group. It shows an interstitial once when the
 * user comes back from the filter list or gallery. onActivityResult lets payHelper see each result
 * first, then turns a picked photo into a launch of the beauty editor. Leaving takes two back
 * presses within 2 seconds.
 */
package com.brinedor.starcamera.camera;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.example.starcamera.TWebBrowActivity;
import com.brinedor.ad.ChargeScreenHelpr;
import com.brinedor.ad.FotoAdFactory;
import com.brinedor.ad.FotoAdMediationDB;
import com.brinedor.ad.FotoAdStrategy;
import com.brinedor.ad.HomeWallFactory;
import com.brinedor.adbuttonlib.TAdButton;
import com.brinedor.adbuttonlib.TAdButtonGroup;
import com.brinedor.adbuttonlib.TAdItem;
import com.brinedor.appInfo.FDeviceInfos;
import com.brinedor.autowakeup.PushUtility;
import com.brinedor.beautyui.newui.MNewFotoBeautyActivity;
import com.brinedor.paycommon.AppPayFurtherHelpr;
import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.paymodel.AppPayType;
import com.brinedor.starcamera.application.InstaCameraApplication;
import com.brinedor.starcamera.main.FullscreenActivity;
import com.brinedor.starcamera.main.photoselector.SinglePhotoSelectorActivity;
import com.samsung.note9.camera.R;

import java.util.ArrayList;


import unnamed.AdCacheManager;
import unnamed.PayHelper;
import unnamed.AnalyticsLogger;
import unnamed.ArchiveManager;
import unnamed.EventLogger;
import unnamed.FilterOnlineHelper;
import unnamed.HomeWallAdInfo;
import unnamed.PayImageDialog;
import unnamed.PayPrefs;
import unnamed.PurchaseState;
import unnamed.PurchaseStatusListener;
import unnamed.PushManager;
import unnamed.ServerApi;
import unnamed.SharedPrefs;
import unnamed.ToastUtils;

public class MainActivity extends FullscreenActivity
        implements
        HomeWallFactory.HomeWallClickListener,
        HomeWallFactory.fotoHomeWalladListener,
        TAdButton.TAdButtonLisener, PurchaseStatusListener {

    private static final int PICK_PHOTO_REQUEST_CODE = 0x30f;
    private FrameLayout cameraButton = null;
    private FrameLayout effectButton = null;
    private FrameLayout galleryButton = null;
    private ImageView settingButton = null;
    private ImageView buyButton = null;

    private TAdButton adButton = null;
    private TextView adLabel = null;

    private FrameLayout adContainer = null;

    /**
     * Set when the user leaves for the filter list or the gallery; onResume consumes it once to
     * show an interstitial on return.
     */
    private boolean openAdOnResume = false;

    /**
     * True for 2 seconds after the first back press; a second press inside that window releases
     * ads and finishes.
     */
    private boolean exitPending = false;

    /**
     * Created in initPayGroups; onActivityResult and onDestroy check it for null before use.
     */
    private AppPayFurtherHelpr payHelper;

    private String adSkuId;
    private String allSkuId;
    /**
     * The current pay dialog, or null. showPayDialog dismisses and nulls it first, so a fresh
     * dialog is built on every call.
     */
    PayImageDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_selfie_main);

        // Any Throwable from the charge-lock helper is swallowed so that a failure there cannot
        // stop the screen from being built.
        try {
            ChargeScreenHelpr.shareInstance().getChargeHelpr().checkChargeLock(getApplicationContext());
        } catch (Throwable throwable) {
        }

        cameraButton = (FrameLayout) findViewById(R.id.main_camera);
        effectButton = (FrameLayout) findViewById(R.id.main_effect);
        galleryButton = (FrameLayout) findViewById(R.id.main_gallery);

        adLabel = (TextView) findViewById(R.id.tv_ad1);

        settingButton = (ImageView) findViewById(R.id.btn_setting);
        buyButton = (ImageView) findViewById(R.id.btn_buy);

        adContainer = (FrameLayout) findViewById(R.id.adViewContainer);

        // Runs before the ad button is registered so that stale ad state is gone, and it also
        // binds TAdButtonGroup to this activity.
        clearAdCaches();

        adButton = (TAdButton) findViewById(R.id.item_ad01);
        // 设置按钮点击事件监听器
        adButton.setAdButtonLisener(0, this);

        // payHelper and the two SKU fields are set here, before any click handler or activity
        // result can use them.
        initPayGroups();
        new FilterOnlineHelper().loadOnlineFilters(InstaCameraApplication.appContext, null);

        TAdButtonGroup.instance(InstaCameraApplication.getInstance()).registerAdButton(adButton, 0);

        //Camera
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logMainEventClicked("Camera");
                Intent in = new Intent(
                        MainActivity.this,
                        ActivityCameraNew.class);
                startActivity(in);
                overridePendingTransition(R.anim.fade,
                        R.anim.hold);
            }
        });

        //Filter
        effectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logMainEventClicked("FilterSquare");
                Intent in = new Intent(
                        MainActivity.this, FilterListActivity.class);
                startActivity(in);
                // Makes the next onResume show an interstitial after the filter list closes.
                openAdOnResume = true;
            }
        });

        //Gallery
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logMainEventClicked("Gallery");

                Intent in = new Intent(
                        MainActivity.this,
                        SinglePhotoSelectorActivity.class);
                // The result comes back to onActivityResult under PICK_PHOTO_REQUEST_CODE, which
                // tells it apart from purchase results.
                startActivityForResult(in, PICK_PHOTO_REQUEST_CODE);

                openAdOnResume = true;
            }
        });

        //Setting
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logMainEventClicked("Setting");

                Intent in = new Intent(
                        MainActivity.this,
                        fotobeautySettingActivity.class);
                startActivity(in);
            }
        });

        PayHelper.loadAdRemoveWatermark();
        // The buy button starts hidden; the listener below fires only if the button is made
        // visible.
        buyButton.setVisibility(View.GONE);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog();
            }
        });

        // Runs on every onCreate, so a re-created activity also counts as a launch.
        recordAppOpen();

        // Push registration is deferred by 2000 ms instead of running during onCreate.
        scheduleGoogleInit();

        try {
            // Failures from the charge-tips screen are swallowed like the lock check above.
            ChargeScreenHelpr.shareInstance().getChargeHelpr().popChargeTipsActivity(this,
                    R.anim.fade);
        } catch (Throwable thr) {
        }
    }

    private void updateAppUsedTimestamp() {
        PushUtility.updateTimestampAfterAppUsed(this);
    }

    /**
     * The Handler is created on the main thread, so initGoogleKey runs there 2000 ms later. It is
     * not removed when the activity finishes, so it still runs if the screen closes within that
     * delay.
     */
    private void scheduleGoogleInit() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initGoogleKey();
            }
        }, 2000);

    }

    /**
     * Registers with PushManager. The "google.key" flag is written as true both on success and in
     * the catch block, so it records that an attempt was made rather than that it worked. commit
     * writes synchronously, and the exception goes to Crashlytics.
     */
    protected void initGoogleKey() {
        try {
            PushManager pm = PushManager.getInstance();
            pm.register(InstaCameraApplication.appContext, this, "YOUR_GCM_SENDER_ID");
            SharedPreferences sharedPreferences = getSharedPreferences("com.wantu.android.WantuSetting", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("com.wantu.android.google.key", true);
            editor.commit();
        } catch (Exception ex) {
            SharedPreferences sharedPreferences = getSharedPreferences("com.wantu.android.WantuSetting", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("com.wantu.android.google.key", true);
            editor.commit();
            Crashlytics.logException(ex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        HomeWallFactory.setHasLeft(false);

        // If the home wall is already loaded, the view is built without request parameters or a
        // receive listener. Otherwise it is requested only on screens taller than 480 px, with
        // server parameters and this activity as both listeners. For example, an 800 px display
        // requests it and a 480 px display gets no home wall.
        if (HomeWallFactory.IsHomawallLoaded == true)
        {
            HomeWallFactory.createHomeWallAdView(
                    this,
                    adContainer ,
                    1 ,
                    null ,
                    null  ,
                    this,
                    20);
        }
        else {
            int displayheight = getResources().getDisplayMetrics().heightPixels;
            if (displayheight > 480) {
                HomeWallFactory.createHomeWallAdView(
                        this,
                        adContainer,
                        1,
                        ServerApi.buildRequestParams(),
                        this, this, 20);
            }
        }

        // Paired with stopCirclePlay in onPause, so the rotation runs only while the screen is in
        // front.
        HomeWallFactory.startCirclePlay();

        InstaCameraApplication.unusedFlagE = false;
        TAdButtonGroup.instance(getApplication()).setAcitivity(this);
        // The click listener is set again on every resume so that clicked ad URLs always open
        // through this activity's openUrl.
        TAdButtonGroup.instance(getApplication()).setOnAdButtonClcikedLisener(new TAdButtonGroup.OnAdButtonClickedLisener() {
            @Override
            public void onAdButtonClicked(String url) {
                openUrl(url);
            }
        });

        TAdButtonGroup.instance(getApplication()).request();

        try {
            TAdButtonGroup.instance(getApplication()).resumeAllButtonShow();
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        try {
            // The flag is cleared before the interstitial call, so an exception from
            // displayInterstitial does not repeat the attempt on the next resume.
            if (openAdOnResume) {
                openAdOnResume = false;
                FotoAdFactory.displayInterstitial(this, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        HomeWallFactory.stopCirclePlay();
    }

    /**
     * Counts app launches and records the count for ad mediation.
     */
    private void recordAppOpen() {
        int adCount = SharedPrefs.getInt("APP_OPEN_TIME", 0);

        // The first-open flag is keyed by app version, so each new version starts true once. Here
        // it is only cleared; the count below does not depend on it.
        if (SharedPrefs.getBoolean("APP_FIRST_OPEN" + FDeviceInfos.getAppVersion(this), true)) {
            SharedPrefs.putBoolean("APP_FIRST_OPEN" + FDeviceInfos.getAppVersion(this), false);
        }

        // For example, a stored count of 4 becomes 5, which is written both to the mediation
        // record and back to preferences.
        adCount++;
        FotoAdMediationDB.setUserRecord(this, adCount);
        SharedPrefs.putInt("APP_OPEN_TIME", adCount);
        updateAppUsedTimestamp();
    }

    private void openUrl(String url) {

        try {
            // Null or empty URLs are ignored, and any Exception or Error from the launch is
            // swallowed.
            if (url != null && url.length() > 0) {
                Intent intent = new Intent(MainActivity.this, TWebBrowActivity.class);
                intent.putExtra("webUriString", url);
                startActivity(intent);
            }
        } catch (Exception | Error e) {
        }
    }

    /**
     * Clears ad load info, the ad cache, the banner view and the home-wall view, then rebinds the
     * ad button group to this activity.
     */
    private void clearAdCaches() {
        FotoAdStrategy.clearLoadInfo(InstaCameraApplication.appContext);
        AdCacheManager mgr = AdCacheManager.getInstance(InstaCameraApplication.appContext);
        mgr.clear();
        FotoAdFactory.clearBannerView();
        HomeWallFactory.clearView();
        TAdButtonGroup.instance(getApplication()).setAcitivity(this);
    }

    private void releaseAdsAndFinish() {
        // Each cleanup step has its own try, so a failure while removing ad buttons still lets the
        // home-wall views be cleared and the activity finish.
        try {
            TAdButtonGroup.instance(getApplication()).removeAllAdButton();
        } catch (Exception e) {
        }

        try {
            HomeWallFactory.clearView();
            HomeWallFactory.clearNativeView();
        } catch (Exception e) {
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        // The first press shows the exit toast and opens a 2-second window; the Runnable closes
        // that window again.
        if (exitPending == false) {
            Toast.makeText(this, R.string.exit_app, Toast.LENGTH_SHORT).show();
            exitPending = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    exitPending = false;

                }
            }, 2000);

        } else {
            releaseAdsAndFinish();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // payHelper gets the result first. super is called only when payHelper exists and reports
        // that it did not handle the request.
        if (payHelper != null && !payHelper.handleActivityResult(
                requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);

        // The photo branch checks the request code, not whether payHelper consumed the result.
        // Null data shows a "not found" toast, and a null Uri does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_PHOTO_REQUEST_CODE) {
            if (data == null) {
                ToastUtils.showToast(this, getResources()
                        .getString(R.string.photoPickerNotFoundText1));
                return;
            }
            Uri uri = data.getData();
            if (uri != null) {
                Intent in = new Intent(MainActivity.this,
                        MNewFotoBeautyActivity.class);
                // The Uri is passed as a string extra under the editor's own key.
                in.putExtra(MNewFotoBeautyActivity.EXTRA_IMAGE_URI, uri.toString());
                startActivity(in);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the purchase helper when the activity is destroyed.
        if (payHelper != null)
            payHelper.destroy();
    }

    /**
     * The home-wall receive and fail callbacks take no action; the view is built in onResume.
     */
    @Override
    public void onHomeWallReceived(HomeWallAdInfo appWall) {
    }

    @Override
    public void onHomeWallLoadfailed() {
    }

    /**
     * Opens the clicked URL in the in-app browser; unlike openUrl, this path does no empty check
     * and no try/catch.
     */
    @Override
    public void onHomeWallClicked(String url) {
        Intent in = new Intent(MainActivity.this, TWebBrowActivity.class);
        in.putExtra("webUriString", url);
        startActivity(in);
    }

    /**
     * Only position 0, the single registered button, updates adLabel. Exceptions such as a null
     * item are sent to Crashlytics instead of being thrown.
     */
    @Override
    public void onAdButtonDisplay(int adPosition, TAdItem item) {

        try {
            String displayTxt = item.getDisplayName();
            if (adPosition == 0) {
                if (adLabel != null) {
                    adLabel.setText(displayTxt);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The status string is ignored; any update marks the purchase state as changed.
     */
    @Override
    public void onPurchaseStatusUpdate(String arg0) {
        PurchaseState.update(true);
    }

    /**
     * Builds two purchase groups, AD with the ad-removal SKU and ALLBUY with the all-items SKU,
     * each with its own success event tag. The SKUs are kept in fields because the dialog buttons
     * pass them to payHelper.purchase.
     */
    private void initPayGroups() {
        adSkuId = PayHelper.loadAdRemoveSkuId();
        allSkuId = PayPrefs.getAllBuySku(InstaCameraApplication.appContext);
        ArrayList<AppPayGroup> paygroups = new ArrayList<AppPayGroup>();
        AppPayGroup newGroup = new AppPayGroup();
        newGroup.filterType = (AppPayType.AD);
        newGroup.flurryContent = ("Root_AD_PaySuccess");
        newGroup.skuId = (adSkuId);
        paygroups.add(newGroup);

        newGroup = new AppPayGroup();
        newGroup.filterType = (AppPayType.ALLBUY);
        newGroup.flurryContent = ("Root_All_PaySuccess");
        newGroup.skuId = (allSkuId);
        paygroups.add(newGroup);

        payHelper = new AppPayFurtherHelpr(InstaCameraApplication.appContext, paygroups);
    }

    /**
     * The image URL comes from the first archived group of type AD and stays empty if there is
     * none. The title is formatted from the ad price, so a price of "1.99" gives "Pay 1.99 to
     * remove ADs".
     */
    private void showPayDialog() {
        dismissPayDialog();
        if (this.dialog == null) {
            ArrayList<AppPayGroup> groups = ArchiveManager.getInstance(InstaCameraApplication.appContext).getGroups();
            String url = "";
            for (int i = 0; i < groups.size(); i++) {
                AppPayGroup group = groups.get(i);
                if (group.filterType == AppPayType.AD) {
                    url = group.dialogimage;
                    break;
                }
            }

            String adPrice = PayHelper.loadAdRemoveWatermark();
            String allprice = PayPrefs.getAllBuyPrice(InstaCameraApplication.appContext);
            dialog = new PayImageDialog.PayImageDialogBuilder(this)
                    .setPositiveButton(adPrice, new android.content.DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            payHelper.purchase(MainActivity.this, adSkuId);
                            EventLogger.logEvent("APPPAYITEM_CLICK", "rootpage_noad");
                            // Each button closes the dialog after starting the purchase, so the
                            // dialog field returns to null.
                            dismissPayDialog();
                        }
                    })
                    .setNegativeButton(String.format(getResources().getString(R.string.instamag_rightbtn_txt), allprice),
                            new android.content.DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    payHelper.purchase(MainActivity.this, allSkuId);
                                    EventLogger.logEvent("APPPAYITEM_CLICK", "rootpage_all");
                                    dismissPayDialog();
                                }
                            }).setDetailButton(getResources().getString(R.string.paydetail), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The detail button opens the filter list instead of starting a
                            // purchase.
                            openFilterList();
                            EventLogger.logEvent("APPPAYITEM_CLICK", "rootpage_detail");
                            dismissPayDialog();
                        }
                    }).setCloseListener(new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismissPayDialog();
                        }
                    }).setImageUrl(url).setImageAssetName("apppay/bg_dialog_magcompose.png").setPrice("Premium:" + allprice)
                    .setTitle(String.format("Pay %s to remove ADs", adPrice)).setPriceColor(0xff157473).create();
        }
        // After dismissPayDialog at the top, dialog is always rebuilt before it is shown.
        dialog.show();
    }

    /**
     * Dismisses and nulls the dialog so that showPayDialog builds a new one next time.
     */
    private void dismissPayDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void openFilterList() {
        Intent newFilterListIntent = new Intent(this, FilterListActivity.class);
        startActivity(newFilterListIntent);
    }
}
