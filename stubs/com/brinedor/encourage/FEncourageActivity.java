// Stand-in for the "earn coins" offer wall: loads and shows nothing, closes at once so the caller
// goes on (its onResume sees the unchanged coin balance).
package com.brinedor.encourage;

import android.app.Activity;
import android.os.Bundle;

public class FEncourageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
