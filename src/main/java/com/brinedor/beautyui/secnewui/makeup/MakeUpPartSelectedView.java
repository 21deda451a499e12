/*
 * Keeps a PartSelection of four on/off face parts (cheek, eyes, eyebrows and lip) behind four
 * MNewItemView buttons inflated from a layout. initSetting loads the flags and shows them on the
 * buttons. After that, each tap flips one flag, logs a Flurry analytics event, updates that
 * button's selected look and hands the whole PartSelection to the PartStateListener.
 */
package com.brinedor.beautyui.secnewui.makeup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.flurry.android.FlurryAgent;
import com.brinedor.beautyui.newui.MNewItemView;
import com.samsung.note9.camera.R;

import unnamed.PartSelection;

public class MakeUpPartSelectedView extends FrameLayout {

    private MNewItemView lipItemview;
    private MNewItemView eyebrowItemview;
    private MNewItemView eyeItemview;
    private MNewItemView cheekItemview;
    private PartStateListener mListener;


    /**
     * initSetting loads values into this instance through copyFrom. The same object goes to the
     * listener on every tap, so a listener that keeps it sees later toggles.
     */
    private PartSelection mPartState = new PartSelection();

    /**
     * One handler serves all four buttons and picks the flag by view id; the listener is called
     * once per tap, after the flag has changed.
     */
    private OnClickListener btnlistener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.cheek:
                    FlurryAgent.logEvent("Part_BtnCheek_Clicked");
                    mPartState.cheek = !mPartState.cheek;
                    cheekItemview.setSelected(mPartState.cheek);
                    break;
                case R.id.eyes:
                    FlurryAgent.logEvent("Part_BtnEye_Clicked");
                    mPartState.eyes = !mPartState.eyes;
                    eyeItemview.setSelected(mPartState.eyes);
                    break;

                case R.id.eyebrows:
                    FlurryAgent.logEvent("Part_BtnEyebrows_Clicked");
                    mPartState.eyebrows = !mPartState.eyebrows;
                    eyebrowItemview.setSelected(mPartState.eyebrows);
                    break;
                case R.id.lip:
                    FlurryAgent.logEvent("Part_BtnLip_Clicked");
                    mPartState.lip = !mPartState.lip;
                    lipItemview.setSelected(mPartState.lip);
                    break;
            }
            if (mListener != null) {
                mListener.onPartStateChanged(mPartState);
            }
        }
    };


    public MakeUpPartSelectedView(Context context) {
        super(context);
        init();
    }

    public MakeUpPartSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The layout must supply MNewItemViews with the ids lip, eyes, eyebrows and cheek, because the
     * casts and calls below depend on them.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_makeup_seletedpart, this, true);

        lipItemview = (MNewItemView) this.findViewById(R.id.lip);
        eyeItemview = (MNewItemView) this.findViewById(R.id.eyes);
        eyebrowItemview = (MNewItemView) this.findViewById(R.id.eyebrows);
        cheekItemview = (MNewItemView) this.findViewById(R.id.cheek);


        cheekItemview.setOnClickListener(btnlistener);
        eyeItemview.setOnClickListener(btnlistener);
        eyebrowItemview.setOnClickListener(btnlistener);
        lipItemview.setOnClickListener(btnlistener);


        // Each button gets its own label and icon; all four share the partialunselectedgray color.
        eyebrowItemview.setResourceID(R.string.eyebrow, R.drawable.gr_brow_left, -1, getResources().getColor(R.color.partialunselectedgray));
        lipItemview.setResourceID(R.string.lip, R.drawable.gr_mouth, -1, getResources().getColor(R.color.partialunselectedgray));
        eyeItemview.setResourceID(R.string.eye, R.drawable.gr_eye_left, -1, getResources().getColor(R.color.partialunselectedgray));
        cheekItemview.setResourceID(R.string.blusher, R.drawable.gr_cheek, -1, getResources().getColor(R.color.partialunselectedgray));
    }


    /**
     * Until this runs, mListener is null and the flags are whatever a new PartSelection holds.
     * Showing the loaded flags here does not notify the listener.
     */
    public void initSetting(PartSelection state,PartStateListener listener) {
        mPartState.copyFrom(state);
        cheekItemview.setSelected(mPartState.cheek);
        lipItemview.setSelected(mPartState.lip);
        eyebrowItemview.setSelected(mPartState.eyebrows);
        eyeItemview.setSelected(mPartState.eyes);
        this.mListener = listener;
    }

    /**
     * Receives this view's own PartSelection instance after every toggle.
     */
    public interface PartStateListener {
        void onPartStateChanged(PartSelection state);
    }


}
