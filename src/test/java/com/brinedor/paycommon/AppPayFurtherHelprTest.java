/*
 * Checks that when the store refuses the purchase of a paid filter group, the group stays locked.
 * The test sets up a Google build with one group that needs buying, builds a helper on it and
 * calls purchase. It then asserts that nothing is marked bought and that the failure toast carries
 * the store's code.
 */
package com.brinedor.paycommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.brinedor.ad.ApplicationState;
import com.brinedor.inapppay.IabHelper;
import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.paymodel.AppPayType;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.PayPrefs;
import unnamed.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class AppPayFurtherHelprTest {

    @After
    public void restoreStatics() {
        // The Google-build flag is static, so it is reset for the tests that follow.
        ApplicationState._isGoogleApk = false;
    }

    @Test
    public void purchaseRefusedByStoreLeavesGroupLocked() {
        ApplicationState._isGoogleApk = true;
        // With no SKU listed the store accepts nothing, which leads to the refusal asserted below.
        IabHelper.setOwned();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppPayGroup group = new AppPayGroup();
        group.filterType = AppPayType.Filter;
        group.needBuy = true;
        group.skuId = "filter_pack_test";
        ArrayList<AppPayGroup> groups = new ArrayList<AppPayGroup>();
        groups.add(group);

        AppPayFurtherHelpr helper = new AppPayFurtherHelpr(activity, groups);
        // Runs the work the constructor posted to the main looper before the purchase starts.
        ShadowLooper.idleMainLooper();
        helper.purchase(activity, group.skuId);
        ShadowLooper.idleMainLooper();

        assertFalse(group.hasPurchased);
        assertFalse(PayPrefs.isGroupAvailable(activity, group));
        // The store answered "user cancelled" (-1005).
        assertEquals(activity.getString(ResourceIds.StringIds.ad_transacte_failed_tip) + "-1005",
                ShadowToast.getTextOfLatestToast());
    }
}
