/*
 * Wraps a MakeUpThemeDetailScrollView and a back button from an inflated layout, and forwards list
 * resets and re-clicks of the current item to the scroll view. One ThemeDetailListener is shared:
 * setListener hands it to the scroll view and also keeps it for the back button, which reports
 * onNothingSelected.
 */
package com.brinedor.beautyui.secnewui.makeup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.samsung.note9.camera.R;

import java.util.ArrayList;

import unnamed.ThemeItem;

public class MakeUpThemeDetailContainer extends FrameLayout {
    private MakeUpThemeDetailScrollView.ThemeDetailListener mListener;
    private MakeUpThemeDetailScrollView mScrollview;

    private Button backButton;

    public MakeUpThemeDetailContainer(Context context) {
        super(context);
        init();
    }

    public MakeUpThemeDetailContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MakeUpThemeDetailContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Works only after init has looked up mScrollview, which every constructor does first.
     */
    public void setListener(MakeUpThemeDetailScrollView.ThemeDetailListener listener) {
        this.mListener = listener;
        mScrollview.setListener(listener);

    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_makeup_themedetailcontainer, this, true);

        mScrollview = (MakeUpThemeDetailScrollView) this.findViewById(R.id.mthemedetailscrollview);
        backButton = (Button) this.findViewById(R.id.backbutton);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onNothingSelected();
                }
            }
        });
        // The back button starts hidden and nothing in this class makes it visible again, so its
        // onNothingSelected call runs only if other code shows the button.
        backButton.setVisibility(GONE);
    }


    /**
     * Passes all four arguments unchanged to the scroll view.
     */
    public void resetItemList(ArrayList<ThemeItem> list, boolean autoSelect, String itemName, boolean showFirstItem) {
        mScrollview.resetItemList(list, autoSelect, itemName, showFirstItem);
    }

    /**
     * Delegates to the scroll view's setCurSelItemClicked.
     */
    public void setCurSelItemClicked() {
        mScrollview.setCurSelItemClicked();
    }
}
