/*
 * Click handler that sends the "performCtaClick" string with no payload through v.a on each click.
 */
package com.facebook.ads.internal.view;

class v$6 implements android.view.View.OnClickListener {
    final v this$0;
    v$6(v view) {
        this.this$0 = view;
    }

    @Override
    public void onClick(android.view.View view) {
        v.a(this.this$0).a("performCtaClick");
    }
}
