/*
 * Renders one round filter cell: the constructor inflates its layout and keeps the label, icon,
 * download flag, selection state and mask views, and the setters then fill them from a
 * FilterItem2. The held FilterItem2 is only stored and returned, so the icon, name and flags must
 * each be set by their own calls. Selection is drawn with the state overlay for folder cells and
 * with the mask for the rest, switched by setIsFolder before setIsSelected.
 */
package com.brinedor.pay.view.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinedor.paymodel.ResType;

import unnamed.FilterItem2;
import unnamed.ImageLoader;
import unnamed.R2;

public class CameraStarFilterRoundItemView extends FrameLayout {

    private TextView mResText;
    private ImageView downloadFlag;
    private FrameLayout mState;
    private ImageView mResIcon;
    private FrameLayout mFilterView;
    private FilterItem2 mCurHolder;
    /**
     * No method here assigns it, so isBattle returns false.
     */
    private boolean isBattle = false;
    /**
     * Starts true, so a cell marked selected before setIsFolder is called shows the state overlay
     * rather than the mask.
     */
    private boolean isFolder = true;
    private FrameLayout maskView;

    public CameraStarFilterRoundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R2.Layout.view_camera_star_filter_item_round, this, true);
        mState = findViewById(R2.Id.item_state);
        mResIcon =  findViewById(R2.Id.item_icon);
        mResText =  findViewById(R2.Id.item_text);
        mFilterView = findViewById(R2.Id.ly_item_view);
        maskView = findViewById(R2.Id.mask_select);
        downloadFlag = findViewById(R2.Id.downloadFlag);

    }

    public void setFilterHolder(FilterItem2 holder) {
        mCurHolder = holder;
    }

    public FilterItem2 getFilterHolder() {
        return mCurHolder;
    }

    public void setIsFolder(boolean isFolder) {
        this.isFolder = isFolder;
    }

    public void setFilterName(String name) {
        // Setting a name also clears the View's built-in selected state; the overlays driven by
        // setIsSelected are separate and stay as they are.
        setSelected(false);
        mResText.setText(name);
        // The text is still set but hidden, and INVISIBLE keeps its space so cells stay aligned;
        // any name containing more anywhere, such as moreover, is hidden as well.
        if (name == null || name.isEmpty() || name.contains("more")) {
            mResText.setVisibility(INVISIBLE);
        } else {
            mResText.setVisibility(VISIBLE);
        }
    }

    public void setDownloadAndBuyFlag(boolean needsPay, int flagImg )
    {
        // flagImg is a drawable resource id used as the background, ignored when no flag is
        // needed.
        if(!needsPay)
        {
            downloadFlag.setVisibility(View.GONE);
        }
        else
        {
            downloadFlag.setVisibility(View.VISIBLE);
            downloadFlag.setBackgroundResource(flagImg);
        }
    }

    public void setFilterIcon(FilterItem2 filter) {

        try {
            if (filter == null) {
                return;
            }

            // A null iconName leaves whatever image the view already shows.
            if (filter.iconName != null) {
                Log.d("++++++", "icon: " + filter.iconName);
                if (filter.isMore()) {

                    mResIcon.setImageResource(R2.Drawable.gr_enstyle_more_round);

                } else {

                    if (filter.resType == ResType.ASSET) {
                        ImageLoader.with(getContext()).load(String.format("file:///android_asset/%s", filter.iconName))
                                .centerCrop()
                                .into(mResIcon);
                    } else if (filter.iconName.contains("http")) {
                        ImageLoader.with(getContext()).load(filter.iconName)
                                .centerCrop()
                                .into(mResIcon);
                    } else {
                        ImageLoader.with(getContext()).load(String.format("file://%s", filter.iconName))
                                .centerCrop()
                                .into(mResIcon);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions thrown while setting up the load are printed and swallowed, leaving the
            // icon as it was.
            e.printStackTrace();
        }
    }

    public String getFilterName() {
        return mResText.getText().toString();
    }

    public void setFilterPath(String path) {
        // The path is kept only as the icon view's tag; nothing here loads from it.
        mResIcon.setTag(path);
    }

    public boolean isBattle() {
        return isBattle;
    }
    public void  setIsSelected(boolean isSelected )
    {
        // When selected exactly one overlay shows, chosen by isFolder; when not selected both are
        // hidden.
        if ( isSelected)
        {
            mState.setVisibility(isFolder ? VISIBLE : INVISIBLE );
            maskView.setVisibility(isFolder ? INVISIBLE : VISIBLE );
        }
        else
        {
            mState.setVisibility(INVISIBLE);
            maskView.setVisibility(INVISIBLE);
        }
    }
}
