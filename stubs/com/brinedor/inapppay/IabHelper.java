// Stand-in for the Google Play in-app billing helper (no store here). It answers "unpaid": setup succeeds,
// nothing is owned, a purchase ends "user cancelled", unless a test has called setOwned. Callbacks arrive
// on the main looper, as the real asynchronous calls deliver them.
package com.brinedor.inapppay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.FilterGroup2;
import unnamed.FilterInfo2;
import unnamed.FilterRegistry;
import unnamed.IabResult;

public class IabHelper {
    private static final String TAG = "IabHelper";
    /** Price the stand-in store quotes for every product. */
    private static final String PRICE = "$0.99";
    private static final Set<String> owned = new HashSet<String>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, FilterRegistry inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, FilterGroup2 purchase);
    }

    public static class IabAsyncInProgressException extends Exception {
    }

    /** Test hook: the SKUs the store reports as owned from now on (no argument: none). */
    public static void setOwned(String... skus) {
        owned.clear();
        owned.addAll(Arrays.asList(skus));
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
            }
        });
    }

    public ArrayList<String> getPurchasedSkus() {
        return new ArrayList<String>(owned);
    }

    /**
     * This runs without startSetup and never throws, unlike the Play billing IabHelper, which
     * rejects calls before setup and overlapping asynchronous calls.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
                                    final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        final FilterRegistry inventory = new FilterRegistry();
        for (String sku : owned) {
            inventory.addGroup(new FilterGroup2("inapp", sku));
        }
        if (querySkuDetails && moreItemSkus != null) {
            for (String sku : moreItemSkus) {
                inventory.addFilter(new FilterInfo2(sku, PRICE));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inventory);
            }
        });
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   final OnIabPurchaseFinishedListener listener, String extraData) {
        Log.d(TAG, "purchase " + sku);
        final boolean paid = owned.contains(sku);
        final IabResult result = paid ? new IabResult(0, "Success") : new IabResult(-1005, "User canceled.");
        final FilterGroup2 purchase = paid ? new FilterGroup2("inapp", sku) : null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onIabPurchaseFinished(result, purchase);
            }
        });
    }

    /** Results come straight to the listener, never through onActivityResult. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }
}
