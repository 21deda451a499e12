/*
 * A frame that inflates the part-detail layout, shows one icon as a background resource and keeps
 * a filter path string as the icon view's tag.
 */
package com.brinedor.beautyui.secnewui.makeup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.samsung.note9.camera.R;

public class PartDetailItemView extends FrameLayout {
	private ImageView mResIcon;

	public PartDetailItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_makeup_part_items, this, true);
		mResIcon = (ImageView) findViewById(R.id.item_icon);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
	}

	public void setResource(int backgroundResId) {
		// Resets the selected state before the new icon is shown.
		setSelected(false);
		mResIcon.setBackgroundResource(backgroundResId);
	}

	public void setFilterPath(String filterPath) {
		mResIcon.setTag(filterPath);
	}
	
	public String getFilterPath() {
	    // setFilterPath must be called first, since toString() on a null tag throws.
	    return mResIcon.getTag().toString();
	}
}
