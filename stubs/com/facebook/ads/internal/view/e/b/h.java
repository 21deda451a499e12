// Stand-in for a Facebook Audience Network obfuscated video event type.
package com.facebook.ads.internal.view.e.b;

public class h {
}
