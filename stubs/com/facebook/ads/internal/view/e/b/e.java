// Stand-in for a Facebook Audience Network obfuscated event subscriber (receives d events).
package com.facebook.ads.internal.view.e.b;

public abstract class e {
    public abstract void a(d event);
}
