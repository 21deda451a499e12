/*
 * Binds one SecondWallView to a series of items and checks which child views it keeps each time,
 * since the layout is reused. The image is always kept, and the icon, title or description only
 * when the new item has them. Items are built by item(), and children() turns the view's direct
 * children into text for comparison. The last test serves images from a local HTTP server that
 * holds the early response back with a latch. It proves that an image arriving after a rebind does
 * not replace the newer one.
 */
package com.brinedor.ad;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import unnamed.WallItem;

/** Rebinding one view, as SecondWallContainer reuses it, to items with other parts. */
@RunWith(RobolectricTestRunner.class)
public class SecondWallViewTest {
    /**
     * JUnit makes a new test instance for each test, so every test starts from a fresh view.
     */
    private final SecondWallView view = new SecondWallView(RuntimeEnvironment.getApplication());

    private static WallItem item(String title, String desc, String icon, String image) {
        WallItem item = new WallItem();
        item.setTitle(title);
        item.setDesc(desc);
        item.iconUrl = icon;
        item.setImageUrl(image);
        return item;
    }

    /** The view's own children: text of each TextView, "image" for each ImageView. */
    private String children() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) {
            View c = view.getChildAt(i);
            // Children that are neither a TextView nor an ImageView add nothing, and the trailing
            // space is trimmed on return.
            s.append(c instanceof TextView ? ((TextView) c).getText() + " " : c instanceof ImageView ? "image " : "");
        }
        return s.toString().trim();
    }

    @Test
    public void saveLayoutShowsDescOfAnItemWithoutTitle() {
        // The second argument picks the save layout (true) or the home layout (false), as the test
        // names show.
        view.changeData(item(null, "D", null, "file:///none"), true);
        // The view's own layout params supply its size. Measuring and laying out at exactly that
        // size checks that the description gets room, not just a place in the tree.
        int w = view.getLayoutParams().width, h = view.getLayoutParams().height;
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        assertEquals("image D", children());
        assertEquals(true, view.getChildAt(1).getHeight() > 0);
    }

    @Test
    public void saveLayoutRebindDropsTitleOrDescTheItemLacks() {
        view.changeData(item("T1", null, null, "file:///none"), true);
        view.changeData(item(null, "D2", null, "file:///none"), true);
        assertEquals("image D2", children());
        view.changeData(item("T3", null, null, "file:///none"), true);
        assertEquals("image T3", children());
    }

    @Test
    public void homeLayoutRebindDropsIconTitleOrDescTheItemLacks() {
        view.changeData(item("T1", "D1", "file:///none", "file:///none"), false);
        assertEquals("image image T1 D1", children());
        view.changeData(item("T2", null, null, "file:///none"), false);
        assertEquals("image T2", children());
        view.changeData(item(null, "D3", null, "file:///none"), false);
        assertEquals("image D3", children());
    }

    @Test
    public void imageOnlyRebindDropsTheIcon() {
        view.changeData(item("T1", null, "file:///none", "file:///none"), false);
        view.changeData(item(null, null, null, "file:///none"), false);
        assertEquals("image", children());
    }

    @Test
    public void lateImageOfAnEarlierItemIsNotShown() throws Exception {
        final CountDownLatch release = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Every path other than /late waits on the latch, including the one the container
                // requests.
                boolean early = !exchange.getRequestURI().getPath().equals("/late");
                try { if (early) release.await(); } catch (InterruptedException e) { throw new IOException(e); }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                // The image widths tell the responses apart: 3 px for the held-back ones, 5 px for
                // /late.
                ImageIO.write(new BufferedImage(early ? 3 : 5, 1, BufferedImage.TYPE_INT_RGB), "png", png);
                exchange.sendResponseHeaders(200, png.size());
                exchange.getResponseBody().write(png.toByteArray());
                exchange.close();
            }
        });
        // The default executor would run all handlers on one thread, so a held request would also
        // stall /late.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        final List<String> events = new ArrayList<String>();
        SecondWallContainer container = new SecondWallContainer(RuntimeEnvironment.getApplication());
        container.setSecondWallListener(new SecondWallContainer.SecondWallListener() {
            public void onSecondWallLoaded(boolean reallyShow) { events.add("loaded"); }
            public void onSecondWallFailed() { events.add("failed"); }
            public void onSecondWallClicked(String url) { }
        });
        try {
            // The container's load and failure calls run first. The final assertion expects its
            // listener to have heard exactly loaded, then failed.
            container.OnApiWallLoaded("{\"title\":\"T\",\"imageUrl\":\"" + base + "/dropped\"}");
            container.OnApiWallFalied();
            view.changeData(item(null, null, null, base + "/early"), false);
            view.changeData(item(null, null, null, base + "/late"), false);
            ImageView img = (ImageView) view.getChildAt(0);
            // Waits for the later item's 5 px image before the earlier response is released.
            idleUntilImage(img, 5);
            release.countDown();
            // Width 3 should never appear, so this waits its full 3 s, giving the released early
            // image time to arrive before the check.
            idleUntilImage(img, 3);
            assertEquals(5, width(img));
            assertEquals("[loaded, failed]", events.toString());
        } finally {
            server.stop(0);
        }
    }

    private static int width(ImageView img) {
        Bitmap bitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    /**
     * Polls for up to 3 s, running queued main-looper work each round so that delivered images get
     * applied. On timeout it returns quietly and leaves the verdict to the caller's assertion.
     */
    private static void idleUntilImage(ImageView img, int width) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end && width(img) != width) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
