/*
 * Runs a camera screen that shoots a set of photos for a chosen template (one per face region),
 * records video, and passes the results to PhotoAddFilterActivity. Each captured frame arrives in
 * a(byte[]), which advances templateProgress, moves the mask to the next region and decodes the
 * frame on executor into capturedBitmaps. The filter screen opens once that list holds one bitmap
 * per region. Timed shots run through CountdownThread, which posts to captureHandler, while video
 * duration ticks come from a Timer that posts to timeHandler. Whenever a template is picked or a
 * round ends, templateProgress, capturedBitmaps and the mask region are reset together.
 */
package com.brinedor.starcamera.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.brinedor.ad.ApplicationState;
import com.brinedor.starcamera.application.InstaCameraApplication;
import com.brinedor.starcamera.camera.adapter.FilterAdapter;
import com.brinedor.starcamera.commonview.CameraSoftButton;
import com.brinedor.starcamera.commonview.CameraTimerButton;
import com.samsung.note9.camera.R;
import com.brinedor.starcamera.commonview.CircleProgressBar;
import com.brinedor.starcamera.commonview.EnumState;
import com.brinedor.starcamera.commonview.FilterListView;
import com.brinedor.starcamera.commonview.SurfaceMaskImageView;
import com.brinedor.starcamera.main.photoselector.SinglePhotoSelectorActivity;
import com.brinedor.starcamera.pintu.PTTemplateIcon;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage.camera.export.BeautyCameraGLSurfaceView;
import jp.co.cyberagent.android.gpuimage.camera.export.CameraGLSurfaceView;
import jp.co.cyberagent.android.gpuimage.export.CameraCaptureActivity;
import jp.co.cyberagent.android.gpuimage.grafika.filter.export.GPUImageBeautyFilterFactory;

import th.sdk.ads.SdkAds;

import unnamed.AnalyticsLogger;
import unnamed.BitmapLoader;
import unnamed.BitmapUtils;
import unnamed.CameraHintDialog;
import unnamed.CameraOffset;
import unnamed.CameraOrientationUtil;
import unnamed.CountdownThread;
import unnamed.DeviceUtils;
import unnamed.FilterCatalog;
import unnamed.FilterItem3;
import unnamed.ImageSaver2;
import unnamed.PhotoSource;
import unnamed.Prefs;
import unnamed.ReportPrefs;
import unnamed.SharedPrefs;
import unnamed.TakingBarListener;
import unnamed.TemplateInfo;
import unnamed.TemplateManager;
import unnamed.ToastUtils;

/**
 * Fields are touched from the UI thread, from the executor, from the record Timer thread and from
 * CountdownThread. Work from the last three that changes views goes through runOnUiThread,
 * captureHandler or timeHandler.
 */
public class ActivityCameraNew extends CameraCaptureActivity
        implements CameraGLSurfaceView.b, CameraGLSurfaceView.c {
    static {
        // If the native library fails to load, the Throwable is only logged, so the class still
        // initializes.
        try {
            System.loadLibrary("fotobeautyengine");
        } catch (Throwable e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the timestamp part of video file names with the pattern yyyyMMdd-HHmmss in the US
     * locale, so the digits do not depend on the device language.
     */
    private static final SimpleDateFormat fileNameFormat =
            new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US);
    public static String captureStateKey = "capture_state";
    private String logTag = "ActivityCameraNew";
    /**
     * Request code for the photo picker; onActivityResult acts only on results that carry this
     * code.
     */
    public final int pickPhotoRequestCode = 1243;
    private Uri outputUri;
    private Timer recordTimer;
    private TimeHandler timeHandler;
    private RecordTimerTask recordTask;
    private boolean inTemplateMode = false;
    boolean isResumed = true;
    private Button backButton;
    private CameraTimerButton timerButton;
    private CameraSoftButton softButton;
    private FrameLayout frameCloseContainer;
    private TakingBarAdapter takingBarAdapter;
    private ViewPager modePager;
    private View previewOverlay;
    private SurfaceMaskImageView maskImageView;
    private CircleProgressBar progressBar;
    private TextView countdownText;
    private CameraImageHandlerView imageHandlerView;
    private FrameLayout noTouchContainer;
    private ImageView captureAnimView;
    private TextView modeHintText;
    private FrameLayout surfaceContainer;
    private FrameLayout bottomContainer;
    private FrameLayout multiTemplateLayout;
    private FrameLayout frameMenuLayout;
    private FilterListView filterListView;
    private FrameLayout filterLayout;
    private CameraTemplateListView templateListView;
    private String recordPath;
    private Button settingButton;
    private Button slimFaceButton;
    private Button touchShotButton;
    private RelativeLayout settingLayout;
    private PTTemplateIcon templateTitleIcon;
    private PTTemplateIcon templateIcon;
    private FrameLayout templateTipLayout;
    private FrameLayout templateFrameButton;
    private ImageView switchCameraButton;
    private ImageView flashButton;
    /**
     * Index into the list returned by i.getFlashLightList(). flashClickListener advances it modulo
     * the list size, and b() and updateFlashIcon apply it again.
     */
    private int flashIndex = 0;
    private int shotCount = 0;
    /**
     * Gains one decoded bitmap per finished shot of the current template. When its size reaches
     * faceRegions.size(), openPhotoAdd is triggered, so it must be cleared whenever a round
     * restarts.
     */
    private List<Bitmap> capturedBitmaps = Collections.synchronizedList(new ArrayList<Bitmap>());
    private TemplateInfo currentTemplate;
    private ImageView shotFeedbackView;
    /**
     * TIME_NONE makes a capture click shoot at once. The other states start, pause or resume a
     * CountdownThread.
     */
    private EnumState.TimeState timeState = EnumState.TimeState.TIME_NONE;
    private GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE beautyFilterType = null;
    /**
     * Starts at 0.6, the same strength onSoftClicked assigns for SOFT_1. It is pushed to i by
     * applyCameraDefaults and whenever the soften button cycles.
     */
    private float softenLevel = 0.6f;
    private float filterLevel = 0.7f;
    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main Looper and its handleMessage may touch views.
     */
    private CaptureHandler captureHandler = new CaptureHandler();
    private int screenWidth;
    private int screenHeight;

    private boolean fromExternalOutput = false;
    /**
     * Default filter id and group id. The group is always the id divided by 100, e.g. 10000 gives
     * 100, as filterItemListener recomputes it.
     */
    private int filterInfoId = 10000;
    private int filterGroupId = 100;
    private boolean softenEnabled = true;
    private boolean slimFaceEnabled = true;
    private boolean touchShotEnabled = false;

    private SensorManager sensorManager;
    private Sensor lightSensor;
    SensorEventListener lightListener;
    /**
     * Last ambient light reading. It stays 0 until the sensor reports, so on a device with no
     * light sensor it never changes.
     */
    private float lightLevel;

    public int state = 0;

    @Override
    public void b() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                updateFlashIcon(flashIndex);
            }
        });
    }

    @Override
    protected void onResume() {
        // The display orientation is computed for the current facing before super.onResume runs.
        i.setCamDisplayOrientation(CameraOrientationUtil.getDisplayOrientation(this, i.isFrontFacing()));

        super.onResume();
        clearTempPhotos(this);

        // Forces full screen brightness while this screen is in front.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(lp);
        registerLightSensor();

        previewOverlay.setVisibility(View.INVISIBLE);
        // r becomes true only while a template image handler view exists.
        r = imageHandlerView != null;
        i.setIsTakingPhoto(false);
        isResumed = true;

        if (imageHandlerView != null) {
            imageHandlerView.startPlayVideo();
        }

        // Shows or hides the countdown progress ring to match timeState after returning to the
        // screen.
        updateRecordProgress();
        reportPreviewRatio();

        logFirstUseEvents();
    }

    private void logFirstUseEvents() {
        // Passing true starts timed Flurry events, so each one measures the time until the
        // matching event is ended.
        FlurryAgent.logEvent("Time_FirstTemplateBtnClicked", true);
        FlurryAgent.logEvent("Time_FirstCapturePhotoClicked", true);
        FlurryAgent.logEvent("Time_FirstStartRecordCLicked", true);
    }

    private void reportPreviewRatio() {
        // Reports the preview and output aspect ratios once per install. The flag is stored as
        // false after the first report. For example, a 1280x960 preview gives 960/1280 = 0.75.
        boolean willReport = SharedPrefs.getBoolean(ReportPrefs.KEY_CAMERA_PARAMS, true);
        if (willReport) {
            float previewRatio = (float) (i.getPreviewHeight()) / i.getPreviewWidth();
            float imageRatio = (float) (i.getDesiredHeight()) / i.getDesiredWidth();
            AnalyticsLogger.logCameraParams(String.valueOf(previewRatio),
                    String.valueOf(imageRatio));
            SharedPrefs.putBoolean(ReportPrefs.KEY_CAMERA_PARAMS, false);
        }
    }

    private void updateRecordProgress() {
        // Only page 0 of modePager, where a tap on the preview shoots a photo, shows the ring. It
        // is visible with progress 0 when a timer is set, and gone when it is not.
        if (modePager.getCurrentItem() == 0) {
            if (timeState != EnumState.TimeState.TIME_NONE) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An empty flash list hides the button. An index past the end of the list changes nothing.
     * Each known mode string sets both the icon and i's flash mode, and "torch" reuses the
     * flash_on icon.
     */
    private void updateFlashIcon(int flashIndex) {
        ArrayList<String> flashList = i.getFlashLightList();
        if (flashList.size() == 0) {
            flashButton.setVisibility(View.INVISIBLE);
        } else {
            if (flashIndex < flashList.size()) {
                flashButton.setVisibility(View.VISIBLE);
                if (flashList.get(flashIndex).equals("auto")) {
                    flashButton.setImageResource(R.drawable.flash_auto);
                    i.setCameraFlashlight("auto");
                }
                if (flashList.get(flashIndex).equals("off")) {
                    flashButton.setImageResource(R.drawable.flash_off);
                    i.setCameraFlashlight("off");
                }
                if (flashList.get(flashIndex).equals("on")) {
                    flashButton.setImageResource(R.drawable.flash_on);
                    i.setCameraFlashlight("on");
                }
                if (flashList.get(flashIndex).equals("torch")) {
                    flashButton.setImageResource(R.drawable.flash_on);
                    i.setCameraFlashlight("torch");
                }
            }
        }
    }

    private void onCaptureClick() {
        Log.i(logTag, "onCaptureClick: ");
        // With a timer set, the first click starts a countdown, and later clicks toggle it between
        // paused and running. countdownThread returns to null when captureHandler gets message 0
        // or 2.
        switch (timeState) {
            case TIME_NONE:
                takePhoto();
                break;
            case TIME_1:
            case TIME_2:
            case TIME_5:
                if (countdownThread == null) {
                    startCountdownRecorder();
                } else if (countdownThread.isPaused()) {
                    countdownThread.resumeCountdown();
                } else {
                    countdownThread.pause();
                }
                break;
        }
    }

    public void takePhoto() {
        // Ignored while i reports a photo in progress, so repeated clicks do not queue extra
        // captures. The blinking capture animation runs until a(byte[]) stops it.
        if (!i.getIsTakingPhoto()) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    animateViewVisibility(shotFeedbackView, R.anim.alpha_opaque_transparent, false);
                }
            });

            startShotAnimation();

            i.takePhoto();
        }
    }

    @Override
    public void a(final byte[] data) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                stopShotAnimation();
                previewOverlay.setVisibility(View.INVISIBLE);
            }
        });

        // Frames that arrive after every region of the template is filled are dropped.
        if (templateProgress >= currentTemplate.faceRegions.size()) {
            return;
        }

        takingBarAdapter.nextTemplate();
        templateIcon.nextOneSelected();
        templateProgress++;

        // If regions remain, the mask moves to the next region and the preview restarts for the
        // next shot. After the last region, message 2 ends the countdown cycle, noTouchContainer
        // blocks input and the preview stops.
        if (templateProgress < currentTemplate.faceRegions.size()) {
            maskImageView.setPTBaseItem(currentTemplate.faceRegions.get(templateProgress), currentTemplate.aspectRatio);
            restartPreview();
        } else {
            captureHandler.sendEmptyMessage(2);
            noTouchContainer.setVisibility(View.VISIBLE);
            i.stopPreview();
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The decode bound comes from BitmapLoader for the number of regions and is used
                // for both sides, so the longer edge is capped at w.
                int w = BitmapLoader.getMaxSizeForLevel(currentTemplate.faceRegions.size());
                int h = w;
                Bitmap bmp = BitmapUtils.decodeBitmap(data, data, w, h);
                Matrix matrix = new Matrix();
                // Rotates by the camera's offset. Front-camera frames are also mirrored
                // horizontally so the stored image matches the mirrored preview.
                matrix.postRotate(CameraOffset.getOffset(i.isFrontFacing()));
                if (i.isFrontFacing()) {
                    matrix.postScale(-1, 1);
                }
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                int imgWidth = bmp.getWidth();
                int imgHeight = bmp.getHeight();
                // Scales the longer side down to w and keeps the aspect ratio. For example,
                // 4000x3000 with w = 2048 gives a ratio of 1.333, so the width becomes 2048 and
                // the height becomes (int)(2048/1.333) = 1536.
                if (bmp != null && Math.max(bmp.getWidth(), bmp.getHeight()) > w) {
                    float ratio = (float) bmp.getWidth() / bmp.getHeight();
                    if (ratio > 1) {
                        imgWidth = imgWidth > w ? w : imgWidth;
                        imgHeight = (int) (imgWidth / ratio);
                    } else {
                        imgHeight = imgHeight > h ? h : imgHeight;
                        imgWidth = (int) (imgHeight * ratio);
                    }
                }
                // Both dimensions are made even by dropping one pixel where needed, e.g. 1535
                // becomes 1534.
                if (imgWidth % 2 != 0 || imgHeight % 2 != 0) {
                    if (imgWidth % 2 != 0) {
                        imgWidth = imgWidth - 1;
                    }
                    if (imgHeight % 2 != 0) {
                        imgHeight = imgHeight - 1;
                    }
                }
                Bitmap realImage = Bitmap.createScaledBitmap(bmp, imgWidth, imgHeight, true);
                Log.i(logTag, "realImage.width:+" + realImage.getWidth()
                        + " height:" + realImage.getHeight());
                // This runs on an executor thread, so bitmaps are appended in completion order;
                // the list is also cleared from the UI thread elsewhere, hence a synchronized list.
                capturedBitmaps.add(realImage);

                // templateProgress was already advanced on the calling thread. Message 3 restarts
                // the countdown for the next region only when the previous countdown had finished.
                if (templateProgress < currentTemplate.faceRegions.size()) {
                    captureHandler.sendEmptyMessage(3);
                }
                // PhotoSource is replaced with the current list, so the next screen sees every
                // bitmap captured so far.
                PhotoSource.getInstance().clear();
                PhotoSource.getInstance().setBitmaps(capturedBitmaps);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The count is checked on the UI thread after the add. Only the decode
                        // that fills the last region opens the filter screen.
                        if (capturedBitmaps.size() >= currentTemplate.faceRegions.size()) {
                            sendTemplateStats();
                            openPhotoAdd(false, null);
                        }
                    }
                });
            }

        });
    }

    private void sendTemplateStats() {
        AnalyticsLogger.logTemplateRealUse("resId_" + currentTemplate.templateId);
        AnalyticsLogger.logEnterFilterActivityFrom("Camera");
    }

    /**
     * Deletes every file directly inside camera_photo_temp under ImageSaver2's root directory.
     * Subdirectories are not descended into, and any exception is only logged.
     */
    private static final void clearTempPhotos(Context context) {
        try {
            File tempPhotosDir = new File(ImageSaver2.getRootDir() + "/camera_photo_temp");
            if (tempPhotosDir.exists() && tempPhotosDir.isDirectory()) {
                String[] tempPhotos = tempPhotosDir.list();
                for (int i = 0; i < tempPhotos.length; i++) {
                    new File(tempPhotosDir, tempPhotos[i]).delete();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void setupPreviewLayout() {

        // The sizing depends on measured screen values and on i's preview size, so it runs from a
        // global layout callback instead of at creation.
        bottomContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @SuppressLint("NewApi")
                    @Override
                    public void onGlobalLayout() {
                        // Until i reports a preview size, the callback returns and stays
                        // registered, so it tries again on the next layout pass.
                        if (i.getPreviewHeight() == 0 || i.getPreviewWidth() == 0) {
                            return;
                        }
                        int screenHeight = getResources().getDisplayMetrics().heightPixels;
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;

                        // The preview size is given in landscape, so width over height scales the
                        // screen width into the preview height. For example, a 1080 px screen with
                        // a 1280x960 preview gives 1080 * 1.333 = 1440.
                        int previewHeight = (int) (screenWidth * ((float) i.getPreviewWidth() /
                                i.getPreviewHeight()));

                        int topMargin = DeviceUtils.dpToPx(ActivityCameraNew.this, 45);

                        // The minimum bottom bar height is 96/320 of the screen width, about 324
                        // px on a 1080 px screen. If the space left under the preview and the 45
                        // dp top margin is larger, the bar grows to fill it.
                        int actualBottomContainerHeight = (int) (screenWidth /
                                ((float) DeviceUtils.dpToPx(ActivityCameraNew.this, 320)) *
                                DeviceUtils.dpToPx(ActivityCameraNew.this, 96));
                        int bottomHeight = screenHeight - previewHeight - topMargin;
                        if (bottomHeight >= actualBottomContainerHeight) {
                            actualBottomContainerHeight = bottomHeight;
                        }

                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT);
                        params.leftMargin = 0;
                        params.topMargin = topMargin;
                        params.height = previewHeight;
                        params.width = screenWidth;
                        params.gravity = Gravity.TOP;

                        surfaceContainer.setLayoutParams(params);

                        // h and g receive the surface container height and width, and the same
                        // pair is passed to i.setSurfaceContainerSize.
                        h = previewHeight;
                        g = screenWidth;
                        i.setSurfaceContainerSize(g, h);

                        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT);
                        bottomParams.leftMargin = 0;
                        bottomParams.bottomMargin = 0;
                        bottomParams.height = actualBottomContainerHeight;
                        bottomParams.width = screenWidth;
                        bottomParams.gravity = Gravity.BOTTOM;

                        bottomContainer.setLayoutParams(bottomParams);
                        bottomContainer.setBackgroundColor(getResources()
                                .getColor(com.samsung.note9.camera.R.color.white));

                        FrameLayout.LayoutParams filterLayoutParams =
                                (FrameLayout.LayoutParams) filterLayout.getLayoutParams();
                        filterLayoutParams.leftMargin = 0;
                        filterLayoutParams.bottomMargin = actualBottomContainerHeight;
                        filterLayoutParams.width = screenWidth;
                        filterLayoutParams.gravity = Gravity.BOTTOM;
                        filterLayout.setLayoutParams(filterLayoutParams);

                        // Selects the first template and fills the template list once the layout
                        // is known. getTemplates is expected to return at least one entry.
                        ArrayList<TemplateInfo> templates = TemplateManager.getInstance().getTemplates();
                        currentTemplate = templates.get(0);

                        setTemplate(currentTemplate);
                        templateListView.initialAdjustItems(templates);
                        j.sendMessage((j.obtainMessage(2)));
                        shotFeedbackView.bringToFront();

                        // Removes itself so the sizing and template setup run only once. The
                        // removal call was renamed at API 16, hence the version branch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            bottomContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            bottomContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Configures Flurry before the session starts. Sessions resumed within 90000 ms (90 s)
        // continue the earlier session; onStop ends it.
        FlurryAgent.setCaptureUncaughtExceptions(false);
        FlurryAgent.setReportLocation(false);
        FlurryAgent.setContinueSessionMillis(90000L);
        FlurryAgent.logEvent("userActive");
        ApplicationState.checkAppStateAfterOnStart(this);

        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
        ApplicationState.checkAppStateAfterOnStop(this);
    }

    /**
     * Deletes children first, so a directory is empty by the time its own delete call runs. A path
     * that does not exist is left untouched.
     */
    public void deleteRecursively(File parent) {
        if (!parent.exists())
            return;
        if (parent.isFile()) {
            parent.delete();
        } else if (parent.isDirectory()) {
            File[] files = parent.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteRecursively(files[i]);
            }
        }
        parent.delete();
    }

    @Override
    protected void d() {
        stopRecordTimer();
        takingBarAdapter.setVideoRecording(false);
        Toast.makeText(getApplicationContext(), "record failed.", Toast.LENGTH_SHORT).show();
        deleteRecursively(new File(recordPath));
        ImageSaver2.notifyMediaScanner(recordPath, this);
        l = true;
    }

    /**
     * Advances the timer button to its next state and refreshes the label, the progress ring and
     * any running countdown.
     */
    private void onTimerClicked() {
        timeState = timerButton.nextState();
        updateTimerText();
    }

    /**
     * Shows "1", "2" or "5" to match the timer state and nothing for TIME_NONE. A running
     * countdown picks up the new state at once.
     */
    private void updateTimerText() {
        String str = "";
        switch (timeState) {
            case TIME_NONE:
                str = "";
                break;
            case TIME_1:
                str = "1";
                break;
            case TIME_2:
                str = "2";
                break;
            case TIME_5:
                str = "5";
                break;
            default:
                break;
        }
        updateRecordProgress();
        fadeCountdownText(str);
        if (countdownThread != null) {
            countdownThread.setTimeState(timeState);
        }
    }

    private void onSoftClicked() {
        // Maps the soften button state to a strength. SOFT_1 and SOFT_2 use 0.6, SOFT_3 uses 0.9
        // and SOFT_NONE uses 0. softenEnabled becomes true only at SOFT_1 and false only at
        // SOFT_NONE, and it is later sent to the filter screen.
        float softenStrength = 0;
        EnumState.CamSoftState softState = softButton.nextState();
        switch (softState) {
            case SOFT_1:
                softenStrength = 0.6f;
                softenEnabled = true;
                break;
            case SOFT_2:
                softenStrength = 0.6f;
                break;
            case SOFT_3:
                softenStrength = 0.9f;
                break;
            case SOFT_NONE:
                softenStrength = 0.0f;
                softenEnabled = false;
                break;
            default:
                break;
        }
        softenLevel = softenStrength;
        i.setSoftenLevel(softenStrength);
    }

    private void closeTemplateFrame() {
        // Does nothing unless a template image handler view is showing.
        if (imageHandlerView == null) {
            return;
        }

        inTemplateMode = false;
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.scale_center_out);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            // The view is removed from the content root only when the scale-out animation ends, so
            // it stays visible while it shrinks.
            public void onAnimationEnd(Animation animation) {
                ViewGroup rootView =
                        (ViewGroup) ActivityCameraNew.this.findViewById(android.R.id.content);
                rootView.removeView(imageHandlerView);
                imageHandlerView = null;
            }
        });
        imageHandlerView.startAnimation(anim);
        // Capture state is reset right away and does not wait for the animation: the bitmaps are
        // dropped, progress goes back to the first region, and input is unblocked.
        capturedBitmaps.clear();
        System.gc();
        templateProgress = 0;

        noTouchContainer.setVisibility(View.INVISIBLE);
        takingBarAdapter.setTemplate(currentTemplate);
        maskImageView.setPTBaseItem(currentTemplate.faceRegions.get(0), currentTemplate.aspectRatio);
        // If i has a camera, the preview restarts; if not, the camera is started from scratch.
        if (i.getCamera() != null) {
            restartPreview();
        } else {
            i.startCamera();
        }
        i.setIsTakingPhoto(false);
        l = true;
    }

    /**
     * Opens the filter screen with the template, filter and beauty choices. For album picks it
     * also passes the picked URIs. Afterwards the local capture round is reset so the camera is
     * ready for a new set on return. Any failure is logged and the reset is skipped.
     */
    private void openPhotoAdd(boolean fromAlbum, ArrayList<String> imageUris) {

        try {
            Intent intent = new Intent(this, PhotoAddFilterActivity.class);

            if (currentTemplate != null) {
                intent.putExtra("TEMPLATE_ID", currentTemplate.templateId);
            }
            intent.putExtra("FILTERINFO_ID", filterInfoId);
            intent.putExtra("GROUPINFO_ID", filterGroupId);
            intent.putExtra("SOFTEN_ENABLE", softenEnabled);
            intent.putExtra("SLIMFACE_ENABLE", slimFaceEnabled);

            if (imageUris != null) {
                if (imageUris.size() > 1) {
                    intent.putExtra("Filter_filtername", "Origin");
                }
                intent.putStringArrayListExtra("URIS_FROM_ALBUM", imageUris);
            }
            if (fromAlbum) {
                intent.putExtra("PHOTO_FROM_ALBUM", fromAlbum);
            }
            startActivity(intent);
            // Clearing here is safe for the next screen because a(byte[]) has already handed the
            // list to PhotoSource.
            capturedBitmaps.clear();
            System.gc();
            templateProgress = 0;
            noTouchContainer.setVisibility(View.INVISIBLE);
            if (currentTemplate != null) {
                takingBarAdapter.setTemplate(currentTemplate);
                maskImageView.setPTBaseItem(currentTemplate.faceRegions.get(0), currentTemplate.aspectRatio);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Restarts the preview on i's camera and clears the taking-photo flag. It does nothing when
     * there is no camera.
     */
    private void restartPreview() {
        if (i.getCamera() != null) {
            i.getCamera().startPreview();
            i.setIsTakingPhoto(false);
        }
    }

    /**
     * Makes the template current, refreshes its title and icon, and marks it selected in
     * TemplateManager.
     */
    private void setTemplate(TemplateInfo template) {
        currentTemplate = template;
        // The multi-shot indicator appears only for templates with more than one face region.
        if (currentTemplate == null
                || currentTemplate.faceRegions == null
                || currentTemplate.faceRegions.size() <= 1) {
            multiTemplateLayout.setVisibility(View.INVISIBLE);
        } else {
            multiTemplateLayout.setVisibility(View.VISIBLE);
        }
        updateTemplateTitle(template);
        updateTemplateIcon(currentTemplate);
        TemplateManager.getInstance().selectTemplate(template.templateId);
    }

    private void updateTemplateTitle(TemplateInfo currentTemplate) {
        // Fits the title icon in a 22 dp box and keeps the template ratio (width over height). At
        // 3x density, a ratio of 0.75 gives 66x49 px, and a ratio of 1.5 gives 66 px wide by 44 px
        // high.
        float ratio = currentTemplate.aspectRatio;

        int titleHeight = DeviceUtils.dpToPx(getApplicationContext(), 22);
        int titleWidth = (int) (titleHeight * ratio);
        if (ratio > 1) {
            titleWidth = DeviceUtils.dpToPx(getApplicationContext(), 22);
            titleHeight = (int) (titleWidth / ratio);
        }
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) templateTitleIcon.getLayoutParams();

        layoutParams.height = titleHeight;
        layoutParams.width = titleWidth;
        layoutParams.gravity = Gravity.CENTER;

        templateTitleIcon.setLayoutParams(layoutParams);
        templateTitleIcon.setTemplate(currentTemplate);
    }

    private void updateTemplateIcon(TemplateInfo currentTemplate) {
        try {
            // Same fitting as the title, in a 50 dp box with 10 dp margins. At 3x density, a ratio
            // of 0.75 gives 112x150 px. nextOneSelected then highlights the first region. Errors
            // are only logged.
            float ratio = currentTemplate.aspectRatio;
            int height = DeviceUtils.dpToPx(ActivityCameraNew.this, 50);
            int width = (int) (height * ratio);
            if (ratio > 1) {
                width = DeviceUtils.dpToPx(ActivityCameraNew.this, 50);
                height = (int) (width / ratio);
            }
            if (templateIcon != null) {
                FrameLayout.LayoutParams layoutParams =
                        (FrameLayout.LayoutParams) templateIcon.getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = width;
                layoutParams.rightMargin = DeviceUtils.dpToPx(ActivityCameraNew.this, 10);
                layoutParams.topMargin = DeviceUtils.dpToPx(ActivityCameraNew.this, 10);
                templateIcon.setLayoutParams(layoutParams);
                templateIcon.setTemplate(currentTemplate);
                templateIcon.nextOneSelected();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fills the filter strip from FilterCatalog and starts on a random filter, scrolled into view.
     */
    private void setupFilterList() {

        FilterAdapter filterAdapter = new FilterAdapter(this, FilterCatalog.getFilterList());
        filterListView.setAdapter(filterAdapter);
        filterListView.setCommonListener(filterItemListener);
        filterListView.setRandomSelected();
        filterListView.scrolltoCurrentItem();
        Log.v("CamTrace", " ----- RandomSelected:");
    }

    private FilterListView.OnFilterItemClickListener filterItemListener =
            new FilterListView.OnFilterItemClickListener() {
                @Override
                public void onFilterItemClicked(int index, FilterItem3 item, boolean reselected) {
                    Log.v("CamTrace", " ---- FilterList onItemClicked:" +
                            index + " holder:" + item.name);
                    showHintText(item.name);
                    filterInfoId = item.id;
                    filterGroupId = filterInfoId / 100;

                    if (item != null) {
                        i.setFilterLevel(filterLevel);
                        i.setFilterType(FilterCatalog.getFilterType(filterInfoId));
                    }
                }
            };


    /**
     * Hides the template tip and stores false under showTemplateTip, so the stored value shows
     * that the tip has been dismissed.
     */
    private void hideTemplateTip() {
        if (templateTipLayout != null) {
            templateTipLayout.setVisibility(View.INVISIBLE);
        }
        SharedPrefs.putBoolean("showTemplateTip", false);
    }

    private CameraTemplateListView.TemplateListener templateListListener =
            new CameraTemplateListView.TemplateListener() {
                // Picking a template starts a fresh round: earlier shots are discarded, the mask
                // returns to the first region, and the frame menu is toggled closed.
                @Override
                public void onTemplateSelected(TemplateInfo info) {
                    setTemplate(info);
                    capturedBitmaps.clear();
                    templateProgress = 0;
                    noTouchContainer.setVisibility(View.INVISIBLE);
                    maskImageView.setPTBaseItem(info.faceRegions.get(0), info.aspectRatio);
                    toggleFrameMenu();
                }
            };

    /**
     * Gives i its starting settings: auto focus, no filter type, and the default filter and soften
     * levels. It is skipped when i is null.
     */
    private void applyCameraDefaults() {
        if (i != null) {
            i.setUseAutoFocus(true);
            i.setFilterLevel(filterLevel);
            i.setFilterType(null);
            i.setSoftenLevel(softenLevel);
        }
    }

    @Override
    public void onBackPressed() {
        if (imageHandlerView != null) {
            closeTemplateFrame();
        } else {
            finish();
        }
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        // Every touch is consumed. Only those on camera_view are fed to gestureDetector, which
        // turns them into taps and flings.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v.getId() == (R.id.camera_view)) {
                gestureDetector.onTouchEvent(event);
            }
            return true;

        }
    };

    /**
     * A tap first closes any open frame menu or filter strip. On page 0 it shoots only when
     * touch-shot is enabled. On the other page it toggles video recording.
     */
    private void handleSingleTap() {
        if (frameMenuLayout.getVisibility() == View.VISIBLE) {
            animateViewVisibility(frameMenuLayout, R.anim.enstyle_fade_out, false);
        }

        if (filterLayout.getVisibility() == View.VISIBLE) {
            animateViewVisibility(filterLayout,
                    R.anim.slide_out_bottom, false);
        }

        if (modePager.getCurrentItem() == 0) {
            if (touchShotEnabled) {

                FlurryAgent.logEvent("ActiviyCamera_SurfaceContainerPhotoClicked");

                onCaptureClick();
            }
        } else {

            takingBarAdapter.videoView.onClickVideoRecord();
            // The record button has already toggled by this point, so a null timer means recording
            // just stopped, and a non-null timer means it just started.
            if (recordTimer == null) {
                FlurryAgent.logEvent("ActiviyCamera_SurfaceContainerVideoStopClicked");
            } else {
                FlurryAgent.logEvent("ActiviyCamera_SurfaceContainerVideoStartClicked");
            }

        }
    }

    private GestureDetector.SimpleOnGestureListener gestureListener =
            new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    return super.onSingleTapUp(e);
                }

                // onSingleTapConfirmed fires only once the gesture cannot become a double tap, so
                // a quick second tap does not trigger two actions.
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {

                    handleSingleTap();
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                       float velocityY) {
                    float startX = e1.getX();
                    float endX = e2.getX();
                    float startY = e1.getY();
                    float endY = e2.getY();

                    // A mostly horizontal swipe switches to the neighbouring filter
                    if ((Math.abs(endX - startX) - Math.abs(endY - startY)) > 50
                            && Math.abs(velocityX) > 0) {
                        if ((startX - endX) > 50) {
                            filterListView.nextOneSelected(true);
                            Log.v(logTag, "ScreenSliderRight");

                        } else if ((endX - startX) > 50) {
                            filterListView.nextOneSelected(false);
                            Log.v(logTag, "ScreenSliderLeft");
                        }
                    }

                    // Returns false so the fling is not reported as consumed.
                    return false;
                }
            };

    private GestureDetector gestureDetector;

    @Override
    protected void onPause() {
        super.onPause();

        isResumed = false;
        Log.i(logTag, "onPause complete");

        // A recording in progress is stopped when the screen leaves the foreground: the timer is
        // cancelled, the state goes back to prepare, and the record button is reset.
        if (i.getCaptureState() == CameraGLSurfaceView.EnumCameraCaptureState.STATE_CONTINOUS_RECORD) {
            stopRecordTimer();
            i.setCaptureState(CameraGLSurfaceView.EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD);
            takingBarAdapter.setVideoRecording(false);
        }
        // Lets an open template image handler view save its photo before the pause completes.
        if (imageHandlerView != null) {
            imageHandlerView.savePhotoWhenPause();
        }

        unregisterLightSensor();

    }

    private void unregisterLightSensor() {
        // Unregisters only when registerLightSensor actually created a listener and found a
        // sensor.
        if (this.lightListener != null) {
            if (this.lightSensor != null) {
                sensorManager.unregisterListener(lightListener, lightSensor);
            }
        }
    }

    public boolean isScreenResumed() {
        return isResumed;
    }

    private void initScreenSize() {
        final WindowManager windowManager = getWindowManager();
        final Display display = windowManager.getDefaultDisplay();
        this.screenWidth = display.getWidth();
        this.screenHeight = display.getHeight();
    }

    private void registerLightSensor() {
        // Runs on every resume and builds a new listener each time; unregisterLightSensor removes
        // the latest one. When the device has no light sensor, nothing is registered and
        // lightLevel stays 0.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorManager.getSensorList(Sensor.TYPE_ALL);

        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor != null) {
            float maxValue = lightSensor.getMaximumRange();
            Log.e(logTag, "light sensor maximum = " + maxValue);
            lightListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    // values[0] of a light sensor event is the ambient illuminance in lux.
                    // a(boolean) compares it with 10.
                    lightLevel = event.values[0];
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                    Log.e(logTag, "accuracy = " + accuracy);
                }
            };
            sensorManager.registerListener(lightListener, lightSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SdkAds().init(getApplicationContext());
        // The title feature must be requested before setContentView, which follows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera_new);

        if (getIntent() != null) {
            // Incoming filter choices default to id 10000 and group 100, the same as the field
            // defaults.
            filterInfoId = getIntent().getIntExtra("SelectedInfoId", 10000);
            filterGroupId = getIntent().getIntExtra("SelectedGroupId", 100);
        }

        BeautyCameraGLSurfaceView cameraView = (BeautyCameraGLSurfaceView)
                findViewById(R.id.camera_view);
        cameraView.setCameraCaptureCallBack(this);
        cameraView.setCameraOperateCallBack(this);
        super.a(cameraView, this, true);
        boolean isSoundOn = Prefs.getBoolean(Prefs.KEY_SOUND_ON, this, false);
        i.setSoundOn(isSoundOn);

        initScreenSize();
        a(screenWidth, screenHeight,
                CameraGLSurfaceView.EnumCameraCaptureState.STATE_TAKE_PHOTO);

        // An "output" Uri in the extras marks an external capture request. That flag also decides
        // whether the taking bar enables video.
        if (getIntent().getExtras() != null) {
            outputUri = (Uri) getIntent().getExtras().getParcelable("output");
            fromExternalOutput = outputUri != null;
        }
        multiTemplateLayout = (FrameLayout) findViewById(R.id.multi_template_layout);
        templateIcon =
                (PTTemplateIcon) findViewById(R.id.template_icon);
        templateIcon.setAlpha(0.5f);
        templateIcon.setSelectedColor(getResources().getColor(com.samsung.note9.camera.R.color.template_color));
        multiTemplateLayout.setVisibility(View.INVISIBLE);

        switchCameraButton = (ImageView) findViewById(com.samsung.note9.camera.R.id.img_switch_camera);
        flashButton = (ImageView) findViewById(R.id.btn_flash);
        surfaceContainer =
                (FrameLayout) findViewById(R.id.surface_container);
        bottomContainer = (FrameLayout) findViewById(R.id.bottom_container);
        frameMenuLayout = (FrameLayout) findViewById(R.id.frame_menu_layout);
        templateListView = (CameraTemplateListView) findViewById(R.id.template_list);

        frameCloseContainer = (FrameLayout) findViewById(R.id.frame_close_container);

        maskImageView = (SurfaceMaskImageView)
                findViewById(R.id.mask_image);
        progressBar = (CircleProgressBar)
                findViewById(R.id.progress_bar);
        countdownText = (TextView) findViewById(R.id.countdown_text);
        modeHintText = (TextView) findViewById(R.id.mode_hint_text);
        timerButton = (CameraTimerButton) (findViewById(com.samsung.note9.camera.R.id.camtimeButton));
        shotFeedbackView = (ImageView) findViewById(R.id.shot_feedback);
        backButton = (Button) findViewById(R.id.btn_back);
        softButton = (CameraSoftButton) (findViewById(com.samsung.note9.camera.R.id.camsoftButton));
        noTouchContainer = (FrameLayout) findViewById(com.samsung.note9.camera.R.id.notouchcontainer);
        noTouchContainer.setVisibility(View.INVISIBLE);
        captureAnimView = (ImageView) findViewById(R.id.capture_anim);
        modePager = (ViewPager) findViewById(R.id.mode_pager);
        previewOverlay = findViewById(R.id.preview_overlay);
        previewOverlay.setVisibility(View.INVISIBLE);
        filterLayout = (FrameLayout) findViewById(R.id.filter_layout);
        filterListView = (FilterListView) findViewById(R.id.filter_list);

        templateFrameButton = (FrameLayout) findViewById(R.id.template_frame_button);
        templateTitleIcon = (PTTemplateIcon) findViewById(R.id.template_title_icon);
        templateTitleIcon.setStrokeColor(getResources().getColor(com.samsung.note9.camera.R.color.btnframe_gray));
        templateTitleIcon.setBgColor(Color.WHITE);
        templateTitleIcon.setTxtSize(20);

        // The taking bar's pages drive modePager, and its callbacks go to cameraActionListener.
        takingBarAdapter = new TakingBarAdapter();
        takingBarAdapter.setListener(cameraActionListener);
        takingBarAdapter.setVideoEnabled(this.fromExternalOutput);
        modePager.setAdapter(takingBarAdapter);

        frameCloseContainer.setOnClickListener(mainClickListener);

        templateListView.setListener(templateListListener);

        timerButton.setOnClickListener(mainClickListener);
        backButton.setOnClickListener(mainClickListener);
        softButton.setOnClickListener(mainClickListener);

        switchCameraButton.setOnClickListener(switchCameraListener);
        flashButton.setOnClickListener(flashClickListener);
        templateFrameButton.setOnClickListener(mainClickListener);

        settingLayout = (RelativeLayout) findViewById(com.samsung.note9.camera.R.id.layout_setting);
        settingLayout.setVisibility(View.INVISIBLE);
        settingButton = (Button) findViewById(com.samsung.note9.camera.R.id.btn_setting);
        slimFaceButton = (Button) findViewById(com.samsung.note9.camera.R.id.btn_slimface);
        slimFaceButton.setSelected(slimFaceEnabled);
        touchShotButton = (Button) findViewById(com.samsung.note9.camera.R.id.btn_touchshot);
        touchShotButton.setSelected(touchShotEnabled);

        settingButton.setOnClickListener(mainClickListener);
        slimFaceButton.setOnClickListener(mainClickListener);
        touchShotButton.setOnClickListener(mainClickListener);

        timeHandler = new TimeHandler();

        // Runs after super.a(...) has been called, so i is expected to be set by then; the method
        // still checks for null.
        applyCameraDefaults();

        cameraView.setOnTouchListener(touchListener);
        gestureDetector = new GestureDetector(this, gestureListener);
        // Only registers the layout callback; the first template is applied later, when that
        // callback sees a preview size.
        setupPreviewLayout();

        shotFeedbackView.setVisibility(View.INVISIBLE);

        templateTipLayout = (FrameLayout) findViewById(com.samsung.note9.camera.R.id.tip_template);

        setupFilterList();

    }

    private TakingBarListener cameraActionListener = new TakingBarListener() {

        @Override
        public void onPreviewRatioChanged(boolean isFourToThree) {
            CameraGLSurfaceView.EnumPreviewRatio newRatio =
                    CameraGLSurfaceView.EnumPreviewRatio.Ratio_none;
            CameraGLSurfaceView.EnumPreviewRatio videoRatio =
                    CameraGLSurfaceView.EnumPreviewRatio.Ratio_none;

            if (!isFourToThree) {
                newRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_one2one;

                i.setPreviewRatio(newRatio);

                videoRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_one2one;

                i.updateVideoSize(videoRatio);
            } else {
                newRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_four2three;
                i.setPreviewRatio(newRatio);

                videoRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_four2three;

                i.updateVideoSize(videoRatio);
            }

            ActivityCameraNew.this.a(newRatio);
            FlurryAgent.logEvent("ActivityCamera_BtnVideoRatio");
        }

        @Override
        public void onVideoStop() {
            stopVideoRecording();
            FlurryAgent.logEvent("ActivityCamera_BtnVideoShotStop");
        }

        @Override
        public boolean onVideoStart() {
            FlurryAgent.logEvent("ActivityCamera_BtnVideoShotStart");
            // The return value reports whether recording started, so the taking bar can decide its
            // button state.
            return startVideoRecording();
        }

        @Override
        public void onPhotoModeSelected() {
        }

        @Override
        public void onFilterButtonClicked() {
            if (filterLayout.getVisibility() != View.VISIBLE) {
                animateViewVisibility(filterLayout,
                        R.anim.slide_in_bottom, true);
            } else {
                animateViewVisibility(filterLayout,
                        R.anim.slide_out_bottom, false);
            }
        }

        @Override
        public void onVideoModeSelected() {

        }

        @Override
        public void onShotClicked() {
            onCaptureClick();
            hideTemplateTip();
            FlurryAgent.logEvent("ActivityCamera_BtnShotClicked");
        }

        @Override
        public void onPhotoSelectorClicked() {
            FlurryAgent.logEvent("ActivityCamera_PhotoSelectorClicked");


            Intent intent = new Intent(ActivityCameraNew.this,
                    SinglePhotoSelectorActivity.class);
            // The picker's result comes back to onActivityResult under pickPhotoRequestCode.
            ActivityCameraNew.this.startActivityForResult(intent, pickPhotoRequestCode);
        }

    };

    private View.OnClickListener mainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches every button that shares this listener by view id.
            switch (v.getId()) {
                case R.id.frame_close_container:
                    FlurryAgent.logEvent("ActivityCamera_BtnFrameClose");
                    animateViewVisibility(frameMenuLayout,
                            R.anim.slide_out_bottom, false);
                    break;

                case R.id.btn_back:
                    finish();

                    FlurryAgent.logEvent("ActivityCamera_Back");

                    break;

                case R.id.template_frame_button:
                    toggleFrameMenu();
                    break;
                case com.samsung.note9.camera.R.id.camtimeButton:
                    onTimerClicked();

                    FlurryAgent.logEvent("ActivityCamera_BtnCamtime");
                    break;
                case com.samsung.note9.camera.R.id.camsoftButton:
                    onSoftClicked();

                    FlurryAgent.logEvent("ActivityCamera_BtnSoft");
                    break;
                case com.samsung.note9.camera.R.id.btn_setting:

                    FlurryAgent.logEvent("ActivityCamera_BtnSetting");

                    toggleSettingPanel();

                    break;
                case com.samsung.note9.camera.R.id.btn_slimface:
                    FlurryAgent.logEvent("ActivityCamera_BtnSlimface");

                    toggleSlimFace();
                    break;
                case com.samsung.note9.camera.R.id.btn_touchshot:
                    toggleTouchShot();
                    break;
            }
        }
    };

    /**
     * The settings panel and the frame menu are not shown together; opening settings hides the
     * frame menu immediately, without animation.
     */
    private void toggleSettingPanel() {
        if (settingLayout.getVisibility() != View.VISIBLE) {
            animateViewVisibility(settingLayout, R.anim.fade, true);
            if (frameMenuLayout.getVisibility() == View.VISIBLE) {
                frameMenuLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            animateViewVisibility(settingLayout, R.anim.enstyle_fade_out, false);
        }
    }

    private void toggleSlimFace() {
        slimFaceEnabled = !slimFaceEnabled;
        slimFaceButton.setSelected(slimFaceEnabled);
    }

    private void toggleTouchShot() {
        touchShotEnabled = !touchShotEnabled;
        touchShotButton.setSelected(touchShotEnabled);
    }

    /**
     * Opening the frame menu hides settings at once and dismisses the template tip for good.
     * Closing fades the menu out.
     */
    private void toggleFrameMenu() {
        if (frameMenuLayout.getVisibility() == View.VISIBLE) {
            animateViewVisibility(frameMenuLayout, R.anim.enstyle_fade_out, false);
        } else {
            if (settingLayout.getVisibility() == View.VISIBLE) {
                settingLayout.setVisibility(View.INVISIBLE);
            }
            hideTemplateTip();
            animateViewVisibility(frameMenuLayout, R.anim.fade, true);

            FlurryAgent.logEvent("ActivityCamera_BtnShowFrame");
        }
    }

    /**
     * The view is made visible before the animation so that hide animations also play. When
     * keepVisibility is false, the view becomes INVISIBLE once the animation ends.
     */
    private void animateViewVisibility(final View v, int anim, final boolean keepVisibility) {
        v.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(InstaCameraApplication.appContext, anim);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!keepVisibility) {
                    v.setVisibility(View.INVISIBLE);
                }
            }
        });
        v.startAnimation(animation);
    }

    private View.OnClickListener flashClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Cycles through the modes i offers. With three modes, index 2 becomes (2+1) % 3 = 0.
            // A camera without modes ignores the click.
            if (i.getFlashLightList().size() != 0) {
                flashIndex++;
                flashIndex = (flashIndex) % i.getFlashLightList().size();

                updateFlashIcon(flashIndex);

                FlurryAgent.logEvent("ActivityCamera_BtnFlash");
            }
        }
    };

    private View.OnClickListener switchCameraListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            FlurryAgent.logEvent("ActivityCamera_BtnSwitch");

            // The orientation is computed for the opposite facing before j() runs, and the
            // taking-photo flag is then cleared.
            i.setCamDisplayOrientation(
                    CameraOrientationUtil.getDisplayOrientation(ActivityCameraNew.this, !i.isFrontFacing()));
            j();
            i.setIsTakingPhoto(false);
        }
    };

    private String currentFilterName = null;

    private CameraStarFilterListView.FilterListener starFilterListener =
            new CameraStarFilterListView.FilterListener() {

                @Override
                public void onFilterSelected(GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE type,
                                             String filterName) {
                    beautyFilterType = type;
                    i.setFilterType(type);
                    i.setFilterLevel(filterLevel);
                    currentFilterName = filterName;
                    Log.v("CamTrace", " ------ filterName:" + filterName);
                }

                @Override
                public void onRecommendAdded() {

                }

            };

    /**
     * Cached pool used for frame decoding in a(byte[]). Several decodes may run at once, so
     * bitmaps land in completion order.
     */
    ExecutorService executor = Executors.newCachedThreadPool();


    /**
     * Shows a hint that grows from scale 1.0 to 1.2 while fading in over 300 ms, then fades out
     * over 300 ms and becomes INVISIBLE. clearAnimation first stops any view animation still on
     * the hint.
     */
    private void showHintText(String strHint) {
        modeHintText.clearAnimation();
        modeHintText.setText(strHint);
        ObjectAnimator objectAnim = ObjectAnimator.ofFloat(modeHintText, "anim", 0f, 1f)
                .setDuration(300);
        objectAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value runs from 0 to 1 and drives scale and alpha by hand, so the
                // "anim" property name is not what changes the view.
                float value = (Float) animation.getAnimatedValue();
                modeHintText.setScaleX(1 + 0.2f * value);
                modeHintText.setScaleY(1 + 0.2f * value);
                modeHintText.setAlpha(value);
            }
        });
        objectAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(modeHintText, "alpha", 1.0f, 0.0f)
                        .setDuration(300);
                fadeOutAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        modeHintText.setVisibility(View.INVISIBLE);
                    }
                });
                fadeOutAnim.start();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                modeHintText.setVisibility(View.VISIBLE);
            }
        });
        objectAnim.start();
    }

    /**
     * Fades the countdown label in over 1 s, then out over 1 s, then hides it. An empty string
     * (TIME_NONE) still plays the fade.
     */
    private void fadeCountdownText(String txt) {
        countdownText.setText(txt);
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1000);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                countdownText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                anim.setDuration(1000);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        countdownText.setVisibility(View.INVISIBLE);
                    }
                });
                countdownText.startAnimation(anim);
            }
        });
        countdownText.startAnimation(anim);
    }

    private int templateProgress = 0;
    private CountdownThread countdownThread = null;

    private CountdownThread.StateListener listener = new CountdownThread.StateListener() {

        // Called from the countdown thread, so the label refresh is posted to the UI thread.
        @Override
        public void onStateChanged() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateTimerText();
                }
            });
        }

    };

    /**
     * Starts a new countdown for the current timeState. It reports ticks and completion through
     * captureHandler and state changes through listener.
     */
    private void startCountdownRecorder() {
        countdownThread = new CountdownThread(ActivityCameraNew.this,
                timeState, captureHandler, listener);
        countdownThread.start();
    }

    /**
     * Message 0 ends a countdown and sets captureFlag. Message 1 advances the ring. Message 2 ends
     * the template round. Message 3 starts the next countdown only while captureFlag is set.
     */
    public class CaptureHandler extends Handler {

        /**
         * Set when a countdown completes and cleared when all shots are taken. It decides whether
         * message 3 chains the next timed shot.
         */
        public boolean captureFlag = false;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // countdown finished
                    countdownThread = null;
                    captureFlag = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateRecordProgress();
                            switchCameraButton.setVisibility(View.VISIBLE);
                        }
                    });
                    break;
                case 1: // countdown tick
                    // The ring advances one step per tick and wraps to 0 when it reaches its
                    // maximum. The switch-camera button is hidden while ticks arrive.
                    int progress = progressBar.getProgress() + 1;
                    progressBar.setProgress(progress);
                    if (progress == progressBar.getMaxProgress()) {
                        progressBar.setProgress(0);

                    }
                    switchCameraButton.setVisibility(View.INVISIBLE);
                    break;
                case 2: // all shots of the template taken
                    countdownThread = null;
                    captureFlag = false;
                    switchCameraButton.setVisibility(View.VISIBLE);
                    break;
                case 3: // more shots to take: restart the countdown if it was running
                    if (captureFlag) {
                        startCountdownRecorder();
                    }
                // Case 3 has no break, so it continues here and always shows the switch-camera
                // button.
                case 4:
                    switchCameraButton.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Runs on the Timer thread and only counts; the displayed time is updated through timeHandler
     * on the main thread.
     */
    class RecordTimerTask extends TimerTask {
        @Override
        public void run() {
            // Scheduled with zero delay, so the first run happens at once and the count reads 1
            // immediately after recording starts.
            recordSeconds++;
            timeHandler.sendEmptyMessage(1);
        }
    }

    private int recordSeconds = 0;
    private long recordStartNanos = 0;
    private boolean recordTooShort = false;

    /**
     * Created in onCreate on the main thread, so message 1 updates the time label there.
     */
    public class TimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateRecordTime();
                    break;
            }
        }

    }

    /**
     * Writes the formatted recordSeconds, e.g. 75 shown as "01:15", into the taking bar's video
     * time label.
     */
    private void updateRecordTime() {
        String timeStr = formatDuration(recordSeconds);
        takingBarAdapter.videoView.mTvMovieTime.setText(timeStr);
        takingBarAdapter.videoView.mTvMovieTime.invalidate();
    }

    /**
     * Records into the video directory under a name made from the current timestamp. The start
     * time is kept so stopVideoRecording can reject clips under half a second.
     */
    private boolean startVideoRecording() {
        boolean success = false;
        recordPath = new File(ImageSaver2.getVideoDir().toString(),
                newVideoFileName()).toString();
        recordStartNanos = System.nanoTime();
        recordTooShort = false;

        EnumRecordResult ret = a(recordPath);

        switch (ret) {
            case RESULT_SUCCESS:
                i.setCaptureState(CameraGLSurfaceView.EnumCameraCaptureState.STATE_CONTINOUS_RECORD);
                // The check keeps a second Timer from starting when recording is started again
                // before the first timer has been cleared.
                if (recordTimer == null && recordTask == null) {
                    recordTimer = new Timer();
                    recordTask = new RecordTimerTask();
                    recordTimer.schedule(recordTask, 0, 1000);
                }
                success = true;
                break;
            // Only a permission failure shows a toast. Any other result returns false without one.
            case RESULT_FAIL_PERMISSION_DENY:
                Toast.makeText(ActivityCameraNew.this, "record failed",
                        Toast.LENGTH_SHORT).show();
                break;
        }
        return success;
    }

    /**
     * Cancels both the Timer and its task and nulls them so the next recording can create new
     * ones, then sets the display back to 00:00.
     */
    private void stopRecordTimer() {
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (recordTask != null) {
            recordTask.cancel();
            recordTask = null;
        }
        recordSeconds = 0;
        updateRecordTime();
    }

    private void stopVideoRecording() {
        stopRecordTimer();
        takingBarAdapter.setVideoRecording(false);

        // 500000000 ns is 0.5 s. A shorter clip is flagged and stopped with a toast, and the media
        // scanner is not notified. A longer clip returns i to the prepare state and is announced
        // to the scanner.
        if ((System.nanoTime() - recordStartNanos) < 500000000) {
            recordTooShort = true;
            k();
            Toast.makeText(ActivityCameraNew.this, "video is too short",
                    Toast.LENGTH_SHORT).show();

        } else {
            k();
            i.setCaptureState(
                    CameraGLSurfaceView.EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD);
            ImageSaver2.notifyMediaScanner(recordPath, this);
        }
    }

    /**
     * Formats as two-digit mm:ss and clamps at 3599, so 3599 shows as "59:59", 60 as "01:00" and 5
     * as "00:05".
     */
    private String formatDuration(int seconds) {
        final int maxSeconds = 3599;
        if (seconds > maxSeconds) {
            seconds = maxSeconds;
        }
        int minute = seconds / 60;
        int second = seconds % 60;

        String minuteStr;
        String secondStr;

        if (minute < 10) {
            minuteStr = String.format("0%d", minute);
        } else {
            minuteStr = String.format("%d", minute);
        }

        if (second < 10) {
            secondStr = String.format("0%d", second);
        } else {
            secondStr = String.format("%d", second);
        }
        return minuteStr + ":" + secondStr;
    }

    private static final String currentTimestamp() {
        GregorianCalendar calendar = new GregorianCalendar();

        return fileNameFormat.format(calendar.getTime());
    }

    /**
     * Produces names of the form InstaCam-yyyyMMdd-HHmmss.mp4.
     */
    private static final String newVideoFileName() {
        return "InstaCam-" + currentTimestamp() + ".mp4";
    }

    /**
     * Blinks the capture overlay between full and 30% alpha every 100 ms, repeating and reversing,
     * until stopShotAnimation clears it.
     */
    private void startShotAnimation() {
        captureAnimView.setVisibility(View.VISIBLE);
        Animation animation = new AlphaAnimation(1.0f, 0.3f);
        animation.setDuration(100);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.REVERSE);

        captureAnimView.startAnimation(animation);
    }

    private void stopShotAnimation() {
        captureAnimView.setVisibility(View.INVISIBLE);
        captureAnimView.clearAnimation();
    }

    @Override
    public void a(String declaration, Exception exception) {
        AnalyticsLogger.logCameraFailedReason(declaration);
        Crashlytics.logException(exception);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    CameraHintDialog.show(ActivityCameraNew.this);
                    hideTemplateTip();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });
    }

    @Override
    public void e() {
        i.setIsSwitchCamera(false);
    }

    @Override
    public void a(int imageVersion) {
    }

    @Override
    public void a(boolean actuallyStopped) {
        if (actuallyStopped) {
            if (lightLevel < 10) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        previewOverlay.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for pickPhotoRequestCode are handled. A missing Intent shows a
        // toast, while an Intent without a Uri is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == pickPhotoRequestCode) {
            if (null == data) {
                ToastUtils.showToast(this, getResources().getString(
                        com.samsung.note9.camera.R.string.photoPickerNotFoundText1));
                return;
            }

            ArrayList<String> uris = new ArrayList<>();
            Uri photoUri = data.getData();
            if (photoUri != null) {
                // The picked Uri is passed as a one-element list, with the album flag set, to
                // openPhotoAdd.
                uris.add(photoUri.toString());
                AnalyticsLogger.logEnterFilterActivityFrom("PickPhoto");
                openPhotoAdd(true, uris);
            }
        }
    }
}
