/*
 * Shows the theme categories from ThemeRepository as a horizontal strip of ThemeItemView entries,
 * each with a localized title and an icon path built from the category name. The category name is
 * stored as each view's tag. A click records the view as current and reports that name to the
 * listener, but the highlight is set only through setCurItemSelected. init builds the items before
 * the strip is added to the scroll view.
 */
package com.brinedor.beautyui.secnewui.makeup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.DeviceUtils;
import unnamed.ThemeCategory;
import unnamed.ThemeRepository;

public class MakeUpThemeScrollView extends HorizontalScrollView {
	public interface ThemeSelectListener {
		public void onThemeSelected(String categoryName);
	}

	private LinearLayout mLayout;

	private ThemeSelectListener mListener;

	private View mCurSelectedItem;

	public MakeUpThemeScrollView(Context context) {
		super(context);
		init();
	}

	public MakeUpThemeScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void setListener(ThemeSelectListener listener) {
		mListener = listener;
	}

	public void initialAdjustItems(boolean autoselect) {
		if (mLayout.getChildCount() > 0) {
			mLayout.removeAllViews();
		}
		ArrayList<ThemeCategory> categories = ThemeRepository.getInstance()
				.getCategories(getContext());
		if (categories != null) {
			for (int i = 0; i < categories.size(); i++) {

				ThemeCategory category = categories.get(i);

				// Locale.ROOT lowercases the same way on any device; a category named "Natural"
				// gives makeupiconres/gr_cat_natural.png.
				String iconPath = "makeupiconres/gr_cat_"
						+ category.name.toLowerCase(Locale.ROOT) + ".png";
				if (categories != null) {
					
					String txt = category.title;
					if (DeviceUtils.isSimplifiedChinese()) {
						txt = category.simplifiedTitle;
					} else if (DeviceUtils.isTraditionalChinese()) {
						txt = category.traditionalTitle;
					}
					View view = addItem(category.name, txt, iconPath,
							-1, 0);
					// The first category becomes current without being highlighted, so
					// setCurItemSelected falls back to it when no name matches.
					if (i == 0) {
						mCurSelectedItem = view;
					}
				}
			}
		}
	}

	private final void init() {
		mLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mLayout.setLayoutParams(lp);
		mLayout.setOrientation(LinearLayout.HORIZONTAL);

		setScrollbarFadingEnabled(true);
		setHorizontalScrollBarEnabled(false);
		// Runs after mLayout is created, which initialAdjustItems needs, and before the layout is
		// attached.
		initialAdjustItems(true);
		mLayout.setWeightSum(5);

		addView(mLayout);
	}

	public View addItem(String categoryName, String text, String iconPath,
			int drawableId, int id) {
		ThemeItemView view = new ThemeItemView(getContext(), null);
		// drawableId and id reach ThemeItemView.setResource, which does not read them.
		view.setResource(text, iconPath, drawableId, id);
		view.setTag(categoryName);
		view.setSelected(false);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The highlight is not changed here; it waits for setCurItemSelected.
				mCurSelectedItem = v;
				if (mListener != null) {
					mListener.onThemeSelected((String) v.getTag());
				}
			}
		});

		mLayout.addView(view);
		return view;
	}

	public void setCurItemSelected(String name) {
		for (int i = 0; i < mLayout.getChildCount(); i++) {
			View view = mLayout.getChildAt(i);
			// Tags are category names, so a null or unknown name matches nothing.
			if (view.getTag().equals(name)) {
				if (mCurSelectedItem != null) {
					mCurSelectedItem.setSelected(false);
				}
				mCurSelectedItem = view;
				view.setSelected(true);
			} else {
				view.setSelected(false);
			}
		}
		// When no child matched, the earlier current item is highlighted again.
		if (mCurSelectedItem != null) {
			mCurSelectedItem.setSelected(true);
		}
	}

	/**
	 * Same geometry as the detail strip's scroll helper, but it uses the built-in smoothScrollTo
	 * with its default duration.
	 */
	private void setStartScroll(View v) {
		int viewWidth = this.getWidth();
		int itemLeft = v.getLeft();
		int itemWidth = v.getWidth();

		int scrollX = getScrollX();

		if (itemLeft - scrollX > viewWidth - itemWidth * 2
				&& (itemLeft - scrollX) < (viewWidth + itemWidth)) {
			this.smoothScrollTo(itemLeft - viewWidth + itemWidth * 2, v.getTop());
		}
		if ((itemLeft - scrollX) < (itemWidth) && (itemLeft - scrollX) >= -v.getWidth()) {
			this.smoothScrollTo(itemLeft -  itemWidth, v.getTop());
		}

	}
}
