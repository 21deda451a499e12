/*
 * Walks one activity through startup and dumps what it shows. System properties pick the activity
 * class, its string extras and the content server. The main looper is stepped in small rounds
 * interleaved with real sleeps. Then the decor view tree is printed depth first and drawn into a
 * bitmap saved as PNG.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ContentServer;

/**
 * The start: plays the phone. Starts the app and an activity (-Dactivity=class, default MainActivity; optional
 * -Dextras=key=value,key=value) with the content server on (unless -Dstarcamera.server names one), runs the main looper for two seconds, prints the view tree and writes target/screens/Name.png.
 * Run with: mvn test -Dtest=Start -Dactivity=...  (not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // Only when no server is named does a local ContentServer over stubs/content start, and
        // the string its start() returns becomes the property value.
        if (System.getProperty("starcamera.server") == null) {
            System.setProperty("starcamera.server", new ContentServer(new File("stubs/content")).start());
        }
        // Class.forName throws if the name is unknown, and asSubclass throws ClassCastException if
        // the class is not an Activity.
        Class<? extends Activity> cls = Class.forName(System.getProperty("activity",
                "com.brinedor.starcamera.camera.MainActivity")).asSubclass(Activity.class);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String extras = System.getProperty("extras", "");
        // Each pair splits at its first '=', so "a=b=c" puts key "a" with value "b=c". Entries
        // with no '=' or with an empty key (eq is -1 or 0) are skipped, including the single empty
        // string that splitting "" yields. Every value is a String.
        for (String kv : extras.split(",")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                intent.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
            }
        }
        // The component is set explicitly with the app package, so the intent targets exactly the
        // chosen class.
        intent.setClassName("com.samsung.note9.camera", cls.getName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Two seconds of the phone's time, so delayed steps and background loads land.
        for (int i = 0; i < 20; i++) {
            // The real 50 ms sleep gives background threads time to post their results before the
            // next 100 ms of looper time runs them; 20 rounds make up the two seconds.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Math.max keeps both sides at least 1, since createBitmap rejects a zero width or height
        // from a view that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory the test runs in.
        File out = new File("target/screens/" + cls.getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out);
    }

    /**
     * Prints one line per view in pre-order, indenting two more spaces per level of depth.
     */
    private static void print(View view, String indent) {
        String id = "";
        // Views with NO_ID (-1) or 0 get no id, and an id with no resource entry name falls back
        // to its hex value.
        if (view.getId() > 0) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #0x" + Integer.toHexString(view.getId());
            }
        }
        // Any TextView subclass, such as a Button, also gets its text in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Visible views get no suffix; the two other states are named.
        String visibility = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE";
        System.out.println(indent + view.getClass().getName() + id + text + visibility);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
