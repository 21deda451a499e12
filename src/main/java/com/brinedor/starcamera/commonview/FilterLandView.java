package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinedor.starcamera.camera.model.FilterGroup;
import com.samsung.note9.camera.R;

import unnamed.DeviceUtils;
import unnamed.ImageLoader;

public class FilterLandView extends FrameLayout {
    private final static String TAG = "FilterLandView";

    private ImageView ivContent;
    private ImageView ivNew;
    private ImageView ivLOGO;
    private TextView tvName;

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
        View view = inflater.inflate(R.layout.filter_list_item_view, this, true);

        ivContent = (ImageView) view.findViewById(R.id.iv_content);
        ivNew = (ImageView) view.findViewById(R.id.iv_new);
        ivLOGO = (ImageView) view.findViewById(R.id.iv_style_logo);
        tvName = (TextView) view.findViewById(R.id.tv_name);

        // Gives the name a gray drop shadow with blur radius 5, offset 5 pixels right and 3 down.
        tvName.setShadowLayer(5.0f, 5.0f, 3.0f, getResources().getColor(R.color.shadow_gray));
    }

    public void handleFilterData(FilterGroup filterGroup){
        try {
            if(filterGroup!=null){
                // Empty or null bigIcon skips both branches. Any non-empty value that does not
                // start with "http" takes the asset branch.
                if(filterGroup.bigIcon!=null && !filterGroup.bigIcon.isEmpty() && filterGroup.bigIcon.startsWith("http")){
                    // 加载网络图片
                    ImageLoader.with(getContext()).load(filterGroup.bigIcon).centerCrop().into(ivContent);
                }else if(filterGroup.bigIcon!=null && !filterGroup.bigIcon.isEmpty()){
                    // 加载assets目录下Icon图片
                    ImageLoader.with(getContext()).load(String.format("file:///android_asset/%s",filterGroup.bigIcon)).centerCrop().into(ivContent);
                }

                // Simplified Chinese takes priority, then Traditional Chinese, otherwise
                // groupName. Any exception here, or in image loading, is printed and leaves the
                // view partly updated.
                if(DeviceUtils.isSimplifiedChinese()){
                    tvName.setText(filterGroup.groupName_cn);
                }else if(DeviceUtils.isTraditionalChinese()){
                    tvName.setText(filterGroup.groupName_tw);
                }else{
                    tvName.setText(filterGroup.groupName);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void setContentResource (int resId){
        ivContent.setImageResource(resId);
    }

    public void setStyleLogoResource(int resId){
        ivLOGO.setImageResource(resId);
    }

    public void setText(String value) {
        tvName.setText(value);
    }
}
