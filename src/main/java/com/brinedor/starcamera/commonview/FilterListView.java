package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brinedor.starcamera.camera.adapter.FilterAdapter;
import com.brinedor.starcamera.camera.model.ResType;

import java.util.ArrayList;
import java.util.Random;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import unnamed.FilterItem3;

/**
 * Horizontal strip of filters or filter groups with a single selection, kept in each item's
 * isSelected flag. Every change of selection is reported to the listener.
 */
public class FilterListView extends HListView {
    private FilterAdapter mAdapter;
    private OnFilterItemClickListener mListener;
    private boolean firstItemEmpty = false;
    /**
     * Index of the selected item, -1 when none.
     */
    private int lastSelectedPos = -1;

    public FilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A folder list reports every tap; a filter list reports a repeat tap on the
                // selected item as reselected.
                boolean reselected = !mAdapter.getFolder() && position == lastSelectedPos;
                // A repeat tap keeps the selection and skips the redraw.
                if (!reselected) {
                    select(position);
                }
                if (mListener != null) {
                    mListener.onFilterItemClicked(position, mAdapter.getItem(position), reselected);
                }
            }
        });
    }

    /**
     * Every method reads mAdapter, so the adapter must be set through this overload before
     * anything else.
     */
    public void setAdapter(FilterAdapter adapter) {
        mAdapter = adapter;
        super.setAdapter(adapter);
    }

    public void setCommonListener(OnFilterItemClickListener listener) {
        mListener = listener;
    }

    /** Must be set before setArrayList: a blank item is then put at the head of the list. */
    public void setFirstItemEmpty(boolean firstItemEmpty) {
        this.firstItemEmpty = firstItemEmpty;
    }

    public void setArrayList(ArrayList<FilterItem3> items) {
        if (firstItemEmpty) {
            // A copy, so the caller's list gets no blank item each time it is handed over.
            items = new ArrayList<FilterItem3>(items);
            // Every position then counts this blank item, including lastSelectedPos and the index
            // sent to the listener: the caller's item k sits at k + 1.
            items.add(0, new FilterItem3(0, "", "", ResType.ASSET));
        }
        mAdapter.setArrayList(items);
        // Selection is rebuilt from the items' own isSelected flags; if several are flagged, the
        // last one becomes lastSelectedPos.
        lastSelectedPos = -1;
        for (int k = 0; k < mAdapter.getCount(); k++) {
            if (mAdapter.getItem(k).isSelected) {
                lastSelectedPos = k;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /** Marks the item with this id; no callback. */
    public void setItemSelectedById(int id) {
        // An unknown id changes nothing.
        for (int k = 0; k < mAdapter.getCount(); k++) {
            if (mAdapter.getItem(k).id == id) {
                select(k);
                return;
            }
        }
    }

    /** Selects a random item other than the "more" cell and reports it. */
    public void setRandomSelected() {
        // The current item is a candidate too, so the same filter can be picked again.
        ArrayList<Integer> candidates = new ArrayList<Integer>();
        for (int k = 0; k < mAdapter.getCount(); k++) {
            if (!mAdapter.getItem(k).isMoreItem()) {
                candidates.add(k);
            }
        }
        if (candidates.isEmpty()) {
            return;
        }
        int pos = candidates.get(new Random().nextInt(candidates.size()));
        select(pos);
        if (mListener != null) {
            mListener.onFilterItemClicked(pos, mAdapter.getItem(pos), false);
        }
    }

    /** Moves the selection one step, wrapping at both ends and skipping the "more" cell. */
    public void nextOneSelected(boolean next) {
        int count = mAdapter.getCount();
        if (count == 0) {
            return;
        }
        // With no selection the walk starts from 0, so next picks item 1 and previous picks the
        // last item.
        int pos = lastSelectedPos < 0 ? 0 : lastSelectedPos;
        // At most one full turn: if every item is a "more" cell, the walk ends back at its start
        // and that item is selected.
        for (int step = 0; step < count; step++) {
            // Adding count keeps the modulo non-negative: going back from 0 in a list of 5 gives
            // (0 - 1 + 5) % 5 = 4.
            pos = (pos + (next ? 1 : -1) + count) % count;
            if (!mAdapter.getItem(pos).isMoreItem()) {
                break;
            }
        }
        select(pos);
        smoothScrollToPosition(pos);
        if (mListener != null) {
            mListener.onFilterItemClicked(pos, mAdapter.getItem(pos), false);
        }
    }

    public void scrolltoCurrentItem() {
        if (lastSelectedPos >= 0) {
            smoothScrollToPosition(lastSelectedPos);
        }
    }

    /**
     * Clears every other flag so exactly one item is selected; no callback.
     */
    private void select(int pos) {
        for (int k = 0; k < mAdapter.getCount(); k++) {
            mAdapter.getItem(k).isSelected = k == pos;
        }
        lastSelectedPos = pos;
        mAdapter.notifyDataSetChanged();
    }

    public interface OnFilterItemClickListener {
        /** reselected: the tap was on the item already selected. */
        void onFilterItemClicked(int index, FilterItem3 item, boolean reselected);
    }
}
