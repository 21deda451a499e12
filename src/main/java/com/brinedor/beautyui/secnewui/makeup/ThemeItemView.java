/*
 * One category entry: it inflates a layout with a label, an icon decoded from an app asset and
 * shown as a background drawable, and a frame whose background color marks selection. setResource
 * fills the label and icon and then forces the unselected look. setSelected switches the frame
 * between two color resources.
 */
package com.brinedor.beautyui.secnewui.makeup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.note9.camera.R;

import java.io.InputStream;

public class ThemeItemView extends FrameLayout {
	private ImageView mResIcon;
	private TextView mResText;
	private FrameLayout mBgView;

	public ThemeItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_makeup_item, this, true);
		mResIcon = (ImageView) findViewById(R.id.item_icon);
		mResText = (TextView) findViewById(R.id.item_text);
		mBgView = (FrameLayout) findViewById(R.id.ly_item_view);
	}

	@Override
	public void setSelected(boolean selected) {

		super.setSelected(selected);
		// Only the frame's color changes; the icon and label stay as they are.
		if (selected) {
			mBgView.setBackgroundColor(getResources().getColor(
					R.color.unselected_bg));
		} else {

			mBgView.setBackgroundColor(getResources().getColor(
					R.color.bg_middle));
		}

	}

	/**
	 * iconPath is an asset path; a missing or unreadable asset is ignored, leaving no icon.
	 * drawableId and id are unused here.
	 */
	public void setResource(String text, String iconPath, int drawableId, int id) {
		mResText.setText(text);
		try {
			// The path is relative to the app's assets, e.g. makeupiconres/gr_cat_natural.png.
			InputStream in = getContext().getAssets().open(iconPath);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();

			// As a background, the bitmap is stretched to the icon view's bounds.
			mResIcon.setBackgroundDrawable(new BitmapDrawable(getResources(),
					bitmap));

		} catch (Exception e) {
		}
		// Runs even when the icon load fails, so every entry starts with the unselected
		// background.
		setSelected(false);
	}

	public String getText() {
		return mResText.getText().toString();
	}
}
