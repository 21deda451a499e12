/*
 * Thumbnail cell for one frame template: it inflates a container that holds a template icon.
 * setTemplate sizes and centers that container so the template's aspect ratio fits inside a fixed
 * 60×80 dp box inset by 5 dp on each side. Selecting the cell turns the icon's stroke white, and
 * deselecting restores the default line color.
 */
package com.brinedor.starcamera.camera;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brinedor.starcamera.pintu.PTTemplateIcon;
import com.samsung.note9.camera.R;

import unnamed.DeviceUtils;
import unnamed.TemplateInfo;

public class CameraFrameItemView extends FrameLayout {


    private PTTemplateIcon   templateIcon;
    private FrameLayout      mContainer;

    /**
     * Fixed box size, converted to pixels in init; setTemplate depends on both values.
     */
    private int viewW;
    private int viewH;






    public CameraFrameItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CameraFrameItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_camera_frame_item, this, true);
        mContainer = (FrameLayout) findViewById(R.id.container);
        templateIcon = (PTTemplateIcon) findViewById(R.id.template);
        templateIcon.setBgColor(getResources().getColor(R.color.black_transparent_50));
        templateIcon.setStrokeColor(getResources().getColor(R.color.template_line_color));
        // The container is transparent, so only the icon's own half-transparent background and
        // stroke show.
        mContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewW     = DeviceUtils.dpToPx(getContext(),60);
        viewH    = DeviceUtils.dpToPx(getContext(),80);


    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if(selected){
            templateIcon.setStrokeColor(Color.WHITE);
        } else {
            templateIcon.setStrokeColor(getResources().getColor(R.color.template_line_color));
        }
    }

    public TemplateInfo getTemplate() {
        return  templateIcon.getTemplate();
    }

    /**
     * In dp, the inner box is 50×70 with ratio ≈0.714. A square template (ratio 1.0) is
     * width-limited to 50×50, with left margin 5 and top margin 15. A 0.5 template is
     * height-limited to 35×70, with left margin 12 (integer division) and top margin 5. Real
     * values are in pixels after dpToPx.
     */
    public void setTemplate(TemplateInfo templateInfo){
        FrameLayout.LayoutParams params;
        int padding = DeviceUtils.dpToPx(getContext(),5);

        float ratio = (float) (viewW - 2 * padding) / (float) (viewH - 2 * padding);
        float templateRatio = templateInfo.aspectRatio;

        int containerW;
        int containerH;

        // A template narrower than the box fills the full inner height, and its width is scaled
        // down; otherwise it fills the full width.
        if (templateRatio < ratio) {
            containerH = viewH - 2 * padding;
            containerW = (int) (templateRatio * (viewH - 2 * padding) );
        }else{
            containerW = viewW - 2 * padding;
            containerH = (int) ( (viewW - 2 * padding) / templateRatio);
        }

        // MATCH_PARENT is replaced right away by the computed width and height.
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        params.width = containerW;
        params.height = containerH;
        // TOP|LEFT gravity lets the margins alone place the container.
        params.gravity = Gravity.TOP|Gravity.LEFT;
        // Centers within the padded area: both margins are moved in by one padding.
        params.leftMargin = (viewW - 2 * padding - containerW) / 2 + padding;
        params.topMargin = (viewH - 2 * padding - containerH) / 2 + padding;

        mContainer.setLayoutParams(params);

        // The icon gets its template only after the container has its final size.
        templateIcon.setTemplate(templateInfo);
    }
}
