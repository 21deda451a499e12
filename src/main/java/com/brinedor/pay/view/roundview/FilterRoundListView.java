/*
 * A horizontal RecyclerView over a RoundFilterAdapter that tracks the selected item in two places:
 * each FilterItem2's isSelected flag, and currentSelectedPos and lastSelectedPos. Taps arrive
 * through mItemClickListener, while selection by id, at random or by stepping is done in code, and
 * all of these end in the same OnRoundItemClickListener callback. setAdapter must be called before
 * setArrayList or any selection call, since those work through mAdapter. When firstItemEmpty is
 * set, each list passed in gets a blank item at index 0.
 */
package com.brinedor.pay.view.roundview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

import com.brinedor.paymodel.AppPayType;
import com.brinedor.paymodel.ResType;

import java.util.ArrayList;
import java.util.Random;

import unnamed.FilterItem2;
import unnamed.RoundFilterAdapter;

public class FilterRoundListView extends RecyclerView {
	private final String TAG = "FilterListView";

	public interface OnRoundItemClickListener {
		void onItemSelected(int position, FilterItem2 filterItem, boolean isSelectedAgain);

		void onEmptyItemClicked();
	}

	private RoundFilterAdapter mAdapter;
	private boolean firstItemEmpty = false;
	private int currentSelectedPos = -1;
	private int lastSelectedPos = -1;
	private OnRoundItemClickListener mListener;

	public void setCommonListener(OnRoundItemClickListener mListener) {
		this.mListener = mListener;
	}

	public FilterRoundListView(Context context) {
		super(context, null);
		initView();
	}

	public FilterRoundListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Lays items out in a single horizontal row with no scrollbar.
	 */
	private void initView() {
		setBackgroundColor(Color.TRANSPARENT);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		this.setLayoutManager(linearLayoutManager);
		setHorizontalScrollBarEnabled(false);
	}

	/**
	 * Also routes the adapter's clicks to mItemClickListener; a null adapter is ignored.
	 */
	public void setAdapter(RoundFilterAdapter adapter) {
		if (adapter != null) {
			this.mAdapter = adapter;
			super.setAdapter(adapter);
			mAdapter.setOnItemClickListener(mItemClickListener);
			mAdapter.notifyDataSetChanged();
		}
	}

	public void setFirstItemEmpty(boolean isEmpty) {
		firstItemEmpty = isEmpty;
	}

	/**
	 * The blank cell is inserted into the caller's own list before the adapter receives it, so
	 * that list itself grows by one.
	 */
	public void setArrayList(ArrayList<FilterItem2> list) {
		if (mAdapter != null) {
			if (firstItemEmpty) {
				FilterItem2 btnItemInfo = new FilterItem2(0, "", "", ResType.ASSET, AppPayType.Filter);
				btnItemInfo.reset();
				list.add(0, btnItemInfo);
			}
			mAdapter.setItems(list);
			mAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Marks every item whose code equals code and clears the rest; if several match, the last
	 * index is used. A match fires onItemSelected with isAgain false. With no match, all items are
	 * unselected, both positions become -1 and no callback fires.
	 */
	public void setItemSelectedById(int code) {
		int count = mAdapter.getCount();
		int selected = -1;
		FilterItem2 selectedItem = null;
		for (int i = 0; i < count; i++) {
			FilterItem2 item = mAdapter.getItem(i);
			if (item.code == code) {
				item.isSelected = true;
				selectedItem = item;
				selected = i;
			} else {
				item.isSelected = false;
			}
		}
		if (selectedItem != null) {
			mListener.onItemSelected(selected, selectedItem, false);
		}
		currentSelectedPos = selected;
		lastSelectedPos = selected;
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Clears the first selected item, then draws random positions until one does not need
	 * downloading, selects it, reports it and scrolls to it. count must be above zero, since
	 * Random.nextInt(0) throws.
	 */
	public void setRandomSelected() {
		int count = mAdapter.getCount();
		for (int i = 0; i < count; i++) {
			FilterItem2 item = mAdapter.getItem(i);
			if (item.isSelected) {
				item.isSelected = false;
				break;
			}
		}
		int position = new Random().nextInt(count);
		FilterItem2 item = mAdapter.getItem(position);
		Log.v("FilterListView", "item:" + item.name);
		// 随机到需要下载的项时重新选
		while (item.needsDownload(getContext())) {
			position = new Random().nextInt(count);
			item = mAdapter.getItem(position);
			Log.v("FilterListView", "item:" + item.name);
		}
		item.isSelected = true;
		currentSelectedPos = position;
		lastSelectedPos = position;
		mAdapter.notifyDataSetChanged();
		if (mListener != null) {
			mListener.onItemSelected(position, item, false);
		}
		scrolltoCurrentItem();
	}

	private RoundFilterAdapter.OnRoundFilterClickListener mItemClickListener = new RoundFilterAdapter.OnRoundFilterClickListener() {
		@Override
		public void onRoundFilterClick(FilterItem2 item, int position) {
			try{
			// More items only report onEmptyItemClicked and never change the selection.
			if (item.isMore()) {
				if (mListener != null) {
					mListener.onEmptyItemClicked();
				}
			} else if (mAdapter != null && mAdapter.isFolder() || lastSelectedPos != position || mListener == null) {
				currentSelectedPos = position;
				if (position >= 0 && position < mAdapter.getCount()) {
					mAdapter.getItem(position).isSelected = true;
				}
				// The old item is cleared only when it is a different, valid index.
				if (lastSelectedPos != currentSelectedPos && lastSelectedPos >= 0 && lastSelectedPos < mAdapter.getCount()) {
					mAdapter.getItem(lastSelectedPos).isSelected = false;
				}
				lastSelectedPos = currentSelectedPos;
				mAdapter.notifyDataSetChanged();
				if (mListener != null) {
					mListener.onItemSelected(position, item, false);
				}
			} else {
				mListener.onItemSelected(position, item, true);
			}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	};

	/**
	 * Steps from the first selected item, or from 0 when none is selected, and wraps around: with
	 * count 5, next from 4 gives (5+5)%5 = 0, and back from 0 gives (-1+5)%5 = 4. If the item it
	 * lands on is a group or the original, it jumps two further, so with count 6, next from 0 with
	 * item 1 a group lands on 3. The listener hears the result 300 ms later through a Handler on
	 * the calling thread. An empty adapter changes nothing.
	 */
	public void nextOneSelected(boolean isNext) {
		int count = mAdapter.getCount();
		int position = 0;
		for (int i = 0; i < count; i++) {
			FilterItem2 itemInfo = mAdapter.getItem(i);
			if (itemInfo.isSelected) {
				lastSelectedPos = i;
				itemInfo.isSelected = false;
				position = i;
				break;
			}
		}
		if (count > 0) {
			if (isNext) {
				position += 1;
			} else {
				position -= 1;
			}
			position = (position + count) % count;
			final FilterItem2 item = mAdapter.getItem(position);
            final int selected = position;
            if (item.isGroup || item.isOriginal()) {
				if (isNext) {
					position += 2;
				} else {
					position -= 2;
				}
				position = (position + count) % count;

				final FilterItem2 targetItem = mAdapter.getItem(position);
				targetItem.isSelected = true;
				currentSelectedPos = position;
				lastSelectedPos = position;
				mAdapter.notifyDataSetChanged();
                final int finalPosition = position;
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (mListener != null) {
							mListener.onItemSelected(finalPosition, targetItem, false);
						}
                    }
				}, 300);
			} else {
				item.isSelected = true;
				currentSelectedPos = position;
				lastSelectedPos = position;
                mAdapter.notifyDataSetChanged();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onItemSelected(selected, item, false);
                        }
                    }
                }, 300);
			}
		}
	}

	/**
	 * Returns the first selected index, or 0 when none is selected, the adapter is missing or the
	 * scan fails, so a result of 0 does not prove item 0 is selected.
	 */
	public int getCurrentSelectedPosition() {
		try {
			if (mAdapter != null) {
				int count = mAdapter.getCount();
				for (int i = 0; i < count; i++) {
					FilterItem2 item = mAdapter.getItem(i);
					if (item.isSelected) {
						return i;
					}
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return 0; // 没有选中项时返回第一项
	}

	/**
	 * Scrolls to the selected item, or to the start, and syncs both positions to it. An empty
	 * adapter gets -1 without calling getItem, because the count test runs first.
	 */
	public void scrolltoCurrentItem() {
		try{
			if (mAdapter != null) {
				currentSelectedPos = getCurrentSelectedPosition();
				scrollToPosition(currentSelectedPos);
				// With nothing selected, 0 is only the scroll target; no item is claimed.
				if (currentSelectedPos >= mAdapter.getCount() || !mAdapter.getItem(currentSelectedPos).isSelected) {
					currentSelectedPos = -1;
				}
				lastSelectedPos = currentSelectedPos;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
