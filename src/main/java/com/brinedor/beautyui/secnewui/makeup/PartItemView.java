/*
 * One part entry: it inflates a layout with an icon and a label, tints the icon's background by
 * selection state, and keeps the label's string resource id and a filter path stored as the icon's
 * tag.
 */
package com.brinedor.beautyui.secnewui.makeup;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.note9.camera.R;

public class PartItemView extends FrameLayout {
	private ImageView mResIcon;
	private TextView mResText;
	private int textId;

	public PartItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_makeup_partitem, this, true);
		mResIcon = (ImageView) findViewById(R.id.item_icon);
		mResText = (TextView) findViewById(R.id.item_text);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		// SRC_IN replaces the drawable's colors with the tint and keeps its alpha shape; the icon
		// must already have a background drawable.
		if (selected) {
			mResIcon.getBackground().setColorFilter(
					getResources().getColor(R.color.unselected_bg),
					PorterDuff.Mode.SRC_IN);
		} else {
			mResIcon.getBackground().setColorFilter(
					getResources().getColor(R.color.white),
					PorterDuff.Mode.SRC_IN);
		}

	}

	public void setResource(int textId) {
		// The resource id is kept so getTextRes returns it, while getText returns the resolved
		// string.
		this.textId = textId;
		mResText.setText(textId);
		// The white tint is applied at once, so a new entry starts unselected.
		setSelected(false);
	}

	public int getTextRes() {
		return textId;
	}

	public String getText() {
		return mResText.getText().toString();
	}

	public void setFilterPath(String filterPath) {
		mResIcon.setTag(filterPath);
	}
	
	public String getFilterPath() {
	    // setFilterPath must be called before this, since toString() on a null tag throws.
	    return mResIcon.getTag().toString();
	}
}
