// Stand-in for Facebook Audience Network's ad activity: a plain activity that shows no ad.
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
