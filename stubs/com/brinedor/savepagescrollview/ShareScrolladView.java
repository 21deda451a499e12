// Stand-in for the save-page share/ad scroll view: no ads, but it is the share UI, so it lists
// one tappable row per share target and tells the listener which label was tapped.
package com.brinedor.savepagescrollview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.ShareListener;

public class ShareScrolladView extends ScrollView {
    private static final String[] LABELS = {"sync_facebook", "sync_twitter", "sync_instagram", "sync_tumblr",
            "sync_sina", "sync_qqzone", "sync_qqweibo", "sync_qq", "sync_moment", "sync_wechat", "sync_line", "sync_more"};
    private static final String[] NAMES = {"Facebook", "Twitter", "Instagram", "Tumblr",
            "Sina Weibo", "QZone", "QQ Weibo", "QQ", "Moments", "WeChat", "LINE", "More"};

    private final LinearLayout rows;
    private final TextView instagramNew;
    private ShareListener listener;

    public ShareScrolladView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        TextView badge = null;
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LABELS.length; i++) {
            final String label = LABELS[i];
            LinearLayout row = new LinearLayout(context);
            row.setTag(label);
            row.setPadding(pad, pad, pad, pad);
            TextView name = new TextView(context);
            name.setText(NAMES[i]);
            name.setTextColor(Color.WHITE);
            row.addView(name);
            if (label.equals("sync_instagram")) {
                badge = new TextView(context);
                badge.setText(" NEW");
                badge.setTextColor(Color.WHITE);
                badge.setVisibility(context.getSharedPreferences("sysconfig", Context.MODE_PRIVATE).getBoolean("InstagramNew", true)
                        ? VISIBLE : GONE);
                row.addView(badge);
            }
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onShareItemClicked(label, null);
                    }
                }
            });
            rows.addView(row);
        }
        instagramNew = badge;
    }

    public void setCallback(ShareListener listener) {
        this.listener = listener;
    }

    public void setLayoutBackground(int color) {
        rows.setBackgroundColor(color);
    }

    public void setInstagramNewViewVisibility(boolean visible) {
        instagramNew.setVisibility(visible ? VISIBLE : GONE);
    }
}
