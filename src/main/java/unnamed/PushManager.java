/*
 * Fronts the push service chosen by PreferenceUtils, offering registration, token lookup and a
 * check for Google's package. Each call resolves the service anew and copes with there being none.
 */
package unnamed;

import android.content.Context;

import com.brinedor.ad.StaticFlurryEvent;

public class PushManager {
    private static PushManager instance = null;

    private PushService pushService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        if (instance == null) instance = new PushManager();
        return instance;
    }


    public void register(Context context, PushHost activity, String senderId) {
        try {
            // The service is chosen with the given host, and each call replaces the stored field.
            pushService = PreferenceUtils.getPushService(activity);
            if (pushService != null) {
                pushService.registerPush(context, senderId);
            }
        } catch (Exception e) {
            StaticFlurryEvent.logThrowable(e);
        }
    }

    public String getToken(Context context) {
        // Returns an empty string when no service is available or the lookup throws, so callers
        // cannot tell these cases apart.
        String token = "";
        try {
            pushService = PreferenceUtils.getPushService((PushHost) null);
            if (pushService != null) {
                token = pushService.getToken(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            StaticFlurryEvent.logThrowable(e);
        }
        return token;
    }

    public static boolean isGoogleApkAvailable() {
        // Uses a local variable, so the instance field is left untouched; with no service the
        // answer is false.
        PushService pushService = PreferenceUtils.getPushService((PushHost) null);
        if (pushService != null) {
            return pushService.isGoogleApk();
        }
        return false;
    }
}
