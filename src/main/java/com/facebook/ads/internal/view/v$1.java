/*
 * Listener that relays each event it receives to the object that v.a returns for the enclosing
 * view.
 */
package com.facebook.ads.internal.view;

class v$1 extends com.facebook.ads.internal.view.e.b.k {
    final v this$0;
    v$1(v view) {
        super();
        this.this$0 = view;
    }

    @Override
    public void a(com.facebook.ads.internal.view.e.b.j videoInterstitialEvent) {
        // The event is passed under a fixed string key, the same one the v$2 and v$3 listeners
        // use.
        v.a(this.this$0).a("videoInterstitalEvent", videoInterstitialEvent);
    }
}
