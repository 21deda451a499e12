/*
 * Shows a horizontal strip of theme items built from a list, each as a ThemeDetailItemView with a
 * localized label, an asset icon and a color picked from a fixed palette by list position.
 * resetItemList fills the strip and picks the starting selection; later clicks move the selection,
 * scroll the clicked item toward view, log an analytics event and notify the listener.
 * mCurSelectedItem is the selection state shared by resetItemList, the click handler and
 * setCurSelItemClicked. Slow scrolls use a private Scroller that computeScroll advances frame by
 * frame, so a duration can be chosen.
 */
package com.brinedor.beautyui.secnewui.makeup;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.flurry.android.FlurryAgent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.DeviceUtils;
import unnamed.ThemeItem;

public class MakeUpThemeDetailScrollView extends HorizontalScrollView {

	public interface ThemeDetailListener {
		public void onNothingSelected();

		public void onItemSelected(Object item);
		
		public void onSelectedItemClicked();
	}

	private ThemeDetailListener mListener;

	private LinearLayout mLayout;

	private ThemeDetailItemView mCurSelectedItem;
	/**
	 * Position in the source list of the selected entry, or -1 when there is none; it is set only
	 * by resetItemList, not by clicks.
	 */
	int curselItemInt = -1;

	private Scroller mScroller;
	
	/**
	 * Never reassigned, so every item added by resetItemList is visible.
	 */
	private boolean isShow = true;

	public MakeUpThemeDetailScrollView(Context context) {
		super(context);
		init();
	}

	public MakeUpThemeDetailScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void setListener(ThemeDetailListener listener) {
		mListener = listener;
	}

	private final void init() {
		mLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		mLayout.setLayoutParams(lp);
		mLayout.setOrientation(LinearLayout.HORIZONTAL);

		setScrollbarFadingEnabled(true);
		setHorizontalScrollBarEnabled(false);

		addView(mLayout);

		initColorList();
		mScroller = new Scroller(getContext());

	}

	public void smoothScrollToSlow(int x, int y, int duration) {
		// Turns an absolute target into a delta, e.g. scrollX 100 and x 40 give dx -60.
		int dx = x - getScrollX();
		int dy = y - getScrollY();
		smoothScrollBySlow(dx, dy, duration);
	}

	/**
	 * Like
	 * {@link android.view.View#scrollBy} , but scroll smoothly instead of
	 * immediately.
	 * 
	 * @param dx
	 *            the number of pixels to scroll by on the X axis
	 * @param dy
	 *            the number of pixels to scroll by on the Y axis
	 * @param duration
	 *            the duration of the scrolling in milliseconds
	 */
	public void smoothScrollBySlow(int dx, int dy, int duration) {
		// The Scroller only records the start, delta and duration; invalidate() causes a redraw,
		// which calls computeScroll to apply each step.
		mScroller.startScroll(getScrollX(), getScrollY(), dx, dy, duration);
		invalidate();
	}

	@Override
	public void computeScroll() {
		// True while the animation runs; postInvalidate asks for another frame, so the loop stops
		// once the Scroller finishes.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
		// The super call still runs the built-in fling and smooth-scroll handling.
		super.computeScroll();
	}

	@Override
	public void fling(int velocityY) {
		super.fling(velocityY);
	}

	public void resetItemList(ArrayList<ThemeItem> list, boolean autoSelect,
			String itemName, boolean showFirstItem) {
		// The old views, scroll offset and selection are cleared first so nothing from the
		// previous list carries over.
		mLayout.removeAllViews();
		scrollTo(0, 0);
		curselItemInt = -1;
		mCurSelectedItem = null;
		for (int i = 0; i < list.size(); i++) {
			// Entry 0 is skipped, but the loop index is still passed on, so each item keeps the
			// palette color of its list position.
			if (i == 0 && !showFirstItem) {
				continue;
			}
			ThemeItem item = list.get(i);
			if (item != null) {
				String txt = item.title;
				// Simplified Chinese is checked first; any other locale falls back to the default
				// title.
				if (DeviceUtils.isSimplifiedChinese()) {
					txt = item.simplifiedTitle;
				} else if (DeviceUtils.isTraditionalChinese()) {
					txt = item.traditionalTitle;
				}
				View view = addItem(item.name, txt, item, i,isShow);
				// An item whose name equals itemName is selected; entry 1 is selected when no
				// earlier entry matched, and the last match in list order wins.
				if (item.name.equals(itemName)) {
					if (mCurSelectedItem != null) {
						mCurSelectedItem.setSelected(false);
					}
					mCurSelectedItem = (ThemeDetailItemView) view;
					mCurSelectedItem.setSelected(true);
					curselItemInt = i;
				} else if (i == 1 && curselItemInt < 0) {
					if (mCurSelectedItem != null) {
						mCurSelectedItem.setSelected(false);
					}
					mCurSelectedItem = (ThemeDetailItemView) view;
					mCurSelectedItem.setSelected(true);
					curselItemInt = i;
				}
			}
		}
	}

	/**
	 * Icons load from assets as makeupiconres/<imagename>.jpg. A missing file or an index past the
	 * 16 colors is caught, which leaves the icon or the color unset.
	 */
	public View addItem(final String imagename, String text, Object item, final int index,boolean isShowBottom) {
		ThemeDetailItemView view = new ThemeDetailItemView(getContext(), null);
		try {
			Log.e("themedetailview", "TITLE:"+text+",imagename:"+imagename);
			// The text comes first, so an item whose icon is missing still has it.
			view.setText(text);
			InputStream in = getContext().getAssets().open("makeupiconres/" + imagename + ".jpg");
			view.setIcon(BitmapFactory.decodeStream(in));
			in.close();
			view.setSelectedColor(colorList.get(index));
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The tag holds the item object that is passed to onItemSelected when this view is chosen.
		view.setTag(item);
		view.setSelected(false);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// the "More" entry only notifies the listener with no item
				String moreText = (DeviceUtils.isSimplifiedChinese() || DeviceUtils.isTraditionalChinese()) ? "更多" : "More";
				// The "More" entry is recognized only by its displayed text, so its label must
				// match moreText exactly.
				if (((ThemeDetailItemView) v).getTextFromView().equals(moreText)) {
					if (mListener != null) {
						mListener.onItemSelected(null);
					}
					return;
				}
					
				// A second click on the current item keeps it selected and only reports
				// onSelectedItemClicked.
				if (mCurSelectedItem == v) {
					if (mListener != null) {
						mListener.onSelectedItemClicked();
					}
				} else {
					if (mCurSelectedItem != null) {
						mCurSelectedItem.setSelected(false);
					}
					// The scroll uses the clicked view's position before it becomes the selection.
					setStartScroll(v);
					mCurSelectedItem = (ThemeDetailItemView) v;
					mCurSelectedItem.setSelected(true);
					// With no listener the selection still moves, but neither the analytics event
					// nor onItemSelected is sent.
					if (mListener != null) {
						Map<String,String> param = new HashMap<String, String>();
						param.put("MakeUpName", imagename);
						FlurryAgent.logEvent("MakeUpGroupSelected", param);
						
						mListener.onItemSelected(v.getTag());
					}
				}
			}
		});
		if (isShowBottom) {
			view.setVisibility(View.VISIBLE);
		} else {
			// GONE items take up no width in the strip.
			view.setVisibility(View.GONE);
		}
		mLayout.addView(view);
		return view;
	}

	/**
	 * Field initializers run before the constructor body, so this list already exists when init()
	 * calls initColorList.
	 */
	private ArrayList<Integer> colorList = new ArrayList<Integer>();

	/**
	 * Scrolls so the clicked item keeps one item width of room beside it. With width 1000, items
	 * 100 wide and scrollX 0, an item at 850 is past 800, so the view scrolls to 850-1000+200 = 50
	 * and the item sits at 800. An item at 550 with scrollX 500 sits at 50, less than 100, so the
	 * view scrolls to 450.
	 */
	private void setStartScroll(View v) {
		int viewWidth = this.getWidth();
		int itemLeft = v.getLeft();
		int itemWidth = v.getWidth();

		int scrollX = getScrollX();

		if (itemLeft - scrollX > viewWidth - itemWidth * 2
				&& (itemLeft - scrollX) < (viewWidth + itemWidth)) {
			
			this.smoothScrollToSlow(itemLeft - viewWidth + itemWidth * 2,
					v.getTop(), 600);
		}
		if ((itemLeft - scrollX) < (itemWidth) && (itemLeft - scrollX) >= -v.getWidth()) {
			this.smoothScrollToSlow(itemLeft - itemWidth, v.getTop(), 600);
		}

	}

	/**
	 * Sends the current item's tag to the listener again without changing the selection; does
	 * nothing when nothing is selected.
	 */
	public void setCurSelItemClicked() {
		if (mCurSelectedItem != null) {
			if (mListener != null) {
				mListener.onItemSelected(mCurSelectedItem.getTag());
			}
		}
	}

	private void initColorList() {
		// The palette is filled once, with 16 colors at alpha 220, matched to items by list index.
		if (colorList.size() == 0) {
			colorList.add(Color.argb(220, 229, 128, 90));
			colorList.add(Color.argb(220, 250, 191, 126));
			colorList.add(Color.argb(220, 250, 138, 171));

			colorList.add(Color.argb(220, 151, 213, 84));
			colorList.add(Color.argb(220, 87, 174, 245));
			colorList.add(Color.argb(220, 250, 126, 112));
			colorList.add(Color.argb(220, 203, 222, 100));
			colorList.add(Color.argb(220, 209, 201, 108));

			colorList.add(Color.argb(220, 192, 144, 239));
			colorList.add(Color.argb(220, 168, 173, 230));
			colorList.add(Color.argb(220, 250, 149, 110));

			colorList.add(Color.argb(220, 251, 90, 124));
			colorList.add(Color.argb(220, 116, 209, 148));
			colorList.add(Color.argb(220, 234, 157, 236));

			colorList.add(Color.argb(220, 242, 142, 183));

			colorList.add(Color.argb(220, 87, 174, 245));

		}
	}

}
