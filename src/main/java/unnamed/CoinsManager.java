package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The coin balance earned on the offer wall (FEncourageActivity), spent to unlock a paid item for
 * free. The balance is kept in the "encourage" preferences and cached here; refresh re-reads it.
 */
public class CoinsManager {
    /**
     * Coins one unlock costs.
     */
    public static int exchangeCost = 100;

    private static final String COINS_KEY = "coins";
    private static CoinsManager instance;
    private int coins = -1;

    public static synchronized CoinsManager getInstance() {
        if (instance == null) {
            instance = new CoinsManager();
        }
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("encourage", Context.MODE_PRIVATE);
    }

    public int getCoins(Context context) {
        if (coins < 0) {
            refresh(context);
        }
        return coins;
    }

    public void refresh(Context context) {
        coins = prefs(context).getInt(COINS_KEY, 0);
    }

    /**
     * Whether unlocking with coins is offered at all; the balance is checked when it is used.
     */
    public boolean canExchange(Context context) {
        return exchangeCost > 0;
    }

    public void spendExchangeCoins(Context context) {
        coins = Math.max(0, getCoins(context) - exchangeCost);
        prefs(context).edit().putInt(COINS_KEY, coins).apply();
    }
}
