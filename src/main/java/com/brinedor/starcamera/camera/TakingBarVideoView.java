/*
 * Runs the video-mode control bar: it inflates its layout, sends clicks on the record, ratio,
 * random-filter and filter buttons to one handler, and passes each press on to a VideoBarListener.
 * A record click either asks the listener to start, switching the bar to its recording look only
 * when the listener returns true, or stops, restores the bar and logs the elapsed time shown.
 * While recording, the ratio button is hidden and the time label is shown. Clicks are ignored
 * until setListener supplies a listener.
 */
package com.brinedor.starcamera.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.brinedor.starcamera.commonview.SAutoBgFrameLayout;
import com.samsung.note9.camera.R;

import unnamed.AnalyticsLogger;
import unnamed.VideoBarListener;

public class TakingBarVideoView extends FrameLayout {
    private Button mBtnRecord;
    public SAutoBgFrameLayout mBtnSquare;
    public TextView mTvMovieTime;
    private SAutoBgFrameLayout mBtnFilterRandom;
    private SAutoBgFrameLayout mBtnOpenFilter;
    private VideoBarListener mListener;
    private boolean isWillDel = false;
    /**
     * Set by a record click or by setIsRecording, and decides whether the next record click starts
     * or stops.
     */
    private boolean mIsRecording = false;

    private OnTouchListener recordListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mListener != null) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        mListener.onVideoStart();
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        mListener.onVideoStop();
                        setRecordState(true);
                        break;
                    }
                    default:
                        break;
                }

            }
            return true;
        }
    };


    /**
     * Cleared on the first record click, so the timed analytics event below is ended only once for
     * each instance.
     */
    private boolean isFirstRecord = true;
    private OnClickListener mcommonListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                switch (v.getId()) {
                    case R.id.vidratioButton:
                        // Flips the selected state first, then reports its negation: an unselected
                        // button becomes selected and the listener receives false.
                        mBtnSquare.setSelected(!mBtnSquare.isSelected());
                        mListener.onPreviewRatioChanged(!mBtnSquare.isSelected());
                        break;

                    case R.id.vidcaptureBtn: {
                        onClickVideoRecord();

                        if (isFirstRecord) {
                            isFirstRecord = false;

                            FlurryAgent.endTimedEvent("Time_FirstStartRecordCLicked");
                        }
                        break;

                    }
                    case R.id.vidrandomButton: {
                        mListener.onRandomFilterClicked();
                        break;

                    }
                    case R.id.vidfilterButton: {
                        mListener.onFilterButtonClicked();
                        break;

                    }

                }
            }
        }
    };


    public TakingBarVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TakingBarVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setListener(VideoBarListener l) {
        this.mListener = l;
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated children to this frame, which the findViewById calls
        // below rely on.
        inflater.inflate(R.layout.view_item_takingbar_video, this, true);

        mBtnSquare = (SAutoBgFrameLayout) findViewById(R.id.vidratioButton);
        mBtnRecord = (Button) findViewById(R.id.vidcaptureBtn);
        mTvMovieTime = (TextView) findViewById(R.id.tv_movie_time);
        mBtnFilterRandom = (SAutoBgFrameLayout) findViewById(R.id.vidrandomButton);
        mBtnOpenFilter = (SAutoBgFrameLayout) findViewById(R.id.vidfilterButton);

        mBtnRecord.setOnClickListener(mcommonListener);
        mBtnSquare.setOnClickListener(mcommonListener);
        mBtnOpenFilter.setOnClickListener(mcommonListener);
        mBtnFilterRandom.setOnClickListener(mcommonListener);
        // The time label starts hidden and appears only once setRecordState enters the recording
        // look.
        mTvMovieTime.setVisibility(View.INVISIBLE);
    }

    /**
     * Updates only the flag, with no change to the buttons or the time label.
     */
    public void setIsRecording(boolean mIsRecording) {
        this.mIsRecording = mIsRecording;
    }

    /**
     * Called on the click path only after the listener null check, so a listener is expected here.
     */
    public void onClickVideoRecord() {
        if (!mIsRecording) {
            boolean result = mListener.onVideoStart();
            // If the listener returns false, the flag stays false and the bar keeps its idle look,
            // so the next click tries to start again.
            if (result) {

                mIsRecording = true;
                setRecordState(mIsRecording);
            }
        } else {
            mIsRecording = false;
            mListener.onVideoStop();
            setRecordState(mIsRecording);
            // The label still holds the elapsed time here because setRecordState never changes its
            // text; only resetVideoState writes "00:00".
            AnalyticsLogger.logVideoRecordTime(mTvMovieTime.getText().toString());
        }
    }


    private void setRecordState(boolean isRecording) {
        if (isRecording) {
            mBtnRecord.setSelected(isRecording);
            // Hiding the ratio button keeps the preview ratio from being changed while recording.
            mBtnSquare.setVisibility(INVISIBLE);
            mTvMovieTime.setVisibility(View.VISIBLE);

        } else {
            mBtnRecord.setSelected(isRecording);
            mBtnSquare.setVisibility(VISIBLE);
            mTvMovieTime.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Sets only the selected state; unlike a user click, the listener is not notified.
     */
    public void setVideoRatio(boolean isSquare) {
        mBtnSquare.setSelected(isSquare);
    }


    public void resetVideoState(boolean isVideo) {
        // The flag is passed straight to setRecordState, so true gives the recording look;
        // mIsRecording itself is left unchanged.
        setRecordState(isVideo);
        mTvMovieTime.setText("00:00");
    }
}
