/*
 * Keeps decoded bitmaps in a process-wide LRU memory cache sized to an eighth of the heap limit,
 * and decodes misses from assets on one background thread. loadBitmap returns a cached bitmap at
 * once, or null after queuing a load. For a queued load, the worker posts the bitmap, url and
 * position to a Handler and then caches the bitmap. The Handler passes each result to the listener
 * from the latest loadBitmap call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapCache {

    private static BitmapCache instance;
    /**
     * One thread, so misses decode one at a time in queue order.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * Bound to the looper of the thread that first builds the singleton, which is where results
     * arrive.
     */
    private LoadResultHandler handler = new LoadResultHandler(this);
    /**
     * 内存缓存
     */
    private LruCache<String, Bitmap> cache;
    private BitmapLoadListener listener;

    private BitmapCache() {
        // Measured in bytes to match sizeOf: a 256 MB heap limit gives a 32 MB cache.
        int cacheSize = (int) Runtime.getRuntime().maxMemory()/8;
        cache = new LruCache<String, Bitmap>(cacheSize){
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return sizeOfBitmap(key, value);
            }

            protected int sizeOfBitmap(String key, Bitmap value) {
                // A 100x100 ARGB_8888 bitmap has 400-byte rows, so it counts as 40000.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    public static BitmapCache getInstance() {
        if (instance == null)
            instance = new BitmapCache();
        return instance;
    }

    public Bitmap loadBitmap(final String url, final int position, BitmapLoadListener listener) {
        this.listener = listener;

        Bitmap bmp = getCache(url);

        if (bmp == null) {
            executor.execute(new Runnable() {

                @Override
                public void run() {
                    Bitmap bmp = BitmapLoader.loadAsset(url);
                    Message msg = handler.obtainMessage();
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("bitmap", bmp);
                    map.put("urlstr", url);
                    map.put("position", position);
                    msg.obj = map;
                    // Sent before putCache, so the listener can run before the bitmap is cached.
                    handler.sendMessage(msg);

                    putCache(url, bmp);
                }
            });
            return null;
        } else {
            return bmp;
        }
    }

    private void putCache(String url, Bitmap bmp) {
        // Keeps an existing entry; a null bitmap is never stored, so a failed load is retried on
        // the next call.
        if (getCache(url) != null)
            return;

        if (bmp != null)
            cache.put(url, bmp);
    }

    private Bitmap getCache(String url) {
        return url == null ? null : cache.get(url);
    }

    public interface BitmapLoadListener {
        void onBitmapLoaded(Bitmap bmp, String urlstr, int position);
    }

    static class LoadResultHandler extends Handler {

        private WeakReference<BitmapCache> owner;

        public LoadResultHandler(BitmapCache cache) {
            owner = new WeakReference<BitmapCache>(cache);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            BitmapCache cache = owner.get();

            if (msg == null || msg.obj == null)
                return;

            HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
            cache.listener.onBitmapLoaded(
                    (Bitmap) map.get("bitmap"),
                    (String) map.get("urlstr"),
                    (Integer) map.get("position"));
        }

    }
}
