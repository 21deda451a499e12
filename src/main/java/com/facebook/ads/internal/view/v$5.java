/*
 * Click handler that finishes the activity captured at construction, whichever view was clicked.
 */
package com.facebook.ads.internal.view;

import com.facebook.ads.AudienceNetworkActivity;

class v$5 implements android.view.View.OnClickListener {
    final v this$0;
    /**
     * onClick uses only this field, never the enclosing view, so the activity must be supplied
     * when the handler is created.
     */
    final AudienceNetworkActivity val$activity;
    v$5(v view, AudienceNetworkActivity activity) {
        this.this$0 = view;
        this.val$activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        this.val$activity.finish();
    }
}
