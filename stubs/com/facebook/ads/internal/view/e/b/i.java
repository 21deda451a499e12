// Stand-in for a Facebook Audience Network obfuscated event subscriber (receives h events).
package com.facebook.ads.internal.view.e.b;

public abstract class i {
    public abstract void a(h event);
}
