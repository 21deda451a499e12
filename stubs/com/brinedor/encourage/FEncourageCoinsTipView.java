// Stands in for the offer-wall library's coins tip: a full-screen overlay that offers to unlock an item with
// coins (cost and balance from unnamed.CoinsManager). OK tells the listener and closes; Cancel only closes.
package com.brinedor.encourage;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.note9.camera.R;

import unnamed.CoinsManager;

public class FEncourageCoinsTipView extends FrameLayout {

    public interface OnCoinsTipListener {
        void onExchange();
    }

    public interface ExchangeListener extends OnCoinsTipListener {
    }

    private OnCoinsTipListener listener;
    private final TextView costText;
    private final TextView coinsText;

    public FEncourageCoinsTipView(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(40, 40, 40, 40);
        addText(box, context.getString(R.string.fe_unlock_tip_title));
        costText = addText(box, null);
        coinsText = addText(box, null);
        Button ok = new Button(context);
        ok.setText(R.string.fe_unlock_tip_ok);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExchange();
                }
                close();
            }
        });
        box.addView(ok);
        Button cancel = new Button(context);
        cancel.setText(R.string.fe_unlock_tip_cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        box.addView(cancel);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static TextView addText(LinearLayout box, String text) {
        TextView view = new TextView(box.getContext());
        view.setText(text);
        box.addView(view);
        return view;
    }

    /** The view is reused, so cost and balance are read each time it is shown. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        costText.setText(context.getString(R.string.fe_unlock_tip_desc1, CoinsManager.exchangeCost));
        coinsText.setText(context.getString(R.string.fe_unlock_tip_desc2, CoinsManager.getInstance().getCoins(context)));
    }

    public void setLisenter(OnCoinsTipListener listener) {
        this.listener = listener;
    }

    private void close() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
