/*
 * Listener that calls finish on the object v.b returns whenever an event arrives, ignoring the
 * event's contents.
 */
package com.facebook.ads.internal.view;

class v$4 extends com.facebook.ads.internal.view.e.b.e {
    final v this$0;
    v$4(v view) {
        super();
        this.this$0 = view;
    }

    @Override
    public void a(com.facebook.ads.internal.view.e.b.d closeEvent) {
        v.b(this.this$0).finish();
    }
}
