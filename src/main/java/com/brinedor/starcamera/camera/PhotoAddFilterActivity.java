/*
 * Edits one or more photos placed in a template's face regions: it softens and slims faces,
 * applies a chosen filter, optional blur and corner effects and the filter's tiezhi items, then
 * saves the composed picture and opens a share screen. Photos come either from the PhotoSource
 * singleton or, for album picks, through ImageProcessor, whose callback runs layoutPreview and
 * then preprocessPhotos. The bitmap lists form a pipeline of index-matched lists: originalBitmaps
 * feeds processedBitmaps (with one FaceDetector each in faceDetectors), which feeds
 * filteredBitmaps, which feeds blurBitmaps or cornerBitmaps. Heavy steps run on worker threads
 * behind a progress dialog, and while progressShowing is true, filter changes are dropped.
 * layoutPreview must configure the image layers before preprocessPhotos, which is posted so the
 * layers are laid out when it captures originalView.
 */
package com.brinedor.starcamera.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.example.starcamera.NewPhotoShareActivity;
import com.flurry.android.FlurryAgent;
import com.brinedor.pay.activity.FilterDetailBuyFragment;
import com.brinedor.pay.activity.FilterGalleryFragment;
import com.brinedor.pay.view.FilterFolderListView;
import com.brinedor.paycommon.AppPayMainFragment;
import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.paymodel.AppPayItemInfo;
import com.brinedor.paymodel.AppPayType;
import com.brinedor.starcamera.application.InstaCameraApplication;
import com.brinedor.starcamera.camera.model.FilterInfoManager;
import com.brinedor.starcamera.main.FullscreenActivity;
import com.brinedor.tiezhilib.TTieZhiComposeView;
import com.brinedor.tiezhilib.TTieZhiInfo;
import com.samsung.note9.camera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ComposeConfig;
import unnamed.DeviceUtils;
import unnamed.FaceDetector;
import unnamed.FaceData;
import unnamed.FaceKeyPointSet;
import unnamed.FaceRegion;
import unnamed.FilterItem;
import unnamed.FilterRenderer;
import unnamed.ImageProcessor;
import unnamed.ImageSaver2;
import unnamed.LoadingDialog;
import unnamed.MakeupConstants;
import unnamed.ArchiveManager;
import unnamed.MaterialConfig;
import unnamed.PayItemConverter;
import unnamed.PreferenceHelper;
import unnamed.Prefs;
import unnamed.PurchaseCallback;
import unnamed.AnalyticsLogger;
import unnamed.SharedPrefs;
import unnamed.ToastUtils;
import unnamed.PhotoSource;
import unnamed.TemplateInfo;
import unnamed.TemplateManager;
import unnamed.TieZhiManager;

import wantu.sephiroth.android.library.imagezoom.TRoundImageViewLayout;

/**
 * Holds all editing state in fields that worker threads fill and the UI thread reads; there is no
 * locking, so ordering comes from the progress dialog gate and from handing results back with
 * runOnUiThread.
 */
public class PhotoAddFilterActivity extends FullscreenActivity {
    /**
     * Created only on the album path in loadPhotos; it decodes the picked URIs and reports back
     * through processorCallback.
     */
    private ImageProcessor processor;
    /**
     * Supplies the face regions that place each photo; found by templateId on the camera path or
     * by the first photo's aspect ratio on the album path. Its region count is what every result
     * list must match before it is shown.
     */
    private TemplateInfo templateInfo;
    /**
     * Chooses between the two photo sources in onCreate and, in layoutPreview, whether the
     * template is picked by ratio and whether the background save runs.
     */
    private boolean fromAlbum;
    /**
     * Read from the intent, defaulting to 0, and used only on the camera path to look up the
     * template.
     */
    private int templateId;

    /**
     * Source photos. On the camera path this field is replaced by the list PhotoSource returns, so
     * the list created in onCreate is dropped; on the album path it holds exactly one decoded
     * bitmap.
     */
    private ArrayList<Bitmap> originalBitmaps;
    /**
     * Softened and slimmed copies of originalBitmaps, in the same order; index i pairs with
     * faceDetectors entry i, and every later pass checks that the two sizes match before it loops.
     */
    private ArrayList<Bitmap> processedBitmaps;
    /**
     * Output of the current filter, rendered from processedBitmaps; it is cleared when the
     * original filter is chosen, which leaves blur and corner passes with nothing to work on.
     */
    private ArrayList<Bitmap> filteredBitmaps;
    /**
     * Blur and corner passes both render from filteredBitmaps with both flags applied together, so
     * each of these two lists holds the combined result, not one effect alone.
     */
    private ArrayList<Bitmap> blurBitmaps;
    private ArrayList<Bitmap> cornerBitmaps;
    /**
     * One detector per processed photo, created by FilterRenderer.preprocess; each is prepared
     * again on a fresh copy before every filter, blur or corner pass and released in onDestroy.
     */
    private ArrayList<FaceDetector> faceDetectors;

    /**
     * Shows the current effect bitmaps, with its alpha set to filterLevel.
     */
    private TRoundImageViewLayout composeView;
    /**
     * Configured with the source photos and drawn into a bitmap for face detection; it stays
     * visible while a held press hides the other layers.
     */
    private TRoundImageViewLayout originalView;
    /**
     * Receives processedBitmaps after a soften change and is the view that captureComposeBitmap
     * draws.
     */
    private TRoundImageViewLayout beautyView;
    /**
     * Gets the same bitmaps as composeView after a 300 or 700 ms delay, once composeView's fade
     * has started, and shares its alpha.
     */
    private TRoundImageViewLayout fadeComposeView;

    /**
     * Shows the selected filter's tiezhi items; it is cleared on each filter click, and
     * preprocessPhotos hands it the key points of the first detected face.
     */
    private TTieZhiComposeView tieZhiComposeView;

    /**
     * Background image for the tiezhi items, scaled according to the item's tiezhiBgState.
     */
    private ImageView tieZhiBgView;

    private FrameLayout imageAreaLayout;
    private FrameLayout imageContainer;
    private FrameLayout filterLayout;
    private FrameLayout filterCloseLayout;
    private FilterFolderListView filterListView;
    private View touchView;
    private Button backButton;
    private Button saveButton;
    private Button filterButton;
    private Button randomButton;
    private FrameLayout randomTipLayout;
    private FrameLayout flipTipLayout;

    /**
     * Shown with the filter panel and hidden with it.
     */
    private FrameLayout slideBarLayout;
    /**
     * 10000 is the default when the intent carries no filter; preprocessPhotos then picks a random
     * filter instead of selecting one by groupId and filterId.
     */
    private int filterId = 10000;
    private int groupId = 100;

    /**
     * Read from the intent; softenEnabled decides whether softLevel starts at 0.6 or 0.
     */
    private boolean softenEnabled = true;
    /**
     * Decides whether preprocessing slims by 0.5 or by 0.
     */
    private boolean slimFaceEnabled = true;


    private TextView filterNameText;

    private ImageView watermarkView;
    /**
     * Read from a stored preference that defaults to true; when false, the watermark view is
     * hidden in onCreate.
     */
    private boolean showWatermark;

    private RelativeLayout softLevelLayout;
    private TextView levelText;
    private TextView levelTagText;

    private FrameLayout softSeekLayout;
    private FrameLayout filterSeekLayout;
    private SeekBar filterSeekBar;
    private SeekBar softSeekBar;

    private FilterDetailBuyFragment buyFragment;

    /**
     * Both flags feed every blur or corner pass, and either one being set makes a newly rendered
     * filter run the blur pass again.
     */
    private boolean blurEnabled = false;
    private boolean cornerEnabled = false;
    /**
     * Toggled by folder clicks in filterClickListener and reset when the panel is hidden; it
     * drives whether the seek bar layouts are visible.
     */
    private boolean filterPanelShown = false;
    /**
     * Filter strength as a fraction from 0 to 1. It is applied as the alpha of composeView and
     * fadeComposeView and never passed to the renderer, which always renders at 1.0; 0.7 starts
     * the seek bar at 70.
     */
    private float filterLevel = 0.7f;
    /**
     * Softening strength from 0 to 1; 0.6 shows as 60 on the soft seek bar. At 0 or below,
     * preprocessing applies the default makeup instead of softening.
     */
    private float softLevel = 0.6f;
    /**
     * Display name of the last filter started through applyFilter; it is reused when
     * reapplySoftLevel runs the filter again and logged on save.
     */
    private String filterName;
    /**
     * Id of the last filter picked in the list; reapplySoftLevel looks it up again to re-run the
     * same filter after softening changes.
     */
    private int currentFilterId;

    /**
     * Created in onCreate, registered in onStart and unregistered in onDestroy.
     */
    private BroadcastReceiver refreshReceiver = null;
    private LoadingDialog progressDialog;
    /**
     * True from showProgressDialog until hideProgressDialog; while it is set, applyFilter and the
     * random button do nothing.
     */
    private boolean progressShowing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_add_filter);
        Intent intent = getIntent();
        // Zero is kept when there is no intent, and the camera path then asks TemplateManager for
        // template 0.
        templateId = 0;
        if (intent != null) {
            templateId = intent.getIntExtra("TEMPLATE_ID", 0);
            fromAlbum = intent.getBooleanExtra("PHOTO_FROM_ALBUM", false);
            filterId = intent.getIntExtra("FILTERINFO_ID", 10000);
            groupId = intent.getIntExtra("GROUPINFO_ID", 100);
            softenEnabled = intent.getBooleanExtra("SOFTEN_ENABLE", true);
            slimFaceEnabled = intent.getBooleanExtra("SLIMFACE_ENABLE", true);
        }

        // The starting soft level has to be set here, before the soft seek bar reads it below.
        if (softenEnabled) {
            softLevel = 0.6f;
        } else {
            softLevel = 0.0f;
        }

        tieZhiComposeView = (TTieZhiComposeView) findViewById(R.id.tiezhicomposeview);
        tieZhiBgView = (ImageView) findViewById(R.id.tiezhibgview);
        filterNameText = (TextView) findViewById(R.id.tv_filtername);
        filterNameText.setShadowLayer(5.0f, 3, 2, getResources().getColor(R.color.shadow_gray));
        filterNameText.setVisibility(View.INVISIBLE);
        softLevelLayout = (RelativeLayout) findViewById(R.id.ly_soft_level);
        levelText = (TextView) findViewById(R.id.tv_soft_level);
        levelTagText = (TextView) findViewById(R.id.tv_soft_tag);
        softLevelLayout.setVisibility(View.INVISIBLE);
        showWatermark = PreferenceHelper.getBoolean(this, "NEEDSHOWWATERMARK", true);
        buyFragment = FilterDetailBuyFragment.newInstance();


        filterLayout = (FrameLayout) findViewById(R.id.ly_filter);
        imageContainer = (FrameLayout) findViewById(R.id.filterimagecontainer);
        filterLayout.setVisibility(View.INVISIBLE);
        filterListView = (FilterFolderListView) findViewById(R.id.listview_filter2);
        // Blur and vignette toggles in the list go to applyBlur and applyCorner through
        // effectListener.
        filterListView.setmBCListener(effectListener);
        filterListView.setmListener(new FilterFolderListView.FilterSelectListener() {
            @Override
            public void onFilterItemClicked(int position, String filterName, boolean isFolderTitle, AppPayType payType) {
                // Folder titles only open folders; only filter rows change the picture.
                if (!isFolderTitle) {
                    // Stored so reapplySoftLevel can find this filter again.
                    currentFilterId = position;
                    String displayName = filterName;
                    // The list position serves as the filter id for the archive lookup; if no item
                    // is found, the picture is left as it is.
                    AppPayItemInfo itemInfo = ArchiveManager.getInstance(InstaCameraApplication.appContext).findFilterItem(position);
                    if (itemInfo != null) {
                        FilterItem filter = PayItemConverter.getInstance(PhotoAddFilterActivity.this).convert(itemInfo);
                        // Uses the simplified or traditional Chinese name when the device locale
                        // matches; otherwise the name from the list row stays.
                        if (DeviceUtils.isSimplifiedChinese()) {
                            displayName = itemInfo.name_cn;
                        } else if (DeviceUtils.isTraditionalChinese()) {
                            displayName = itemInfo.name_tw;
                        }

                        Log.v("QZX,", " ----- filter name:" + itemInfo.name + "\n filter.lutPath:" + itemInfo.lutPath + " \n filter.blend:" + itemInfo.picPath);
                        // Passing true for showName makes the filter name fade in over the picture
                        // once rendering finishes.
                        applyFilter(filter, displayName, true);
                        // Items from the previous filter are removed before new ones are added, so
                        // switching filters never stacks them.
                        tieZhiComposeView.clearAllTiezhiinfo();
                        tieZhiBgView.setImageBitmap(null);
                        if (itemInfo.hasTiezhi()) {

                            Bitmap bgBitmap = itemInfo.getTiezhiBg();
                            // CROP fills the view and crops, ZOOM stretches to fit; any other
                            // state keeps the scale type the view already had.
                            if (itemInfo.tiezhiBgState == AppPayItemInfo.TiezhiBgState.CROP) {
                                tieZhiBgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else if (itemInfo.tiezhiBgState == AppPayItemInfo.TiezhiBgState.ZOOM) {
                                tieZhiBgView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                            tieZhiBgView.setImageBitmap(bgBitmap);

                            // Each id is resolved through TieZhiManager and added in list order.
                            for (Integer tieZhiId : itemInfo.tiezhiIdList) {
                                TTieZhiInfo tieZhiInfo = TieZhiManager.getInstance().getInfo(tieZhiId);
                                tieZhiComposeView.addTieZhiWithInfo(tieZhiInfo, false);
                            }
                        }
                    }

                }
            }

            @Override
            public void onBackClicked() {
                // Opens the purchase main page over the container.
                showPayMainFragment(true);
            }

            @Override
            public void onGroupClicked(AppPayGroup group) {
                // Opens the gallery page for the tapped group.
                showFilterGallery(group);
            }
        });
        imageAreaLayout = (FrameLayout) findViewById(R.id.ly_imgae_area);
        backButton = (Button) findViewById(R.id.btn_back);
        saveButton = (Button) findViewById(R.id.btn_save);
        filterButton = (Button) findViewById(R.id.btn_filter);
        randomButton = (Button) findViewById(R.id.btn_random);
        filterCloseLayout = (FrameLayout) findViewById(R.id.btn_filterclose);
        filterSeekBar = (SeekBar) findViewById(R.id.filter_seekbar);
        // Seek bars run from 0 to 100, so 0.7 becomes 70 here and 0.6 becomes 60 below.
        filterSeekBar.setProgress((int) (filterLevel * 100));
        softSeekBar = (SeekBar) findViewById(R.id.sk_soften);
        softSeekBar.setProgress((int) (softLevel * 100));

        slideBarLayout = (FrameLayout) findViewById(R.id.ly_slide_bar);
        filterSeekLayout = (FrameLayout) findViewById(R.id.ly_seek_filter);
        softSeekLayout = (FrameLayout) findViewById(R.id.ly_seek_soft);
        filterPanelShown = false;
        touchView = findViewById(R.id.view_touch);

        // Every list starts empty; preprocessPhotos fills faceDetectors and processedBitmaps
        // together, one entry each per photo.
        faceDetectors = new ArrayList<FaceDetector>();

        originalBitmaps = new ArrayList<Bitmap>();
        processedBitmaps = new ArrayList<Bitmap>();
        filteredBitmaps = new ArrayList<Bitmap>();
        blurBitmaps = new ArrayList<Bitmap>();
        cornerBitmaps = new ArrayList<Bitmap>();

        randomTipLayout = (FrameLayout) findViewById(R.id.layout_tip_random);
        flipTipLayout = (FrameLayout) findViewById(R.id.layout_tip_fliping);
        originalView = (TRoundImageViewLayout) findViewById(R.id.iv_originalView);
        beautyView = (TRoundImageViewLayout) findViewById(R.id.iv_beautyview);
        composeView = (TRoundImageViewLayout) findViewById(R.id.iv_compose);
        fadeComposeView = (TRoundImageViewLayout) findViewById(R.id.iv_fadecompose);

        // Both effect layers start at the default strength before any filter is shown.
        composeView.setAlpha(filterLevel);
        fadeComposeView.setAlpha(filterLevel);

        watermarkView = (ImageView) findViewById(R.id.iv_wm);
        if (!showWatermark) {
            watermarkView.setVisibility(View.INVISIBLE);
        }

        // Album path: the URIs are decoded asynchronously, and layoutPreview and preprocessPhotos
        // run later from processorCallback. With no URI list nothing is loaded and the preview
        // stays empty.
        if (fromAlbum) {
            List<String> uriStrings = intent.getStringArrayListExtra("URIS_FROM_ALBUM");
            if (uriStrings != null) {
                ArrayList<Uri> uris = new ArrayList<Uri>();
                for (int i = 0; i < uriStrings.size(); ++i) {
                    uris.add(Uri.parse(uriStrings.get(i)));
                }
                loadPhotos(uris);
            }
        } else {
            // Camera path: the photos are already in memory, so the template can be looked up and
            // laid out at once.
            originalBitmaps = PhotoSource.getInstance().getPhotos();
            templateInfo = TemplateManager.getInstance().getTemplate(templateId);
            layoutPreview(originalBitmaps);
            // Posted so it runs after layout; captureView needs originalView's real width and
            // height, and Bitmap.createBitmap throws for a zero size.
            originalView.post(new Runnable() {
                @Override
                public void run() {
                    preprocessPhotos();
                }
            });
        }
        // Must run before any touch arrives, because the touch listener uses gestureDetector,
        // which is assigned at the end of setupListeners.
        setupListeners();

        // When new material arrives, the filter list reloads its data; any error is printed and
        // ignored.
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    if (intent != null) {
                        String action = intent.getAction();
                        if (action.equalsIgnoreCase(MaterialConfig.actionMaterialNew)) {
                            refreshFilterList();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Shows the swipe tip only while its stored flag is still true; hideSlideTip clears that flag
     * for good, so once hidden the tip does not return.
     */
    private void showSlideTip() {
        if (flipTipLayout != null) {
            boolean show = SharedPrefs.getBoolean("showSlideTip", true);
            if (show){
                flipTipLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The flag is stored even when the layout is null, so the tip stays off on later visits.
     */
    private void hideSlideTip() {
        if (flipTipLayout != null) {
            flipTipLayout.setVisibility(View.INVISIBLE);
        }
        SharedPrefs.putBoolean("showSlideTip", false);
    }

    /**
     * Follows the same rule as the swipe tip, using its own stored flag.
     */
    private void showRandomTip() {
        if(randomTipLayout != null) {
            boolean show = SharedPrefs.getBoolean("showRandomTip", true);
            if(show){
                randomTipLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideRandomTip() {
        if(randomTipLayout != null) {
            randomTipLayout.setVisibility(View.INVISIBLE);
        }

        SharedPrefs.putBoolean("showRandomTip", false);
    }

    /**
     * Listens only for the new-material action.
     */
    protected void registerRefreshReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MaterialConfig.actionMaterialNew);
        registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerRefreshReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The receiver is unregistered first. Hiding the tips here also stores their flags as off, so
     * both tips show at most until this screen is destroyed once.
     */
    @Override
    protected void onDestroy() {
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }

        hideSlideTip();
        hideRandomTip();

        // Each detector is released in turn; an exception stops the loop for the rest and is only
        // printed.
        try {
            if (faceDetectors != null && faceDetectors.size() > 0) {
                for (int i = 0; i < faceDetectors.size(); i++) {
                    faceDetectors.get(i).release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    private void refreshFilterList() {
        if (filterListView != null) {
            filterListView.updateDatas();
        }
    }

    /**
     * A call while a dialog already exists does nothing, so overlapping workers share one dialog.
     * Cancelling it runs hideProgressDialog, which clears progressShowing and lets filter changes
     * through again even if a worker is still running.
     */
    private void showProgressDialog() {

        if (progressDialog == null) {

            Log.v("PhotoAddFilterActivity", "PhotoAddFilterActivity ShowProcessBar");
            progressShowing = true;
            progressDialog = LoadingDialog.show(this, "", true, false,
                    new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            hideProgressDialog();
                        }
                    }, false);
        }
    }

    /**
     * progressShowing is cleared first and always, even when the activity is finishing and the
     * dialog is left as it is.
     */
    private void hideProgressDialog() {
        Log.v("PhotoAddFilterActivity", "PhotoAddFilterActivity HideProcessBar");
        progressShowing = false;
        if (progressDialog != null && !this.isFinishing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Draws the view at its current size into a new ARGB_8888 bitmap; a view that is not yet laid
     * out has zero size and the call throws.
     */
    private Bitmap captureView(View view) {
        Bitmap render = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(render);
        view.draw(canvas);
        return render;
    }

    /**
     * Detects a face on the composed preview, then softens and slims every source photo on a
     * worker thread, and finally selects the first filter on the UI thread.
     */
    private void preprocessPhotos() {

        showProgressDialog();
        // Captured on the UI thread before the worker starts, so detection runs on a fixed
        // snapshot of the preview.
        final Bitmap original = captureView(originalView);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (original != null) {
                        boolean faceDetected = false;
                        // This detector only supplies key points to the tiezhi view; it is not
                        // kept in faceDetectors.
                        FaceDetector faceDetector = new FaceDetector();
                        faceDetector.detect(getAssets(), original);
                        faceDetected = faceDetector.hasFace();
                        if (faceDetected) {
                            FaceData data = new FaceData();
                            // Only the face at index 0 is read, so with several faces the tiezhi
                            // items follow that one.
                            faceDetector.fillFaceData(data, 0);
                            // The set is built once from the first result and reused; every later
                            // run overwrites its seven points.
                            if (faceKeyPoints == null) {
                                faceKeyPoints = new FaceKeyPointSet(data);
                            }
                            faceKeyPoints.pointA = new PointF(data.getPointA().getX(), data.getPointA().getY());
                            faceKeyPoints.pointB = new PointF(data.getPointB().getX(), data.getPointB().getY());
                            faceKeyPoints.pointC = new PointF(data.getPointC().getX(), data.getPointC().getY());
                            faceKeyPoints.pointD = new PointF(data.getPointD().getX(), data.getPointD().getY());
                            faceKeyPoints.pointE = new PointF(data.getPointE().getX(), data.getPointE().getY());
                            faceKeyPoints.pointF = new PointF(data.getPointF().getX(), data.getPointF().getY());
                            faceKeyPoints.pointH = new PointF(data.getPointH().getX(), data.getPointH().getY());

                            tieZhiComposeView.setFaceKeyPoint(faceKeyPoints);
                        }
                    }

                    if (originalBitmaps != null) {
                        for (Bitmap bmp : originalBitmaps) {
                            // Work is done on a mutable copy, so originalBitmaps keeps the
                            // untouched source that reapplySoftLevel starts from.
                            Bitmap b = bmp.copy(Bitmap.Config.ARGB_8888, true);
                            // Slimming strength is 0.5 when enabled and 0 otherwise, and the same
                            // value is passed as both of the last two arguments.
                            float slimScale = 0;
                            if (slimFaceEnabled) {
                                slimScale = 0.5f;
                            }

                            Log.d("PhotoAddFilterActivity", "bmp width:" + b.getWidth() + " height:" + b.getHeight());
                            long t1 = new Date().getTime();
                            Log.d("PhotoAddFilterActivity", "operation PreProcess time:" + String.valueOf(t1));
                            // Each source photo gets its own FaceDetector. Its index in faceDetectors
                            // matches the photo's index in processedBitmaps, and later passes rely
                            // on the two lists having equal size.
                            FaceDetector detector = FilterRenderer.preprocess(PhotoAddFilterActivity.this, b, slimScale, slimScale);
                            // At a soft level of 0, for example when SOFTEN_ENABLE was false, the
                            // default makeup preset is applied instead of the softening pass.
                            if (softLevel <= 0.0f) {
                                detector.prepare(getAssets(), b);
                                detector.applyMakeup(MakeupConstants.DEFAULT_MAKEUP, null);
                            } else {
                                FilterRenderer.applySoften(PhotoAddFilterActivity.this, detector, softLevel, b);
                            }

                            long t2 = new Date().getTime();
                            Log.d("PhotoAddFilterActivity", "operation PreProcess spare time:" + String.valueOf(t2 - t1));
                            // Added in the same step as the bitmap, so index i in both lists
                            // refers to the same photo.
                            faceDetectors.add(detector);
                            processedBitmaps.add(b);
                        }
                        // Runs once every photo is done. The dialog is closed first; applyFilter
                        // ignores calls while progressShowing is true. A filter passed in the
                        // intent is selected by group and id; otherwise, if the archive has any
                        // groups, a random filter is chosen.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();

                                if (filterId != 10000) {
                                    filterListView.setItemSelectedById(groupId, filterId);
                                    filterListView.setFolderListViewFront();
                                } else {
                                    if (ArchiveManager.getInstance(InstaCameraApplication.appContext).hasGroups()) {
                                        if (filterListView != null) {
                                            filterListView.setRandomFilterFromCamera();
                                            filterListView.setFolderListViewFront();
                                        }
                                    }
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any failure only closes the dialog, and the lists may then be partly filled.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Softens photo 0 again, starting from its untouched source, then runs the current filter
     * again. It is called only when the first detector found a face.
     */
    private void reapplySoftLevel() {
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (processedBitmaps != null && faceDetectors != null &&
                            processedBitmaps.size() > 0 && processedBitmaps.size() == faceDetectors.size()) {
                        final FaceDetector faceDetector = faceDetectors.get(0);
                        Bitmap original = originalBitmaps.get(0);
                        // The detector is prepared on a fresh copy of the source photo before the
                        // new strength is set; the other two arguments are passed as they stand.
                        final Bitmap b = original.copy(Bitmap.Config.ARGB_8888, true);
                        faceDetector.prepare(getAssets(), b);
                        faceDetector.applySoftness(softLevel, -1.0f, -1.0f);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Bitmap processed = processedBitmaps.get(0);
                                    // The result goes onto a copy that is swapped in at index 0,
                                    // so the list keeps its size and stays paired with faceDetectors.
                                    Bitmap b = processed.copy(processed.getConfig(), true);
                                    faceDetector.applyTo(b);
                                    processedBitmaps.remove(0);
                                    processedBitmaps.add(0, b);
                                    // Only beautyView receives the new list here; the effect
                                    // layers are refreshed by running the filter again below.
                                    beautyView.updateBitmaps(processedBitmaps);
                                    hideProgressDialog();

                                    // hideProgressDialog has already run above, which matters
                                    // because applyFilter ignores calls while progressShowing is
                                    // true. The last clicked filter is looked up again and
                                    // rendered with showName false, so its name does not flash
                                    // again; if no filter was clicked yet, nothing runs.
                                    AppPayItemInfo iteminfo = ArchiveManager.getInstance(PhotoAddFilterActivity.this).findFilterItem(currentFilterId);
                                    if (iteminfo != null){
                                        FilterItem filterItem = PayItemConverter.getInstance(PhotoAddFilterActivity.this).convert(iteminfo);
                                        applyFilter(filterItem, filterName, false);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    hideProgressDialog();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Stores the flag, then renders every filtered photo again with the current blur and corner
     * flags on a worker thread.
     */
    private void applyBlur(final boolean enabled) {
        Log.v("PhotoAddFilterActivity", "doBlurAction:" + String.valueOf(enabled));

        blurEnabled = enabled;
        showProgressDialog();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (blurBitmaps != null) {
                        blurBitmaps.clear();
                    }

                    // Runs only when the detectors and filtered photos are index-matched.
                    if (filteredBitmaps != null && filteredBitmaps != null && faceDetectors.size() == filteredBitmaps.size()) {
                        Bitmap bmp;
                        int count = filteredBitmaps.size();
                        for (int i = 0; i < count; i++) {
                            bmp = filteredBitmaps.get(i);
                            FaceDetector detector = faceDetectors.get(i);
                            Bitmap b = bmp.copy(Bitmap.Config.ARGB_8888, true);
                            // A null detector skips its photo, which makes the result shorter than
                            // the region count, so the display step below is skipped.
                            if (detector != null) {
                                detector.prepare(getAssets(), b);
                                // The 0 argument is passed as it stands; both flags are passed, so
                                // blur and corner always combine.
                                blurBitmaps.add(FilterRenderer.applyBlurCorner(PhotoAddFilterActivity.this, b, 0, cornerEnabled, blurEnabled));
                            }
                        }
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Results are shown only when there is one per template region; the
                            // fade layer follows 300 ms later.
                            if (blurBitmaps.size() == templateInfo.faceRegions.size() && composeView != null) {
                                composeView.updateBitmaps(blurBitmaps);
                                animateView(composeView, R.anim.fade, false);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        fadeComposeView.updateBitmaps(blurBitmaps);
                                    }
                                }, 300);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    hideProgressDialog();
                }
            }
        }).start();
    }

    /**
     * Follows the same pipeline as applyBlur, but sets cornerEnabled and writes into
     * cornerBitmaps.
     */
    private void applyCorner(final boolean enabled) {
        Log.v("PhotoAddFilterActivity", "doCornerAction:" + String.valueOf(enabled));

        cornerEnabled = enabled;
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (cornerBitmaps != null) {
                        cornerBitmaps.clear();
                    }

                    if (filteredBitmaps != null && filteredBitmaps != null && faceDetectors.size() == filteredBitmaps.size()) {
                        Bitmap bmp;
                        int count = filteredBitmaps.size();
                        for (int i = 0; i < count; i++) {
                            bmp = filteredBitmaps.get(i);
                            FaceDetector detector = faceDetectors.get(i);
                            Bitmap b = bmp.copy(Bitmap.Config.ARGB_8888, true);
                            if (detector != null) {
                                detector.prepare(getAssets(), b);
                                cornerBitmaps.add(FilterRenderer.applyBlurCorner(PhotoAddFilterActivity.this, b, 0, cornerEnabled, blurEnabled));
                            }
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (filteredBitmaps.size() == templateInfo.faceRegions.size() && composeView != null) {
                                composeView.updateBitmaps(cornerBitmaps);
                                animateView(composeView, R.anim.fade, false);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        fadeComposeView.updateBitmaps(cornerBitmaps);
                                    }
                                }, 300);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    hideProgressDialog();
                }
            }
        }).start();
    }

    /**
     * Renders the chosen filter over every processed photo and shows the result. Calls made while
     * the progress dialog is up are dropped, so a click during processing is lost rather than
     * queued.
     */
    private void applyFilter(final FilterItem filter, final String displayName, final boolean showName) {

        try {
            // A null filter is ignored as well.
            if (filter != null && !progressShowing) {
                filterName = displayName;
                Log.d("PhotoAddFilterActivity", "start  do filter operation:" + displayName);
                // The original filter needs no rendering: the processed photos are shown directly,
                // filteredBitmaps is emptied, and blur or corner are not applied again on this
                // path.
                if (filter.isOriginal) {
                    filteredBitmaps.clear();
                    composeView.updateBitmaps(processedBitmaps);
                    animateView(composeView, R.anim.fade, false);
                    // The fade layer receives the same list after 700 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fadeComposeView.updateBitmaps(processedBitmaps);
                        }
                    }, 700);
                } else {
                    showProgressDialog();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (filteredBitmaps != null && filteredBitmaps.size() > 0) {
                                    filteredBitmaps.clear();
                                }

                                if (processedBitmaps != null && faceDetectors != null && faceDetectors.size() == processedBitmaps.size()) {
                                    Bitmap bmp;
                                    int count = processedBitmaps.size();
                                    for (int i = 0; i < count; i++) {
                                        bmp = processedBitmaps.get(i);
                                        FaceDetector detector = faceDetectors.get(i);
                                        // Each pass starts from a copy of the processed photo, so
                                        // one filter is never drawn on top of another.
                                        Bitmap b = bmp.copy(Bitmap.Config.ARGB_8888, true);
                                        if (detector != null) {
                                            detector.prepare(getAssets(), b);
                                            // Strength is always 1.0 here; the seek bar sets the
                                            // visible strength through the layers' alpha, so
                                            // moving it needs no new render. For example, progress
                                            // 45 gives alpha 0.45.
                                            b = FilterRenderer.renderFilter(PhotoAddFilterActivity.this, b, filter, 1.0f, detector);
                                            filteredBitmaps.add(b);
                                        }
                                    }
                                }

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d("PhotoAddFilterActivity", "finished do filter operation:" + displayName);
                                        // Shown only when there is one filtered photo per template
                                        // region.
                                        if (filteredBitmaps.size() == templateInfo.faceRegions.size() && composeView != null) {
                                            composeView.updateBitmaps(filteredBitmaps);

                                            // Fades composeView from fully clear up to the current
                                            // strength.
                                            fadeInView(composeView, filterLevel);
                                            // Blur and corner go on top of the new filter, so they
                                            // still hold, and can be switched off, after a switch.
                                            if (cornerEnabled || blurEnabled) {
                                                applyBlur(blurEnabled);
                                            }

                                            // After 300 ms the name is shown if requested, the
                                            // fade layer catches up, and the tips are offered.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if(showName) {
                                                        filterNameText.setText(displayName);
                                                        showFilterName();
                                                    }

                                                    fadeComposeView.updateBitmaps(filteredBitmaps);
                                                    showSlideTip();
                                                    showRandomTip();
                                                }
                                            }, 300);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The dialog is closed on the UI thread after both success and
                                // failure.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideProgressDialog();
                                    }
                                });
                            }
                        }
                    }).start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays a 300 ms fade from 0 to targetAlpha; nothing plays for a null view or for a target of
     * 0 or less.
     */
    private void fadeInView(final View view, final float targetAlpha) {
        if (view == null || targetAlpha <= 0) {
            return;
        }

        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, targetAlpha);
        fadeIn.setDuration(300);
        // Because fillAfter is false, the view is drawn with its own alpha again once the
        // animation ends, and setAlpha has already set that to filterLevel.
        fadeIn.setFillAfter(false);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.e("PhotoAddFilterActivity", "PhotoAddFilterActivity startViewFadeAnimation " + view.toString());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(fadeIn);

    }

    /**
     * Handles gestures on touchView, which receives every touch event on the image area.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Any touch hides both tips and stores them as off.
            hideRandomTip();
            hideSlideTip();
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            Log.v("PhotoAddFilterActivity", "onShowPress");
            // A held press hides every layer above originalView so the unedited photos show; the
            // ACTION_UP case in touchView's listener restores them.
            beautyView.setVisibility(View.INVISIBLE);
            fadeComposeView.setVisibility(View.INVISIBLE);
            composeView.setVisibility(View.INVISIBLE);
            tieZhiBgView.setVisibility(View.INVISIBLE);
            tieZhiComposeView.setVisibility(View.INVISIBLE);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Log.v("PhotoAddFilterActivity", "onSingleTapUp");
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Example: a fling from (400, 300) to (250, 320) has a horizontal move of 150 and a
            // vertical move of 20; 130 is over 50 and beginX minus endX is 150, so
            // setNextFilter(true) runs, while a left-to-right swipe passes false. Passing the
            // first test already means a horizontal move over 50, so one of the two branches
            // always runs when velocityX is not 0.
            float beginX = e1.getX();
            float endX = e2.getX();
            float beginY = e1.getY();
            float endY = e2.getY();

            // A mostly horizontal swipe switches to the next or previous filter
            if (Math.abs(endX - beginX) - Math.abs(endY - beginY) > 50) {
                if (Math.abs(velocityX) > 0) {

                    if (beginX - endX > 50){
                        filterListView.setNextFilter(true);
                        Log.v("PhotoAddFilterActivity", "ScreenSliderRight");
                    } else if (endX - beginX > 50){
                        filterListView.setNextFilter(false);
                        Log.v("PhotoAddFilterActivity", "ScreenSliderLeft");
                    }
                }
            }

            return false;
        }
    };

    /**
     * Blur and vignette toggles from the filter folder list; each logs an event and starts the
     * matching pass.
     */
    private FilterFolderListView.BlurVignetteListener effectListener = new FilterFolderListView.BlurVignetteListener() {
        @Override
        public void onBlurChanged(boolean enabled) {
            FlurryAgent.logEvent("Filter_onBlurClicked");
            applyBlur(enabled);
        }

        @Override
        public void onVignetteChanged(boolean enabled) {
            FlurryAgent.logEvent("Filter_onCornerClicked");
            applyCorner(enabled);
        }
    };

    /**
     * Listener for the commonview list type. A folder click toggles the seek bar panel, and a
     * filter click only records the id; nothing is rendered from here.
     */
    private com.brinedor.starcamera.commonview.FilterFolderListView.OnFilterFolderListener filterClickListener =
            new com.brinedor.starcamera.commonview.FilterFolderListView.OnFilterFolderListener() {
        @Override
        public void onItemSelected(int id, String name, boolean isFolder) {
            Log.v("PhotoAddFilterActivity", "filterClicked:" + name);
            if (isFolder) {
                filterPanelShown = !filterPanelShown;
                filterSeekLayout.setVisibility(filterPanelShown ? View.VISIBLE : View.INVISIBLE);
                // Softening is offered only for a single photo, matching reapplySoftLevel, which
                // handles photo 0 alone.
                if (originalBitmaps != null && originalBitmaps.size() == 1) {
                    softSeekLayout.setVisibility(filterPanelShown ? View.VISIBLE : View.INVISIBLE);
                }
            } else {
                try {
                    Log.v("PhotoAddFilterActivity", "composeView.alpha:" + composeView.getAlpha()
                            + " fadeComposeView.alpha:" + fadeComposeView.getAlpha() + " filterLevel:" + filterLevel
                            + " filterBar.Progress:" + filterSeekBar.getProgress());
                    currentFilterId = id;
                    FilterInfoManager.getInstance().getFilterInfoById(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onBlurToggled(boolean enabled) {
            FlurryAgent.logEvent("Filter_onBlurClicked");
            applyBlur(enabled);
        }

        @Override
        public void onVignetteToggled(boolean enabled) {
            FlurryAgent.logEvent("Filter_onCornerClicked");
            applyCorner(enabled);
        }
    };

    /**
     * Fades the filter name in, starts a longer fade-out from the end of the first animation, and
     * hides the text when the fade-out ends.
     */
    private void showFilterName() {
        filterNameText.setVisibility(View.VISIBLE);
        Animation fadeIn = AnimationUtils.loadAnimation(InstaCameraApplication.appContext, R.anim.fade);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation fadeOut = AnimationUtils.loadAnimation(InstaCameraApplication.appContext, R.anim.enstyle_fade_out_longtime);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        filterNameText.setVisibility(View.INVISIBLE);
                    }
                });
                filterNameText.startAnimation(fadeOut);
            }
        });

        filterNameText.startAnimation(fadeIn);
    }

    /**
     * Wires the buttons, touch handling and both seek bars; it runs in onCreate before the user
     * can touch the screen.
     */
    private void setupListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryAgent.logEvent("Filter_btnBackClicked");
                PhotoAddFilterActivity.this.finish();
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryAgent.logEvent("Filter_btnFilterShowClicked");
                showFilterPanel();
                hideRandomTip();
            }
        });

        randomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while a worker holds the progress dialog, and acts only when the archive
                // has groups to pick from.
                if (!progressShowing) {
                    FlurryAgent.logEvent("Filter_FilterRandomClicked");
                    hideRandomTip();
                    hideSlideTip();
                    if (ArchiveManager.getInstance(InstaCameraApplication.appContext).hasGroups()) {
                        if (filterListView != null) {
                            filterListView.setRandomFilter();
                        }
                    }
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before saving, with the current filter name, strength and
                // effect flags.
                logFilterEvent();
                hideRandomTip();
                saveAndShare();
            }
        });

        filterCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryAgent.logEvent("Filter_btnHideFilterClicked");
                hideFilterPanel();
            }
        });

        // Pressing hides the effect layers to show the original; releasing brings them back
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP restores the layers; ACTION_DOWN and ACTION_MOVE change nothing
                // here, and every event still goes to the gesture detector. Returning true keeps
                // the rest of the gesture coming to this view.
                switch (event.getAction()){
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        beautyView.setVisibility(View.VISIBLE);
                        composeView.setVisibility(View.VISIBLE);
                        fadeComposeView.setVisibility(View.VISIBLE);
                        tieZhiBgView.setVisibility(View.VISIBLE);
                        tieZhiComposeView.setVisibility(View.VISIBLE);
                        break;
                }

                gestureDetector.onTouchEvent(event);
                return true;
            }
        });

        filterSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.v("PhotoAddFilterActivity", "onProgressChanged：" + progress);
                try {
                    levelTagText.setText(getString(R.string.effect));
                    levelText.setText(String.format("+ %d", progress));
                    // Changes only the alpha of the effect layers; progress 45 gives filterLevel
                    // 0.45 and the label "+ 45".
                    filterLevel = progress / 100.0f;

                    composeView.setAlpha(filterLevel);
                    fadeComposeView.setAlpha(filterLevel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.v("PhotoAddFilterActivity", "onStartTrackingTouch");
                // The level overlay is visible only while the thumb is held.
                if (softLevelLayout != null) {
                    softLevelLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.v("PhotoAddFilterActivity", "onStopTrackingTouch:" + seekBar.getProgress());

                if (softLevelLayout != null) {
                    softLevelLayout.setVisibility(View.INVISIBLE);
                }

                levelTagText.setText("");
                levelText.setText("");
            }
        });


        softSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    levelTagText.setText(getString(R.string.soft));
                    levelText.setText(String.format("+ %d", progress));
                    // While dragging, only softLevel and the label change; the photos are
                    // processed again once the thumb is released.
                    softLevel = progress / 100.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (softLevelLayout != null) {
                    softLevelLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    softLevel = seekBar.getProgress() / 100.0f;

                    if (softLevelLayout != null) {
                        softLevelLayout.setVisibility(View.INVISIBLE);
                    }
                    levelTagText.setText("");
                    levelText.setText("");

                    // Softening again needs a face on the first photo. For example, releasing at
                    // 30 gives softLevel 0.3, and photo 0 is processed again with that value.
                    if (faceDetectors != null && faceDetectors.size() > 0
                            && faceDetectors.get(0).hasFace()) {
                        reapplySoftLevel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Assigned last; the touch listener above reads this field on each event.
        gestureDetector = new GestureDetector(this, gestureListener);
    }


    /**
     * Scrolls the list to the current filter before the panel slides up from the bottom.
     */
    private void showFilterPanel() {
        slideBarLayout.setVisibility(View.VISIBLE);

        if (filterListView != null) {
            filterListView.scrollSelectedItem();
        }
        animateView(filterLayout, R.anim.slide_in_bottom, false);
    }


    /**
     * Resets filterPanelShown; the panel slides out and is made invisible when the animation ends.
     */
    private void hideFilterPanel() {
        slideBarLayout.setVisibility(View.INVISIBLE);

        filterPanelShown = false;
        animateView(filterLayout, R.anim.slide_out_bottom, true);
    }

    /**
     * Written by the preprocessing worker and handed to tieZhiComposeView.
     */
    FaceKeyPointSet faceKeyPoints;
    private GestureDetector gestureDetector;

    /**
     * Picks the template on the album path, sizes the image container to the template's ratio,
     * places the watermark and converts each face region to pixels, then gives one configuration
     * to all four image layers. Errors are printed and the layout stays as it was.
     */
    private void layoutPreview(ArrayList<Bitmap> photos) {
        try {
            if (fromAlbum) {
                // Only the first photo sets the ratio; for example, 3000 by 4000 pixels gives
                // 0.75.
                Bitmap bmp = photos.get(0);
                float ratio = bmp.getWidth() / (float) bmp.getHeight();
                templateInfo = TemplateManager.getInstance().findByRatio(ratio);
                Log.e("PhotoAddFilterActivity", "template ratio:" + String.valueOf(ratio));
            }
            if (templateInfo != null && composeView != null && photos != null && photos.size() > 0) {
                float ratio = templateInfo.aspectRatio;
                float screenWidth = getResources().getDisplayMetrics().widthPixels;
                float screenHeight = getResources().getDisplayMetrics().heightPixels;

                // Fit the template's aspect ratio into the screen minus the toolbar area
                float realHeight = screenHeight - DeviceUtils.dpToPx(this, 120.0f);
                int targetHeight = (int) realHeight;
                int targetWidth = (int) (realHeight * ratio);
                // Example: on a 1080 by 1920 screen with 120 dp taken as 360 px, 1560 px of height
                // remains; ratio 0.75 is above 1080/1560, which is about 0.69, so the container
                // becomes 1080 by 1440.
                if (ratio > screenWidth / realHeight) {
                    targetWidth = (int) screenWidth;
                    targetHeight = (int) (screenWidth / ratio);
                }

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = targetWidth;
                layoutParams.height = targetHeight;

                imageContainer.setLayoutParams(layoutParams);

                // The tiezhi layer gets the same size and centring, so its items line up with the
                // photo.
                tieZhiComposeView.setLayoutParams(layoutParams);

                composeView.setBackgroundColor(Color.WHITE);
                originalView.setBackgroundColor(Color.WHITE);
                beautyView.setBackgroundColor(Color.WHITE);
                fadeComposeView.setBackgroundColor(Color.WHITE);

                FrameLayout.LayoutParams watermarkParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                watermarkParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                // Scales the watermark by the container width against a 1920 px reference; a width
                // of 1080 px gives 0.8 * 1080 / 1920 = 0.45.
                float scale = 0.8f * targetWidth / 1920.0f;
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gr_wm_forever);
                float w = bitmap.getWidth();
                float h = bitmap.getHeight();

                // The bitmap size is divided by density, tripled and scaled; an image 300 px wide
                // at density 3 with scale 0.45 gives 100 * 3 * 0.45 = 135 px.
                watermarkParams.width = (int) ((w / getResources().getDisplayMetrics().density) * 3 * scale);
                watermarkParams.height = (int) ((h / getResources().getDisplayMetrics().density) * 3 * scale);
                watermarkParams.bottomMargin = DeviceUtils.dpToPx(this, 5.0f);
                watermarkParams.rightMargin = DeviceUtils.dpToPx(this, 5.0f);
                watermarkView.setLayoutParams(watermarkParams);

                List<List<Point>> facePoints = new ArrayList<List<Point>>();
                List<List<PointF>> outlineRate = new ArrayList<List<PointF>>();
                for (int i = 0; i < templateInfo.faceRegions.size(); ++i) {
                    FaceRegion region = templateInfo.faceRegions.get(i);
                    List<PointF> points = region.points;
                    List<Point> list = new ArrayList<Point>();
                    for (int j = 0; j < points.size(); ++j) {
                        // Region points are fractions of the container; (0.5, 0.25) in a 1080 by
                        // 1440 container becomes (540, 360).
                        float x = points.get(j).x * targetWidth;
                        float y = points.get(j).y * targetHeight;
                        list.add(new Point((int) x, (int) y));
                    }
                    facePoints.add(list);

                    outlineRate.add(region.outline);
                }

                // A single region fills the frame with no gap, while several regions are separated
                // by 2 dp.
                int spacing = templateInfo.faceRegions.size() == 1 ? 0 : (int) (DeviceUtils.dpToPx(this, 2));

                ComposeConfig composeConfig = new ComposeConfig(facePoints, outlineRate, photos, 0, false, true, 0.0f);
                composeConfig.setSpacing(spacing);

                // All four layers get the same configuration, so they overlap exactly and the
                // press-to-compare view lines up.
                composeView.configByInfo(composeConfig);
                originalView.configByInfo(composeConfig);
                beautyView.configByInfo(composeConfig);
                fadeComposeView.configByInfo(composeConfig);

                // Only camera photos get the background save, and only while the stored
                // share-prompt flag is true.
                if (!fromAlbum &&
                        Prefs.getBoolean(Prefs.KEY_SHARE_PROMPT, this, true)) {
                    scheduleMediaScan();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Saves a copy of the preview to storage in the background and tells the media scanner about
     * it. The worker waits one second, draws beautyView at 1.5 times its size and saves the
     * result; any failure is only logged to the crash reporter.
     */
    private void scheduleMediaScan() {
        final Thread saver = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupted wait is printed, and the save still goes ahead.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    Bitmap customBmp = captureComposeBitmap();
                    File file = ImageSaver2.saveBitmapToFile(customBmp);
                    if (file != null) {
                        ImageSaver2.notifyMediaScanner(file.getAbsolutePath(), PhotoAddFilterActivity.this);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });
        // Started once beautyView is laid out, so the wait runs from the first layout.
        beautyView.post(new Runnable() {
            @Override
            public void run() {
                saver.start();
            }
        });
    }

    /**
     * Draws the image container on a worker thread, saves it and opens the share screen with the
     * file's URI. A failed save shows a toast and stops there.
     */
    private void saveAndShare() {
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap source = captureView(imageContainer);
                    File file = ImageSaver2.saveBitmapToFile(source);
                    if (file == null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(PhotoAddFilterActivity.this, R.string.photo_share_save_fail);
                                hideProgressDialog();
                            }
                        });

                        return;
                    }
                    Uri uri = Uri.fromFile(file);

                    ImageSaver2.notifyMediaScanner(file.getAbsolutePath(), PhotoAddFilterActivity.this);
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Intent intent = new Intent(PhotoAddFilterActivity.this, NewPhotoShareActivity.class);
                            // The share screen receives the file URI as a string under this extra
                            // key.
                            intent.putExtra("PhotoShareActivity_ToShareImageUri", uri.toString());
                            startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                        }
                    });
                } finally {
                    // The dialog is closed on every path, including after the share screen has
                    // been started.
                    hideProgressDialog();
                }
            }
        }).start();
    }

    /**
     * Draws beautyView scaled by 1.5 into a new bitmap, so a 1080 by 1440 view gives 1620 by 2160.
     * Returns null when the view has no size yet.
     */
    private Bitmap captureComposeBitmap() {
        Bitmap b = null;
        if (beautyView != null && beautyView.getWidth() > 0 && beautyView.getHeight() > 0) {
            float scale = 1.5f;
            int w = (int) (beautyView.getWidth() * scale);
            int h = (int) (beautyView.getHeight() * scale);
            b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            // Scaling the canvas makes the view fill the larger bitmap, and the draw filter turns
            // on anti-aliasing and bitmap filtering so the enlarged drawing is smoothed.
            canvas.scale(scale, scale);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            beautyView.draw(canvas);
        }

        return b;
    }

    /**
     * Shorthand for animateViews with no second view.
     */
    private void animateView(View view, int animId, boolean goneAfter) {
        animateViews(view, null, animId, goneAfter);
    }

    /**
     * Makes both views visible and plays the animation on the first. When it ends, the first view
     * is hidden only if goneAfter is true, and the second view is always hidden.
     */
    private void animateViews(final View view, final View secondView, int animId, final boolean goneAfter) {
        view.setVisibility(View.VISIBLE);
        if (secondView != null) {
            secondView.setVisibility(View.VISIBLE);
        }
        Animation anim = AnimationUtils.loadAnimation(InstaCameraApplication.appContext, animId);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (goneAfter) {
                    view.setVisibility(View.INVISIBLE);
                }

                if (secondView != null) {
                    secondView.setVisibility(View.INVISIBLE);
                }
            }
        });

        view.startAnimation(anim);
    }

    /**
     * Hands the picked URIs to a new ImageProcessor at the stored image quality; results come back
     * through processorCallback. An exception is printed and nothing is loaded.
     */
    private void loadPhotos(ArrayList<Uri> uris) {
        try {
            processor = new ImageProcessor();
            processor.setCallback(processorCallback);
            processor.setImages(uris);
            int scaleSize = MaterialConfig.getImageQuality();
            processor.setMode(scaleSize);
            processor.process(new ArrayList[]{uris});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the saved photo's filter settings. Strength is sent as a whole percent, so 0.7
     * becomes "70", and filterName is null when no filter has been applied yet.
     */
    private void logFilterEvent() {
        Map<String, String> eventMap = new HashMap<String, String>();
        eventMap.put("filtername", filterName);
        eventMap.put("filterLevel", String.valueOf((int) (filterLevel * 100)));
        eventMap.put("blurenable", String.valueOf(blurEnabled));
        eventMap.put("cornerenable", String.valueOf(cornerEnabled));

        AnalyticsLogger.logSavedPhotoRealUse(eventMap);

    }

    /**
     * Receives the decoded album photos. Only the first bitmap is used, and a null one shows an
     * error toast and closes the screen.
     */
    ImageProcessor.Callback processorCallback = new ImageProcessor.Callback() {
        @Override
        public void onProgress(int i) {

        }

        @Override
        public void onProcessed(ArrayList<Bitmap> bitmaps, int i) {
            Log.i("PhotoAddFilterActivity", "DidProcessed");
            Bitmap bitmap = bitmaps.get(0);
            if (bitmap == null) {
                Toast.makeText(getApplicationContext(), R.string.error_crop_image, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // Replaces the list contents, so originalBitmaps holds just this photo before
                // layout and preprocessing.
                if (originalBitmaps != null) {
                    originalBitmaps.clear();
                    originalBitmaps.add(bitmap);
                }
                layoutPreview(originalBitmaps);
                // Posted so preprocessPhotos captures originalView after the new layout has taken
                // effect.
                originalView.post(new Runnable() {
                    @Override
                    public void run() {
                        preprocessPhotos();
                    }
                });
            }
        }
    };

    /**
     * Opens the purchase page over the container, preselecting the first INSTAMAG group, or an
     * empty group when there is none. Cancelling pops the page; buying a Filter or PIPCAM group
     * opens that group's gallery.
     */
    public void showPayMainFragment(boolean animationBottom2Top) {

        ArrayList<AppPayGroup> infoGroups = ArchiveManager.getInstance(InstaCameraApplication.appContext).getGroups();
        AppPayGroup selectedGroup = new AppPayGroup();
        for (AppPayGroup group : infoGroups) {
            if (group.filterType == AppPayType.INSTAMAG) {
                selectedGroup = group;
                break;
            }
        }

        AppPayMainFragment mainFrag = AppPayMainFragment.newInstance(infoGroups, selectedGroup, new PurchaseCallback() {

            @Override
            public void onCancel() {

                PhotoAddFilterActivity.this.popBackStackIfAny();
            }

            @Override
            public void onRestore(AppPayGroup group) {

            }

            @Override
            public void onPurchase(AppPayGroup group) {
                if (group.filterType == AppPayType.Filter || group.filterType == AppPayType.PIPCAM) {
                    PhotoAddFilterActivity.this.showFilterGallery(group);
                }

            }

            @Override
            public void onFailure(String msg) {

            }
        });

        // Added to the back stack so the back key pops it; commitAllowingStateLoss lets the commit
        // go through even after state has been saved, at the cost of losing it on restore.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack("list");
        transaction.replace(R.id.container, mainFrag).commitAllowingStateLoss();
    }

    /**
     * Opens the gallery page for one group. Back pops only this page; apply pops every page on the
     * back stack and then expands the group in the filter list.
     */
    public void showFilterGallery(final AppPayGroup group) {

        FilterGalleryFragment fragment = FilterGalleryFragment.newInstance(group, new FilterGalleryFragment.Listener() {
            @Override
            public void onBack(AppPayGroup group) {
                PhotoAddFilterActivity.this.popBackStackIfAny();
            }

            @Override
            public void onApply(AppPayGroup group) {
                FragmentManager fm = getSupportFragmentManager();

                if (fm.getBackStackEntryCount() > 0) {
                    FragmentTransaction ts = fm.beginTransaction();
                    // With a null name and POP_BACK_STACK_INCLUSIVE, every entry is popped, which
                    // closes the purchase page and the gallery together.
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    ts.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                    ts.commitAllowingStateLoss();
                }
                if (group != null) {
                    PhotoAddFilterActivity.this.expandGroup(group.groupId);
                }
            }
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack("gallery");
        transaction.replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    /**
     * Pops one fragment page if any is open and reports whether it did; any error is swallowed and
     * reported as false.
     */
    public boolean popBackStackIfAny() {
        boolean isHandled = false;
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                FragmentTransaction ts = getSupportFragmentManager().beginTransaction();
                ts.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);

                fm.popBackStack();
                ts.commitAllowingStateLoss();
                isHandled = true;
            }
        } catch (Throwable t) {
        }

        return isHandled;
    }

    /**
     * The list data is reloaded first, so a newly bought group exists before it is expanded and
     * brought to the front.
     */
    public void expandGroup(int groupIdx) {
        filterListView.updateDatas();

        filterListView.setGroupExpand(groupIdx);

        filterListView.setFolderListViewFront();
    }

    /**
     * Back closes the top page first and leaves the screen only when no page is open. Repeats from
     * a held back key are consumed without action, and other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (!this.popBackStackIfAny()) {
                this.exitActivity();
            }

            isConsumed = true;
        } else {
            isConsumed = super.onKeyDown(keyCode, event);
        }
        return isConsumed;
    }

    /**
     * The exit animation is set right after finish so it applies to this transition; System.gc
     * only requests a collection.
     */
    public void exitActivity() {
        this.finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        System.gc();
    }

    /**
     * Results from started activities are forwarded only to purchase main and buy detail
     * fragments; other fragments are skipped, and any error is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            FragmentManager fm = this.getSupportFragmentManager();
            if (fm != null) {
                List<Fragment> fragments = fm.getFragments();

                for (Fragment frag : fragments) {
                    if (frag != null && frag instanceof AppPayMainFragment) {
                        frag.onActivityResult(requestCode, resultCode, data);
                    } else if (frag != null && frag instanceof FilterDetailBuyFragment) {
                        frag.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        } catch (Throwable t) {

        }
    }
}
