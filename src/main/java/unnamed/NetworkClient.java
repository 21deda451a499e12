/*
 * Runs each request on its own new thread and reports through callbacks posted to the main looper,
 * in this order: onStart first, then onProgress for each chunk read, then either onSuccess with
 * the whole body or onFailure. Asset and file URLs skip the HTTP connection. HTTP answers outside
 * 200..299 fail with their status, and any exception fails with status 0.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs a URL on a worker thread and reports to a BinaryResponseHandler on the main looper.
 * ImageLoader also hands it file:///android_asset/ and file:// URLs, which are read from the
 * assets and the disk with status 200.
 */
public class NetworkClient {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read when a connection is opened, so a change applies to requests whose connection opens
     * afterwards.
     */
    private int timeout = 10000;

    /**
     * Connect and read timeout in milliseconds.
     */
    public void setTimeout(int ms) {
        timeout = ms;
    }

    public void get(final Context context, final String url, final BinaryResponseHandler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(context, url, handler);
            }
        }).start();
    }

    private void fetch(Context context, String url, final BinaryResponseHandler handler) {
        // This is posted before any I/O, and the main handler runs posts in order, so onStart
        // always comes before every other callback of this request.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onStart();
            }
        });
        HttpURLConnection conn = null;
        try {
            InputStream in;
            // -1 marks an unknown length. Assets keep it, and getContentLength also gives -1 when
            // the server sends no length.
            long total = -1;
            int status = 200;
            if (url.startsWith(ASSET_PREFIX)) {
                in = context.getAssets().open(url.substring(ASSET_PREFIX.length()));
            } else if (url.startsWith("file://")) {
                File file = new File(url.substring("file://".length()));
                in = new FileInputStream(file);
                total = file.length();
            } else {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(timeout);
                conn.setReadTimeout(timeout);
                status = conn.getResponseCode();
                // A non-2xx status ends the request here without reading a body; the finally below
                // still disconnects.
                if (status < 200 || status > 299) {
                    postFailure(handler, status, conn.getResponseMessage());
                    return;
                }
                in = conn.getInputStream();
                total = conn.getContentLength();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            try {
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    // Cumulative byte count, copied to finals for the posted runnable. For
                    // example, reads of 8192, 8192 and 3616 bytes post progress 8192, 16384 and
                    // 20000.
                    final long read = out.size();
                    final long length = total;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onProgress(read, length);
                        }
                    });
                }
            } finally {
                // Closes the stream even when a read throws; the outer catch then reports the
                // failure.
                in.close();
            }
            final int code = status;
            final byte[] body = out.toByteArray();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onSuccess(code, body);
                }
            });
        } catch (Exception e) {
            // Status 0 tells a local or network exception apart from an HTTP error status.
            postFailure(handler, 0, e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void postFailure(final BinaryResponseHandler handler, final int status, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onFailure(status, message);
            }
        });
    }
}
