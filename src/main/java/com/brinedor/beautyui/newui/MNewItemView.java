/*
 * A FrameLayout item that inflates a layout with a text label and an icon, then tints both with
 * one of two caller-supplied colors according to its selection and enabled state. Either
 * setResourceID overload sets the label, icon and both colors and resets the item to the
 * unselected look. setSelected and setEnabled then read those stored colors, which stay 0 until
 * setResourceID has run.
 */
package com.brinedor.beautyui.newui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.note9.camera.R;

public class MNewItemView extends FrameLayout {
    TextView tx_tip;
    ImageView imgview;
    int iconId;
    String text;
    int selectedColor;
    int unselectedColor;

    public MNewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_fotobeauty_itemview, this, true);

        tx_tip = (TextView) findViewById(R.id.item_text);
        imgview = (ImageView) findViewById(R.id.item_icon);
    }

    public MNewItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_fotobeauty_itemview, this, true);

        tx_tip = (TextView) findViewById(R.id.item_text);
        imgview = (ImageView) findViewById(R.id.item_icon);
    }

    /**
     * Both colors are ARGB color values, not resource IDs. They are passed straight to
     * setTextColor. textId is a string resource ID.
     */
    public void setResourceID(int textId, int imageId, int selectedColor, int unselectedColor){
        this.unselectedColor = unselectedColor;
        this.selectedColor = selectedColor;
        tx_tip.setText(textId);
        imgview.setImageResource(imageId);
        tx_tip.setTextColor(unselectedColor);
        // setSelected(false) applies the unselected tint to the icon drawable that
        // setImageResource just installed, so the icon and the label start out matching.
        setSelected(false);
    }

    /**
     * Works like the overload above, but takes the label as a literal string rather than a string
     * resource ID.
     */
    public void setResourceID(String text, int imageId, int selectedColor, int unselectedColor){
        this.unselectedColor = unselectedColor;
        this.selectedColor = selectedColor;
        tx_tip.setText(text);
        imgview.setImageResource(imageId);
        tx_tip.setTextColor(unselectedColor);
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        Log.e("MNEWITEMVIEW", "textview:" + tx_tip.getText() + "," + selected);

        if (selected) {
            // mutate() gives this drawable its own state, so the color filter does not carry over
            // to other drawables loaded from the same resource.
            if (imgview != null && imgview.getDrawable() != null)
                imgview.getDrawable().mutate().setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
            tx_tip.setTextColor(selectedColor);
        } else {
            if (imgview != null && imgview.getDrawable() != null)
                imgview.getDrawable().mutate().setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);
            tx_tip.setTextColor(unselectedColor);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if(!enabled){
            // While disabled, the label and icon both use one fixed color resource whatever the
            // selection state, but the stored selected and unselected colors are kept for when the
            // item is enabled again.
            imgview.setColorFilter(getResources().getColor(R.color.white_50_transparent), PorterDuff.Mode.SRC_IN);
            tx_tip.setTextColor(getResources().getColor(R.color.white_50_transparent));
        }else{
            // Re-enabling restores whichever stored color matches the current selection state.
            imgview.setColorFilter(isSelected() ? selectedColor : unselectedColor, PorterDuff.Mode.SRC_IN);
            tx_tip.setTextColor(isSelected() ? selectedColor : unselectedColor);
        }
    }
}
