/*
 * Shows a horizontal strip of filter swatches and reports the chosen filter's asset path.
 * initialAdjustItems rebuilds the strip through addItem, which tags each PartDetailItemView with
 * its position and gives it a click handler. Both a click and setScrollSelected move the
 * highlight, scroll the strip and pass the item's filter path to the FilterListener. Both paths
 * share mCurSelectedItem and mCurSelIndex, which must stay in step, because setScrollSelected
 * steps on from the stored index and finds the next view by that tag.
 */
package com.brinedor.beautyui.secnewui.makeup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.samsung.note9.camera.R;

public class MakeUpPartDetailScrollView extends HorizontalScrollView {
    /**
     * Item currently drawn as selected; each selection change clears its highlight before marking
     * the new one.
     */
    private PartDetailItemView mCurSelectedItem = null;
    private FilterListener mListener;
    private LinearLayout mLayout;
    /**
     * Tag of the current item, which setScrollSelected uses as its starting point; set back to 0
     * on every rebuild.
     */
    private int mCurSelIndex = 0;

    private int initialType;

    public MakeUpPartDetailScrollView(Context context) {
        super(context);
        init();
    }

    public MakeUpPartDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public void setListener(FilterListener listener) {
        this.mListener = listener;
    }


    /**
     * Types 1, 2 and 3 build three, two and one items, each list starting with the natural filter;
     * any other type leaves the strip empty and mCurSelectedItem as it was. The first item becomes
     * the current one but is drawn unselected, so nothing looks highlighted until a click or
     * setScrollSelected.
     */
    public void initialAdjustItems(int type) {

        if (mLayout.getChildCount() > 0) {
            mLayout.removeAllViews();
        }
        mCurSelIndex = 0;
        switch (type) {
            default:
                break;
            case 1:
                mCurSelectedItem = (PartDetailItemView) addItem(R.drawable.filter_natural, "fotobeauty/filter/lookup.png", 0);
                addItem(R.drawable.filter_haze, "fotobeauty/filter/23_nimin.png", 1);
                addItem(R.drawable.filter_sweet, "fotobeauty/filter/01_tm.png", 2);
                break;
            case 2:
                mCurSelectedItem = (PartDetailItemView) addItem(R.drawable.filter_natural, "fotobeauty/filter/lookup.png", 0);
                addItem(R.drawable.filter_haze, "fotobeauty/filter/23_nimin.png", 1);


                break;
            case 3:
                mCurSelectedItem = (PartDetailItemView) addItem(R.drawable.filter_natural, "fotobeauty/filter/lookup.png", 0);


                break;


        }

        if (mCurSelectedItem != null) {
            mCurSelectedItem.setSelected(false);
        }

    }


    private final void init() {
        this.mLayout = new LinearLayout(getContext());
        this.mLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.mLayout.setOrientation(LinearLayout.HORIZONTAL);
        setScrollbarFadingEnabled(true);
        setHorizontalScrollBarEnabled(false);
        // Runs while initialType is still 0, so the strip starts empty until a caller passes a real type.
        initialAdjustItems(initialType);


        this.mLayout.setWeightSum(5);
        addView(this.mLayout);

        this.mLayout.setBackgroundColor(this.getResources().getColor(R.color.black_transparent_90));
    }


    /**
     * The index becomes the view's tag, which setScrollSelected looks up by value, so the callers
     * here pass 0, 1, 2 in position order. Returns the view so a caller can keep it as the current
     * item.
     */
    public View addItem(int iconResId, String filterPath, int index) {
        final PartDetailItemView item = new PartDetailItemView(getContext(), null);

        item.setResource(iconResId);
        item.setTag(index);
        item.setFilterPath(filterPath);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCurSelectedItem != null) {
                    mCurSelectedItem.setSelected(false);
                }
                setStartScroll(v);
                mCurSelectedItem = (PartDetailItemView) v;
                item.setSelected(true);
                // Keep mCurSelIndex in step with the clicked item so setScrollSelected steps on
                // from here.
                mCurSelIndex = (int) v.getTag();
                if (mListener != null) {
                    mListener.onFilterSelected(mCurSelectedItem.getFilterPath());
                }

            }
        });
        this.mLayout.addView(item);
        return item;
    }


    /**
     * Moves the selection one item back (true) or forward (false), wrapping at both ends. With 3
     * items, back from 0 gives 2 and forward from 2 gives 0. With no items nothing happens.
     */
    public void setScrollSelected(boolean isShowPrevious) {
        if (mLayout.getChildCount() == 0) {
            return;
        }
        if (isShowPrevious) {
            mCurSelIndex--;
            if (mCurSelIndex < 0) {
                mCurSelIndex = mLayout.getChildCount() - 1;
            } else {
                mCurSelIndex %= mLayout.getChildCount();
            }
        } else {
            mCurSelIndex = (mCurSelIndex + 1) % mLayout.getChildCount();
        }
        {
            // The int is boxed to an Integer, which equals the boxed tag set in addItem.
            View item = mLayout.findViewWithTag(mCurSelIndex);

            if (mCurSelectedItem != null) {
                mCurSelectedItem.setSelected(false);
            }
            int parentwidth = MakeUpPartDetailScrollView.this.getWidth();
            int itemstart = item.getLeft();
            int itemwidth = item.getWidth();
            int curscrollx = MakeUpPartDetailScrollView.this.getScrollX();
            int maxScrollX = mLayout.getWidth();
            // Scrolls only when the item is partly hidden; if its left edge is before the
            // viewport, that edge is brought to the viewport's left.
            if (itemstart < curscrollx) {
                MakeUpPartDetailScrollView.this.smoothScrollTo(itemstart, item.getTop());


            } else if (itemstart + itemwidth - curscrollx > parentwidth) {
                // The item runs past the right edge. If less than one viewport width of content
                // remains from its left edge, scroll to the end instead: viewport 300, content
                // 600, item at 450 gives 600 - 450 = 150 < 300, so the strip scrolls to 300 and
                // the item ends at the viewport's right edge.
                if (maxScrollX - itemstart < parentwidth) {
                    MakeUpPartDetailScrollView.this.smoothScrollTo(maxScrollX - parentwidth, item.getTop());
                } else {

                    MakeUpPartDetailScrollView.this.smoothScrollTo(itemstart, item.getTop());
                }
            }

            this.mCurSelectedItem = (PartDetailItemView) item;
            item.setSelected(true);
            mCurSelIndex = (int) item.getTag();

            if (mListener != null) {
                mListener.onFilterSelected(mCurSelectedItem.getFilterPath());
            }
        }
    }




    /**
     * Leaves one item width of room beside a clicked item near either edge. With viewport 500,
     * item width 100 and no scroll, an item at 400 is past 500 - 200 = 300, so the strip scrolls
     * to 400 - 500 + 200 = 100. An item within one width of the left edge scrolls to one width
     * before it, and HorizontalScrollView keeps a negative target within its range.
     */
    private void setStartScroll(View item) {
        int parentwidth = MakeUpPartDetailScrollView.this.getWidth();
        int itemstart = item.getLeft();
        int itemwidth = item.getWidth();
        int curscrollx = MakeUpPartDetailScrollView.this.getScrollX();


        if ((itemstart - curscrollx) > parentwidth - itemwidth * 2 && (itemstart - curscrollx) < parentwidth + itemwidth) {
            MakeUpPartDetailScrollView.this.smoothScrollTo(itemstart - parentwidth + itemwidth * 2, item.getTop());

        }
        if ((itemstart - curscrollx) < itemwidth && (itemstart - curscrollx) >= -item.getWidth()) {
            MakeUpPartDetailScrollView.this.smoothScrollTo(itemstart - itemwidth, item.getTop());
        }
    }


    /**
     * Receives the filter path stored on the chosen item, after both clicks and setScrollSelected.
     */
    public interface FilterListener {
        void onFilterSelected(String filterPath);
    }
}
