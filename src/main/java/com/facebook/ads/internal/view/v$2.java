/*
 * Listener that forwards each event it receives through v.a, using the same key as the other event
 * listeners.
 */
package com.facebook.ads.internal.view;

class v$2 extends com.facebook.ads.internal.view.e.b.i {
    final v this$0;
    v$2(v view) {
        super();
        this.this$0 = view;
    }

    @Override
    public void a(com.facebook.ads.internal.view.e.b.h viewEvent) {
        v.a(this.this$0).a("videoInterstitalEvent", viewEvent);
    }
}
