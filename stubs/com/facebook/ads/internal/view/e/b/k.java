// Stand-in for a Facebook Audience Network obfuscated event subscriber (receives j events).
package com.facebook.ads.internal.view.e.b;

public abstract class k {
    public abstract void a(j event);
}
