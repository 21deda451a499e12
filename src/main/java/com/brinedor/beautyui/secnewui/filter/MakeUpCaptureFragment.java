/*
 * Shows a photo, finds faces in it through a FaceDetector engine, and paints makeup looks chosen
 * from a theme list. It re-renders the image whenever the look, the enabled face regions or the
 * intensity sliders change. The MakeupCallback host supplies the engine and the source bitmap in
 * onCreateView, and it receives status, data-changed, save, confirm, manual-edit and back events.
 * Rendering runs off the UI thread, on fresh threads or on a single-thread executor, and each job
 * posts back to the UI thread to show the result. currentBitmap, selectedParts, partSelection,
 * both intensities and the face-selection flags are shared by all these paths, and setCallback
 * must be called before the view is created.
 */
package com.brinedor.beautyui.secnewui.filter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.example.starcamera.TWebBrowActivity;
import com.brinedor.ad.ApplicationState;
import com.brinedor.alertad.FotoAlert;
import com.brinedor.autowakeup.TestService;
import com.brinedor.beautyui.NewTouchImageView;
import com.brinedor.beautyui.newui.FlexibleThumbSeekbar;
import com.brinedor.beautyui.secnewui.makeup.MakeUpPartSelectedView;
import com.brinedor.beautyui.secnewui.makeup.MakeUpThemeDetailContainer;
import com.brinedor.beautyui.secnewui.makeup.MakeUpThemeDetailScrollView;
import com.brinedor.beautyui.secnewui.makeup.MakeUpThemeScrollView;
import com.brinedor.starcamera.application.InstaCameraApplication;
import com.samsung.note9.camera.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AnalyticsLogger;
import unnamed.BitmapUtils;
import unnamed.DeviceUtils;
import unnamed.FaceDetector;
import unnamed.FaceList;
import unnamed.FaceRect;
import unnamed.GoogleAnalyticsTracker;
import unnamed.ImageSaver;
import unnamed.AnimationHelper;
import unnamed.MakeupCallback;
import unnamed.MakeupConstants;
import unnamed.MakeupPart;
import unnamed.PartSelection;
import unnamed.PartType;
import unnamed.PopupDialog;
import unnamed.Prefs;
import unnamed.ThemeItem;
import unnamed.ThemeRepository;

public class MakeUpCaptureFragment extends Fragment
{
    static {
        new FaceDetector();
    }

    /**
     * Set this before onCreateView runs. Without a callback the view skips all image setup and
     * finishes the activity.
     */
    public void setCallback(MakeupCallback callback) {
        this.callback = callback;
    }

        /**
         * Jobs queued here by the face picker and by applyFaceFilter run one at a time, in the
         * order they were submitted. applyPartChanges, applySeekbarChange and applyMakeup start
         * their own threads instead, so their work is not ordered against this queue.
         */
        private ExecutorService executor = Executors.newSingleThreadExecutor();
    private ImageView backButton;
    private ImageView nextButton;
    private ImageView changeFaceButton;
    private String imageUrl;
    private LinearLayout seekbarContainer;
    private LinearLayout baseSeekbarContainer;
    private FrameLayout leftButtonContainer;
    private Button partSelectedButton, manualButton;
    private MakeUpThemeDetailContainer themeDetailContainer;
    private MakeUpThemeScrollView themeScrollView;
    private MakeUpPartSelectedView partSelectedView;
    private FlexibleThumbSeekbar partSeekbar;
    private FlexibleThumbSeekbar baseSeekbar;
    /**
     * The bitmap that is displayed and handed to the engine as input. After each part or slider
     * render it is replaced by a mutable ARGB_8888 copy.
     */
    private Bitmap currentBitmap;
    private ImageView okButton;
    private MakeupCallback callback;
    private FrameLayout bottomBarView;
    private FrameLayout faceSelectContent;
    private View maskView;
    private NewTouchImageView imageView;
    /**
     * Only compared with 1000 in onCreateView, where it decides whether the confirm button is
     * shown.
     */
    private int sourceType;
    private AlertDialog noFaceDialog;
    private FrameLayout waitingContainer;
    private FrameLayout imageAreaContainer;
    private PopupDialog promoDialog;
    private FrameLayout detailTip;

    private final String logTag = "MakeUpCaptureFragment";
    /**
     * Filled by newInstance, but onCreateView overwrites it with callback.getDetector() whenever a
     * callback is set.
     */
    private FaceDetector makeupEngine = null;
    /**
     * Parts of the last theme picked in the detail list. Rendering never uses this list directly;
     * getFilteredParts first drops the regions that are switched off in partSelection.
     */
    private ArrayList<MakeupPart> selectedParts = new ArrayList<>();
    private PartSelection partSelection = new PartSelection();
    /**
     * Both intensities range from 0 to 1 and come from seek bar progress divided by the bar's max
     * of 60. For example, progress 30 gives 0.5, and the starting partIntensity of 0.7 places the
     * part bar at progress 42.
     */
    private float baseIntensity = 0.0f;
    private float partIntensity = 0.7f;
    private boolean fromCamera = true;
    private boolean ready = true;
    private float faceScale = 1.0f;
    /**
     * Index into the engine's FaceList. It also matches the tag of each face button that
     * buildFaceOverlay creates, so clicks can be mapped back to faces.
     */
    private int selectedFaceIndex = 0;

    public int getSelectedFaceIndex()
    {
        return selectedFaceIndex;
    }

    private float pendingProgress = -1;
    private boolean forceNotFromCam = false;

    /**
     * Stores the arguments straight into fields. fromCamera chooses the camera or gallery layout,
     * and forceNotFromCam makes showMakeupPromo send isFromCam=false whatever fromCamera holds.
     */
    public static MakeUpCaptureFragment newInstance(boolean fromCamera, FaceDetector makeupEngine, int sourceType, String imageUrl, boolean forceNotFromCam)
    {
        MakeUpCaptureFragment result = new MakeUpCaptureFragment();
        result.fromCamera = fromCamera;
        result.makeupEngine = makeupEngine;
        result.sourceType = sourceType;
        result.imageUrl = imageUrl;
        result.forceNotFromCam = forceNotFromCam;

        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shortcut_makeup, container, false);
        // A clickable root consumes touches that no child handles, so they do not fall through to
        // the views stacked under this fragment.
        rootView.setClickable(true);

        imageAreaContainer = (FrameLayout)rootView.findViewById(R.id.ly_imgae_area);
        imageView = (NewTouchImageView)rootView.findViewById(R.id.imageview_touch);
        waitingContainer = (FrameLayout)rootView.findViewById(R.id.waittingcontainer);
        themeDetailContainer = (MakeUpThemeDetailContainer)rootView.findViewById(R.id.view_themedetail);
        themeScrollView = (MakeUpThemeScrollView)rootView.findViewById(R.id.view_theme);
        seekbarContainer = (LinearLayout)rootView.findViewById(R.id.seekbarcontainer);
        leftButtonContainer = (FrameLayout)rootView.findViewById(R.id.leftbtncontainer);
        partSelectedButton = (Button)rootView.findViewById(R.id.btnpartselected);
        manualButton = (Button)rootView.findViewById(R.id.btnmakeupmanual);
        partSelectedView = (MakeUpPartSelectedView)rootView.findViewById(R.id.viewpartselected);
        partSeekbar = (FlexibleThumbSeekbar)rootView.findViewById(R.id.seekbar_caizhuang);
        baseSeekbar = (FlexibleThumbSeekbar)rootView.findViewById(R.id.seekbar_basemakeup);
        baseSeekbarContainer = (LinearLayout)rootView.findViewById(R.id.baseseekbarcontainer);

        partSelectedButton.setOnClickListener(partClickListener);
        themeDetailContainer.setVisibility(View.GONE);
        changeFaceButton = (ImageView)rootView.findViewById(R.id.changeface);
        faceSelectContent = (FrameLayout) rootView.findViewById(R.id.selectfacecontent);
        detailTip = (FrameLayout) rootView.findViewById(R.id.detail_tip);

        backButton = (ImageView) rootView.findViewById(R.id.btnback);
        // mutate() gives this button its own copy of the drawable state. Without it, the white
        // tint would also reach every other view sharing the same background resource.
        backButton.getBackground().mutate().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands navigation to the host when one is set and otherwise closes the activity.
                // The analytics event is logged in both cases.
                if (callback != null) {
                    callback.onBack();
                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }

                }
                AnalyticsLogger.logLocalizedEvent("MakeUp_Bottom", "backclicked");
            }
        });

        nextButton = (ImageView) rootView.findViewById(R.id.btnnext);
        nextButton.getBackground().mutate()
                .setColorFilter(getResources().getColor(R.color.unselected_bg), PorterDuff.Mode.SRC_IN);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saves whatever bitmap the image view is currently showing, which assumes its
                // drawable is a BitmapDrawable. onSave is delivered on the UI thread once the
                // saver reports success. Both analytics events fire immediately rather than after
                // the save, and themeId stays null until a theme has been picked.
                final Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                if (bitmap != null) {
                    ImageSaver.getInstance().save(bitmap, new ImageSaver.PhotoSaveCallback() {
                        @Override
                        public void onSaved() {

                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (callback != null) {
                                            callback.onSave(bitmap);
                                        }
                                    }
                                });

                            }

                        }
                    });
                }



                AnalyticsLogger.logLocalizedEvent("MakeUp_Bottom", "okclicked");
                AnalyticsLogger.logEventWithParam("MakeupCap_Bottom_LookOk","save_common",themeId);
            }
        });

        bottomBarView = (FrameLayout)rootView.findViewById(R.id.bottomBarView1);

        // Camera mode hides the bottom bar and shows the base-intensity bar with the camera
        // progress drawable. Gallery mode does the reverse and uses the plain drawable.
        if (fromCamera) {
            bottomBarView.setVisibility(View.GONE);
            baseSeekbarContainer.setVisibility(View.VISIBLE);
            baseSeekbar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_camera));
            partSeekbar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_camera));
        } else {
            baseSeekbarContainer.setVisibility(View.GONE);
            bottomBarView.setVisibility(View.VISIBLE);
            baseSeekbar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress));
            partSeekbar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress));
        }

        okButton = (ImageView)rootView.findViewById(R.id.third_ok);
        // The confirm button is only made visible for source type 1000, but its listener is
        // attached in every case.
        if (sourceType == 1000) {
            okButton.setVisibility(View.VISIBLE);
        }
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                if (callback != null) {
                    callback.onConfirm(bitmap);
                }

            }
        });
        manualButton.setOnClickListener(partClickListener);
        partSelectedView.initSetting(partSelection, partListener);
        partSelectedView.setVisibility(View.INVISIBLE);
        partSeekbar.setOnSeekBarChangeListener(seekBarListener);
        baseSeekbar.setOnSeekBarChangeListener(seekBarListener);

        // Both bars use a 0..60 range. Only the part bar is synced to its intensity here (0.7 × 60
        // = 42), so the base bar keeps its default progress while baseIntensity starts at 0.
        partSeekbar.setMax(60);
        baseSeekbar.setMax(60);
        partSeekbar.setProgress((int)(partIntensity * partSeekbar.getMax()));
        imageView.setClickable(false);
        // Touches go to the container around the image rather than to the image view, which is
        // made non-clickable just above.
        imageAreaContainer.setOnTouchListener(imageTouchListener);
        themeDetailContainer.setListener(detailListener);
        themeScrollView.setListener(themeSelectListener);

        // The listener removes itself on its first call, so this setup runs once after the first
        // layout. The removal method is picked by SDK level because removeOnGlobalLayoutListener
        // only exists from Jelly Bean on.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                imageView.setUseMatrix();

                // In gallery mode the slider panel is moved down by 30dp by shrinking its bottom
                // margin.
                if (!fromCamera) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) seekbarContainer.getLayoutParams();
                    lp.bottomMargin -= DeviceUtils.dpToPx(InstaCameraApplication.appContext,30);
                    seekbarContainer.setLayoutParams(lp);
                }
            }
        });

        // Without an engine or a source bitmap nothing can be rendered, so the host is told to go
        // back and the returned view is left unpopulated.
        if (callback != null) {
            makeupEngine = callback.getDetector();
            currentBitmap = callback.getSourceBitmap();

            if (makeupEngine == null || currentBitmap == null) {
                callback.onBack();

                return rootView;
            }

            imageView.setImageBitmap(currentBitmap);


            if (currentBitmap != null) {
                // Fits the bitmap inside the screen area left after the margins and centres it by
                // splitting the spare space between opposite margins. For example, with a
                // 1080×1600 area and a 4000×3000 bitmap, the ratio 1.333 exceeds 0.675, so the
                // result is 1080×810; the spare 790 px is split as +395 on the top margin and +395
                // on the bottom margin. The compound += on the int margins truncates the float
                // halves.
                float originalWhRatio = (float)currentBitmap.getWidth() / currentBitmap.getHeight();
                FrameLayout.LayoutParams imageAreaParam = (FrameLayout.LayoutParams)imageAreaContainer.getLayoutParams();

                DisplayMetrics metrics = getResources().getDisplayMetrics();
                float w = (metrics.widthPixels - (imageAreaParam.leftMargin + imageAreaParam.rightMargin));
                float h = (metrics.heightPixels - (imageAreaParam.topMargin + imageAreaParam.bottomMargin));
                float newWidth = w;
                float newHeight = h;
                float deltaWidth = 0;
                float deltaHeight = 0;

                if (originalWhRatio > w / h) {
                    newHeight = newWidth / originalWhRatio;
                    deltaHeight = h - newHeight;
                } else {
                    newWidth = newHeight * originalWhRatio;
                    deltaWidth = w - newWidth;
                }

                imageAreaParam.width = (int)newWidth;
                imageAreaParam.height = (int)newHeight;
                imageAreaParam.topMargin += deltaHeight / 2;
                imageAreaParam.leftMargin += deltaWidth / 2;
                imageAreaParam.bottomMargin += deltaHeight / 2;
                imageAreaParam.rightMargin += deltaWidth / 2;

                imageAreaContainer.setLayoutParams(imageAreaParam);

                themeScrollView.setVisibility(View.GONE);
                themeDetailContainer.setVisibility(View.VISIBLE);

                // Computed before loadThemes because resetItemList receives it to decide how
                // locked themes are listed.
                showLocked = isMakeupAppAvailable();
                // Loaded before detection starts, so its result finds the first look to apply.
                loadThemes("",true,false);

                // Only gallery mode starts face detection here.
                if (!fromCamera) applyMakeup();
            }

        } else {

            // Without a host there is no engine or bitmap to work with, so the activity is closed.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

        return rootView;
    }

    /**
     * One listener serves two buttons and tells them apart by view id. The part button's selected
     * state records whether the panel is open, so each click toggles the panel. The manual button
     * passes the host a filtered copy of the parts plus the current intensity and selection, then
     * hides the tip for good.
     */
    private View.OnClickListener partClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btnpartselected:{
                    if (!partSelectedButton.isSelected()) {
                        showPartPanel();
                    }
                    else {
                        hidePartPanel();
                    }
                } break;

                case R.id.btnmakeupmanual: {
                    if (callback != null) {
                        callback.onManualEdit(getFilteredParts(), partIntensity, partSelection);
                    }

                    hideTip();
                } break;
            }
        }
    };


    /**
     * Picking a category swaps the category strip for that category's themes, with animation.
     * initialLaunch is false here, unlike the first load in onCreateView.
     */
    private MakeUpThemeScrollView.ThemeSelectListener themeSelectListener = new MakeUpThemeScrollView.ThemeSelectListener() {
        @Override
        public void onThemeSelected(String categoryName) {
            loadThemes(categoryName,false,true);
        }
    };

    /**
     * hasApplied stays false until the first part render finishes, and renders after that schedule
     * the tip. panelVisible tracks the slider-panel toggle. faceSelectionMode is true while the
     * first multi-face picker is open, and it decides whether a face switch reloads the image.
     * showLocked is passed to the theme list.
     */
    private boolean hasApplied = false;
    private boolean panelVisible = true;
    private boolean faceSelectionMode;
    private boolean showLocked = true;
    /**
     * A null userInfo opens the makeup promo. Otherwise the theme's parts replace selectedParts
     * and its two intensities are adopted. The category highlight is cleared and the part bar is
     * synced, for example 0.5 → progress 30, before re-rendering and closing the part panel. The
     * base bar is not moved to match baseIntensity.
     */
    private MakeUpThemeDetailScrollView.ThemeDetailListener detailListener = new MakeUpThemeDetailScrollView.ThemeDetailListener() {
        @Override
        public void onItemSelected(Object userInfo) {
            if (userInfo != null) {
                selectedParts.clear();
                ThemeItem themeItem = (ThemeItem)userInfo;
                themeId = themeItem.id;
                selectedParts.addAll(themeItem.parts);
                partIntensity = themeItem.partIntensity;
                baseIntensity = themeItem.baseIntensity;
                themeScrollView.setCurItemSelected("");
                partSeekbar.setProgress((int)(partIntensity * partSeekbar.getMax()));
                applyPartChanges();

                hidePartPanel();
            } else {
                showMakeupPromo();
            }
        }

        // Slides the category strip back in and the theme detail list out. This is the reverse of
        // the animated branch in loadThemes.
        @Override
        public void onNothingSelected() {

            Animation slideIn = AnimationUtils.loadAnimation(InstaCameraApplication.appContext, R.anim.slide_in_bottom);
            Animation slideOut = AnimationUtils.loadAnimation(InstaCameraApplication.appContext, R.anim.slide_out_bottom);
            themeScrollView.setVisibility(View.VISIBLE);
            themeScrollView.startAnimation(slideIn);
            themeDetailContainer.setVisibility(View.GONE);
            themeDetailContainer.startAnimation(slideOut);
        }

        // panelVisible flips on every click. showSeekbarPanel and hideSeekbarPanel check the
        // container's real visibility themselves, so a call that finds the panel already in the
        // wanted state does nothing.
        @Override
        public void onSelectedItemClicked() {
            if (panelVisible) {
                hideSeekbarPanel();
            } else {
                showSeekbarPanel();
            }

            panelVisible = !panelVisible;
        }
    };
    /**
     * Intensity is only read when the drag ends, so each drag costs one render rather than one per
     * progress step. Example: releasing the base bar at 15 gives baseIntensity 15/60 = 0.25.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar == partSeekbar) {
                partIntensity = (float)seekBar.getProgress() / partSeekbar.getMax();
            } else if (seekBar == baseSeekbar) {
                baseIntensity = (float)seekBar.getProgress() / baseSeekbar.getMax();
            }

            applySeekbarChange();
        }
    };

    /**
     * The panel reports a selection, which is copied into this fragment's own PartSelection, the
     * same object given to the panel in initSetting. A full re-render with the new region filter
     * follows.
     */
    private MakeUpPartSelectedView.PartStateListener partListener = new MakeUpPartSelectedView.PartStateListener() {
        @Override
        public void onPartStateChanged(PartSelection selection) {
            partSelection.copyFrom(selection);
            applyPartChanges();
        }
    };

    /**
     * Only the displayed bitmap changes. The engine input is not updated here.
     */
    public void setBitmap(Bitmap bitmap) {
        currentBitmap = bitmap;
        imageView.setImageBitmap(currentBitmap);
    }

    /**
     * Does nothing when the panel is already closed. Otherwise it clears the button's selected
     * state, hides the panel and collapses it vertically to zero height over 200 ms.
     */
    private void hidePartPanel() {
        if (partSelectedButton.isSelected()) {
            partSelectedButton.setSelected(!partSelectedButton.isSelected());
            partSelectedView.setVisibility(View.INVISIBLE);

            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 1, 0);
            scaleAnimation.setDuration(200);
            partSelectedView.startAnimation(scaleAnimation);
        }
    }

    /**
     * The mirror of hidePartPanel: it does nothing when the panel is already open, and otherwise
     * grows the panel vertically from zero height over 200 ms.
     */
    private void showPartPanel() {
        if (!partSelectedButton.isSelected()) {
            partSelectedButton.setSelected(!partSelectedButton.isSelected());
            partSelectedView.setVisibility(View.VISIBLE);

            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 0, 1);
            scaleAnimation.setDuration(200);
            partSelectedView.startAnimation(scaleAnimation);
        }
    }

    /**
     * Runs face detection on a new thread. It loads currentBitmap into the engine with detection
     * on, fetching it from the host if needed, and runs face mode only when at least one face was
     * found. Back on the UI thread, faces trigger a click on the current theme item; more than one
     * face in gallery mode opens the picker. Zero faces shows the no-face dialog, and any
     * exception sends the user back.
     */
    public void applyMakeup() {

        notifyStatus(null);

        new Thread(new Runnable()
        {
            @Override
            public void run() {

                try
                {
                    if (getActivity() != null) {
                        if (currentBitmap == null && callback != null) {
                            currentBitmap = callback.getSourceBitmap();
                        }
                        if (currentBitmap == null || makeupEngine == null) {
                            if (callback != null) callback.onBack(); else if (getActivity() != null) getActivity().finish();
                            return;
                        }

                        makeupEngine.setDetectionEnabled(true);
                        makeupEngine.loadImage(getActivity().getResources().getAssets(), currentBitmap);
                    }

                    if (makeupEngine.getFaceCount() > 0)
                        makeupEngine.runFaceMode(MakeupConstants.FACE_MODE, null);

                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                int count = makeupEngine.getFaceCount();

                                if (count > 0) {
                                    themeDetailContainer.setCurSelItemClicked();
                                    // Several faces only get a picker in gallery mode. In camera
                                    // mode the engine keeps its default face.
                                    if (count > 1 && !fromCamera) {
                                        faceScale = 0.5f;

                                        faceSelectionMode = true;
                                        showFaceSelection();

                                        changeFaceButton.setVisibility(View.VISIBLE);
                                        // Reopening the picker later uses faceSelectionMode false.
                                        // A face switch then reloads the image into the engine and
                                        // ends with applyFaceFilter instead of a face-mode reset.
                                        changeFaceButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                faceSelectionMode = false;
                                                showFaceSelection();
                                            }
                                        });

                                    }

                                } else {
                                    showNoFaceDialog();
                                }


                                notifyDataChanged();
                            }
                        });
                    }


                }
                catch (Exception e) {
                    if (callback != null) callback.onBack(); else if (getActivity() != null) getActivity().finish();
                }
            }
        }).start();
    }

    /**
     * Builds the face picker. A fresh FaceList is filled by the engine, a full-size image view is
     * added first, and buildFaceOverlay then adds one button and one hint per face above it. The
     * overlay bitmap becomes that view's background, sized to the bitmap. The whole container
     * grows from a point near its top.
     */
    private void showFaceSelection() {
        FaceList list = new FaceList();
        makeupEngine.setFaceList(list);
        ImageView overlayView = new ImageView(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        faceSelectContent.addView(overlayView, params);

        Bitmap bitmap = buildFaceOverlay(list);

        overlayView.setScaleType(ImageView.ScaleType.MATRIX);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0.05f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.05f);
        scaleAnimation.setDuration(300);
        faceSelectContent.startAnimation(scaleAnimation);

        if (bitmap != null) {
            maskView = new View(getActivity());
            maskView.setBackgroundColor(getResources().getColor(R.color.black_transparent_80));
            params.gravity = Gravity.TOP;
            params.width = bitmap.getWidth();
            params.height = bitmap.getHeight();
            overlayView.setLayoutParams(params);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                overlayView.setBackground(new BitmapDrawable(getActivity().getResources(), bitmap));
            } else {
                overlayView.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
            faceSelectContent.setVisibility(View.VISIBLE);

            // A tap outside every face button closes the picker. If the picker was opened by
            // detection and face 0 is still chosen, face 0 is first committed on the executor.
            // ACTION_DOWN falls through to ACTION_MOVE's break, so both actions return true and
            // the gesture is consumed, while any other action returns false.
            overlayView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            Point pt = new Point((int) event.getX(), (int) event.getY());
                            for (int i = 0; i < list.size(); i++) {
                                View faceButton = faceSelectContent.findViewWithTag(i);
                                // The background bounds are in the button's own coordinates. When
                                // the point falls inside them, the touch is left unconsumed rather
                                // than closing the picker.
                                if (faceButton.getBackground().getBounds().contains(pt.x, pt.y)) {
                                    return false;
                                }
                            }

                            if (selectedFaceIndex == 0 && faceSelectionMode) {
                                notifyStatus(null);
                                // In the detection-opened picker faceSelectionMode is still true,
                                // so the image is not reloaded. The engine selects the face and
                                // reruns face mode, then the UI thread is notified. With the mode
                                // off, the image is reloaded first and the look is reapplied
                                // through applyFaceFilter.
                                executor.execute(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (getActivity() != null && currentBitmap != null) {
                                            if (!faceSelectionMode) {
                                                makeupEngine.setInputBitmap(currentBitmap);
                                                makeupEngine.loadImage(getActivity().getResources().getAssets(), currentBitmap);
                                            }
                                            makeupEngine.setSelectedFace(selectedFaceIndex);
                                            TestService.testFcount(getActivity());

                                            if (faceSelectionMode) {
                                                faceSelectionMode = false;
                                                makeupEngine.runFaceMode(MakeupConstants.FACE_MODE, null);
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        onFaceSelectionReset();
                                                        notifyDataChanged();
                                                    }
                                                });
                                            }
                                            else getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    applyFaceFilter();
                                                }
                                            });
                                        }
                                    }
                                });
                            }

                            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.05f);

                            scaleAnimation.setDuration(300);
                            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    faceSelectContent.removeAllViews();
                                    faceSelectContent.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                            faceSelectContent.startAnimation(scaleAnimation);
                        case MotionEvent.ACTION_MOVE:
                            break;

                        default:
                            return false;
                    }

                    return true;
                }
            });
        }
    }

    /**
     * Returns a screen-sized bitmap filled with black at alpha 0xCC. Using CLEAR, a transparent
     * rounded hole is drawn over each face, and a selectable button is placed on top of each hole.
     * Face rectangles are scaled from bitmap pixels to screen pixels using the image area's
     * laid-out width. Example: a 1080 px wide area over a 4000 px bitmap gives scale 0.27, so a
     * face at x=1000 with width 800 maps to left 270 + leftMargin and width 216.
     */
    private Bitmap buildFaceOverlay(final FaceList list) {
        if (getActivity() == null) return null;

        WindowManager wm = getActivity().getWindowManager();
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();

        Display display = wm.getDefaultDisplay();
        Point size = new Point();

        // getRealSize includes system bars. If it throws, the sizes from getWidth and getHeight
        // are kept and the exception is logged.
        try {
            display.getRealSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)imageAreaContainer.getLayoutParams();

        // Relies on the width that onCreateView stored in the image area's layout params, so the
        // picker must open after that sizing step.
        float scale = (float)lp.width / currentBitmap.getWidth();

        try {
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();

            paint.setAntiAlias(true);
            paint.setStrokeWidth(4);

            paint.setARGB(0xCC, 0x00, 0x00, 0x00);
            canvas.drawRect(0,0,screenWidth,screenHeight,paint);

            for (int i = 0; i < list.size(); i++) {
                // CLEAR makes the round rect below erase the dark fill instead of painting over
                // it.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                FaceRect face = list.get(i);
                FrameLayout.LayoutParams param;

                Button button = new Button(getActivity());
                // The tag is the face index. Both touch handlers look buttons up by this tag and
                // read it back as the new selectedFaceIndex.
                button.setTag(i);
                param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                param.width = (int)(face.getWidth() * scale);
                param.height = (int)(face.getHeight() * scale);
                param.leftMargin = (int)(face.getX() * scale) + lp.leftMargin;
                param.topMargin = (int)(face.getY() * scale) + lp.topMargin;
                faceSelectContent.addView(button);
                button.setBackgroundResource(R.drawable.face_select_btn_bg);
                button.setLayoutParams(param);
                button.setSelected(i == selectedFaceIndex);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Tapping the face that is already chosen, outside the detection-opened
                        // picker, just collapses the picker with no engine work.
                        if (selectedFaceIndex == (Integer)(v.getTag())
                                && !faceSelectionMode) {
                            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.05f);

                            scaleAnimation.setDuration(300);
                            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    faceSelectContent.removeAllViews();
                                    faceSelectContent.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                            faceSelectContent.startAnimation(scaleAnimation);
                            return;
                        }
                        // Any other tap marks only this button as selected before queuing the
                        // switch.
                        notifyStatus(null);

                        selectedFaceIndex = (int)(v.getTag());
                        for (int m = 0; m < list.size(); m++) {
                            View faceButton = faceSelectContent.findViewWithTag(m);
                            faceButton.setSelected(false);
                        }
                        v.setSelected(true);

                        // Engine work runs on the single-thread executor, so face switches are
                        // applied one after another and never overlap. The job keeps the activity
                        // it was queued from, as getActivity() is null once the screen is left.
                        final Activity activity = getActivity();
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (!faceSelectionMode) {
                                    makeupEngine.setInputBitmap(currentBitmap);
                                    makeupEngine.loadImage(activity.getResources().getAssets(), currentBitmap);
                                }
                                makeupEngine.setSelectedFace(selectedFaceIndex);
                                TestService.testFcount(activity);
                                if (faceSelectionMode)
                                    makeupEngine.runFaceMode(MakeupConstants.FACE_MODE, null);

                                if (getActivity() != null) {

                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (faceSelectionMode) {
                                                faceSelectionMode = false;
                                                onFaceSelectionReset();
                                            }
                                            else applyFaceFilter();
                                        }
                                    });
                                }
                            notifyDataChanged();
                            }
                        });

                        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.05f);

                        scaleAnimation.setDuration(300);
                        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                faceSelectContent.removeAllViews();
                                faceSelectContent.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                        faceSelectContent.startAnimation(scaleAnimation);
                    }
                });

                // One bottom-centred hint is added for each face. It is only visible while the
                // detection-opened picker is showing.
                TextView textView = new TextView(getActivity());
                FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                hintParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
                // Places the hint 50 px lower than the image area's bottom margin, so it sits just
                // below the picture.
                hintParams.bottomMargin = lp.bottomMargin - 50;

                faceSelectContent.addView(textView, hintParams);
                textView.setText(R.string.selected_a_face_to_makeup);
                textView.setBackgroundResource(R.drawable.select_face_text_circle_bg);
                textView.setLayoutParams(hintParams);

                if (!faceSelectionMode) {
                    textView.setVisibility(View.GONE);
                }
                RectF faceRect = new RectF();
                faceRect.left = param.leftMargin;
                faceRect.top = param.topMargin;
                faceRect.right = param.leftMargin + param.width;
                faceRect.bottom = param.topMargin + param.height;
                canvas.drawRoundRect(faceRect, 5, 5, paint);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        } catch (OutOfMemoryError e) {
            Crashlytics.logException(e);
        }

        return bitmap;
    }

    private void onFaceSelectionReset() {
    }

    /**
     * With an engine, the filtered parts are applied on the executor. The UI thread then hands
     * currentBitmap back to the engine as input and redisplays it, without making a copy.
     */
    private void applyFaceFilter() {
        notifyStatus(null);

        if (makeupEngine != null) {

            executor.execute(new Runnable() {
                @Override
                public void run() {

                    makeupEngine.applyParts(getFilteredParts(), partIntensity, true, baseIntensity);

                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (currentBitmap != null) {
                                    makeupEngine.setInputBitmap(currentBitmap);
                                    imageView.setImageBitmap(currentBitmap);
                                }
                                notifyDataChanged();
                            }
                        });
                    }

                }
            });
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    for (MakeupPart aPart : selectedParts) {

                        int index = 0;
                        if (aPart.type == PartType.BLUSH) index = 3;

                        if (index != 0) {
                        } else if (aPart.type == PartType.CONTOUR) {
                            index = 3;
                        } else{
                            index = 0;
                        }

                        if (makeupEngine !=null) { makeupEngine.applyPart(aPart, aPart.intensities.get(index),
                                true, 0.2f); }

                    }

                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                                makeupEngine.setInputBitmap(currentBitmap);
                                imageView.setImageBitmap(currentBitmap);
                                notifyDataChanged();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Built at most once while the field is set. show() runs before setContentView because
     * AlertDialog installs its own layout when first shown, which would replace content set
     * earlier. The dialog cannot be cancelled and is sized to the screen width minus 200 px, so
     * its OK button is the only way out.
     */
    private void showNoFaceDialog() {
        if (noFaceDialog == null && getActivity()!=null) {
            noFaceDialog = new AlertDialog.Builder(getActivity()).create();
            noFaceDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            noFaceDialog.setCanceledOnTouchOutside(false);
            noFaceDialog.setCancelable(false);
            noFaceDialog.show();
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.make_up_not_find_face, null);

            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth-200, ViewGroup.LayoutParams.MATCH_PARENT);
            Button okBtn = (Button) contentView.findViewById(R.id.btn_ok);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In camera mode OK always finishes the activity. Otherwise the host is asked
                    // to go back, or the activity is finished when there is no host.
                    if (fromCamera) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else {
                        if (callback != null) {
                            callback.onBack();
                        } else {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }
                    dismissNoFaceDialog();
                }
            });

            noFaceDialog.setContentView(contentView, layoutParams);
        }
    }

    /**
     * Nulling the field lets showNoFaceDialog build a fresh dialog next time.
     */
    private void dismissNoFaceDialog() {
        if (noFaceDialog!=null)
        {
            noFaceDialog.dismiss();
            noFaceDialog = null;
        }
    }

    /**
     * Raises the panel by 70dp through its bottom margin, then slides it in over 300 ms from that
     * offset to zero. The visibility check stops repeated calls from adding the margin twice.
     */
    private void showSeekbarPanel() {
        if (seekbarContainer.getVisibility() != View.VISIBLE && getActivity() != null) {
            int dy = DeviceUtils.dpToPx(getActivity(), 70);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)seekbarContainer.getLayoutParams();
            lp.bottomMargin += dy;
            seekbarContainer.setLayoutParams(lp);

            AnimationHelper.getInstance()
                    .animateSlide(seekbarContainer, 300, dy, 0, true, null);
            seekbarContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The mirror of showSeekbarPanel: the margin is lowered by 70dp and the panel slides out over
     * 300 ms before being set GONE.
     */
    private void hideSeekbarPanel() {
        if (seekbarContainer.getVisibility() == View.VISIBLE && getActivity() != null) {
            int dy = DeviceUtils.dpToPx(getActivity(), 70);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)seekbarContainer.getLayoutParams();
            lp.bottomMargin -= dy;
            seekbarContainer.setLayoutParams(lp);

            AnimationHelper.getInstance()
                    .animateSlide(seekbarContainer, 300, 0, dy, false, null);
            seekbarContainer.setVisibility(View.GONE);
        }
    }

    /**
     * If the companion package is installed, the result is false when its version code is 16 or
     * lower. If it is not installed, the result is false when the store package is missing or
     * ApplicationState._isGoogleApk is false. Every other path returns true, including a failed
     * package lookup, whose exception is logged first.
     */
    private boolean isMakeupAppAvailable() {
        if (DeviceUtils.isPackageInstalled(InstaCameraApplication.appContext, "com.brinedor.makeup") && getActivity() != null) {
            try {
                String packageName = "com.brinedor.makeup";
                PackageInfo info = InstaCameraApplication.appContext.getPackageManager().getPackageInfo(packageName, 0);
                String versionName = info.versionName;
                int versionCode = info.versionCode;

                if (versionCode <= 16) {
                    return false;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                if (!DeviceUtils.isPackageInstalled(InstaCameraApplication.appContext, "com.android.vending")) {
                    return false;
                }
                if (!ApplicationState._isGoogleApk) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * If the companion app is installed with a version code above 16, it is launched with the
     * image URL and a from-camera flag, which forceNotFromCam forces to false. Otherwise a promo
     * dialog is built once, with its image chosen by a counter kept in preferences. Any exception
     * thrown while showing the dialog is ignored.
     */
    private void showMakeupPromo() {
        final String makeupApp = "com.brinedor.makeup";

        int promoImageId = R.drawable.dlg_makeup_more1;
        if (DeviceUtils.isPackageInstalled(InstaCameraApplication.appContext, makeupApp) && getActivity() != null) {
            try {
                PackageManager manager = InstaCameraApplication.appContext.getPackageManager();
                PackageInfo info = manager.getPackageInfo(makeupApp, 0);
                String versionName = info.versionName;
                int versionCode = info.versionCode;
                if (versionCode > 16) {
                    Intent intent1 = manager.getLaunchIntentForPackage(makeupApp);
                    intent1.putExtra("towhere", "adv");
                    if (forceNotFromCam) {
                        intent1.putExtra("isFromCam", false);
                    } else {
                        intent1.putExtra("isFromCam", fromCamera);
                    }
                    intent1.putExtra("imageUrl", imageUrl);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent1);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (promoDialog == null && getActivity() != null) {
            AnalyticsLogger.logLocalizedEvent("instabeauty_makeup_popup","report");

            FotoAlert alert = new FotoAlert(getActivity());
            int promoIndex = Prefs.getInt(Prefs.PROMO_INDEX_KEY, InstaCameraApplication.appContext, 0);

            // Maps the stored index to a picture: 1, 2 and 3 select the second, third and fourth
            // images, and any other value keeps the first.
            switch (promoIndex) {
                case 1:
                    promoImageId = R.drawable.dlg_makeup_more2;
                    break;

                case 2:
                    promoImageId = R.drawable.dlg_makeup_more3;
                    break;

                case 3:
                    promoImageId = R.drawable.dlg_makeup_more4;
                    break;

                default:
                    break;
            }

            // Advances the counter so the pictures rotate on each showing. A stored 3 shows the
            // fourth image and stores 0, so the first image comes next.
            promoIndex = (promoIndex + 1) % 4;
            Prefs.putInt(Prefs.PROMO_INDEX_KEY, InstaCameraApplication.appContext, promoIndex);

            // Decodes the picture scaled toward 600×600 and rounds its corners with a 15dp radius
            // before it goes into the dialog.
            Bitmap image = BitmapUtils.decodeScaled(getActivity().getResources(), promoImageId, 600, 600);
            image = BitmapUtils
                    .roundCorners(image, (float) DeviceUtils.dpToPx(getActivity(), 15));
            promoDialog = new PopupDialog.Builder(getActivity())
                    .setImage(image)
                    .setOverlay(alert)
                    .setShowCloseButton(true)
                    .setPositiveButton(0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AnalyticsLogger.logLocalizedEvent("instabeauty_makeup_popup","click");

                            openUrl("https://ad.apps.fm/TRACKING_LINK_ID");

                            dismissPromo();
                        }
                    })
                    .setNegativeButton(0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismissPromo();
                            AnalyticsLogger.logLocalizedEvent("instabeauty_makeup_popup","close");
                        }
                    }).create();

            promoDialog.setCancelable(false);
            promoDialog.setCanceledOnTouchOutside(false);
        }

        try {
            if (!promoDialog.isShowing()) promoDialog.show();
        } catch (Exception e) {

        }
    }

    private void dismissPromo() {
        if (promoDialog != null) {
            promoDialog.dismiss();
            promoDialog = null;
        }
    }

    /**
     * Opens the address in the app's own browser activity, passed under the webUriString extra.
     * Null or empty addresses are ignored, and every Exception and Error is swallowed.
     */
    private void openUrl(String url) {
        try {
            if (getActivity() != null && url != null && url.length() > 0) {
                Intent browserIntent = new Intent(getActivity(), TWebBrowActivity.class);
                browserIntent.putExtra("webUriString", url);
                startActivity(browserIntent);
            }
        } catch (Exception ex) {

        } catch (Error e) {

        }
    }

    /**
     * Renders the filtered parts on a new thread, or sends the user back when there is no bitmap
     * or engine. On the UI thread, a mutable copy of currentBitmap becomes both the engine's next
     * input and the displayed image. The first render only sets hasApplied; every later one shows
     * the tip one second afterwards, for example after the second theme pick.
     */
    private void applyPartChanges() {
        notifyStatus(null);

        new Thread(new Runnable() {
            @Override
            public void run() {

                if (currentBitmap == null || makeupEngine == null) {
                    if (callback != null) callback.onBack(); else if (getActivity() != null) getActivity().finish();
                    return;
                }

                if (makeupEngine != null) {
                    makeupEngine.applyParts(getFilteredParts(), partIntensity, true, baseIntensity);
                }

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            Bitmap newBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            makeupEngine.setInputBitmap(newBitmap);
                            currentBitmap = newBitmap;
                            imageView.setImageBitmap(currentBitmap);
                            notifyDataChanged();
                            if (hasApplied) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showTipOnce();
                                    }
                                }, 1000);
                            } else hasApplied = true;
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Same flow as applyPartChanges, but it calls previewParts for slider changes, and it has no
     * missing-bitmap check and no tip logic.
     */
    private void applySeekbarChange() {
        notifyStatus(null);

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (makeupEngine != null) {
                    makeupEngine.previewParts(getFilteredParts(), partIntensity, true, baseIntensity);
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap newBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            makeupEngine.setInputBitmap(newBitmap);
                            currentBitmap = newBitmap;
                            imageView.setImageBitmap(currentBitmap);
                            notifyDataChanged();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * State for the press-and-hold comparison. touchMoved cancels the pending swap, and
     * longPressActive records that the original image is on screen.
     */
    private boolean touchMoved = false;
    private boolean longPressActive = false;
    private PointF touchDownPoint = new PointF();
    private PointF touchMovePoint = new PointF();

    /**
     * Holding still on the image shows the host's original bitmap. ACTION_DOWN schedules the swap
     * after 100 ms, and the swap only happens if the finger has not moved more than 2dp by then.
     * Every other action, including UP, CANCEL and secondary pointers, restores currentBitmap.
     * Secondary pointers carry an index in getAction(), so they land in default. Every touch also
     * closes the part panel, and true is returned to keep receiving the gesture.
     */
    private View.OnTouchListener imageTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            hidePartPanel();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    touchMoved = false;
                    longPressActive = false;
                    touchDownPoint.set(event.getX(), event.getY());
                    if (event.getPointerCount() > 1) {
                        longPressActive = false;
                        touchMoved = true;
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!touchMoved) {
                                    if (callback != null) {
                                        imageView.setImageBitmap(callback.getSourceBitmap());
                                    }
                                    longPressActive = true;
                                }
                            }
                        }, 100);
                    }
                } break;

                case MotionEvent.ACTION_MOVE: {
                    touchMovePoint.set(event.getX(), event.getY());
                    // Example: with a 2dp threshold of 4 px, a move from (100,100) to (103,103)
                    // gives a truncated distance of 4, which is not above 4, so it still counts as
                    // holding still.
                    float distance = distance(touchMovePoint, touchDownPoint);
                    if (distance > DeviceUtils.dpToPx(getActivity(), 2)) {
                        touchMoved = true;
                    }
                } break;

                default: {
                    touchMoved = true;
                    imageView.setImageBitmap(currentBitmap);
                }
            }
            return true;
        }
    };

    /**
     * Euclidean distance truncated to an int. For example, (0,0) to (3,4) gives 5.
     */
    private int distance(PointF a, PointF b) {
        return (int) Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y));
    }

    /**
     * Works on a new list, so selectedParts is never changed. It walks backwards so that removals
     * do not shift unvisited entries. The eyes toggle covers the eyebrow, eyeshadow, eyeliner and
     * eyelash parts, lip covers lips, cheek covers blush and foundation covers foundation. Parts
     * of any other type, such as contour, are always kept.
     */
    private ArrayList<MakeupPart> getFilteredParts() {
        ArrayList<MakeupPart> parts = new ArrayList<MakeupPart>();
        parts.addAll(selectedParts);
        for (int i = parts.size() - 1; i >= 0; --i) {
            MakeupPart part = parts.get(i);
            if (!partSelection.eyes &&
                    (part.type == PartType.EYEBROW || part.type == PartType.EYESHADOW ||
                            part.type == PartType.EYELINER || part.type == PartType.EYELASH)) {
                parts.remove(part);
            } else if (!partSelection.lip && part.type == PartType.LIPS) {
                parts.remove(part);
            } else if (!partSelection.cheek && part.type == PartType.BLUSH) {
                parts.remove(part);
            } else if (!partSelection.foundation && part.type == PartType.FOUNDATION) {
                parts.remove(part);
            }
        }
        return parts;
    }

    /**
     * An empty category loads every theme; any other value is searched for. If the current themeId
     * is in the result, that category is highlighted in the strip. The list, launch flag, themeId
     * and showLocked go to the detail list. Even when no list comes back, the strip is hidden and
     * the detail list shown, animated only when asked.
     */
    public void loadThemes(String category,boolean initialLaunch,boolean animate)
    {
        ArrayList<ThemeItem> themes;

        if (category == ""){
            themes = ThemeRepository.getInstance().getAllThemes();
        } else {
            themes = ThemeRepository.getInstance().searchThemes(category);
        }

        if (themes != null) {
            for(ThemeItem themeItem : themes)
            {
                if(themeItem != null
                        && themeItem.id!=null
                        && themeItem.id.equals(themeId))
                {
                    themeScrollView.setCurItemSelected(category);

                    break;
                }
            }

            themeDetailContainer.resetItemList(themes, initialLaunch, themeId, showLocked);
        }

        if (animate) {
            Animation slideIn = AnimationUtils.loadAnimation(InstaCameraApplication.appContext,  R.anim.slide_in_bottom);
            Animation slideOut = AnimationUtils.loadAnimation(InstaCameraApplication.appContext,  R.anim.slide_out_bottom);
            themeScrollView.setVisibility(View.GONE);
            themeScrollView.startAnimation(slideOut);
            themeDetailContainer.setVisibility(View.VISIBLE);
            themeDetailContainer.startAnimation(slideIn);
        } else {
            themeScrollView.setVisibility(View.GONE);
            themeDetailContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Id of the last theme picked in the detail list, or null until one is chosen. It drives the
     * category highlight and the save analytics.
     */
    private String themeId;

    /**
     * Every call in this class passes null. The host receives it before each background render
     * starts.
     */
    private void notifyStatus(String status) {
        if (callback != null) {
            callback.onStatus(status);
        }
    }

    private void notifyDataChanged() {
        if (callback != null) {
            callback.onDataChanged();
        }
    }

    long lastRequestId = -1;

    @Override
    public void onPause() {

        // Dismissed on pause and nulled, so a later showNoFaceDialog builds a new one.
        if (noFaceDialog!=null) {
            noFaceDialog.dismiss();
            noFaceDialog = null;
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view under a fixed screen name each time the fragment resumes.
        GoogleAnalyticsTracker.getInstance().trackScreenViewSecondary(InstaCameraApplication.appContext , "美颜页面");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Gives the host one last data-changed event and closes any open no-face dialog.
        notifyDataChanged();
        dismissNoFaceDialog();
    }


    /**
     * Keys are forwarded here by the host. Back closes the promo dialog if one is open; otherwise
     * it navigates the same way as the back button. All other keys are ignored.
     */
    public void onKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (promoDialog != null) {
                promoDialog.dismiss();
                promoDialog = null;
            } else {
                if (callback != null) {
                    callback.onBack();
                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        }
    }

    /**
     * The shown flag is only written by hideTip. The tip therefore keeps reappearing after renders
     * until the manual-edit button has been tapped once.
     */
    private void showTipOnce() {
        if (detailTip == null) return;
        if (Prefs.getBoolean(Prefs.TIP_SHOWN_KEY, InstaCameraApplication.appContext, false)) return;

        detailTip.setVisibility(View.VISIBLE);
    }

    private void hideTip() {
        if (detailTip != null) {
            detailTip.setVisibility(View.GONE);
            Prefs.putBoolean(Prefs.TIP_SHOWN_KEY, InstaCameraApplication.appContext, true);
        }
    }
}
