package com.brinedor.starcamera.camera;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import unnamed.DeviceUtils;
import unnamed.TemplateInfo;

/**
 * Horizontal scroller of frame template thumbnails, all children of one LinearLayout.
 * initialAdjustItems rebuilds the cells from a list, marks the flagged one and scrolls toward it.
 * A click moves the selection, scrolls so nearby cells stay visible, logs the choice and notifies
 * the listener. The first notified selection also ends a Flurry timed event.
 */
public class CameraTemplateListView extends HorizontalScrollView {
    private LinearLayout mLayout;
    private int viewH = 0;
    private int viewW = 0;

    /**
     * The cell shown as selected; clicking it again does nothing.
     */
    private CameraFrameItemView mCurSelectedItem;
    private TemplateListener mListener;

    /**
     * Flips only on a click that reaches a listener, so the timed event ends at most once per
     * view.
     */
    private boolean isFirstSelected = true;


    public CameraTemplateListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CameraTemplateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public interface TemplateListener {
        void onTemplateSelected(TemplateInfo info);
    }

    public void setListener(TemplateListener listener) {
        this.mListener = listener;
    }

    private final void init(){
        mLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        mLayout.setLayoutParams(params);
        mLayout.setOrientation(LinearLayout.HORIZONTAL);

        setScrollbarFadingEnabled(true);
        setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);

        mLayout.setWeightSum(5);
        addView(mLayout);

        mLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    public void initialAdjustItems(ArrayList<TemplateInfo> list) {
        // Clearing first keeps repeated calls from duplicating cells.
        mLayout.removeAllViews();
        int selectIndex = 0;
        for (int k = 0; k < list.size(); k++) {
            TemplateInfo info = list.get(k);
            // If several entries are flagged, each is drawn as selected, but only the last one
            // becomes mCurSelectedItem and the scroll target.
            if(info.isSelected){
                CameraFrameItemView view = (CameraFrameItemView) addItem(k, info);
                view.setSelected(true);
                mCurSelectedItem = view;
                selectIndex = k;
            } else {
                addItem(k, info);
            }
        }
        int scrollX  = DeviceUtils.dpToPx(getContext(),60);
        // Scrolls 60 dp per index, the same width as CameraFrameItemView's box: index 3 scrolls
        // 180 dp. With no flagged entry, the index stays 0 and there is no scroll.
        setScrollX(scrollX*selectIndex);
    }


    public View addItem(int k, TemplateInfo info) {
        CameraFrameItemView item = new CameraFrameItemView(getContext(), null);

        // The tag records the list index k.
        item.setTag(k);
        item.setTemplate(info);

        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (mCurSelectedItem != v) {

                    if (mCurSelectedItem != null) {
                        mCurSelectedItem.setSelected(false);
                    }
                    setStartScroll(v);
                    mCurSelectedItem = (CameraFrameItemView) v;
                    v.setSelected(true);
                    if (mListener != null) {
                        TemplateInfo templateInfo = ((CameraFrameItemView) v).getTemplate();
                        AnalyticsLogger.logTemplateUse("resId_"+templateInfo.templateId);
                        mListener.onTemplateSelected(templateInfo);

                        if(isFirstSelected){
                            isFirstSelected = false;
                            FlurryAgent.endTimedEvent("Time_TemplateSelectClicked");
                        }
                    }
                }
            }
        });
        mLayout.addView(item);
        return item;
    }


    /**
     * Checks the cell's offset inside the viewport (left - scrollX). If it falls in the last two
     * item widths, the strip scrolls so the cell sits two widths from the right edge. With width
     * 600, item 100, scroll 0 and left 450: 450 > 400, so it scrolls to 50. If the offset is under
     * one item width, it scrolls to left - itemWidth, leaving one cell visible to its left.
     */
    private void setStartScroll(View v){
        int   itemWidth = v.getWidth();
        int   width     = this.getWidth();
        int   left      = v.getLeft();
        int   scrollX   = this.getScrollX();

        if(left-scrollX>(width-2*itemWidth) && left-scrollX<width+itemWidth){
            smoothScrollTo(left-width+2*itemWidth,v.getTop());
        }
        if(left-scrollX<(itemWidth) && left-scrollX>=-v.getWidth()){
            smoothScrollTo(left-(itemWidth), v.getTop());
        }

    }


}
