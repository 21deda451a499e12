/*
 * Loads pay group definitions as JSON from a remote endpoint and caches the last response, falling
 * back to that cache when offline or when the request fails. Parsed groups go to applyPayGroups,
 * which stores product ids, merges the groups into ArchiveManager and builds a list for
 * AppPayFurtherHelpr on the main thread. Loading and applying both act only while ArchiveManager
 * is not ready or holds no groups. The callback runs on the main looper, and only after a response
 * or a non-empty cache entry was handed to applyPayGroups.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.brinedor.appInfo.FDeviceInfos;
import com.brinedor.paycommon.AppPayFurtherHelpr;
import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.paymodel.AppPayType;
import com.brinedor.starcamera.application.InstaCameraApplication;

import java.util.ArrayList;

import org.json.JSONObject;

public class FilterOnlineHelper {
    /**
     * Application-wide cache; the last fetched response is kept under one fixed key.
     */
    private JsonCache cache = InstaCameraApplication.jsonCache;

    public interface Callback {
        void onComplete();
    }

    /**
     * Picks one of two CDN hosts by the configured locale's country code, compared with "cn"
     * ignoring case.
     */
    public String getCdnHost(Context context) {
        return context.getResources().getConfiguration().locale.getCountry().compareToIgnoreCase("cn") == 0 ? "cdn.api-cn.example" : "cdn.api-global.example";
    }

    /**
     * String.format fills the pattern from RunSettings.url with six values in this order: CDN
     * host, app version, device id, OS version, device model and language. Debug devices get a
     * different host and an extra query parameter appended to the pattern.
     */
    public String buildFilterUrl(Context context) {
        String cdnUrl = getCdnHost(context);
        String url = RunSettings.url("https://api.filters.example/api/camera/filter.php");
        if (FDeviceInfos.isDebugDevice(context)) {
            cdnUrl = "api.backend.example";
            url = RunSettings.url("https://api.filters.example/api/camera/filter.php") + "&fotouuid=00000000-0000-0000-0000-000000000000";
        }
        return String.format(url, new Object[]{cdnUrl, FDeviceInfos.getAppVersion(context), FDeviceInfos.getDeviceId(context), FDeviceInfos.getOsVersion(), FDeviceInfos.getDeviceModel(), FDeviceInfos.getLanguage()});
    }

    // Uses the cached pay groups when offline, otherwise fetches them and falls back to the cache on failure.
    public void loadOnlineFilters(final Context context, final Callback callback) {
        // Once ArchiveManager is ready and holds groups, the method does nothing at all.
        if (!ArchiveManager.getInstance(context).ready || ArchiveManager.getInstance(context).getGroups().size() <= 0) {
            try {
                // When offline and the cache entry is missing or empty, the method returns without
                // calling the callback.
                if (!DeviceUtils.isNetworkAvailable(context)) {
                    JSONObject content = this.cache.getJson("ACACHE_APPPAY_ONLINELIB_JSON_TAG");
                    if (content != null && content.length() > 0) {
                        applyPayGroups(PayGroupParser.parseGroupList(content), context);
                        new Handler(context.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onComplete();
                                }
                            }
                        });
                        return;
                    }
                    return;
                }
                String url = buildFilterUrl(context);
                Log.e("FilterOnlineHelpr", "url:" + url);
                NetworkClient httpClient = new NetworkClient();
                // Requests use a timeout of 10000.
                httpClient.setTimeout(10000);
                httpClient.get(context, url, new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int status, final JSONObject response) {
                        if (response != null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    FilterOnlineHelper.this.cache.remove("ACACHE_APPPAY_ONLINELIB_JSON_TAG");
                                    FilterOnlineHelper.this.cache.put("ACACHE_APPPAY_ONLINELIB_JSON_TAG", response);
                                    FilterOnlineHelper.applyPayGroups(PayGroupParser.parseGroupList(response), context);
                                    new Handler(context.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.onComplete();
                                            }
                                        }
                                    });
                                }
                            }).start();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorResponse) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject content = FilterOnlineHelper.this.cache.getJson("ACACHE_APPPAY_ONLINELIB_JSON_TAG");
                                if (content != null && content.length() > 0) {
                                    FilterOnlineHelper.applyPayGroups(PayGroupParser.parseGroupList(content), context);
                                    new Handler(context.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.onComplete();
                                            }
                                        }
                                    });
                                }
                            }
                        }).start();
                    }
                });
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns at once for a null list. It also does nothing once ArchiveManager is ready with
     * groups; the check is made again here because an earlier call may have loaded groups since
     * the caller checked.
     */
    private static void applyPayGroups(ArrayList<AppPayGroup> payGroups, final Context context) {
        try {
            if (payGroups == null) {
                return;
            }
            if (!ArchiveManager.getInstance(context).ready || ArchiveManager.getInstance(context).getGroups().size() == 0) {
                ArchiveManager.getInstance(context).ready = true;
                final ArrayList<AppPayGroup> tipsPayGroups = new ArrayList();
                int i = 0;
                while (i < payGroups.size()) {
                    AppPayGroup payGroup = (AppPayGroup) payGroups.get(i);
                    // An ALLBUY group stores its product id through PayPrefs. An INSTAMAG group
                    // stores its id through PayHelper, which ignores empty ids.
                    if (payGroup.filterType == AppPayType.ALLBUY) {
                        PayPrefs.setAllBuySku(context, payGroup.skuId);
                    } else if (payGroup.filterType == AppPayType.INSTAMAG) {
                        if (!payGroup.skuId.equalsIgnoreCase("")) {
                            PayHelper.saveInstamagSkuId(payGroup.skuId);
                        }
                        if (!(payGroup.relativeIds == null || payGroup.relativeIds.equalsIgnoreCase(""))) {
                        }
                    }
                    // Only groups flagged needBuy go into the list for AppPayFurtherHelpr.
                    if (payGroup.needBuy) {
                        tipsPayGroups.add(payGroup);
                    }
                    i++;
                }
                // Three fixed entries are appended carrying the stored INSTAMAG, ALLBUY and AD
                // product ids, so the list has them even when the server sent no such groups.
                // PayHelper's loaders fall back to default ids when nothing is saved.
                AppPayGroup instamagGroup = new AppPayGroup();
                instamagGroup.filterType = AppPayType.INSTAMAG;
                instamagGroup.skuId = PayHelper.loadInstamagSkuId();
                tipsPayGroups.add(instamagGroup);
                AppPayGroup alBuyGroup = new AppPayGroup();
                alBuyGroup.filterType = AppPayType.ALLBUY;
                alBuyGroup.skuId = PayPrefs.getAllBuySku(InstaCameraApplication.appContext);
                tipsPayGroups.add(alBuyGroup);
                AppPayGroup adRemoveGroup = new AppPayGroup();
                adRemoveGroup.filterType = AppPayType.AD;
                adRemoveGroup.skuId = PayHelper.loadAdRemoveSkuId();
                tipsPayGroups.add(adRemoveGroup);
                ArchiveManager.getInstance(context).mergeGroups(payGroups, context);
                // AppPayFurtherHelpr is constructed on the main looper because this method is
                // called from worker threads.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        new AppPayFurtherHelpr(context, tipsPayGroups);
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
