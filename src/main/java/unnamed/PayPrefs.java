/*
 * Reads and writes purchase flags and prices through PreferenceHelper, and decides whether a SKU
 * or an AppPayGroup is unlocked. An all-buy purchase unlocks every SKU, but only when
 * ApplicationState._isGoogleApk is set. The id of the all-buy SKU is itself stored under
 * allBuyKey. Recording a purchase can also switch ad removal in ApplicationState.
 */
package unnamed;

import android.content.Context;

import com.brinedor.ad.ApplicationState;
import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.paymodel.AppPayType;

/**
 * Purchase state lives in PreferenceHelper as booleans keyed by SKU id, with prices stored under
 * "<sku>_price".
 */
public class PayPrefs {

	private static String firstInstallKey = "APPFIRSTINSTALL";
	/**
	 * Preference key whose value is the SKU id of the all-buy product, "allbuy_499" by default.
	 */
	private static String allBuyKey = "ALLHASBUYKEY";

	public static boolean isAllBuyOwned(Context context) {
		if (ApplicationState._isGoogleApk) {
			// Both the recorded all-buy SKU and the default "allbuy_499" flag are checked, so
			// owning either one counts.
			return PreferenceHelper.getBoolean(context,
					getAllBuySku(context), false)
					|| PreferenceHelper.getBoolean(context,
							"allbuy_499", false);
		} else {
			return false;
		}
	}

	public static String getAllBuyPrice(Context context) {
		return getSkuPrice(context, getAllBuySku(context));
	}

	public static void setAllBuySku(Context context, String skuId) {
		PreferenceHelper.putString(context, allBuyKey, skuId);
	}

	public static String getAllBuySku(Context context) {
		return PreferenceHelper.getString(context, allBuyKey, "allbuy_499");
	}

	public static void setGroupPurchased(Context context, AppPayGroup group,
			boolean bPurchase) {
		// Recording an all-buy group makes its skuId the one that isAllBuyOwned checks from then
		// on.
		if (group.filterType == AppPayType.ALLBUY) {
			setAllBuySku(context, group.skuId);
		}
		// Ad removal follows bPurchase for AD and ALLBUY groups, so passing false turns it back
		// on.
		if (group.filterType == AppPayType.AD
				|| group.filterType == AppPayType.ALLBUY) {
			ApplicationState.setAdRemoved(bPurchase);
		}
		PreferenceHelper.putBoolean(context, group.skuId, bPurchase);
	}

	public static void setSkuPurchased(Context context, String sku,
			boolean bPurchased) {
		// The match ignores case, but the value stored is always the lowercase default id.
		if (sku.equalsIgnoreCase("allbuy_499")) {
			PayPrefs.setAllBuySku(context, "allbuy_499");
		}
		PreferenceHelper.putBoolean(context, sku, bPurchased);
	}

	public static boolean isSkuPurchased(Context context, String sku) {
		// A null or empty SKU counts as free and is reported as owned.
		if (sku == null || sku.equalsIgnoreCase("")) { // free
			return true;
		}
		return PreferenceHelper.getBoolean(context, sku, false)
				|| isAllBuyOwned(context);
	}
	
	public static void setSkuPrice(Context context, String sku, String price) {
		PreferenceHelper.putString(context, sku + "_price", price);
	}
	
	public static String getSkuPrice(Context context, String sku) {
		// "-" comes back when no price was saved. For example, getSkuPrice(ctx, "allbuy_499")
		// reads the key "allbuy_499_price" and returns "-" until setSkuPrice writes it.
		return PreferenceHelper.getString(context, sku + "_price", "-");
	}

	public static boolean isGroupAvailable(Context context, AppPayGroup group) {

		if (group == null) {
			return true;
		}
		if (group.skuId.equalsIgnoreCase("")) { // free
			return true;
		}
		// Outside Google builds, Filter groups are available without any flag check. Other group
		// types still need their own flag there, because isAllBuyOwned returns false.
		if (group.filterType == AppPayType.Filter
				&& !ApplicationState._isGoogleApk) {
			return true;
		}
		boolean isCurrentgroupAvailable = PreferenceHelper.getBoolean(context,
				group.skuId, false);

		return isCurrentgroupAvailable || isAllBuyOwned(context);
	}
}
