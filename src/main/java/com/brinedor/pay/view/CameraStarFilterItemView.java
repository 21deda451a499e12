/*
 * Renders one entry of a filter list: an icon, a caption, a selection frame or mask, and an
 * optional download or purchase badge. The owner binds a FilterItem2 with setFilterHolder, sets
 * the caption with setFilterName and sets the image with setFilterIcon, which picks the image
 * source from the item's resource type and path. setIsFolder decides which of the two overlays
 * setIsSelected shows, so call it before applying selection.
 */
package com.brinedor.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinedor.paymodel.ResType;

import unnamed.ImageLoader;
import unnamed.R2;
import unnamed.FilterItem2;

/***
 * 滤镜列表中每个列表项的布局：
 * 封装了滤镜的名字(String)图标(path)两项属性，
 * 用于绑定渲染该布局的View
 */
public class CameraStarFilterItemView extends FrameLayout {

    private ImageView mResIcon;
    private TextView mResText;
    private FrameLayout mState;
    private FrameLayout maskView;

    private FrameLayout mFilterView;
    private ImageView downloadFlag;

    private boolean isBattle=false;

    public FilterItem2 getFilterHolder() {
        return mCurHolder;
    }

    private FilterItem2 mCurHolder;

    public void setFilterHolder(FilterItem2 holder) {
        mCurHolder=holder;
    }

    public void setIsFolder(boolean isFolder) {
        this.isFolder = isFolder;
    }

    /**
     * Defaults to true, so a selected item shows the state frame rather than the mask until
     * setIsFolder(false) is called.
     */
    private boolean isFolder=true;

    public CameraStarFilterItemView(Context context, AttributeSet attrs) {
        super(context,attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(unnamed.R2.Layout.view_camera_star_filter_item, this, true);

        mState = (FrameLayout)findViewById(unnamed.R2.Id.item_state);
        mResIcon = (ImageView)findViewById(unnamed.R2.Id.item_icon);
        mResText = (TextView)findViewById(unnamed.R2.Id.item_text);
        mFilterView = (FrameLayout) findViewById(unnamed.R2.Id.ly_item_view);
        maskView = (FrameLayout)findViewById(unnamed.R2.Id.mask_select);
        downloadFlag = (ImageView)findViewById(unnamed.R2.Id.downloadFlag);
    }

    public void setFilterName(String title) {
        // Setting a new caption also clears the view's selected state, so a rebound item does not
        // keep its earlier selection.
        setSelected(false);
        mResText.setText(title);
        // A null or empty title, or one containing "more", hides the text with INVISIBLE rather
        // than GONE, so the label keeps its space in the layout.
        if (title!=null && !title.isEmpty() &&  !title.contains("more")){
            mResText.setVisibility(VISIBLE);
        }else{
            mResText.setVisibility(INVISIBLE);
        }
    }

    public void setDownloadAndBuyFlag(boolean isShow,int resId){
        if(!isShow){
            downloadFlag.setVisibility(View.GONE);
        }else{
            downloadFlag.setVisibility(View.VISIBLE);
            // The badge image is applied as the background, so resId must be a drawable resource;
            // hiding uses GONE, which frees its space.
            downloadFlag.setBackgroundResource(resId);
        }
    }


    /**
     * iconurl 可以是本地滤镜assets 下文件名称,也可以是网络滤镜图片链接地址
     * @param
     */
    public void setFilterIcon(FilterItem2 holder, boolean checkImage) {
        try {
            // The mask colour is applied before any null check, so it is set even when holder or
            // its icon name is null.
            if ( checkImage) {
                this.maskView.setBackgroundColor(0xBF46C0CB);
            }

            if(holder==null) return;
            String iconurl=holder.iconName;

            if (iconurl == null) return;

            if (holder.isMore()) {
                mResIcon.setImageResource(unnamed.R2.Drawable.gr_enstyle_more);
            } else {
                if (holder.resType == ResType.ASSET) {

                    ImageLoader.with(this.getContext()).load(String.format("file:///android_asset/%s", iconurl)).centerCrop().into(this.mResIcon);
                } else {

                    if (iconurl.contains("http")) {
                        ImageLoader.with(this.getContext()).load(iconurl).centerCrop().into(this.mResIcon);
                    } else {
                        ImageLoader.with(this.getContext()).load(String.format("file://%s", iconurl)).centerCrop().into(this.mResIcon);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getFilterName() {
        return mResText.getText().toString();
    }

    public void setFilterPath(String icon_path) {
        // Only stores the path as the icon's tag; no image is loaded here.
        mResIcon.setTag(icon_path);
    }

    public boolean isBattle() {
        return isBattle;
    }


    public void setIsSelected(boolean isSelected) {
        if(isSelected){
            // A folder item shows the state frame and a non-folder item shows the mask;
            // deselecting hides both.
            mState.setVisibility(isFolder?View.VISIBLE:View.INVISIBLE);
            maskView.setVisibility(isFolder?View.INVISIBLE:View.VISIBLE);
        }else{
            mState.setVisibility(View.INVISIBLE);
            maskView.setVisibility(View.INVISIBLE);
        }
    }


    public void setListViewH(int size) {
        // Replaces the layout params from the XML with a new size-by-size square, so any margins
        // or gravity set there are dropped.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size,size);
        mFilterView.setLayoutParams(layoutParams);
    }
}
