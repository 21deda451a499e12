package unnamed;

import com.brinedor.starcamera.application.InstaCameraApplication;
import android.util.Log;

/**
 * Unlock codes bought with coins: applying the code of an item (its SKU) pays the exchange cost.
 * The caller then marks the item owned and refreshes the balance.
 */
public class CodeHelper {

    public static void applyCode(String code) {
        Log.d("CodeHelper", "applyCode " + code);
        // Callers pass no Context; the balance lives in the running app's preferences.
        CoinsManager.getInstance().spendExchangeCoins(InstaCameraApplication.appContext);
    }
}
