/*
 * One entry of the theme-detail strip: an icon, a label, and an overlay frame that is visible only
 * while selected and is filled with the item's selected color.
 */
package com.brinedor.beautyui.secnewui.makeup;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.note9.camera.R;

public class ThemeDetailItemView extends FrameLayout {
	private ImageView mResIcon;
	private TextView mText;
	private FrameLayout mSelected;
	private int selectedColor;

	public ThemeDetailItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_makeup_items, this, true);
		mResIcon = (ImageView) findViewById(R.id.item_icon);
		mText = (TextView) findViewById(R.id.item_text);
		mSelected = (FrameLayout) findViewById(R.id.item_selected);
		// The default color from the resources stays until setSelectedColor replaces it.
		selectedColor = getResources().getColor(R.color.unselected_bg);
	}

	@Override
	public void setSelected(boolean selected) {

		super.setSelected(selected);
		if (selected) {
			// The color is applied on every selection, so a later setSelectedColor takes effect
			// the next time the item is selected.
			mSelected.setBackgroundColor(selectedColor);
			mSelected.setVisibility(View.VISIBLE);
		} else {

			mSelected.setVisibility(View.GONE);
		}

	}

	public void setText(String text) {
		mText.setText(text);
	}

	public void setIcon(Bitmap bitmap) {
		// Setting an icon also clears the selection, hiding the overlay.
		setSelected(false);
		mResIcon.setImageBitmap(bitmap);
	}

	public String getTextFromView() {
		return mText.getText().toString();
	}

	public void setSelectedColor(int selectedColor) {
		this.selectedColor = selectedColor;
		// The label background takes the color as well and stays colored whether or not the item
		// is selected.
		mText.setBackgroundColor(selectedColor);
	}

}
