/*
 * Shows a horizontal, scrollable row of filter items through a FilterAdapter2, keeps track of
 * which one is selected and reports choices to a SelectionListener. Selection is held in two
 * places: the isSelected flag on each FilterItem2 and the currentSelectedPos/lastSelectedPos pair
 * here, and each selecting method updates both before calling notifyDataSetChanged. setAdapter
 * must come first: setArrayList does nothing without an adapter, and setItemSelectedById,
 * setRandomSelected, nextOneSelected and setShowIcon call it directly. Taps come back from the
 * adapter through mItemClickListener, while programmatic selections always report with the last
 * listener argument false.
 */
package com.brinedor.pay.view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.brinedor.paymodel.AppPayType;
import com.brinedor.paymodel.ResType;

import java.util.ArrayList;
import java.util.Random;

import unnamed.DeviceUtils;
import unnamed.FilterAdapter2;
import unnamed.FilterItem2;

public class FilterListView extends RecyclerView {
    private final String TAG = "FilterListView";
    /**
     * Receives selections and taps on the more item; every call site checks it for null, so
     * leaving it unset only silences callbacks.
     */
    private SelectionListener mListener;
    private FilterAdapter2 mAdapter;

    private boolean firstItemEmpty = false; //第一个空白格选项

    /**
     * Index of the selected item, or -1 when none; lastSelectedPos is what the click handler
     * compares a tap against to tell a new choice from a repeat tap.
     */
    private int currentSelectedPos = -1;
    private int lastSelectedPos = -1;

    // last measured height, handed to the adapter as the item height
    private int listviewH = 0;

    /**
     * Passes null attributes to the superclass; both constructors then share initView.
     */
    public FilterListView(Context context) {
        super(context, null);
        initView();
    }

    public FilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setCommonListener(SelectionListener listener) {
        mListener = listener;
    }

    /**
     * item 高度 计算
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the height is used: the adapter gets the whole view height as its item height, and
        // it is told only when that differs from the stored value, so repeated measures at the
        // same size skip the full rebind.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if ( listviewH != height) {
            listviewH = height;
            if (mAdapter != null) {
                mAdapter.setItemHeight(listviewH);
                mAdapter.notifyDataSetChanged();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Sets a horizontal linear layout and seeds listviewH with 60dp converted to pixels, which
     * onMeasure compares against.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        setHorizontalScrollBarEnabled(false);

        listviewH = DeviceUtils.dpToPx(getContext(),60.0F);
    }


    /**
     * 设置adapter
     */
    public void setAdapter(FilterAdapter2 adapter) {
        // A null adapter is ignored and leaves the previous one attached; the click listener is
        // installed here so taps route through mItemClickListener.
        if (adapter != null) {
            mAdapter = adapter;
            super.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(mItemClickListener);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置 第一个 空白格
     */
    public void setFirstItemEmpty(boolean firstItemEmpty) {
        // Takes effect only on the next setArrayList call; lists already shown are not changed.
        this.firstItemEmpty = firstItemEmpty;
    }

    public void setArrayList(ArrayList<FilterItem2> items) {
        if (mAdapter != null) {

            // The blank item is inserted at index 0 of the caller's own list, so every other item
            // shifts right by one, and passing the same list again while this is true adds another
            // blank.
            if (firstItemEmpty) {
                FilterItem2 item = new FilterItem2(0, "", "", ResType.ASSET, AppPayType.Filter);
                item.reset();
                items.add(0, item);
            }

            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setItemSelectedById(int id) {
        FilterItem2 currentItem = null;
        // Needs a non-null adapter. Every item is flagged by comparing its code with id; if
        // several match, all stay flagged and pos ends at the last match.
        int count = mAdapter.getCount();
        int pos = -1;
        for (int i = 0; i < count; i++) {
            FilterItem2 filterInfo = mAdapter.getItem(i);
            if (filterInfo.code == id) {
                filterInfo.isSelected = true;
                currentItem = filterInfo;
                pos = i;
            } else {
                filterInfo.isSelected = false;
            }
        }
        // The listener hears only about a match, yet both positions are written either way, so an
        // unknown id leaves them at -1 with every flag cleared.
        if (currentItem != null && mListener != null) {
            mListener.onItemSelected(pos, currentItem, false);
        }
        currentSelectedPos = pos;
        lastSelectedPos = pos;
        mAdapter.notifyDataSetChanged();
    }

    public void setRandomSelected() {
        FilterItem2 currentItem = null;
        int count = mAdapter.getCount();
        int pos = -1;
        try {
            // An empty list is only logged and reported to Crashlytics through an exception that
            // is thrown and caught at once; execution goes on and the count > 0 check below skips
            // the selection.
            if (count == 0) {
                Log.i(TAG, "setRandomSelected: count == 0 exception");
                throw new ClassNotFoundException();
            }
        } catch (Exception e) {
            Log.i(TAG, "setRandomSelected: e" + e);
            Crashlytics.logException(e);
        }

        Log.i(TAG, "setRandomSelected: count = " + count);

        // Stops at the first flagged item, so any further flagged items keep their flag.
        for (int i = 0; i < count; i++) {
            FilterItem2 filterInfo = mAdapter.getItem(i);
            if (filterInfo.isSelected) {
                filterInfo.isSelected = false;
                break;
            }
        }

        if (count > 0) {
            Random rand = new Random();
            pos = rand.nextInt(count);
            currentItem = mAdapter.getItem(pos);
            Log.v(TAG, "item:" + currentItem.name);
            // Draws repeatedly until it gets an item that needs no download. When every item needs
            // a download, none is ready and it returns with nothing selected.
            boolean ready = false;
            // ready turns true once any item reports no download need; with count 3 and only item
            // 2 ready, the loop below keeps drawing until it lands on 2.
            for (int i = 0; i < count; i++) {
                ready = ready || !mAdapter.getItem(i).needsDownload(getContext());
            }
            while (currentItem.needsDownload(getContext())) {
                if (!ready) {
                    return;
                }
                rand = new Random();
                pos = rand.nextInt(count);
                currentItem = mAdapter.getItem(pos);
                Log.v(TAG, "item:" + currentItem.name);
            }
            currentItem.isSelected = true;
            currentSelectedPos = pos;
            lastSelectedPos = pos;
            mAdapter.notifyDataSetChanged();

            if (mListener != null) {
                mListener.onItemSelected(pos, currentItem, false);
            }
            // Scrolling goes through getCurrentSelectedPosition, which finds the item flagged just
            // above.
            scrolltoCurrentItem();
        }
    }

    public void nextOneSelected(boolean next) {

        // Needs a non-null adapter. With no item flagged, pos stays 0 and lastSelectedPos is
        // untouched, so stepping starts from index 0.
        int count = mAdapter.getCount();

        int pos = 0;
        for (int i = 0; i < count; i++) {
            FilterItem2 filterInfo = mAdapter.getItem(i);
            if (filterInfo.isSelected) {
                filterInfo.isSelected = false;
                lastSelectedPos = i;
                pos = i;
                break;
            }
        }

        if (count > 0) {
            if (next) {
                pos++;
            } else {
                pos--;
            }
            // Adding count before the modulo keeps the index in range both ways: with 5 items,
            // forward from 4 gives 5 % 5 = 0 and back from 0 gives (-1 + 5) % 5 = 4.
            pos = (pos + count) % count;

            final FilterItem2 currentItem = mAdapter.getItem(pos);

            // A group or original item is skipped by moving two further in the same direction:
            // with 5 items, forward from 4 lands on 0, and if that is a group it ends on 2; the
            // item landed on is not checked again.
            if (currentItem.isGroup || currentItem.isOriginal()) {
                if (next) {
                    pos += 2;
                } else {
                    pos -= 2;
                }
                pos = (pos + count) % count;
                final FilterItem2 item2 = mAdapter.getItem(pos);
                // The Runnable can only capture effectively final locals, hence the copies of pos
                // and the item.
                final  int pos_final = pos;
                item2.isSelected = true;
                currentSelectedPos = pos;
                lastSelectedPos = pos;
                mAdapter.notifyDataSetChanged();

                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one; flags and redraw happen now, while the listener hears about it 300
                // ms later.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onItemSelected(pos_final, item2, false);
                        }
                    }
                }, 300);

            } else {
                currentItem.isSelected = true;
                currentSelectedPos = pos;
                lastSelectedPos = pos;
                mAdapter.notifyDataSetChanged();

                final int pos_final = pos;

                // notify the listener after a short delay
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onItemSelected(pos_final, currentItem, false);
                        }
                    }
                }, 300);


            }

        }
    }

    /**
     * Handles taps relayed by the adapter: the more item calls onMoreClicked; a new position, any
     * tap in a folder adapter or any tap with no listener moves the selection; otherwise a repeat
     * tap on the selected position reports selected as true without touching flags. Exceptions are
     * printed and swallowed, so they do not propagate back to the adapter.
     */
    private FilterAdapter2.OnFilterClickListener mItemClickListener = new FilterAdapter2.OnFilterClickListener() {
        @Override
        public void onFilterClick(FilterItem2 holder, int pos) {
            try {
                if (holder.isMore()) {
                    if (null != mListener) {
                        mListener.onMoreClicked();
                    }
                } else if ((mAdapter != null && mAdapter.isFolder()) || lastSelectedPos != pos || mListener == null) {

                    currentSelectedPos = pos;

                    // Both indices are range-checked because lastSelectedPos may be -1 or point
                    // past a list that has since shrunk.
                    if (pos >= 0 && pos < mAdapter.getCount()) {
                        FilterItem2 item = mAdapter.getItem(pos);
                        item.isSelected = true;
                    }
                    // Unflags only the previous item: with last 2 and a tap on 4, item 2 is
                    // cleared and 4 set, while any other stray flag is left alone.
                    if (lastSelectedPos != currentSelectedPos && lastSelectedPos >= 0
                            && lastSelectedPos < mAdapter.getCount()) {
                        FilterItem2 item = mAdapter.getItem(lastSelectedPos);
                        item.isSelected = false;
                    }

                    lastSelectedPos = currentSelectedPos;

                    mAdapter.notifyDataSetChanged();

                    if (null != mListener) {
                        mListener.onItemSelected(pos, holder, false);
                    }

                } else if (lastSelectedPos == pos && mListener != null) {

                    mListener.onItemSelected(pos, holder, true);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Scans the flags rather than trusting currentSelectedPos and returns the first flagged index;
     * with no adapter, no flag or an exception it returns 0, the same value as a real selection at
     * index 0.
     */
    public int getCurrentSelectedPosition() {

        try {
            if (mAdapter != null) {
                int count = mAdapter.getCount();
                for (int i = 0; i < count; i++) {
                    FilterItem2 filterInfo = mAdapter.getItem(i);
                    if (filterInfo.isSelected) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void scrolltoCurrentItem() {
        try {
            if (mAdapter != null) {
                currentSelectedPos = getCurrentSelectedPosition();
                scrollToPosition(currentSelectedPos);
                // With nothing selected, 0 is only the scroll target; no item is claimed.
                if (currentSelectedPos >= mAdapter.getCount() || !mAdapter.getItem(currentSelectedPos).isSelected) {
                    currentSelectedPos = -1;
                }
                // Afterwards both positions agree, so the next tap on this item counts as a repeat
                // tap.
                lastSelectedPos = currentSelectedPos;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShowIcon(boolean showIcon) {
        // Calls the adapter directly, so setAdapter must come first.
        mAdapter.setShowIcon(showIcon);
    }

    /**
     * selected is true only for a repeat tap on the already selected position; programmatic
     * selections and first taps pass false.
     */
    public interface SelectionListener {
        void onItemSelected(int pos, FilterItem2 item, boolean selected);

        void onMoreClicked();
    }

}
