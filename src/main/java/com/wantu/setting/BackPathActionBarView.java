package com.wantu.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.note9.camera.R;

/**
 * Title bar of the save-path screens: a back arrow, a title and a save button.
 */
public class BackPathActionBarView extends FrameLayout {

    public interface BackTopLayerListener {
        void onBackTopLayer();

        void onBarExtraAction();
    }

    public interface OnBackTopLayerListener {
        void onBackTopLayer();

        /** The save button: done choosing. */
        void closeActivity();
    }

    private final TextView titleView;
    private final Button saveButton;
    private BackTopLayerListener backTopLayerListener;
    private OnBackTopLayerListener onBackTopLayerListener;

    public BackPathActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (48 * getResources().getDisplayMetrics().density);

        ImageView backView = new ImageView(context);
        backView.setImageResource(R.drawable.icon_back);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        addView(backView, new LayoutParams(size, LayoutParams.MATCH_PARENT, Gravity.LEFT));
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backTopLayerListener != null) {
                    backTopLayerListener.onBackTopLayer();
                } else if (onBackTopLayerListener != null) {
                    onBackTopLayerListener.onBackTopLayer();
                }
            }
        });

        titleView = new TextView(context);
        titleView.setTextColor(getResources().getColor(R.color.white));
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = size;
        titleParams.rightMargin = size;
        addView(titleView, titleParams);

        saveButton = new Button(context);
        saveButton.setText(android.R.string.ok);
        addView(saveButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backTopLayerListener != null) {
                    backTopLayerListener.onBarExtraAction();
                } else if (onBackTopLayerListener != null) {
                    onBackTopLayerListener.closeActivity();
                }
            }
        });
    }

    public void showSaveButton(boolean show) {
        saveButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTextViewText(String text) {
        titleView.setText(text);
    }

    public void setBackTopLayerListener(BackTopLayerListener listener) {
        backTopLayerListener = listener;
    }

    public void setBackTopLayerListener(OnBackTopLayerListener listener) {
        onBackTopLayerListener = listener;
    }
}
