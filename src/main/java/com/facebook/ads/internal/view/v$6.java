package com.facebook.ads.internal.view;

class v$6 implements android.view.View.OnClickListener {
    final v this$0;
    v$6(v p1) {
        this.this$0 = p1;
    }

    @Override
    public void onClick(android.view.View view) {
        // Sends only the "performCtaClick" name, with no event payload attached.
        v.a(this.this$0).a("performCtaClick");
    }
}
