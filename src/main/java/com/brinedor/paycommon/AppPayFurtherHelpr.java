/*
 * Runs in-app billing for a list of AppPayGroup entries. The constructor picks a key by package
 * name, starts an IabHelper, and when setup ends it restores owned SKUs and queries inventory for
 * every group's skuId. The inventory callback marks each group as purchased, as ready with a
 * price, or as failed, then sets initState to finish. purchase() either completes at once from
 * stored prefs or group flags, launches the billing flow, or, while initState is still start,
 * records a pending request that resumePendingPurchase replays once setup or the query ends. The
 * host must forward activity results to handleActivityResult and call destroy when done.
 */
package com.brinedor.paycommon;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.brinedor.ad.ApplicationState;
import com.brinedor.inapppay.IabHelper;
import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.paymodel.AppPayType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.EventLogger;
import unnamed.AppPackages;
import unnamed.FilterGroup2;
import unnamed.FilterInfo2;
import unnamed.FilterRegistry;
import unnamed.FlagSetterLoader;
import unnamed.IabResult;
import unnamed.PayDialog;
import unnamed.PayPrefs;
import unnamed.ResourceIds;

public class AppPayFurtherHelpr {

    /*billing helper*/
    private static String logTag = "AppPayHelpr";
    /**
     * Stays null when no key matches the package, and destroy sets it back to null; the async
     * callbacks check it so they stop acting once the helper is disposed.
     */
    private IabHelper billingHelper = null;
    /**
     * Context given to the constructor, used for prefs, toasts and the restore dialog, while
     * purchase UI uses the activity held in activityRef.
     */
    private Context context;
    /**
     * Becomes finish once setup or the inventory query has ended, whether it succeeded or failed;
     * until then purchase() only queues the request.
     */
    private InitState initState;
    /**
     * Becomes finish as soon as the setup callback runs, whatever its result; restorePurchases
     * reads the helper only after that.
     */
    private ServiceInitState serviceInitState;
    /*all groups*/
    private ArrayList<AppPayGroup> groups;

    /**
     * Compares the running package name, ignoring case, with each AppPackages constant in turn and
     * returns the string for the first match; it returns null for an unlisted package or if
     * anything throws, and then setup creates no billing helper.
     */
    private static String getPublicKey(Context ctx)
    {
        try {
            String packageName = ctx.getPackageName();

            if(packageName.equalsIgnoreCase(AppPackages.firstBillingPackage)){
                return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgDsaoThNhPpFnmgcDaqUOC7/jOLndhWvfnXfKFM8qwfVxP7apWlsf3ab8H9tkLjQ7/rFv+gy8jRS+cYAYyAeUr6stxOYQSf9gR7X4v1O21MAC7brcqyjORkotjEH8OybnobD7XAokqRxypooXqMR3fZif8SnMk2aamPz3B6snEdnZzmcmaeAKh6P3+0ohGwLt+kRDRx1gC9gsygkTdh1XVvvBvZLIIF1Z7iSUwYzkDL9BZb3DZrW6oItQ1cWTeYTKe7nU+8p+MjrasDKWiuHdwfLn17NaUx4ysbOD1qcCvHrdaYyghJY0Jk8yju4QZS4ldNfGNAq3x5kLMg10OsI+wIDAQAB";
            }

            else  if (packageName.equalsIgnoreCase(AppPackages.secondBillingPackage)) {

                return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAotJqU2ZurKZl0kZC55lvrfRGnx/M6lt7aRodU5/SuQ9NHQI/Hkxt/3zLj1AJvq/mir+YXhvihlKM3HVE6bqUFqn60DL2xx6LYwfo6d93K+d2NGpAolbp0+9WWBCdEYjBq9z4sls+T1+mItLyyEp3WbtX3feREv32Qbrt/PWX30KGsb0BgGYbXTLvv+6bbkSCwI7yPZ74DHXfR7Z1Wc//Ug7rGsp7nn3nFkTd4v0pIEUWnQty4sVkMDu2zcvRB6ugEyC2xUUUT+C7gtQJ4gT640Xm7X7dejOHbZ2rZ6cS+twfrzg1mBywJMD2c5cDM6XLOeuwukEGe9Gl9swBTyIYLwIDAQAB";
            }
            else if (packageName.equalsIgnoreCase(AppPackages.thirdBillingPackage)) {

                return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlY+LHAh5KbGJovpY+NCKmoA4AbSBqzKwQuhFAYcIH9Nwfz3LL3icXdUb46trF2q6XSshoQBSq7awzKnc7uYCgesQWiphr0fURfEexAsDnbWEJnzc/r78oNP6K4viYgsO47I/nA12KuMSHtyDlR5Hh0NCT7wnhsJn0mg5JUkv8+4RA85GZlI0HB7CtfORXxJy8E5dn3YGPPid6BrPKVEEpnpk7u+tf4f6nnzJNxeBUYvZqCMSTOB0JjsgaskzO+WmbSkaglNv6MbQmyUDyA7DyN75VQTPpcuEHwf87HIszrDPeRygI7Ou8WY4kfIhOYyzrePEv4qjfnsLWXUJgG6BpQIDAQAB";
            }else if (packageName.equalsIgnoreCase(AppPackages.fourthBillingPackage)) {

                return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA15nkPdC28AYUuUZMYU1Ez/DDvK4RZbRt6QTGPlVp2bH1496Ml6GpuRQ/QIHd+S42HNGewGhuVtwxpjDr4EsuiZ7Flohw0TQWrTRZAdAGvDLyRIXrIBV1GHbt9E33D7d5FHPXxcWNkNCH6KnXFNAlDafgueRZvQYCEcolY/quNUAY128RwiULMZQ012hHGBU2VYJfT/hmz63VRiUguHTtVdeQNniA+EXb8Qh7LDsGEul78Aa+bD+7woMtNTePmwh8n51uSrsZdgyB4ixEAtHv7v6Z46ST6mwNkcBBARIYNqOJ64TdV5IVhoTXLbDDod1bM/sRWj8YQNbQhvw7+fC/LwIDAQAB";
            }
            else if (packageName.equalsIgnoreCase(AppPackages.fifthBillingPackage)) {

                return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlH6AQnAMQgumEeqZbqva5iJhOzXE+3yK4R/5HvZxczN6zGe84v7bbm1v8AD2COkpOw492j3dirVxL+ZmbtRGZE05LhKOmiJ+SWwmQN9Apf1cjJkV4YuQHFUmB3BNHypmU0hi/NPJa2oCoxyC/xI+4Zo9zVz4ouR2a53IAwCYP8zN9f4nW7AmeICmE2xCj/6X5yygbtj6l3U8CP8ZLFfnG53wyx0L40tt5h59dcP96WHoW5lZXXub6pqFO5zZttInCyqkd3ByubmSGdUY6knwiJXtPQnDUo7g7QwhoM1/95oYkk9IpAxSIBACeW3MVksIcfNaV7F0aLdfIkkrELJ02wIDAQAB";
            }
            else if (packageName.equalsIgnoreCase(AppPackages.sixthBillingPackage)) {

                return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAv8/5xw1JFPn980U/GmZOjzbzXZ7IFo9MTsXvL+isn62drGG+wed5LBMxvHPBN+LoQxG4phmqMFMdyUAV5XH9E3mrl7ClDFt2G1jiqGZ/m7+eeFICisY3/M4hJvQ0usegsQVwY/2t6liUbf4JBHmAF+fTfZ1B+vDT1leaC8GWidDz1vcdgHDzX8cHBf7K9w+AL3+0n7J7rYrC1bKgtd+OS0aMHdHqzg2x4ZEab+zbCYxVKOz5VNnukvweN1DdyBJl65Zd4cwT7boldACkT8kf7rn2hqxaglwuiBb0GeTTiL3Gl01dGLWdU466T6M18AxmFlsYvKDh0E9RMdE28d5ygQIDAQAB";
            }
            else if (packageName.equalsIgnoreCase(AppPackages.seventhBillingPackage)) {

                return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAk8a4Pa5SgJ0MSdD7V+e5COIGhWgQxCaRpFYcSyLq1DorkPLURGPyCMHkEt3JJr2BcBPkITuB9KZ7t4DvJ3YgFGUaK8/yShhsJ06DPezjwmumIp+3VU8RDkVbpERFu6dShfsRIZbA5QY5tU1O3LiA3iE10XPEeGinynj5HetZh8zE6ebhM1yOIBMrt8bPF82QZF16ACTvWbKECZ+WqprWknzKMiVy/mnOGAXTNuJvqO7QbNPzrVyIBsEuvMcu/GpLQAnuClkb0P2/O46u4hPWCmPiBtJl3lSYUEMV/r1JGfGeZn0i9o3icohV58edyMnAZYNUoUFv6R0wDiy+NoMVowIDAQAB";
            }
            else if (packageName.equalsIgnoreCase(AppPackages.eighthBillingPackage)) {

                return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAk8a4Pa5SgJ0MSdD7V+e5COIGhWgQxCaRpFYcSyLq1DorkPLURGPyCMHkEt3JJr2BcBPkITuB9KZ7t4DvJ3YgFGUaK8/yShhsJ06DPezjwmumIp+3VU8RDkVbpERFu6dShfsRIZbA5QY5tU1O3LiA3iE10XPEeGinynj5HetZh8zE6ebhM1yOIBMrt8bPF82QZF16ACTvWbKECZ+WqprWknzKMiVy/mnOGAXTNuJvqO7QbNPzrVyIBsEuvMcu/GpLQAnuClkb0P2/O46u4hPWCmPiBtJl3lSYUEMV/r1JGfGeZn0i9o3icohV58edyMnAZYNUoUFv6R0wDiy+NoMVowIDAQAB";
            }
            else if (packageName.equalsIgnoreCase(AppPackages.ninthBillingPackage)) {

                return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkBcjigjRECajtonYidHoKCKMIuIjG2bicYttgyyr9Ir5Xogauu6/xQVt/TrcLEk5js7eNJh6K7niYlC6QUXGp+Eh7u3iC37WINRl+hUzhMZThT07TuyQWFR0cMAkrQi/tXFEvjcgQFldnvzQvMDfh2Y/7mbzdHqlgXkm8r7bW0FCkGfl1DBVwZgIPlZdcBHerLaKvN7p9UnGmOxosAiBIxrfaiMiW6FZU0COlFVvp+okeM3t1gN5+Iatk78X2Fzr/bQzVU9L053QWPgt52q+wzH+FiN+vcexbCP0zt00av0lBQa0BxEb5+c96Hg8Ukqeu6HEnmctlq4q/PO1KHwXbQIDAQAB";
            }
            else if (packageName.equalsIgnoreCase(AppPackages.tenthBillingPackage)) {
                return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlOHPMpvZI43RxqVM3O+Lp+YncxqiJ4Fy6KqNID+NeJAnVrdc07rC4OSXrfZCPg6pJBw39b1AyCMCJlm1bDaxRwC7963CKTO9iStAxFL3w6xbgUj0/HTM654kkOFLTL8AiPcJCISKpBsyKKs0IkZNfVJy8I1ALMe1zBfy7KchSkBC5YEwpziofmxjX+RChE9qzF0ngQGIfmIWe3Gn0WyZEECNkEvUPSsQof9he2shZGCJeRHuIae1DRc05zL0GPA0JbL+KPpnxeko9k4GXOOFVp1tmGxq7V/741iVA6pVYyaC7IUcVHBNBy2glUarYJwsC3Mz2T1xmVirxP5QMyl/VQIDAQAB";
            }
        }
        catch (Throwable e){
            e.printStackTrace();
        }
        return null;
    }

    public AppPayFurtherHelpr(Context ctx, ArrayList<AppPayGroup> allGropus) {
        setup(ctx, allGropus);
    }
    /**
     * Resets both states to start and keeps the caller's list itself rather than a copy, so the
     * flags and prices written onto the groups here are visible to the caller.
     */
    private void setup(Context ctx, ArrayList<AppPayGroup> allGropus) {
        context = ctx;
        initState = InitState.start;
        serviceInitState = ServiceInitState.start;
        groups = allGropus;

        String publicKey = getPublicKey(ctx);

        Log.e("[APFH]", ""+getPublicKey(ctx));
        // Without a key the helper stays null and initState never reaches finish, so each purchase
        // call only sets purchasePending and shows the wait toast.
        if (publicKey != null) {
            /*************************************initialize service**************************/
            billingHelper = new IabHelper(ctx, getPublicKey(ctx));
            Log.e("TAG", getPublicKey(ctx));
            billingHelper.enableDebugLogging(true);
            billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(IabResult result) {
                    // Marked finish before the result is checked, so restorePurchases(false) below
                    // runs even after a failed setup and silently writes any owned SKUs to prefs.
                    serviceInitState = ServiceInitState.finish;
                    restorePurchases(false);
                    // destroy may have run while setup was still in flight.
                    if (billingHelper == null) {
                        return;
                    }
                    if (result.isSuccess()) {
                        /*************************************query detail**************************/
                        try {
                            // Null groups and groups without a skuId are skipped; for example
                            // groups with skuIds a, null and b produce the query list [a, b].
                            List<String> allSkuId = new ArrayList<String>();
                            for (int i = 0; i < groups.size(); i++) {
                                AppPayGroup group = groups.get(i);
                                if (group != null&&group.skuId!=null) {
                                    allSkuId.add(group.skuId);
                                }
                            }
                            queryInventory(allSkuId);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            // If starting the query throws, every group gets the same generic
                            // reason and init finishes, so a pending purchase is not left waiting
                            // for a callback that will never come.
                            for (int i = 0; i < groups.size(); i++) {
                                AppPayGroup group = groups.get(i);
                                group.setupFailedReason = "Unknow Exception";
                            }
                            initState = InitState.finish;
                            resumePendingPurchase();
                        }
                    } else {
                        //error
                        Log.e(logTag, "Problem setting up in-app billing (failed to connect gp service)");
                        // The helper's failure message becomes every group's setupFailedReason,
                        // which purchase() later shows as a toast.
                        String failedReason = result.getMessage();
                        for (int i = 0; i < groups.size(); i++) {
                            AppPayGroup group = groups.get(i);
                            group.setupFailedReason = failedReason;
                        }
                        initState = InitState.finish;
                        resumePendingPurchase();

                    }
                }
            });
        }
    }

    /*restore & query*/
    enum InitState {start, finish}
    enum ServiceInitState {start, finish}
    /**
     * Copies every SKU the helper reports as purchased into PayPrefs. With showToast true the user
     * then sees the restart dialog if anything was found, a nothing-bought toast if not, or a wait
     * toast when setup has not ended yet. Exceptions are swallowed without logging.
     */
    public void restorePurchases(boolean showToast) {
        //show toast for no-products restored or true purchased

        boolean hasPaid = false;
        try{
            if (serviceInitState == ServiceInitState.finish) {

                ArrayList<String> skus = billingHelper.getPurchasedSkus();
                if (skus != null && skus.size() > 0) {
                    hasPaid = true;
                    /********************** set sku purchased status  *************************/
                    for (String sku : skus) {
                        PayPrefs.setSkuPurchased(context, sku, true);
                    }
                    if (showToast) {
                        showRestartDialog(context);
                    }
                }
                if (!hasPaid && showToast) {
                    Toast.makeText(context, ResourceIds.StringIds.no_buy_anything, Toast.LENGTH_SHORT).show();
                }
            }
            else {
                if (showToast) {
                    Toast.makeText(context, ResourceIds.StringIds.ad_wait_prepair, Toast.LENGTH_SHORT).show();
                }
            }
        }
        catch (Throwable e){
        }


    }
    /**
     * Handles the query started in setup. Every path except the disposed-helper return calls
     * resumePendingPurchase exactly once: the failure branch calls it before returning, and the
     * success and exception paths reach the call at the end.
     */
    IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, FilterRegistry inventory) {
            try{
                Log.e(logTag, "onQueryInventoryFinished: " + (billingHelper == null));
                if (billingHelper == null) {
                    return;
                }
                if (result.isFailure()) {
                    Log.e(logTag, "Failed to query inventory: " + result);
                    String failedReason = result.getMessage();
                    for (int i = 0; i < groups.size(); i++) {
                        AppPayGroup group = groups.get(i);
                        group.setupFailedReason = failedReason;
                    }
                    initState = InitState.finish;
                    resumePendingPurchase();
                    return;
                }

                /*********************************get query result****************/
                for (int i = 0; i < groups.size(); i++) {
                    AppPayGroup group = groups.get(i);
                    String skuId = group.skuId;
                    if(skuId!=null)
                    {
                        // A purchase the inventory already owns wins over price lookup: the group
                        // is marked purchased, persisted, and its flag is applied without success
                        // feedback.
                        if (inventory.getGroup(skuId) != null) {
                            Log.e(logTag, "purchased before."+skuId);
                            group.hasPurchased = true;
                            PayPrefs.setGroupPurchased(context, group, true);
                            FlagSetterLoader.applyFlag(group, false);
                        } else {

                            // For an item not owned, missing details leave the group not ready,
                            // and purchase() will show the reason string set here; otherwise the
                            // price is cached both on the group and in prefs.
                            FilterInfo2 skuDetails = inventory.getFilter(skuId);
                            if (skuDetails == null) {
                                Log.e(logTag, "Failed to get price.");
                                group.setupFailedReason = "Valid Product";
                                group.hasProductReady = false;
                            } else {
                                group.hasProductReady = true;
                                group.skuPrice = skuDetails.getPrice();
                                PayPrefs.setSkuPrice(context, skuId, group.skuPrice);
                            }
                        }
                    }
                }
                // Set only after every group has been handled.
                initState=InitState.finish;
            }
            catch (Throwable e){
                e.printStackTrace();
                for (int i = 0; i < groups.size(); i++) {
                    AppPayGroup group = groups.get(i);
                    group.setupFailedReason = "Unknow Exception";
                }
                initState = InitState.finish;
            }
            resumePendingPurchase();
        }
    };
    /**
     * Asks the helper for owned items and details of skuList, and does nothing once the helper is
     * gone. The declared exception reaches the caller, which in setup turns it into a failure for
     * every group.
     */
    public void queryInventory(List<String> skuList) throws IabHelper.IabAsyncInProgressException {
        if (billingHelper != null) {
            billingHelper.queryInventoryAsync(true, skuList, null, inventoryListener);
        }
    }

    /*purchase*/
    boolean purchasePending = false;
    /**
     * Held weakly so a queued purchase does not keep a closed activity alive; if the activity has
     * been collected, the replay is skipped.
     */
    WeakReference<Activity> activityRef = null;
    /**
     * SKU of the latest purchase() call, which resumePendingPurchase replays.
     */
    private String pendingSkuId = "";
    /**
     * The flag is cleared before purchase is called, so each pending request is replayed at most
     * once. Because the callbacks set initState to finish first, the replay cannot queue itself
     * again.
     */
    private void resumePendingPurchase() {
        try{
            if (purchasePending) {
                purchasePending = false;
                if (activityRef != null && activityRef.get() != null) {
                    purchase(activityRef.get(), pendingSkuId);
                }
            }
        }
        catch (Throwable e){
            e.printStackTrace();
        }

    }
    /**
     * skuId must not be null, because equalsIgnoreCase is called on it. An unknown skuId returns
     * quietly. Only the latest request is kept, since every call overwrites activityRef and
     * pendingSkuId.
     */
    public void purchase(final Activity activity, String skuId) {
        activityRef = new WeakReference<Activity>(activity);
        pendingSkuId = skuId;

        // Group is reset to null at the end of each pass that does not match, so after the loop it
        // is null unless a break happened; for example, with skuIds [x, y] the search for "Y"
        // stops on the second group.
        AppPayGroup group = null;
        for (int i = 0; i < groups.size(); i++) {
            group = groups.get(i);
            if (skuId.equalsIgnoreCase(group.skuId)) {
                break;
            }
            group = null;
        }
        if (group == null)
            return;

        // A purchase remembered in PayPrefs completes at once without asking billing, even before
        // setup has ended.
        if((activityRef!=null&&activityRef.get()!=null)&&PayPrefs.isSkuPurchased(activityRef.get(),group.skuId)){
            finishPurchase(group,false);
        }
        else {
            /************************************try launch purchase****************/
            try {
                if (initState == InitState.finish) {
                    /*****************************launch purchase when initialize finished***********/
                    if (group.hasPurchased) {
                        // Owned according to the inventory query: the purchase completes without
                        // success feedback instead of being bought again.
                        finishPurchase(group,false);
                    } else {
                        /*has not purchased */
                        if (group.hasProductReady)
                        {
                            if(activityRef!=null&&activityRef.get()!=null)
                            launchPurchaseFlow(activityRef.get(), group.skuId);
                        }else {
                            // A product that is not ready shows the reason stored during setup or
                            // the query.
                            if(activityRef!=null&&activityRef.get()!=null)
                            Toast.makeText(activityRef.get(), group.setupFailedReason, Toast.LENGTH_SHORT).show();
                        }
                    }
                }else {
                    // pending purchase for waiting initialize finished
                    purchasePending = true;
                    if(activityRef!=null&&activityRef.get()!=null)
                    Toast.makeText(activityRef.get(), activity.getString(ResourceIds.StringIds.ad_wait_prepair), Toast.LENGTH_SHORT).show();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes request code 0 and an empty payload; the helper reports back through purchaseListener
     * once handleActivityResult forwards the activity result.
     */
    private void launchPurchaseFlow(Activity activity, String skuId) {
        try {
            billingHelper.launchPurchaseFlow(activity, skuId, 0, purchaseListener, "");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * On failure, shows the failed-transaction text followed by the numeric response code. On
     * success, it finishes the first group whose skuId matches the purchased SKU ignoring case,
     * with success feedback, and logs an event when flurryContent is not empty.
     */
    IabHelper.OnIabPurchaseFinishedListener purchaseListener = new  IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, FilterGroup2 purchase) {
           try{
               if (billingHelper == null) return;
               if (result.isFailure()) {
                   Log.d(logTag, " Error purchasing " + result);
                   Toast.makeText(context, context.getString(ResourceIds.StringIds.ad_transacte_failed_tip) + result.getResponse(), Toast.LENGTH_SHORT).show();
               }
               else {
                   for (int i = 0; i < groups.size(); i++) {
                       AppPayGroup group = groups.get(i);
                       String skuId = group.skuId;
                       if (purchase.getSku().equalsIgnoreCase(skuId)) {
                           Log.d(logTag, "purchasing success " + skuId);
                           group.hasPurchased = true;
                           finishPurchase(group,true);

                           if(group.flurryContent!=null&&group.flurryContent.length()>0)
                           {
                               // Content that contains "shoppage_" is logged under the main-shop
                               // event name, and any other content under the generic success name.
                               if(!group.flurryContent.contains("shoppage_"))
                               {
                                   EventLogger.logEvent("APPPAY_SUCCESS",group.flurryContent);
                               }
                               else{
                                   EventLogger.logEvent("APPPAY_MAINSHOP_SUCCESS",group.flurryContent);
                               }
                           }
                           break;
                       }
                   }
               }
           }
           catch (Throwable e){
               e.printStackTrace();
           }
        }
    };

    /**
     * Disposes the helper and dismisses the restart dialog; nulling the helper makes later setup,
     * inventory and purchase callbacks return early.
     */
    public void destroy() {
        try{
            if (billingHelper != null) {
                billingHelper.dispose();
                billingHelper = null;
            }
            if (restartDialog != null) {
                restartDialog.dismiss();
                restartDialog = null;
            }
        }catch (Throwable e)
        {
            Log.d(logTag,"destory: "+e.getCause());
        }


    }
    /**
     * Returns true only when the helper handled the result; it returns false when the helper is
     * gone or throws, so the caller can process the result itself.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent intent) {
        try{
            if (billingHelper != null)
                return billingHelper.handleActivityResult(requestCode, resultCode, intent);
        }catch (Throwable e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only one restart dialog is kept at a time; showRestartDialog and destroy dismiss the
     * previous one.
     */
    PayDialog restartDialog = null;

    /**
     * Persists the group and applies its flag. ALLBUY and AD types also mark ads as removed for
     * the whole app and offer a restart, but only while the activity is still alive; every other
     * type gets a finished toast.
     */
    private void finishPurchase(AppPayGroup group, boolean showSuccess) {
        PayPrefs.setGroupPurchased(context, group, true);
        FlagSetterLoader.applyFlag(group, showSuccess);

        if (group.filterType==AppPayType.ALLBUY||group.filterType==AppPayType.AD) {
            if((activityRef!=null&&activityRef.get()!=null))
                showRestartDialog(activityRef.get());

            ApplicationState.setAdRemoved(true);
        }
        else {
            Toast.makeText(context, ResourceIds.StringIds.ad_transacte_finish, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Reads the app label from the package manager to fill the message format; any failure along
     * the way is printed and swallowed.
     */
    public void showRestartDialog(Context ctx) {
        try{
            if (restartDialog != null) {
                restartDialog.dismiss();
                restartDialog = null;
            }

            String appName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).applicationInfo.loadLabel(ctx.getPackageManager()).toString();

            restartDialog = new PayDialog.PayDialogBuilder(ctx).setShowCheckBox(false)
                    .setTitle(ctx.getString(ResourceIds.StringIds.restart_dialog_title))
                    .setMessage(String.format(ctx.getString(ResourceIds.StringIds.restart_dialog_content)
                            , appName))
                    .setNegativeButton(ctx.getString(ResourceIds.StringIds.ad_tip_cancel)
                            , new DialogInterface.OnClickListener() {
                                // The cancel listener is empty.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                    .setPositiveButton(ctx.getString(ResourceIds.StringIds.ad_restart)
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ApplicationState.restartApp();
                                }
                            })
                    .create();
            restartDialog.show();
        }
        catch (Throwable e){
            e.printStackTrace();
        }

    }


}
