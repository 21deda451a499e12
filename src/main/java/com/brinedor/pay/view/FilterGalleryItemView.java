/*
 * Shows one filter as a gallery tile with a localized title and an icon image, plus a progress bar
 * and logo that cover the tile until the icon is shown. filldataWithFilter fills both parts from
 * an AppPayItemInfo.
 */
package com.brinedor.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinedor.paymodel.AppPayItemInfo;

import unnamed.ImageLoader;
import unnamed.ImageDrawable;
import unnamed.ImageTransition;
import unnamed.DrawableImageTarget;
import unnamed.DeviceUtils;
import unnamed.R2;

public class FilterGalleryItemView extends FrameLayout {

	private ImageView imageview;

	private ProgressBar progressBar;

	private ImageView logo_icon;

	private TextView tvFilterTitle;

	public FilterGalleryItemView(Context context) {
		super(context);
		init();
	}

	public FilterGalleryItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(unnamed.R2.Layout.view_filtergallery_item, this, true);

		imageview = (ImageView) findViewById(unnamed.R2.Id.imageview);
		progressBar = (ProgressBar) findViewById(unnamed.R2.Id.progressbar);
		logo_icon = (ImageView) findViewById(unnamed.R2.Id.logo_icon);
		tvFilterTitle = (TextView) findViewById(unnamed.R2.Id.tv_title);

	}

	public void filldataWithFilter(AppPayItemInfo filterBean) {

		if (filterBean == null)
			return;
		if (tvFilterTitle != null) {
			// Title language: simplified Chinese uses name_cn, traditional Chinese uses name_tw,
			// and any other language uses name.
			if (DeviceUtils.isSimplifiedChinese()) {
				tvFilterTitle.setText(filterBean.name_cn);
			} else if (DeviceUtils.isTraditionalChinese()) {
				tvFilterTitle.setText(filterBean.name_tw);
			} else {
				tvFilterTitle.setText(filterBean.name);
			}
		}
		String iconurl = filterBean.icon;
		if (iconurl != null && (iconurl.contains("http://") || iconurl.contains("https://"))) {

			ImageLoader.with(getContext()).load(iconurl).centerCrop().into(new DrawableImageTarget(this.imageview) {
				@Override
				public void onResourceReady(ImageDrawable resource, ImageTransition<? super ImageDrawable> transition) {
					// Calling super first lets the base target place the drawable in imageview
					// before the placeholders are hidden.
					super.onResourceReady(resource, transition);
					progressBar.setVisibility(View.GONE);
					logo_icon.setVisibility(View.GONE);
				}
			});

		} else {
			// For asset icons, the placeholders are hidden before loading starts rather than
			// waiting for the image.
			progressBar.setVisibility(View.GONE);
			logo_icon.setVisibility(View.GONE);
			ImageLoader.with(getContext()).load(String.format("file:///android_asset/%s", iconurl)).centerCrop().into(imageview);

		}

	}
}
