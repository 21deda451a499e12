/*
 * Keeps product ids for pay groups in preferences and returns a default id when none is saved.
 * Through setFlag it also applies the effects of an activated pay group; only the ALLBUY and AD
 * types change stored state there.
 */
package unnamed;

import com.brinedor.ad.ApplicationState;
import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.paymodel.AppPayType;
import com.brinedor.starcamera.application.InstaCameraApplication;

public class PayHelper implements FlagSetter {
    public static String instamagSkuKey = "INSTAMAGSOURCE_SKUIDKEY";
    public static String adRemoveSkuKey = "ADREMOVE_SKUIDKEY";

    /**
     * Only AppPayGroup senders are handled. The event is logged only when isActive is true and the
     * group has event content, but the type-specific updates run whatever isActive is.
     */
    @Override
    public void setFlag(Object sender, boolean isActive) {
        if (sender instanceof AppPayGroup) {
            if (isActive && ((AppPayGroup) sender).flurryContent != null && ((AppPayGroup) sender).flurryContent.length() > 0) {
                EventLogger.logEvent(InstaCameraApplication.appContext, "APPPAY_INFO", ((AppPayGroup) sender).flurryContent);
            }
            if (((AppPayGroup) sender).filterType == AppPayType.ALLBUY) {
                PayPrefs.setAllBuySku(InstaCameraApplication.appContext, ((AppPayGroup) sender).skuId);
            } else if (((AppPayGroup) sender).filterType == AppPayType.AD) {
                PreferenceHelper.putBoolean(InstaCameraApplication.appContext, "NEEDSHOWWATERMARK", false);
                markAdRemoved();
                saveAdRemoveSkuId(((AppPayGroup) sender).skuId);
            } else if (((AppPayGroup) sender).filterType == AppPayType.INSTAMAG) {
            }
        }
    }

    public static void markAdRemoved() {
        ApplicationState.setAdRemoved(true);
    }

    /**
     * Null or empty ids are ignored, which leaves any earlier value in place.
     */
    public static void saveInstamagSkuId(String skuId) {
        if (skuId != null && skuId.length() != 0) {
            PreferenceHelper.putString(InstaCameraApplication.appContext, instamagSkuKey, skuId);
        }
    }

    public static String loadInstamagSkuId() {
        return PreferenceHelper.getString(InstaCameraApplication.appContext, instamagSkuKey, "instamag_templates");
    }

    public static void saveAdRemoveSkuId(String skuId) {
        if (skuId != null && skuId.length() != 0) {
            PreferenceHelper.putString(InstaCameraApplication.appContext, adRemoveSkuKey, skuId);
        }
    }

    public static String loadAdRemoveSkuId() {
        return PreferenceHelper.getString(InstaCameraApplication.appContext, adRemoveSkuKey, "remove_ads_watermark");
    }

    /**
     * Returns the price that PayPrefs holds for the saved ad-removal product id.
     */
    public static String loadAdRemoveWatermark() {
        String skuId = loadAdRemoveSkuId();
        return PayPrefs.getSkuPrice(InstaCameraApplication.appContext, skuId);
    }
}
