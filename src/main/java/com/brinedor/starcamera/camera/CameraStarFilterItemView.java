/*
 * Single cell in the filter strip: it inflates a layout with an icon, a name label, a recommend
 * badge, a battle image and two selection overlays. The strip's adapter sets each part separately.
 * setIsBattle switches between the normal filter view and the battle image, setIsSelected shows
 * one of two overlays, and a loaded bitmap can be applied later through the Bitmap overload of
 * setFilterIcon. isFolder decides which of the two overlays marks the selection.
 */
package com.brinedor.starcamera.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinedor.starcamera.camera.model.ResType;
import com.samsung.note9.camera.R;

import unnamed.BitmapLoader;
import unnamed.FilterItem3;

public class CameraStarFilterItemView extends FrameLayout {


    private ImageView mResIcon;
    private FrameLayout  mFilterView;

    private FrameLayout maskView;
    private TextView     mResText;
    private ImageView    mRecommendView;
    private ImageView    mBattleView;
    private FrameLayout  mState;

    /**
     * Mirrors the last value given to setIsBattle.
     */
    private boolean isBattle = false;
    /**
     * Defaults to true, so the state overlay marks selection unless setIsFolder(false) is called.
     */
    private boolean isFolder = true;


    public CameraStarFilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_camera_star_filter_item_a, this, true);

        mState        = (FrameLayout) findViewById(R.id.item_state);
        mResIcon      = (ImageView) findViewById(R.id.item_icon);
        mResText      = (TextView) findViewById(R.id.item_text);
        mRecommendView= (ImageView)findViewById(R.id.recommendfilter);
        mFilterView   = (FrameLayout)findViewById(R.id.ly_item_view);
        mBattleView   = (ImageView)findViewById(R.id.battleview);
        maskView = (FrameLayout)findViewById(R.id.mask_select);


    }

    public void setIsFolder(boolean isFolder) {
        this.isFolder = isFolder;
    }

    public void setFilterName(String filterName) {
        // Clears the View's own selected state, which is separate from the overlays that
        // setIsSelected controls.
        setSelected(false);
        mResText.setText(filterName);
        // The contains check is case-sensitive, so "more" anywhere in the name, as in
        // "morefilters", hides the label. INVISIBLE keeps its space in the layout.
        if (filterName != null && !filterName.isEmpty() && !filterName.contains("more")) {
            mResText.setVisibility(View.VISIBLE);
        } else {
            mResText.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Does nothing when filter or iconPath is null. A "more" item uses a fixed drawable, asset
     * items load from assets, and all others load from a file path. A load exception is printed
     * and the old icon stays.
     */
    public void setFilterIcon(FilterItem3 filter) {
        try {
            if (filter != null && filter.iconPath != null) {
                if (filter.isMoreItem()) {
                    mResIcon.setImageResource(R.drawable.gr_more);
                } else if (filter.resType == ResType.ASSET ) {
                    mResIcon.setImageBitmap(BitmapLoader.loadAsset(filter.iconPath));
                } else {
                    mResIcon.setImageBitmap(BitmapLoader.loadFile(filter.iconPath));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setFilterIcon(Bitmap bitmap) {
        if(bitmap!=null){
            // Sets the background, not the image source, so this bitmap is drawn behind any image
            // set through the FilterItem3 overload. null clears it.
            mResIcon.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
        }else{
            mResIcon.setBackgroundDrawable(null);
        }

    }

    public String getFilterName(){
        return mResText.getText().toString();
    }

    public void setFilterPath(String path){
        // The path is tagged on the icon, not on the cell, because the list view keeps the adapter
        // position in the cell's tag.
        mResIcon.setTag(path);
    }

    public void setRecommend(boolean isRecommend) {
        if(isRecommend){
            mRecommendView.setVisibility(View.VISIBLE);
        } else{
            mRecommendView.setVisibility(View.INVISIBLE);
        }
    }

    public void setIsBattle(boolean isBattle) {
        this.isBattle = isBattle;

        if(isBattle){
            // GONE takes the hidden view out of the layout, unlike the INVISIBLE used for the
            // label and badge.
            mFilterView.setVisibility(View.GONE);
            mBattleView.setVisibility(View.VISIBLE);
        }else{
            mFilterView.setVisibility(View.VISIBLE);
            mBattleView.setVisibility(View.GONE);
        }
    }

    public boolean isBattle() {
        return isBattle;
    }


    public void setIsSelected(boolean isSelected) {

        if(isSelected){
            // When selected, a folder cell shows the state overlay and any other cell shows the
            // mask overlay; when not selected, both are hidden.
            mState.setVisibility(isFolder?VISIBLE:INVISIBLE);
            maskView.setVisibility(isFolder?INVISIBLE:VISIBLE);

        }else{
            mState.setVisibility(INVISIBLE);
            maskView.setVisibility(INVISIBLE);
        }

    }


}
