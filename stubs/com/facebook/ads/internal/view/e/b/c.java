// Stand-in for a Facebook Audience Network obfuscated event subscriber (receives b events).
package com.facebook.ads.internal.view.e.b;

public abstract class c {
    public abstract void a(b event);
}
