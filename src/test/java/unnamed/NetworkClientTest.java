/*
 * Runs NetworkClient against a JDK HttpServer on loopback and records every callback as a string.
 * The server answers /json with {"a":1} and any other path with "hello", with status 404 for
 * /missing and 200 otherwise. idleUntil pumps the main looper until enough events arrive.
 * Comparing the whole event list as one string checks the order, the content and the thread each
 * callback ran on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {
    private HttpServer server;
    private String base;
    private final List<String> events = new ArrayList<String>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                // Even the 404 reply carries the "hello" body.
                byte[] body = path.equals("/json") ? "{\"a\":1}".getBytes("UTF-8") : "hello".getBytes("UTF-8");
                // Passing body.length fixes Content-Length, which the client reports as the total
                // byte count.
                exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        // Built from the port actually bound.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    private class Recorder extends BinaryResponseHandler {
        /**
         * Captured when the Recorder is built, from the main looper's thread.
         */
        private final Thread main = Looper.getMainLooper().getThread();

        private void record(String event) {
            // A callback on any other thread shows up in the list with " OFF MAIN" and fails the
            // string comparison.
            events.add(event + (Thread.currentThread() == main ? "" : " OFF MAIN"));
        }

        @Override
        public void onStart() {
            record("start");
        }

        @Override
        public void onProgress(long bytesRead, long totalBytes) {
            record("progress " + bytesRead + "/" + totalBytes);
        }

        @Override
        public void onSuccess(int statusCode, byte[] responseBody) {
            record("success " + statusCode + " " + new String(responseBody));
        }

        @Override
        public void onFailure(int statusCode, String error) {
            record("failure " + statusCode + " " + error);
        }
    }

    /**
     * Pumps the main looper every 10 ms until count events are recorded or 10 s of real time pass;
     * on timeout it returns quietly and the assertion reports what did arrive.
     */
    private void idleUntil(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void getDeliversStartProgressAndBodyOnMainLooper() throws Exception {
        new NetworkClient().get(null, base + "/ok", new Recorder());
        idleUntil(3);
        // "hello" is 5 bytes, so one progress event reports 5 of 5 before success.
        assertEquals("[start, progress 5/5, success 200 hello]", events.toString());
    }

    @Test
    public void errorStatusGoesToFailureWithItsMessage() throws Exception {
        new NetworkClient().get(null, base + "/missing", new Recorder());
        idleUntil(2);
        // Only two events: no progress or success follows an error status, and the message is the
        // server's reason phrase for 404.
        assertEquals("[start, failure 404 Not Found]", events.toString());
    }

    @Test
    public void jsonHandlerParsesObjectsAndFailsOnOtherBodies() throws Exception {
        JsonResponseHandler json = new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                events.add("json " + response.optInt("a"));
            }

            @Override
            public void onFailure(int statusCode, String error) {
                events.add("failure " + statusCode);
            }
        };
        NetworkClient client = new NetworkClient();
        client.get(null, base + "/json", json);
        // Waits between the requests so the two results arrive in a fixed order.
        idleUntil(1);
        client.get(null, base + "/ok", json);
        idleUntil(2);
        // "hello" is not a JSON object, so the JSON handler reports failure even though the status
        // was 200.
        assertEquals("[json 1, failure 200]", events.toString());
    }
}
