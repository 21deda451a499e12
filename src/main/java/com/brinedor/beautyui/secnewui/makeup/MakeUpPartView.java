/*
 * A part tile made of an icon and a text label from an inflated layout. Its selected look tints
 * the icon's background, and a filter path is stored as the icon view's tag.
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

public class MakeUpPartView extends FrameLayout {

    private ImageView mResIcon;
    private int textId;
    private TextView mResText;

    public MakeUpPartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_makeup_partitem, this, true);

        mResIcon = (ImageView) this.findViewById(R.id.item_icon);
        mResText = (TextView) this.findViewById(R.id.item_text);


    }

    /**
     * mutate() gives this icon its own drawable state, so the tint does not spread to other views
     * that share the same background resource. Selected uses the unselected_bg color and
     * unselected uses white.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            mResIcon.getBackground().mutate().setColorFilter(getResources().getColor(R.color.unselected_bg), PorterDuff.Mode.SRC_IN);
        } else {
            mResIcon.getBackground().mutate().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        }
    }



    /**
     * Also puts the tile back in its unselected look.
     */
    public void setResource(int textId) {
        this.textId = textId;
        mResText.setText(textId);
        setSelected(false);
    }

    public int getTextRes() {
        return this.textId;
    }

    public String getText() {
        return mResText.getText().toString();
    }

    public void setFilterPath(String filterPath) {
        mResIcon.setTag(filterPath);
    }

    /**
     * Returns the string given to setFilterPath, read back from the icon's tag.
     */
    public String getFilterPath() {
        return mResIcon.getTag().toString();
    }

}
