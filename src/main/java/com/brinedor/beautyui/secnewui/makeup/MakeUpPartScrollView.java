/*
 * Shows a horizontal row of six text tabs for eye makeup parts and reports the tapped tab's
 * position. initialAdjustItems builds the tabs through addItem and highlights the first. Each
 * tab's click handler moves the highlight, scrolls so a neighbouring tab shows, and passes the
 * tab's index to the ItemListener.
 */
package com.brinedor.beautyui.secnewui.makeup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.samsung.note9.camera.R;

public class MakeUpPartScrollView extends HorizontalScrollView {

    private PartItemView mCurSelectedItem = null;
    private ItemListener mListener;
    private LinearLayout mLayout;
    /**
     * Tag of the highlighted tab; reset to 0 on each rebuild and sent to the listener on click.
     */
    private int mCurSelIndex = 0;

    public MakeUpPartScrollView(Context context) {
        super(context);
        init();
    }

    public MakeUpPartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public void setListener(ItemListener listener) {
        this.mListener = listener;
    }


    /**
     * isMale is not read. Every call rebuilds the same six items and selects the first.
     * mCurSelIndex is reset to match.
     */
    public void initialAdjustItems(boolean isMale) {
        if (mLayout.getChildCount() > 0) {
            mLayout.removeAllViews();
        }
        mCurSelectedItem = (PartItemView) addItem(R.string.eyebrows, 0);
        mCurSelIndex = 0;
        addItem(R.string.eyelash, 1);
        addItem(R.string.eyeliner, 2);
        addItem(R.string.eyeshadow, 3);
        addItem(R.string.eyecontact, 4);
        addItem(R.string.doubleeyelid, 5);

        mCurSelectedItem.setSelected(true);

    }


    private final void init() {
        this.mLayout = new LinearLayout(getContext());
        this.mLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.mLayout.setOrientation(LinearLayout.HORIZONTAL);
        setScrollbarFadingEnabled(true);
        // Over-scroll effects are off, so the row stops flat at both ends.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        // Builds and highlights the tabs before mLayout is added to this view, so the first tab is
        // selected from construction on.
        initialAdjustItems(true);

        this.mLayout.setWeightSum(5);
        addView(this.mLayout);

        this.mLayout.setBackgroundColor(this.getResources().getColor(R.color.black_transparent_90));
    }


    /**
     * The index becomes both the tag and the value reported to ItemListener, so it should match
     * the tab's position.
     */
    public View addItem(int textId, int index) {
        final PartItemView item = new PartItemView(getContext(), null);

        item.setResource(textId);
        item.setTag(index);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCurSelectedItem != null) {
                    mCurSelectedItem.setSelected(false);
                }
                setStartScroll(v);
                mCurSelectedItem = (PartItemView) v;
                item.setSelected(true);
                mCurSelIndex = (int) v.getTag();
                if (mListener != null) {
                    mListener.onItemSelected(mCurSelIndex);
                }

            }
        });
        this.mLayout.addView(item);
        return item;
    }


    /**
     * With viewport 400, tab width 80 and scroll 0, a tab at 300 lies past 400 - 160 = 240, so the
     * row scrolls to 300 - 400 + 160 = 60 and leaves one tab width free on its right. A tab within
     * one width of the left edge scrolls to one width before it.
     */
    private void setStartScroll(View item) {
        int parentwidth = MakeUpPartScrollView.this.getWidth();
        int itemstart = item.getLeft();
        int itemwidth = item.getWidth();
        int curscrollx = MakeUpPartScrollView.this.getScrollX();


        if ((itemstart - curscrollx) > parentwidth - itemwidth * 2 && (itemstart - curscrollx) < parentwidth + itemwidth) {
            MakeUpPartScrollView.this.smoothScrollTo(itemstart - parentwidth + itemwidth * 2, item.getTop());

        }
        if ((itemstart - curscrollx) < itemwidth && (itemstart - curscrollx) >= -item.getWidth()) {
            MakeUpPartScrollView.this.smoothScrollTo(itemstart - itemwidth, item.getTop());
        }
    }


    /**
     * Called after the highlight and the scroll have been updated.
     */
    public interface ItemListener {
        void onItemSelected(int index);
    }
}
