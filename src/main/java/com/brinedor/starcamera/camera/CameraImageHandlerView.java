/*
 * Shows the result of a capture, either a photo collage drawn by a template view or a recorded
 * video, with buttons to change corners and borders, save, delete and share. The host calls
 * setTemplateAndBmp for a photo or setVideoView for a video; both go through setPhotoMode, which
 * sets isPlayPhoto and swaps which view is shown. The two click listeners read isPlayPhoto to
 * choose between rendering the template into a bitmap with prepareTempBmp and passing the movie
 * path to the ShareActionListener. isSimpleChinese and mRecentState pick the share targets, and
 * isSaving blocks share actions while a save runs. setListener must be called before share clicks
 * do anything, and setVideoView must run before stopPlayVideo because it creates the media
 * controller.
 */
package com.brinedor.starcamera.camera;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.brinedor.starcamera.application.InstaCameraApplication;
import com.brinedor.starcamera.commonview.EnumState;
import com.brinedor.starcamera.commonview.SAutoBgFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.samsung.note9.camera.R;

import unnamed.ComposeConfig;
import unnamed.DeviceUtils;
import unnamed.FaceRegion;
import unnamed.ImageSaver2;
import unnamed.PrefsHelper;
import unnamed.SharedPrefs;
import unnamed.TemplateInfo;

import wantu.sephiroth.android.library.imagezoom.TRoundImageViewLayout;

public class CameraImageHandlerView extends FrameLayout {
    private String TAG = CameraImageHandlerView.class.getSimpleName();

    SAutoBgFrameLayout mBtnBack, mBtnRecent, mBtnShare, mBtnSave, mBtnEdge, mBtnRadius;
    ImageView mBtnThreeResult, mBtnShare1, mBtnShare2, mBtnShare3, mBtnShare4, mBtnShareMore;
    LinearLayout mBtnShareBack;
    FrameLayout mShareContainer, mThreeContainer;
    FrameLayout mSaveTipView;
    /**
     * Step multipliers for the radius and edge buttons; each click uses the current value and then
     * advances it through 1, 2, 3, 0.
     */
    int curEdgeState, curRadiusState;
    /**
     * Chooses which share targets sit behind the four share slots and the default recent target;
     * init sets it to false whatever this initializer holds.
     */
    boolean isSimpleChinese = true;

    /**
     * One-shot flags that end the timed analytics events started in initFlurry on the first
     * matching click; isFirstSavePhoto also stops savePhotoWhenPause from saving once the user has
     * saved.
     */
    private boolean isFirstSavePhoto = true;
    private boolean isFirstRecentShare = true;

    public BeautyVideoView mVideoPlayer;
    TRoundImageViewLayout mTemplateView;
    private MediaController mediaController;
    private String tempImageurl;
    private ShareActionListener mListener;
    /**
     * Last share target read from preferences; it picks the recent button's drawable and is the
     * target passed when that button is clicked.
     */
    private EnumState.ShareState mRecentState;

    /**
     * Tapping the video hides the share panel if it is open, using the slide-out animation so the
     * panel only goes invisible when the animation ends.
     */
    private BeautyVideoView.VideoTouchListener videoTouchListener = new BeautyVideoView.VideoTouchListener() {
        @Override
        public void onVideoTouch() {
            if (mShareContainer.getVisibility() == VISIBLE) {
                setAnimation(mShareContainer, R.anim.slide_out_bottom, false);
            }
        }
    };

    /**
     * Both constructors end in init, so the layout and listeners are ready whichever one the
     * inflater uses.
     */
    public CameraImageHandlerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CameraImageHandlerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    /**
     * Until a listener is set, shareListener ignores every click and closeView does nothing.
     */
    public void setListener(ShareActionListener listener) {
        mListener = listener;
    }

    /**
     * Inflates the layout into this view first, because every findViewById below looks up children
     * of that layout.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(com.samsung.note9.camera.R.layout.view_handle_camimage, this, true);

        mTemplateView = (TRoundImageViewLayout) findViewById(com.samsung.note9.camera.R.id.templateview);
        mBtnBack = (SAutoBgFrameLayout) findViewById(R.id.btn_back);
        mBtnRecent = (SAutoBgFrameLayout) findViewById(com.samsung.note9.camera.R.id.btn_rencent);
        mBtnShare = (SAutoBgFrameLayout) findViewById(com.samsung.note9.camera.R.id.btn_share);
        mBtnSave = (SAutoBgFrameLayout) findViewById(com.samsung.note9.camera.R.id.btn_save);
        mBtnEdge = (SAutoBgFrameLayout) findViewById(com.samsung.note9.camera.R.id.btn_flip);
        mBtnRadius = (SAutoBgFrameLayout) findViewById(com.samsung.note9.camera.R.id.btn_radius);

        mBtnShare1 = (ImageView) findViewById(com.samsung.note9.camera.R.id.camhandle_share_1);
        mBtnShare2 = (ImageView) findViewById(com.samsung.note9.camera.R.id.camhandle_share_2);
        mBtnShare3 = (ImageView) findViewById(com.samsung.note9.camera.R.id.camhandle_share_3);
        mBtnShare4 = (ImageView) findViewById(com.samsung.note9.camera.R.id.camhandle_share_4);
        mBtnShareMore = (ImageView) findViewById(com.samsung.note9.camera.R.id.camhandle_share_more);
        mBtnShareBack = (LinearLayout) findViewById(com.samsung.note9.camera.R.id.camhandle_share_back);
        mShareContainer = (FrameLayout) findViewById(com.samsung.note9.camera.R.id.continue_viewer_frame_bar_share);
        mVideoPlayer = (BeautyVideoView) findViewById(com.samsung.note9.camera.R.id.vvcameracapture);

        mSaveTipView = (FrameLayout) findViewById(com.samsung.note9.camera.R.id.savetip);
        mThreeContainer = (FrameLayout) findViewById(com.samsung.note9.camera.R.id.threecapContainer);
        mBtnThreeResult = (ImageView) findViewById(com.samsung.note9.camera.R.id.btn_result_ok);
        // Buttons that produce output for the host go to shareListener, which needs a listener and
        // respects isSaving; buttons that only change this view's own UI go to clickListener.
        mBtnThreeResult.setOnClickListener(shareListener);
        mBtnShare1.setOnClickListener(shareListener);
        mBtnShare2.setOnClickListener(shareListener);
        mBtnShare3.setOnClickListener(shareListener);
        mBtnShare4.setOnClickListener(shareListener);
        mBtnShareMore.setOnClickListener(shareListener);
        mBtnShareBack.setOnClickListener(clickListener);
        mBtnBack.setOnClickListener(clickListener);
        mBtnRecent.setOnClickListener(shareListener);
        mBtnSave.setOnClickListener(shareListener);
        mBtnShare.setOnClickListener(clickListener);
        mBtnRadius.setOnClickListener(clickListener);
        mBtnEdge.setOnClickListener(clickListener);
        mVideoPlayer.setVideoViewTouchListener(videoTouchListener);

        // Starting at 1 makes the first radius or edge click apply one step instead of zero.
        curEdgeState = 1;
        curRadiusState = 1;
        // Must be set before setRecentBtnDrawable below, which uses it to pick the fallback recent
        // target.
        isSimpleChinese = false;

        // The share panel stays hidden until the share button slides it in.
        mShareContainer.setVisibility(INVISIBLE);
        setRecentBtnDrawable();
        initFlurry();
    }

    private void initFlurry() {
        FlurryAgent.logEvent("StartShowCameraHandler");
        FlurryAgent.logEvent("Time_SavePhotoClicked", true);
        FlurryAgent.logEvent("Time_RencentShareClicked", true);
    }
    /**
     * Reads the stored recent share name, falling back to WECHAT or INSTAGRAM by isSimpleChinese,
     * and converts it with toEnum; a state not listed in the switch, such as MORE, leaves the
     * button's background as it was.
     */
    private void setRecentBtnDrawable() {
        String defStr = EnumState.ShareState.WECHAT.toString();
        if (!isSimpleChinese) {
            defStr = EnumState.ShareState.INSTAGRAM.toString();
        }
        mRecentState = EnumState.ShareState.toEnum(SharedPrefs.getString(PrefsHelper.KEY_RECENT_SHARE, defStr));
        switch (mRecentState) {
            case WECHAT:
                mBtnRecent.setBackgroundResource(R.drawable.share_recent_wechat);
                break;
            case QQ:
                mBtnRecent.setBackgroundResource(R.drawable.share_recent_qq);
                break;
            case MOMENT:
                mBtnRecent.setBackgroundResource(R.drawable.share_recent_moment);
                break;
            case FACEBOOK:
                mBtnRecent.setBackgroundResource(R.drawable.share_recent_facebook);
                break;
            case SINA:
                mBtnRecent.setBackgroundResource(R.drawable.share_recent_sina);
                break;
            case INSTAGRAM:
                mBtnRecent.setBackgroundResource(R.drawable.share_recent_instagram);
                break;
            case TWITTER:
                mBtnRecent.setBackgroundResource(R.drawable.share_recent_twitter);
                break;
            case LINE:
                mBtnRecent.setBackgroundResource(R.drawable.share_recent_line);
                break;
        }
    }
    /**
     * In video mode the save button keeps its layout drawable, since shareListener treats it as
     * delete there. With isSimpleChinese false the slot icons are Facebook, Instagram, Twitter and
     * Line, the same order shareListener maps them to.
     */
    private void setShareItemState() {
        if(!isPlayPhoto) {
            mBtnSave.setBackgroundResource(R.drawable.btn_save_photo);
        }
        if(!isSimpleChinese) {
            mBtnShare1.setImageResource(R.drawable.share_facebook);
            mBtnShare2.setImageResource(R.drawable.share_instagram);
            mBtnShare3.setImageResource(R.drawable.share_twitter);
            mBtnShare4.setImageResource(R.drawable.share_line);
        }else {
            if (!isPlayPhoto) {
                mBtnShare4.setImageResource(R.drawable.share_instagram);
            }
        }
    }
    public void closeView() {
        if (mListener != null) {
            mListener.onClose();
        }
    }

    private OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    closeView();
                    FlurryAgent.logEvent("CameraHandler_BackClicked");
                    break;
                case com.samsung.note9.camera.R.id.btn_share:
                    // showLayout true keeps the panel visible after the slide-in ends.
                    setAnimation(mShareContainer, R.anim.slide_in_bottom, true);
                    if(isPlayPhoto) {
                        FlurryAgent.logEvent("CameraHandler_PhotoShareShowClicked");
                    }else {
                        FlurryAgent.logEvent("CameraHandler_VideoShareShowClicked");
                    }
                    break;
                case com.samsung.note9.camera.R.id.btn_radius:
                    // Radius is state times 7dp, so clicks give 7, 14, 21 and then 0 dp; after
                    // state 3 the increment wraps 4 % 4 to 0, so the fourth click restores square
                    // corners.
                    int radius = curRadiusState * DeviceUtils.dpToPx(getContext(), 7);
                    mTemplateView.changeViewCorner(radius);
                    curRadiusState++;
                    curRadiusState = curRadiusState % 4;
                    FlurryAgent.logEvent("CameraHandler_RadiusClicked");
                    break;
                case com.samsung.note9.camera.R.id.btn_flip:
                    // Same cycle as the radius with a 3dp step: 3, 6, 9 and then 0 dp of border.
                    int edge = curEdgeState * DeviceUtils.dpToPx(getContext(), 3);
                    mTemplateView.changeViewEdge(edge);
                    curEdgeState++;
                    curEdgeState = curEdgeState % 4;
                    FlurryAgent.logEvent("CameraHandler_BorderClicked");
                    break;
                case com.samsung.note9.camera.R.id.camhandle_share_back:
                    setAnimation(mShareContainer, R.anim.slide_out_bottom, false);
                    FlurryAgent.logEvent("CameraHandler_ShareTabCloseClicked");
                    // Re-reads the stored recent target so the recent button shows the current
                    // value after the panel closes.
                    setRecentBtnDrawable();
                    break;
            }
        }
    };

    /**
     * Set on the UI thread before a background save starts and cleared by the worker thread after
     * the file is written and scanned; while it is true shareListener ignores every click, so no
     * second save or share starts mid-save.
     */
    private boolean isSaving = false;
    private OnClickListener shareListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Every branch here needs a listener or the save gate, so a click with no listener or
            // during a save does nothing.
            if (mListener != null && !isSaving) {
                switch (v.getId()) {
                    case com.samsung.note9.camera.R.id.btn_save:
                        // In photo mode this button saves; in video mode the same button deletes
                        // the recorded movie after confirmation.
                        if(isPlayPhoto) {
                            if (isFirstSavePhoto) {
                                isFirstSavePhoto = false;
                                FlurryAgent.endTimedEvent("Time_SavePhotoClicked");
                            }
                            FlurryAgent.logEvent("PhotoHandle_BtnPhotoSave");
                            isSaving = true;
                            saveTipAnim();
                            // The bitmap is drawn from the view here on the UI thread; the worker
                            // thread only writes the file and notifies the media scanner.
                            final Bitmap saveBitmap = prepareTempBmp();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String path = ImageSaver2.saveBitmapToFile(saveBitmap).getAbsolutePath();
                                    ImageSaver2.notifyMediaScanner(path, InstaCameraApplication.appContext);
                                    isSaving = false;
                                }
                            }).start();
                        }else {
                            FlurryAgent.logEvent("PhotoHandle_BtnVideoDelete");
                            onClickDelMovie();
                        }
                        break;
                    case com.samsung.note9.camera.R.id.btn_result_ok:
                        // Hands the rendered composite to the host, for the three-capture confirm
                        // button.
                        Bitmap resultBitmap = prepareTempBmp();
                        mListener.onResultBitmap(resultBitmap);
                        break;
                    case com.samsung.note9.camera.R.id.btn_rencent:
                        if (isPlayPhoto) {
                            if (isFirstRecentShare) {
                                isFirstRecentShare = false;
                                FlurryAgent.endTimedEvent("Time_RencentShareClicked");
                            }
                            Bitmap recentBmp = prepareTempBmp();
                            // Video mode passes the movie path instead of a bitmap, so no
                            // rendering happens.
                            mListener.onShareBitmap(mRecentState, recentBmp);
                        } else {
                            mListener.onShareVideo(mRecentState, mStrMovieName);
                        }


                        break;
                    case com.samsung.note9.camera.R.id.camhandle_share_1:
                        // Slot mapping by isSimpleChinese: slot 1 is WECHAT or FACEBOOK, slot 2
                        // SINA or INSTAGRAM, slot 3 QQ or TWITTER, and slot 4 LINE, or with
                        // isSimpleChinese MOMENT for a photo and FACEBOOK for a video.
                        EnumState.ShareState shareState1 = EnumState.ShareState.WECHAT;
                        if (!isSimpleChinese) {
                            shareState1 = EnumState.ShareState.FACEBOOK;
                        }
                        if (isPlayPhoto) {
                            FlurryAgent.logEvent("PhotoHandle_BtnPhotoShare_" + shareState1.toString());
                            Bitmap share1Bmp =  prepareTempBmp();
                            mListener.onShareBitmap(shareState1, share1Bmp);
                        } else {
                            FlurryAgent.logEvent("PhotoHandle_BtnVideoShare_" + shareState1.toString());
                            mListener.onShareVideo(shareState1, mStrMovieName);
                        }
                        break;
                    case com.samsung.note9.camera.R.id.camhandle_share_2:
                        EnumState.ShareState shareState2 = EnumState.ShareState.INSTAGRAM;
                        if (isSimpleChinese) {
                            shareState2 = EnumState.ShareState.SINA;
                        }
                        if (isPlayPhoto) {
                            FlurryAgent.logEvent("PhotoHandle_BtnPhotoShare_" + shareState2.toString());
                            Bitmap share2Bmp = prepareTempBmp();
                            mListener.onShareBitmap(shareState2, share2Bmp);
                        } else {
                            mListener.onShareVideo(shareState2, mStrMovieName);
                            FlurryAgent.logEvent("PhotoHandle_BtnVideoShare_" + shareState2.toString());
                        }

                        break;
                    case com.samsung.note9.camera.R.id.camhandle_share_3:
                        EnumState.ShareState shareState3 = EnumState.ShareState.TWITTER;
                        if (isSimpleChinese) {
                            shareState3 = EnumState.ShareState.QQ;
                        }
                        if (isPlayPhoto) {
                            FlurryAgent.logEvent("PhotoHandle_BtnPhotoShare_" + shareState3.toString());
                            Bitmap share3Bmp = prepareTempBmp();
                            mListener.onShareBitmap(shareState3, share3Bmp);
                        } else {
                            mListener.onShareVideo(shareState3, mStrMovieName);
                            FlurryAgent.logEvent("PhotoHandle_BtnVideoShare_" + shareState3.toString());
                        }

                        break;
                    case com.samsung.note9.camera.R.id.camhandle_share_4:
                        EnumState.ShareState shareState4 = EnumState.ShareState.LINE;
                        if (isSimpleChinese) {
                            if (isPlayPhoto) {
                                shareState4 = EnumState.ShareState.MOMENT;
                            } else {
                                shareState4 = EnumState.ShareState.FACEBOOK;
                            }
                        }
                        if (isPlayPhoto) {
                            FlurryAgent.logEvent("PhotoHandle_BtnPhotoShare_" + shareState4.toString());
                            Bitmap share4Bmp = prepareTempBmp();
                            mListener.onShareBitmap(shareState4, share4Bmp);
                        } else {
                            mListener.onShareVideo(shareState4, mStrMovieName);
                            FlurryAgent.logEvent("PhotoHandle_BtnVideoShare_" + shareState4.toString());
                        }

                        break;
                    case com.samsung.note9.camera.R.id.camhandle_share_more:
                        if (isPlayPhoto) {
                            // The generic share takes a Uri, so the rendered photo is written to a
                            // temp file first; the Uri is null if that file could not be made.
                            Uri shareMoreUri = prepareTempBmpPath();
                            mListener.onShareUri(EnumState.ShareState.MORE, shareMoreUri);
                        } else {
                            mListener.onShareVideo(EnumState.ShareState.MORE, mStrMovieName);
                        }

                        break;
                }
            }
        }
    };

    /**
     * Renders the template, saves it as a temp file and wraps it as a file Uri, returning null
     * when the save returns no file.
     */
    private Uri prepareTempBmpPath() {
        File file = ImageSaver2.saveTempBitmap(prepareTempBmp());
        if (file != null) {
            return Uri.fromFile(file);
        } else {
            return null;
        }
    }

    /**
     * Draws the template view into a bitmap 1.5 times its size: a 600x800 view gives a 900x1200
     * bitmap, and the canvas scale makes the view's normal draw fill it. The draw filter adds
     * anti-aliasing and bitmap filtering to smooth the upscaled drawing. Returns null when the
     * view is missing or not yet laid out with a nonzero width and height.
     */
    private Bitmap prepareTempBmp() {
        Bitmap tempBitmap = null;
        if (mTemplateView != null && mTemplateView.getWidth() > 0 && mTemplateView.getHeight() > 0) {
            tempBitmap = Bitmap.createBitmap((int) (mTemplateView.getWidth() * 1.5), (int) (mTemplateView.getHeight() * 1.5), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tempBitmap);
            canvas.scale(1.5f, 1.5f);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            mTemplateView.draw(canvas);
        }
        return tempBitmap;
    }

    /**
     * Removes a file, or a directory depth-first, since a directory's contents must be gone before
     * the directory itself can be deleted; a path that does not exist is left alone.
     */
    public void deleteFile(File file) {

        if (file.exists()) {//判断文件是否存在
            if (file.isFile()) {//判断是否是文件
                file.delete();//删除文件
            } else if (file.isDirectory()) {//否则如果它是一个目录
                File[] files = file.listFiles();//声明目录下所有的文件 files[];
                for (int i = 0; i < files.length; i++) {//遍历目录下所有的文件
                    this.deleteFile(files[i]);//把每个文件用这个方法进行迭代
                }
            }
            file.delete();//删除文件夹
        }
    }

    private String mStrMovieName;

    /**
     * Asks before deleting the movie at mStrMovieName; on yes it removes the file, tells the media
     * scanner so the gallery drops it, and closes through the listener, while no only dismisses
     * the dialog.
     */
    private void onClickDelMovie() {
        AlertDialog deleteDialog = new AlertDialog.Builder(
                getContext())
                .setMessage("delete video")
                .setPositiveButton(
                        com.samsung.note9.camera.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                File movieFile = new File(
                                        mStrMovieName);
                                deleteFile(movieFile);
                                ImageSaver2.notifyMediaScanner(mStrMovieName, getContext());
                                if (mListener != null) {
                                    mListener.onClose();
                                }
                            }
                        })
                .setNegativeButton(
                        com.samsung.note9.camera.R.string.no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        }).create();

        deleteDialog.show();
    }

    /**
     * The view is made visible first so even a hiding animation can be seen; when the animation
     * ends it is set invisible only if showLayout is false, so a slide-out leaves the view hidden
     * and a slide-in leaves it shown.
     */
    private void setAnimation(final View view, int animId, final boolean showLayout) {
        view.setVisibility(VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(InstaCameraApplication.appContext, animId);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!showLayout) {
                    view.setVisibility(INVISIBLE);
                }
            }
        });
        view.startAnimation(animation);
    }

    private boolean isPlayPhoto = true;
    /**
     * Shows the template view in photo mode or the video player in video mode; the edge and radius
     * buttons only act on the template, so they are hidden for video. Share icons depend on the
     * mode, so they are refreshed last.
     */
    private void setPhotoMode(boolean isPhoto) {
        isPlayPhoto = isPhoto;
        if (!isPlayPhoto) {
            mVideoPlayer.setVisibility(View.VISIBLE);
            mTemplateView.setVisibility(View.GONE);
            mBtnEdge.setVisibility(View.GONE);
            mBtnRadius.setVisibility(View.GONE);
        } else {
            mTemplateView.setVisibility(View.VISIBLE);
            mVideoPlayer.setVisibility(View.GONE);
            mBtnEdge.setVisibility(View.VISIBLE);
            mBtnRadius.setVisibility(View.VISIBLE);
        }
        setShareItemState();
    }

    private boolean isThreeCapture = false;
    /**
     * Shows the three-capture container, which holds the result confirm button, only when the
     * capture is a three-shot one.
     */
    public void setIsThreeCapture(boolean isThree) {
        isThreeCapture = isThree;
        if (isThreeCapture) {
            mThreeContainer.setVisibility(VISIBLE);
        } else {
            mThreeContainer.setVisibility(GONE);
        }
    }
    /**
     * Fits the template into the screen less 20dp of width and 174dp of height. aspectRatio is
     * width over height: the template first fills the height, and if it is wider than the area it
     * fills the width instead. With a 1060x1600 area (ratio 0.66), a ratio of 0.5 gives 800x1600
     * and a ratio of 1.0 gives 1060x1060.
     */
    public void setTemplateAndBmp(ArrayList<Bitmap> bitArray, TemplateInfo info) {
        setPhotoMode(true);
        //set template size
        float templateRatio = info.aspectRatio;
        int screenWidth = getResources().getDisplayMetrics().widthPixels - DeviceUtils.dpToPx(getContext(), 20);
        int screenHeight = getResources().getDisplayMetrics().heightPixels - DeviceUtils.dpToPx(getContext(), 174);
        int templateHeight = screenHeight;
        int templateWidth = (int) (templateRatio * templateHeight);
        if (templateRatio > ((float)screenWidth) / ((float)screenHeight)) {
            templateWidth = screenWidth;
            templateHeight = (int) (templateWidth/templateRatio);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        lp.width = templateWidth;
        lp.height = templateHeight;
        mTemplateView.setLayoutParams(lp);

        //set points
        List<List<Point>> pointsList = new ArrayList<List<Point>>();
        List<List<PointF>> sizeList = new ArrayList<List<PointF>>();
        // Region points are fractions of the template size, scaled here to pixels and truncated:
        // (0.5, 0.25) in an 800x1600 template becomes (400, 400).
        for (int i = 0; i < info.faceRegions.size(); i++) {
            FaceRegion face = info.faceRegions.get(i);
            List<PointF> points = face.points;
            List<Point> tempPoints = new ArrayList<>();
            for (int j = 0; j < points.size(); j++) {
                float x = templateWidth * points.get(j).x;
                float y = templateHeight * points.get(j).y;
                Point pt = new Point((int) x, (int) y);
                tempPoints.add(pt);
            }
            pointsList.add(tempPoints);
            // Outlines are passed unscaled, unlike the points.
            sizeList.add(face.outline);
        }

        int edgeSpace;
        // A single region fills the template with no gap; with several regions a 3dp gap is used
        // for both borders and corners.
        if (info.faceRegions.size() == 1) {
            edgeSpace = 0;
        } else {
            edgeSpace = DeviceUtils.dpToPx(getContext(), 3);
        }
        ComposeConfig config = new ComposeConfig(pointsList, sizeList, bitArray, 2, false, true, 0);
        config.setBorderSpacing(edgeSpace);
        config.setCornerSpacing(edgeSpace);
        mTemplateView.configByInfo(config);
    }

    /**
     * Stores the path that share and delete use, switches to video mode, and sizes and loads the
     * player.
     */
    public void setVideoView(final String moviePath) {
        if(mVideoPlayer!=null){
            // Places the video surface above the window so it is drawn over the rest of the
            // layout.
            mVideoPlayer.setZOrderOnTop(true);
        }
        mStrMovieName = moviePath;
        setPhotoMode(false);
        int realHeight = getResources().getDisplayMetrics().heightPixels;
        int realWidth = getResources().getDisplayMetrics().widthPixels;

        // Fits a 3:4 portrait frame into the screen less 154dp of height. When the area is
        // narrower than 3:4 the width fills and the height is width*4/3; otherwise the height
        // fills and the width is height*3/4. A 1080 wide area with 1800 of height (0.6) gives
        // 1080x1440; with 1200 of height (0.9) it gives 900x1200.
        int playHeight = realHeight - DeviceUtils.dpToPx(getContext(), 154) - 0;
        int playWidth = realWidth;
        float ratio =  ((float)playWidth) / ((float)playHeight);
        if (ratio < 0.75f) {
            playWidth = realWidth;
            playHeight = (int) ((float)playWidth * 4.0 / 3.0);
        } else {
            playWidth = (int) ((float)playHeight * 3.0 / 4.0);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        lp.height = playHeight;
        lp.width = playWidth;
        mVideoPlayer.setLayoutParams(lp);
        // A new controller is made on each call; stopPlayVideo uses it, so this method must run
        // first.
        mediaController = new MediaController(getContext());


        // The player is loaded only when the file exists; any exception while loading is sent to
        // Crashlytics instead of being thrown to the caller.
        try {
            if (mStrMovieName != null) {
                File videoFile = new File(mStrMovieName);
                if (videoFile.exists()) {
                    mVideoPlayer.setVideoPath(videoFile.getAbsolutePath());
                    mVideoPlayer.setMediaController(mediaController);
                    mediaController.setMediaPlayer(mVideoPlayer);
                    mVideoPlayer.requestFocus();
                }
            }
        }catch(Exception e){
            Crashlytics.logException(e);
        }

    }

    /**
     * Does nothing in photo mode, where the player is hidden.
     */
    public void startPlayVideo() {
        if (mVideoPlayer != null && !isPlayPhoto) {
            mVideoPlayer.start();
        }
    }

    /**
     * Pauses by sending a media pause key press to the controller, which forwards it to the player
     * it was bound to in setVideoView.
     */
    public void stopPlayVideo() {
        if (mVideoPlayer != null && !isPlayPhoto) {
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE);
            mediaController.dispatchKeyEvent(event);
        }
    }

    /**
     * Shows the save tip, runs its animation at once, and hides the tip again when the animation
     * ends.
     */
    private void saveTipAnim() {
        mSaveTipView.setVisibility(VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.save_tip);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                mSaveTipView.setVisibility(INVISIBLE);
            }
        });
        mSaveTipView.setAnimation(animation);
        animation.startNow();
    }
    /**
     * Saves the photo automatically on pause, but only in photo mode and only if the user never
     * saved; clearing the flag means it runs at most once. It runs on the caller's thread, and any
     * exception is printed rather than thrown, so a failed save does not stop the pause.
     */
    public void savePhotoWhenPause() {
        if (isFirstSavePhoto && isPlayPhoto) {
            isFirstSavePhoto = false;
            try {
                String path = ImageSaver2.saveBitmapToFile(prepareTempBmp()).getAbsolutePath();
                ImageSaver2.notifyMediaScanner(path, InstaCameraApplication.appContext);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callbacks to the host; shareListener calls them only when a listener is set and no save is
     * running.
     */
    public interface ShareActionListener {
        void onResultBitmap(Bitmap bitmap);
        void onShareBitmap(EnumState.ShareState shareType, Bitmap bitmap);
        void onShareUri(EnumState.ShareState shareType, Uri uri);
        void onShareVideo(EnumState.ShareState shareType, String path);

        void onClose();
    }
}
