/*
 * Exposes four no-argument methods to page JavaScript through a WebView bridge; each one only
 * posts a log entry naming the game event: undo, restart, game over or move.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

public class JsBridge {

    @JavascriptInterface
    public void gameUndo() {
        // new Handler() binds to the Looper of the calling thread, so the log runs later from that
        // thread's queue rather than inside the call; the other three methods follow the same
        // pattern.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.e("==JSHandler===", "undo");
            }
        });
    }

    @JavascriptInterface
    public void gameRestart() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.e("==JSHandler===", "restart");
            }
        });
    }

    @JavascriptInterface
    public void gameOver() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.e("==JSHandler===", "gameOver");
            }
        });
    }

    @JavascriptInterface
    public void gameMove() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.e("==JSHandler===", "gameMove");
            }
        });
    }
}
