/*
 * Photo-mode bottom bar: it inflates a row of five buttons and routes their clicks by view id to a
 * TakingBarListener. Clicks are ignored until setListener supplies one. The first template click
 * and the first capture click each end a Flurry timed event once per view instance. setTemplate
 * sizes the template icon to the template's aspect ratio inside a 44 dp box and centres it 48 dp
 * from the right edge.
 */
package com.brinedor.starcamera.camera;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.flurry.android.FlurryAgent;
import com.brinedor.starcamera.commonview.SAutoBgFrameLayout;
import com.brinedor.starcamera.pintu.PTTemplateIcon;

import com.samsung.note9.camera.R;

import unnamed.DeviceUtils;
import unnamed.TakingBarListener;
import unnamed.TemplateInfo;

public class TakingBarPhotoView extends FrameLayout {

    private PTTemplateIcon mBtnOpenFrame;
    private SAutoBgFrameLayout mBtnCapture;
    private SAutoBgFrameLayout mBtnFilterRandom;
    private SAutoBgFrameLayout mBtnOpenFilter;
    private SAutoBgFrameLayout mBtnPhotoSelector;

    /**
     * Instance flags, so the first-click analytics fire once for each view object and not once per
     * app run.
     */
    private boolean isFirstTemplate = true;
    private boolean isFirstPhotoCapture = true;

    private TakingBarListener mListener;

    public void setListener(TakingBarListener listener) {
        this.mListener = listener;
    }

    public TakingBarPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TakingBarPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children sit inside this FrameLayout and
        // findViewById below can find them.
        inflater.inflate(com.samsung.note9.camera.R.layout.view_item_takingbar_photo, this, true);

        mBtnOpenFrame = (PTTemplateIcon) findViewById(R.id.template_title_icon);
        mBtnOpenFrame.setStrokeColor(Color.rgb(99, 99, 99));
        mBtnCapture = (SAutoBgFrameLayout) findViewById(com.samsung.note9.camera.R.id.photocaptureBtn);
        mBtnFilterRandom = (SAutoBgFrameLayout) findViewById(com.samsung.note9.camera.R.id.photorandomButton);
        mBtnOpenFilter = (SAutoBgFrameLayout) findViewById(com.samsung.note9.camera.R.id.photofilterButton);
        mBtnPhotoSelector = (SAutoBgFrameLayout) findViewById(com.samsung.note9.camera.R.id.photoselectButton);

        // mcommonListener is a field initializer, which runs before the constructor calls init, so
        // it is already set when it is assigned here.
        mBtnCapture.setOnClickListener(mcommonListener);
        mBtnOpenFrame.setOnClickListener(mcommonListener);
        mBtnOpenFilter.setOnClickListener(mcommonListener);
        mBtnFilterRandom.setOnClickListener(mcommonListener);
        mBtnPhotoSelector.setOnClickListener(mcommonListener);
    }

    private View.OnClickListener mcommonListener = new View.OnClickListener() {

        public void onClick(View v) {
            if (mListener == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.template_title_icon:
                    mListener.onTemplateClicked();

                    // On the first template click, the timed event started elsewhere ends and a
                    // new timed event begins (logEvent with true).
                    if (isFirstTemplate) {
                        isFirstTemplate = false;
                        FlurryAgent.endTimedEvent("Time_FirstTemplateBtnClicked");
                        FlurryAgent.logEvent("Time_TemplateSelectClicked", true);
                    }

                    break;
                case com.samsung.note9.camera.R.id.photofilterButton:
                    mListener.onFilterButtonClicked();
                    break;
                case com.samsung.note9.camera.R.id.photocaptureBtn:
                    mListener.onShotClicked();
                    if (isFirstPhotoCapture) {
                        isFirstPhotoCapture = false;
                        FlurryAgent.endTimedEvent("Time_FirstCapturePhotoClicked");
                    }
                    break;
                case com.samsung.note9.camera.R.id.photorandomButton:
                    mListener.onRandomFilterClicked();
                    break;
                case com.samsung.note9.camera.R.id.photoselectButton:
                    mListener.onPhotoSelectorClicked();
                    break;
                default:
                    break;
            }
        }
    };

    public void setTemplateNextOne() {
        mBtnOpenFrame.nextOneSelected();
    }

    /**
     * For ratios of 1 or less, the height is the full 44 dp and the width shrinks. For wider
     * ratios, the width is 44 dp and the height shrinks. At density 2 the box is 88 px, so 0.75
     * gives 66x88 and 1.5 gives 88x58. rightMargin is 48 dp minus half the width: 96-44 gives 52
     * px for the 1.5 case, which keeps the icon centred at the same spot.
     */
    public void setTemplate(TemplateInfo template) {
        float ratio = template.aspectRatio;

        int sideBarBtnSize = DeviceUtils.dpToPx(getContext(), 44);
        int height, width;

        width = (int) (sideBarBtnSize * ratio);
        height = sideBarBtnSize;

        if (ratio > 1) {
            width = DeviceUtils.dpToPx(getContext(), 44);
            height = (int) (width / ratio);
        }

        // The cast requires the icon's layout params to be FrameLayout params, which holds because
        // the icon sits in this FrameLayout's layout.
        FrameLayout.LayoutParams lp = (LayoutParams) mBtnOpenFrame.getLayoutParams();
        lp.height = height;
        lp.width = width;
        lp.rightMargin = DeviceUtils.dpToPx(getContext(), 48) - width / 2;
        lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        mBtnOpenFrame.setLayoutParams(lp);

        mBtnOpenFrame.setTemplate(template);
        // Applies the template and then selects its next entry.
        mBtnOpenFrame.nextOneSelected();
    }
}
