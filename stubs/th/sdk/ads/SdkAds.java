// Stand-in for the th.sdk.ads ad SDK entry point: initialises nothing.
package th.sdk.ads;

import android.content.Context;

public class SdkAds {
    public void init(Context context) {
    }
}
