// Stand-in for Facebook Audience Network's obfuscated video-interstitial view "v" (only what v$1..v$6 call).
// It must declare no anonymous or local classes: v$1..v$6 are separate first-commit files.
package com.facebook.ads.internal.view;

import android.app.Activity;

public class v {
    /** Receives the view's named events. */
    public interface Listener {
        void a(String name);

        void a(String name, Object event);
    }

    Listener listener;
    Activity activity;

    static Listener a(v view) {
        return view.listener;
    }

    static Activity b(v view) {
        return view.activity;
    }
}
