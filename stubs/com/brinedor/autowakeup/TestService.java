// Stand-in for the local-push library's test hooks: does nothing.
package com.brinedor.autowakeup;

import android.content.Context;

public class TestService {
    public static void testParams(Context context) {
    }

    public static void testFcount(Context context) {
    }
}
