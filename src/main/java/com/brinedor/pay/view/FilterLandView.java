/*
 * Displays a filter group as a full-width banner: a large image, a localized name with a text
 * shadow, and a badge showing either the group's price or FREE. The banner size is fixed once when
 * the view is inflated, and handleFilterData refreshes the image, name and badge from an
 * AppPayGroup.
 */
package com.brinedor.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinedor.paymodel.AppPayGroup;

import unnamed.ImageLoader;
import unnamed.DeviceUtils;
import unnamed.R2;
import unnamed.PayPrefs;

public class FilterLandView extends FrameLayout {

    private static final String TAG = "FilterLandView";

    private FrameLayout root;

    private ImageView ivContent;

    private TextView tvName;

    private TextView priceBadge;

    private ImageView ivLOGO;

    private TextView pricetextView;

    public FilterLandView(Context context) {
        super(context);
        initSelf();
    }

    public FilterLandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSelf();
    }

    public FilterLandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSelf();
    }

    private void initSelf() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R2.Layout.filter_list_land_item_view, this, true);

        root = (FrameLayout) findViewById(R2.Id.root);
        FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) root.getLayoutParams();
        layoutParams.width = DeviceUtils.getScreenWidth(getContext());
        // The height is the width times 17/36; for example, a 1080px screen gives a 1080 by 510
        // banner. The screen width is read only here, so this class does not recompute the size
        // later.
        layoutParams.height = (int) (DeviceUtils.getScreenWidth(getContext()) * 17f / 36f);
        root.setLayoutParams(layoutParams);

        ivContent = (ImageView) findViewById(R2.Id.iv_content);
        priceBadge = (TextView) findViewById(R2.Id.iv_new);
        ivLOGO = (ImageView) findViewById(R2.Id.iv_style_logo);
        tvName = (TextView) findViewById(R2.Id.tv_name);

        // setShadowLayer takes a radius of 5 and offsets in pixels: 5 to the right and 3 down.
        tvName.setShadowLayer(5, 5, 3, getResources().getColor(R2.Color2.shadow_gray));
        pricetextView = (TextView) findViewById(R2.Id.pricetextview);
        // The price text is cleared here; the price is shown on priceBadge in handleFilterData.
        pricetextView.setText("");
    }

    public void handleFilterData(AppPayGroup selectFilter) {
        try {
            if (selectFilter != null) {
                // A bigIcon starting with "http" loads from the network, and any other non-empty
                // value loads from assets. A null or empty bigIcon loads nothing, so ivContent
                // keeps its previous image.
                if (selectFilter.bigIcon != null && !selectFilter.bigIcon.isEmpty() && selectFilter.bigIcon.startsWith("http")) {
                    ImageLoader.with(getContext()).load(selectFilter.bigIcon).centerCrop().into(ivContent);
                } else if (selectFilter.bigIcon != null && !selectFilter.bigIcon.isEmpty()) {
                    ImageLoader.with(getContext()).load(String.format("file:///android_asset/%s", selectFilter.bigIcon)).centerCrop().into(ivContent);
                }

                // The name follows the device language: simplified Chinese uses groupName_cn,
                // traditional Chinese uses groupName_tw, and any other language uses groupName.
                if (DeviceUtils.isSimplifiedChinese()) {
                    tvName.setText(selectFilter.groupName_cn);
                } else if (DeviceUtils.isTraditionalChinese()) {
                    tvName.setText(selectFilter.groupName_tw);
                } else {
                    tvName.setText(selectFilter.groupName);
                }

                // A paid group that PayPrefs does not report as available shows its SKU price as
                // read from PayPrefs; a free or already available group shows FREE.
                if (selectFilter.needBuy && (!PayPrefs.isGroupAvailable(getContext(), selectFilter))) {
                    priceBadge.setBackgroundColor(0xFFF56A6A);
                    String skuPrice = PayPrefs.getSkuPrice(getContext(), selectFilter.skuId);

                    priceBadge.setText(skuPrice);
                    priceBadge.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    priceBadge.setBackgroundColor(0xFF6CB7CF);
                    priceBadge.setText("FREE");
                }
            }
        } catch (Exception e) {
            // Any failure while binding is printed and ignored, which can leave the views partly
            // updated.
            e.printStackTrace();
        }

    }

    public void setText(String text) {
        // Sets only the name label; the badge and the image keep their current content.
        tvName.setText(text);
    }

}
