/*
 * Supplies the list of games to show, keeping the last good server reply in private
 * SharedPreferences and falling back to a built-in JSON list. fetchGames asks GameApi for fresh
 * data and caches it only if it parses to a non-empty list. It then always rebuilds the result
 * from storage through getGames, so callers still get cached or default games when the new reply
 * is bad. getGames turns each parsed entry into a config, giving the 2048 entry a dedicated config
 * placed first.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brinedor.games.base.GameConfig;
import com.brinedor.games.base.GameModel;
import com.brinedor.games.two048.Two048Config;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GameDataManager {

    public interface GameListCallback {
        void onGamesLoaded(List<GameConfig> gameModels);
    }

    /**
     * Initializes the shared GameApi so fetchGames can issue requests; if that init fails, a later
     * fetchGames never calls its callback at all.
     */
    public GameDataManager(Context context) {
        if (!GameApi.getInstance().isInitialized()) {
            GameApi.getInstance().init(context);
        }
    }

    private void saveGamesData(Context context, String data) {
        // Null or empty data is ignored, so a blank reply never overwrites the stored list.
        if (data == null || data.length() <= 0) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("GamesDataManager", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("GamesData", data).apply();
    }

    private String loadGamesData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("GamesDataManager", Context.MODE_PRIVATE);
        // Returns an empty string when nothing has been stored yet, and getGames treats that as no
        // cache.
        return sharedPreferences.getString("GamesData", "");
    }

    public void fetchGames(final Context context, final GameListCallback dataCallBack) {
        GameApi.getInstance().fetchGames(context, new GameApi.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtils.info("===锁屏接口游戏数据===", "====" + data);
                try {
                    List<GameModel> list = parseGames(data);
                    // An empty or unparsable reply is not saved, which leaves the previous cache
                    // in place; a parse exception is caught below, and the method still reports
                    // the stored list.
                    if (list != null && list.size() > 0) {
                        saveGamesData(context, data);
                    }
                } catch (Throwable thr) {
                    thr.printStackTrace();
                }
                List<GameConfig> gameConfigs = getGames(context);
                if (dataCallBack != null) {
                    LogUtils.info("===onResponse==", "===dataCallBack=" + data);
                    dataCallBack.onGamesLoaded(gameConfigs);
                }
            }

            @Override
            public void onError(Object error) {
                if (dataCallBack != null) {
                    // On network failure the callback receives null rather than the cached or
                    // default list.
                    dataCallBack.onGamesLoaded(null);
                }
            }
        });
    }

    public List<GameConfig> getGames(Context context) {
        List<GameConfig> games = new ArrayList<>();
        String data = loadGamesData(context);
        if (TextUtils.isEmpty(data)) {
            // With no cache, the built-in list is parsed instead.
            data = DEFAULT_GAMES_JSON;
        }
        if (!TextUtils.isEmpty(data)) {
            try {
                List<GameModel> list = parseGames(data);
                for (GameModel model : list) {
                    // Each entry named 2048 becomes a Two048Config with only its two icons copied
                    // and is inserted at index 0, while other entries keep their order. For the
                    // default list, where 2048 comes first and is followed by three others, the
                    // result is the 2048 config and then those three in JSON order.
                    if ("2048".equals(model.getName())) {
                        Two048Config config = new Two048Config();
                        config.setIcon(model.getIcon());
                        config.setIconRec(model.getIconRec());
                        games.add(0, config);
                    } else {
                        games.add(model);
                    }
                }
            } catch (Exception ex) {
                // A failure inside the loop leaves the entries built so far; if parsing itself
                // throws, the list stays empty.
                ex.printStackTrace();
            }
        }
        return games;
    }

    /**
     * Gson reads a JSON array into GameModel objects using the TypeToken's generic type, and
     * malformed JSON makes it throw.
     */
    private List<GameModel> parseGames(String data) {
        return new Gson().fromJson(data, new TypeToken<List<GameModel>>() {
        }.getType());
    }

    /**
     * Built-in fallback in the same shape as the server reply, with icon, icon_rec, name, url and
     * screen fields for each game.
     */
    private String DEFAULT_GAMES_JSON = "[{\"icon\":\"http:\\/\\/cdn.gameapi.example\\/images\\/game\\/2048.png\",\"icon_rec\":\"http:\\/\\/cdn.gameapi.example\\/images\\/game\\/2048_rec.png\",\"name\":\"2048\",\"url\":\"file:\\/\\/\\/android_asset\\/2048\\/index.html\",\"screen\":2},{\"icon\":\"http:\\/\\/cdn.gameapi.example\\/images\\/game\\/piano_tiles.png\",\"icon_rec\":\"http:\\/\\/cdn.gameapi.example\\/images\\/game\\/piano_rec.png\",\"name\":\"Piano Tiles\",\"url\":\"http:\\/\\/cdn.gameapi.example\\/games\\/pianotiles\\/index.html\",\"screen\":2},{\"icon\":\"http:\\/\\/cdn.gameapi.example\\/images\\/game\\/sudoku.png\",\"icon_rec\":\"http:\\/\\/cdn.gameapi.example\\/images\\/game\\/sudoku_rec.png\",\"name\":\"Sudoku\",\"url\":\"http:\\/\\/cdn.gameapi.example\\/games\\/sudoku\\/index.html\",\"screen\":2},{\"icon\":\"http:\\/\\/cdn.gameapi.example\\/images\\/game\\/word_search.png\",\"icon_rec\":\"http:\\/\\/cdn.gameapi.example\\/images\\/game\\/word_rec.png\",\"name\":\"Word Search\",\"url\":\"http:\\/\\/cdn.gameapi.example\\/games\\/wordsearch\\/index.html\",\"screen\":2}]";
}
