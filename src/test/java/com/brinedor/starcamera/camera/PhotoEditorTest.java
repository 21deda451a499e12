/*
 * Runs the photo editor, PhotoAddFilterActivity, under Robolectric with native graphics, so views
 * really render and their pixels can be compared. A photo reaches the editor by one of two routes.
 * Camera shots go into the PhotoSource singleton together with an intent carrying template,
 * filter, group and beauty switches. An album pick is written as a JPEG to the cache directory and
 * passed as a list of URIs. open builds the activity and waits until a filter name appears, which
 * marks the first render. Later checks poll with waitFor, which advances the main looper in
 * virtual time between short real sleeps so results posted from rendering run. Pixel probes draw a
 * view into a fresh bitmap and sample it at fractional positions.
 */
package com.brinedor.starcamera.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brinedor.pay.view.FilterListView;
import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.paymodel.AppPayType;
import com.example.starcamera.NewPhotoShareActivity;
import com.samsung.note9.camera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.FilterItem2;
import unnamed.ImageSaver2;
import unnamed.PayHelper;
import unnamed.PhotoSource;
import unnamed.R2;

/** The photo editor: a photo from the camera or the album is beautified, filtered, saved and shared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {
    /**
     * Set by open; every view lookup goes through it, so each test must open the editor first.
     */
    private PhotoAddFilterActivity editor;

    /** A two-colour gradient with fine stripes, so every filter and effect shows in its pixels. */
    private static Bitmap photo(int w, int h) {
        // Red runs 60 to 179 across x, blue 60 to 179 down y, and green alternates 80 and 140
        // every two columns. For example, with w = 120, x = 119 gives red 60 + 119 * 120 / 120 =
        // 179.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                b.setPixel(x, y, Color.rgb(60 + x * 120 / w, x % 4 < 2 ? 80 : 140, 60 + y * 120 / h));
            }
        }
        return b;
    }

    /** The intent ActivityCameraNew.openPhotoAdd sends, with the camera's filter choice. */
    private static Intent fromCamera(int templateId, int filterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoAddFilterActivity.class);
        intent.putExtra("TEMPLATE_ID", templateId);
        intent.putExtra("FILTERINFO_ID", filterId);
        // The group id is the filter id without its last two digits: 21104 / 100 = 211, the group
        // the vignette test taps.
        intent.putExtra("GROUPINFO_ID", filterId / 100);
        intent.putExtra("SOFTEN_ENABLE", true);
        intent.putExtra("SLIMFACE_ENABLE", true);
        return intent;
    }

    /** A camera shot per template cell, handed over as the camera does, then the editor opened. */
    private void openFromCamera(int templateId, int filterId, int shots) throws Exception {
        ArrayList<Bitmap> captured = new ArrayList<Bitmap>();
        for (int i = 0; i < shots; i++) {
            captured.add(photo(120, 160));
        }
        // The singleton is emptied and refilled on every open, so shots left from an earlier open
        // are not reused.
        PhotoSource.getInstance().clear();
        PhotoSource.getInstance().setBitmaps(captured);
        open(fromCamera(templateId, filterId));
    }

    /** A JPEG picked in the album (the camera's photo selector result), with the camera's filter. */
    private void openFromAlbum(int w, int h, int filterId) throws Exception {
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        FileOutputStream out = new FileOutputStream(jpeg);
        // JPEG at quality 95 is lossy, which is why later comparisons of saved output use
        // thresholds.
        photo(w, h).compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        ArrayList<String> uris = new ArrayList<String>();
        uris.add(Uri.fromFile(jpeg).toString());
        // Template 0 is passed for album picks; the test that follows expects the editor to choose
        // a template matching the photo's shape.
        Intent intent = fromCamera(0, filterId);
        intent.putStringArrayListExtra("URIS_FROM_ALBUM", uris);
        intent.putExtra("PHOTO_FROM_ALBUM", true);
        open(intent);
    }

    private void open(Intent intent) throws Exception {
        editor = Robolectric.buildActivity(PhotoAddFilterActivity.class, intent).setup().get();
        // The filter name appears only after the first render, so tests start from a drawn
        // picture.
        waitFor(() -> filterName().length() > 0);
    }

    /**
     * 200 rounds of 10 ms real sleep plus 100 ms of looper time give about 2 s of real time and 20
     * s of virtual time before the final assert fails.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.call());
    }

    private String filterName() {
        return ((TextView) editor.findViewById(R.id.tv_filtername)).getText().toString();
    }

    private View view(int id) {
        return editor.findViewById(id);
    }

    private static Bitmap draw(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static int at(View v, float fx, float fy) {
        // Fractions map onto 0 to size - 1: fx = 0.5 on a 120-wide view gives column 59. The whole
        // view is redrawn on each call.
        return draw(v).getPixel((int) (fx * (v.getWidth() - 1)), (int) (fy * (v.getHeight() - 1)));
    }

    private static Bitmap decode(File jpeg) throws Exception {
        byte[] bytes = java.nio.file.Files.readAllBytes(jpeg.toPath());
        // Returns null when the bytes do not decode, for example while the file is still being
        // written.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Distance between the mean colours of the 21 x 21 pixels in the middle of a and b. */
    private static float distance(Bitmap a, Bitmap b) {
        // Signed per-channel differences are summed over the 21 x 21 = 441 central pixels, so
        // opposite differences cancel. Both bitmaps must be at least 21 pixels each way.
        float[] d = new float[3];
        for (int y = -10; y <= 10; y++) {
            for (int x = -10; x <= 10; x++) {
                int p = a.getPixel(a.getWidth() / 2 + x, a.getHeight() / 2 + y);
                int q = b.getPixel(b.getWidth() / 2 + x, b.getHeight() / 2 + y);
                d[0] += Color.red(p) - Color.red(q);
                d[1] += Color.green(p) - Color.green(q);
                d[2] += Color.blue(p) - Color.blue(q);
            }
        }
        // Dividing by 441 gives the length of the mean colour difference. If every pixel is 10
        // redder in a, d[0] = 4410 and the result is 10.
        return (float) Math.sqrt(d[0] * d[0] + d[1] * d[1] + d[2] * d[2]) / 441;
    }

    private static int brightness(int c) {
        // Sum of the three channels, 0 to 765.
        return Color.red(c) + Color.green(c) + Color.blue(c);
    }

    /** Taps the list cell showing the item with this code. */
    private void tapCell(int listId, int code) {
        // Only cells currently laid out as children are searched; an item scrolled out of view
        // ends in the AssertionError below.
        FilterListView list = (FilterListView) view(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            FilterItem2 item = ((com.brinedor.pay.view.CameraStarFilterItemView) cell).getFilterHolder();
            if (item != null && item.code == code) {
                cell.performClick();
                return;
            }
        }
        throw new AssertionError("no cell " + code);
    }

    /** Opens the group in the panel and taps the filter; waits until it is rendered. */
    private void pick(int group, int filter) throws Exception {
        tapCell(R2.Id.list_view_folder, group);
        // Gives the group's item list half a second of looper time to fill before its cell is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String before = filterName();
        tapCell(R2.Id.listview_expand, filter);
        // Done is judged by the name changing, so picking the filter already shown would time out.
        waitFor(() -> !filterName().equals(before));
    }

    private static MotionEvent touch(int action, float x, float y, long downTime, long time) {
        // Uses metaState 0, so no modifier keys are held.
        return MotionEvent.obtain(downTime, time, action, x, y, 0);
    }

    @Test
    public void cameraShotsOpenBeautifiedInTheirTemplateWithTheCameraFilter() throws Exception {
        // Two-cell template, Pink4 chosen in the camera's strip.
        openFromCamera(4, 21104, 2);
        assertEquals("Pink4", filterName());
        View original = view(R.id.iv_originalView);
        View filtered = view(R.id.iv_compose);
        // Probes the middle of the top and bottom halves, one per shot in the two-cell template;
        // each must differ from the original layer.
        for (float y : new float[]{0.25f, 0.75f}) {
            assertNotEquals(at(original, 0.5f, y), at(filtered, 0.5f, y));
        }
        // The compose layer shows at the default strength over the beautified photo.
        assertEquals(0.7f, filtered.getAlpha(), 0.001f);
    }

    @Test
    public void cameraShotIsAlsoSavedAsTakenASecondAfterOpening() throws Exception {
        // A landscape template, so this editor's picture is told apart by its size.
        openFromCamera(3, 21104, 1);
        View beauty = view(R.id.iv_beautyview);
        File dir = new File(ImageSaver2.getSavePath());
        // The beautified photo, drawn at 1.5 times its size on screen.
        waitFor(() -> {
            // listFiles returns null while the save folder does not exist yet.
            for (File f : dir.listFiles() == null ? new File[0] : dir.listFiles()) {
                Bitmap b = decode(f);
                // Null while the file is still being written.
                if (b != null && b.getWidth() == beauty.getWidth() * 3 / 2 && b.getHeight() == beauty.getHeight() * 3 / 2) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void albumPhotoOpensInTheTemplateOfItsShapeWithARandomPinkFilter() throws Exception {
        // 10000: no filter chosen in the camera.
        openFromAlbum(160, 120, 10000);
        View container = view(R.id.filterimagecontainer);
        // 4:3 is 1.333; the 0.02 tolerance absorbs rounding of the layout sizes.
        assertEquals(4f / 3f, container.getWidth() / (float) container.getHeight(), 0.02f);
        assertTrue(filterName(), filterName().startsWith("Pink"));
        assertNotEquals(at(view(R.id.iv_originalView), 0.5f, 0.5f), at(view(R.id.iv_compose), 0.5f, 0.5f));
    }

    @Test
    public void filterPickedInThePanelIsRenderedAndThePanelCloses() throws Exception {
        openFromCamera(0, 21104, 1);
        int before = at(view(R.id.iv_compose), 0.5f, 0.5f);
        view(R.id.btn_filter).performClick();
        assertEquals(View.VISIBLE, view(R.id.ly_filter).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ly_slide_bar).getVisibility());
        // The group with code 75 is opened, and the third laid-out cell of its list is taken as
        // the pick.
        tapCell(R2.Id.list_view_folder, 75);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        FilterListView items = (FilterListView) view(R2.Id.listview_expand);
        FilterItem2 pick = ((com.brinedor.pay.view.CameraStarFilterItemView) items.getChildAt(2)).getFilterHolder();
        tapCell(R2.Id.listview_expand, pick.code);
        waitFor(() -> filterName().equals(pick.name));
        assertNotEquals(before, at(view(R.id.iv_compose), 0.5f, 0.5f));

        view(R.id.btn_filterclose).performClick();
        // Closing is awaited, since the panel is not hidden at once.
        waitFor(() -> view(R.id.ly_filter).getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, view(R.id.ly_slide_bar).getVisibility());
    }

    @Test
    public void swipeLeftGoesToTheNextFilter() throws Exception {
        openFromCamera(0, 21102, 1);
        View touch = view(R.id.view_touch);
        long down = SystemClock.uptimeMillis();
        // A leftward swipe of 200 px over 20 ms, with 4 px of vertical drift.
        touch.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 250, 100, down, down));
        touch.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 102, down, down + 10));
        touch.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, 104, down, down + 20));
        waitFor(() -> filterName().equals("Pink3"));
    }

    @Test
    public void holdingThePhotoShowsTheOriginalUntilReleased() throws Exception {
        openFromCamera(0, 21104, 1);
        View touch = view(R.id.view_touch);
        View[] layers = {view(R.id.iv_beautyview), view(R.id.iv_compose), view(R.id.iv_fadecompose)};
        long down = SystemClock.uptimeMillis();
        touch.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100, down, down));
        // The finger stays down for 200 ms of looper time before the layers are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (View layer : layers) {
            assertEquals(View.INVISIBLE, layer.getVisibility());
        }
        // The layers are checked straight after the up event, without idling the looper.
        touch.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100, down, SystemClock.uptimeMillis()));
        for (View layer : layers) {
            assertEquals(View.VISIBLE, layer.getVisibility());
        }
    }

    @Test
    public void randomButtonRendersAFilterAndDropsTheTips() throws Exception {
        openFromCamera(0, 21104, 1);
        waitFor(() -> view(R.id.layout_tip_random).getVisibility() == View.VISIBLE);
        ((TextView) view(R.id.tv_filtername)).setText("");
        view(R.id.btn_random).performClick();
        waitFor(() -> filterName().length() > 0);
        assertEquals(View.INVISIBLE, view(R.id.layout_tip_random).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.layout_tip_fliping).getVisibility());
    }

    @Test
    public void vignetteDarkensTheCornersAcrossFilterChangesAndBlurToggles() throws Exception {
        openFromCamera(0, 21102, 1);
        View compose = view(R.id.iv_compose);
        // Sampled 2% in from the top-left corner, where a vignette darkens most.
        int plain = at(compose, 0.02f, 0.02f);
        view(R.id.btn_filter).performClick();
        view(R2.Id.btn_vignette).performClick();
        // Darker by more than 30 in the channel sum, out of a range of 765.
        waitFor(() -> brightness(at(compose, 0.02f, 0.02f)) < brightness(plain) - 30);
        // It stays on through a change of filter, and off again the corner is as before.
        pick(211, 21101);
        pick(211, 21102);
        waitFor(() -> brightness(at(compose, 0.02f, 0.02f)) < brightness(plain) - 30);
        view(R2.Id.btn_vignette).performClick();
        // With the vignette off, the corner must match the plain pixel exactly.
        waitFor(() -> at(compose, 0.02f, 0.02f) == plain);
        view(R2.Id.btn_blur).performClick();
        waitFor(() -> at(compose, 0.02f, 0.02f) != plain);
        // After Original the effects have no filter output to work on: the original stays.
        tapCell(R2.Id.list_view_folder, 211);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tapCell(R2.Id.listview_expand, 21100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int original = at(compose, 0.5f, 0.5f);
        view(R2.Id.btn_vignette).performClick();
        // The busy dialog shows while the effect is applied; the check waits until it has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(original, at(compose, 0.5f, 0.5f));
    }

    @After
    public void clearFaces() {
        // Removes the faces property that one test sets, so it does not leak into later tests.
        System.clearProperty("starcamera.faces");
    }

    @Test
    public void newSoftLevelKeepsTheBusyDialogUntilTheFilterIsRenderedAgain() throws Exception {
        System.setProperty("starcamera.faces", "0.1,0.1,0.9,0.9");
        openFromCamera(0, 21104, 1);
        View compose = view(R.id.iv_compose);
        int before = at(compose, 0.5f, 0.5f);
        SeekBar bar = (SeekBar) view(R.id.sk_soften);
        bar.setProgress(100);
        // setProgress alone does not call onStopTrackingTouch, so the listener is invoked by hand
        // to start the re-render.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // One main-thread task at a time: the dialog goes only after the new render is shown.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        int shown = at(compose, 0.5f, 0.5f);
        // After the dialog goes, about 50 more rounds check that the shown pixel does not change
        // later.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotEquals(before, shown);
        assertEquals(shown, at(compose, 0.5f, 0.5f));
    }

    @Test
    public void strengthBarSetsTheFilterLayersOpacity() throws Exception {
        openFromCamera(0, 21104, 1);
        SeekBar bar = (SeekBar) view(R.id.filter_seekbar);
        // Progress 30 maps to alpha 0.3 on both filter layers and to the label "+ 30".
        bar.setProgress(30);
        assertEquals(0.3f, view(R.id.iv_compose).getAlpha(), 0.001f);
        assertEquals(0.3f, view(R.id.iv_fadecompose).getAlpha(), 0.001f);
        assertEquals("+ 30", ((TextView) view(R.id.tv_soft_level)).getText().toString());
    }

    @Test
    public void saveWritesAJpegOfThePhotoAndOpensTheShareScreen() throws Exception {
        openFromAlbum(160, 120, 21104);
        View container = view(R.id.filterimagecontainer);
        view(R.id.btn_save).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(NewPhotoShareActivity.class.getName(), share.getComponent().getClassName());
        // The extra is a URI string whose path is the saved file.
        File saved = new File(Uri.parse(share.getStringExtra("PhotoShareActivity_ToShareImageUri")).getPath());
        assertEquals(new File(ImageSaver2.getSavePath()), saved.getParentFile());
        Bitmap jpeg = decode(saved);
        assertEquals(container.getWidth(), jpeg.getWidth());
        assertEquals(container.getHeight(), jpeg.getHeight());
        // The saved picture is the one on screen, filter and all.
        assertTrue(distance(draw(container), jpeg) < 5);
        // More than 15 away from the unfiltered layer, so the filter shows in the saved file.
        assertTrue(distance(draw(view(R.id.iv_originalView)), jpeg) > 15);
    }

    @Test
    public void noWatermarkOnceAdRemovalIsBought() throws Exception {
        openFromAlbum(160, 120, 21104);
        assertEquals(View.VISIBLE, view(R.id.iv_wm).getVisibility());
        // Marks the ad-removal type as bought through PayHelper; only the editor opened after this
        // must hide the watermark.
        AppPayGroup ad = new AppPayGroup();
        ad.filterType = AppPayType.AD;
        new PayHelper().setFlag(ad, true);
        openFromAlbum(160, 120, 21104);
        assertEquals(View.INVISIBLE, view(R.id.iv_wm).getVisibility());
    }

    @Test
    public void backClosesTheStoreFirstThenTheEditor() throws Exception {
        openFromCamera(0, 21104, 1);
        view(R.id.btn_filter).performClick();
        // The cell with code -100 puts the pay fragment into the container, as the next assertion
        // checks.
        tapCell(R2.Id.list_view_folder, -100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.brinedor.paycommon.AppPayMainFragment);
        // The first back removes the fragment and leaves the editor open; the second back finishes
        // it.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, editor.getSupportFragmentManager().findFragmentById(R.id.container));
        assertFalse(editor.isFinishing());
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(editor.isFinishing());
    }
}
