/*
 * Listener that forwards each event through v.a under the shared "videoInterstitalEvent" key, as
 * v$1 and v$2 also do.
 */
package com.facebook.ads.internal.view;

class v$3 extends com.facebook.ads.internal.view.e.b.c {
    final v this$0;
    v$3(v view) {
        super();
        this.this$0 = view;
    }

    @Override
    public void a(com.facebook.ads.internal.view.e.b.b playbackEvent) {
        v.a(this.this$0).a("videoInterstitalEvent", playbackEvent);
    }
}
