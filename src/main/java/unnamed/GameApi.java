/*
 * Fetches the game list JSON over HTTP for the running app. init() must succeed first: it captures
 * the app's version name and package once and builds the query string that every request appends.
 * fetchGames() picks the debug or release endpoint and issues a GET through NetworkClient. It then
 * relays the response body or the error text to the caller's ApiCallback.
 */
package unnamed;

import android.content.Context;

import com.brinedor.appInfo.FDeviceInfos;

public class GameApi {
    private static final String logTag = GameApi.class.getSimpleName();
    private static GameApi instance = null;
    private String packageName;
    private String version;
    private String queryParams;
    /**
     * Set only after init() has built queryParams; while it is false, fetchGames does nothing.
     */
    private boolean initialized = false;

    private GameApi() {

    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public static GameApi getInstance() {
        if (instance == null) {
            synchronized (GameApi.class) {
                if (instance == null) {
                    instance = new GameApi();
                }
            }
        }
        return instance;
    }

    /**
     * The body runs until it succeeds once; if reading the version throws, initialized stays false
     * and a later call tries again.
     */
    public void init(Context context) {
        if (!this.initialized) {
            try {
                version = FDeviceInfos.getVersionName(context.getApplicationContext());
                packageName = context.getApplicationContext().getPackageName();
                // For version 1.4 and package a.b this yields "?version=1.4&package=a.b".
                queryParams = "?version=" + version + "&package=" + packageName;
                this.initialized = true;
            } catch (Exception e) {
                this.initialized = false;
                e.printStackTrace();
            }
        }
    }

    private String buildGamesUrl() {
        String url = null;
        // Debug builds use the development endpoint and all other builds the production one; both
        // pass through RunSettings.url before the query string is appended.
        if (FDeviceInfos.isDebugMode()) {
            url = RunSettings.url("https://dev.gameapi.example/game.json") + queryParams;
        } else {
            url = RunSettings.url("https://cdn.gameapi.example/game.json") + queryParams;
        }
        return url;
    }

    public void fetchGames(Context context, final ApiCallback callback) {
        // Before init() succeeds this returns silently, and the callback is never called.
        if (!this.initialized)
            return;
        String url = buildGamesUrl();
        LogUtils.debug(logTag, "==GamesApi游戏数据接口==" + url);

        try {
            NetworkClient client = new NetworkClient();
            client.get(
                    context.getApplicationContext(), url,
                    new BinaryResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, String content) {
                            LogUtils.info(logTag, content);
                            if (callback != null) {
                                // A null callback is allowed; the response is then only logged.
                                callback.onSuccess(content);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, String error) {
                            LogUtils.info(logTag, error);
                            if (callback != null) {
                                callback.onError(error);
                            }
                        }
                    });
        } catch (Exception e) {
            // Errors thrown while starting the request are only printed, and the callback is not
            // told.
            e.printStackTrace();
        }
    }

    public interface ApiCallback {
        void onSuccess(String data);
        void onError(Object error);
    }
}
