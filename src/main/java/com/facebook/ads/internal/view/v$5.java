package com.facebook.ads.internal.view;

import com.facebook.ads.AudienceNetworkActivity;

class v$5 implements android.view.View.OnClickListener {
    final v this$0;
    final AudienceNetworkActivity val$activity;
    v$5(v p1, AudienceNetworkActivity p2) {
        this.this$0 = p1;
        this.val$activity = p2;
    }

    @Override
    public void onClick(android.view.View v) {
        // Finishes the activity captured when this listener was created, not one looked up later.
        this.val$activity.finish();
    }
}
