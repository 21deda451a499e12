/*
 * Drives the camera screen ActivityCameraNew under Robolectric with native graphics, checking what
 * each control does and what reaches PhotoAddFilterActivity. open() builds a fresh screen and
 * view() finds its widgets. shoot() presses capture and returns the editor intent, whose extras
 * carry the template, filter, group and beauty settings; the photos themselves go through the
 * shared PhotoSource. PhotoSource is emptied before each test, and the starcamera.camera.image
 * property, which one test sets to supply a known frame, is cleared after it. Taps and swipes
 * reach the preview as synthetic touch events.
 */
package com.brinedor.starcamera.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinedor.starcamera.main.photoselector.SinglePhotoSelectorActivity;
import com.samsung.note9.camera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.BitmapLoader;
import unnamed.FilterItem3;
import unnamed.PhotoSource;
import unnamed.TemplateInfo;
import unnamed.TemplateManager;

/** The camera screen: shot, timer, templates, filters, flash, lens, beauty settings, album, failure, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    /**
     * Gives the mirror test a scratch folder for its JPEG, which is removed after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ActivityCameraNew camera;

    @Before
    public void noPhotosYet() {
        // PhotoSource is a singleton, so photos left by an earlier test would spoil the counts
        // checked here.
        PhotoSource.getInstance().clear();
    }

    @After
    public void clearImage() {
        // Clears the frame file set by the mirror test, so later screens do not read it.
        System.clearProperty("starcamera.camera.image");
    }

    private ActivityCameraNew open() {
        camera = Robolectric.buildActivity(ActivityCameraNew.class).setup().get();
        // Runs what the screen posted during setup before its strips and buttons are inspected.
        ShadowLooper.idleMainLooper();
        return camera;
    }

    private View view(int id) {
        return camera.findViewById(id);
    }

    private Intent started() throws Exception {
        // Waits until some activity start is recorded. peek leaves that start in place, and the
        // next call consumes it.
        FilterSquareTest.waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        return shadowOf(camera).getNextStartedActivity();
    }

    /** The shot button; the editor receives the photos. */
    private Intent shoot() throws Exception {
        view(R.id.photocaptureBtn).performClick();
        Intent editor = started();
        assertEquals(PhotoAddFilterActivity.class.getName(), editor.getComponent().getClassName());
        return editor;
    }

    private void tapPreview(float x, float y) {
        View preview = view(R.id.camera_view);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap. The idle then advances the
        // main looper by 500 ms so delayed reactions run.
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    private String hint() {
        return ((TextView) view(R.id.mode_hint_text)).getText().toString();
    }

    /** The filter shown by a cell of the strip. */
    private FilterItem3 filter(int position) {
        // Each strip cell holds its FilterItem3 as the view tag.
        return (FilterItem3) ((ViewGroup) view(R.id.filter_list)).getChildAt(position).getTag();
    }

    private FilterItem3 selectedFilter() {
        FilterItem3 selected = null;
        for (int k = 0; k < ((ViewGroup) view(R.id.filter_list)).getChildCount(); k++) {
            if (filter(k).isSelected) {
                // Fails if more than one cell is marked selected, and returns null when none is.
                assertNull(selected);
                selected = filter(k);
            }
        }
        return selected;
    }

    private int resId(View v) {
        // Image views are judged by their drawable and other views by their background, each
        // giving the resource it was created from.
        return shadowOf(v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void opensBrightWithARandomFilterAndTheFirstTemplate() {
        open();
        // The screen forces full brightness when it opens.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, camera.getWindow().getAttributes().screenBrightness, 0f);
        // The hint line shows the name of the filter chosen on open.
        assertEquals(selectedFilter().name, hint());
        TemplateInfo first = TemplateManager.getInstance().getTemplates().get(0);
        assertTrue(first.isSelected);
        ViewGroup templates = (ViewGroup) ((ViewGroup) view(R.id.template_list)).getChildAt(0);
        assertTrue(templates.getChildAt(0).isSelected());
    }

    @Test
    public void shotHandsThePhotoAndSettingsToTheEditor() throws Exception {
        open();
        FilterItem3 filter = selectedFilter();
        Intent editor = shoot();
        assertEquals(TemplateManager.getInstance().getTemplates().get(0).templateId, editor.getIntExtra("TEMPLATE_ID", -1));
        assertEquals(filter.id, editor.getIntExtra("FILTERINFO_ID", -1));
        // The group id is the filter id divided by 100, with the remainder dropped: filter 1203
        // belongs to group 12.
        assertEquals(filter.id / 100, editor.getIntExtra("GROUPINFO_ID", -1));
        assertTrue(editor.getBooleanExtra("SOFTEN_ENABLE", false));
        assertTrue(editor.getBooleanExtra("SLIMFACE_ENABLE", false));
        ArrayList<Bitmap> photos = PhotoSource.getInstance().getPhotos();
        assertEquals(1, photos.size());
        // The frame is larger than the cap: its longer side comes down to the cap, not below.
        assertEquals(BitmapLoader.getMaxSizeForLevel(1), Math.max(photos.get(0).getWidth(), photos.get(0).getHeight()));
        // Both sides of the photo must be even.
        assertEquals(0, photos.get(0).getWidth() % 2);
        assertEquals(0, photos.get(0).getHeight() % 2);
    }

    @Test
    public void tapOnPreviewShootsOnlyWithTouchShotOn() throws Exception {
        open();
        // With touch shot off, a tap on the preview starts nothing.
        tapPreview(100, 100);
        assertNull(shadowOf(camera).getNextStartedActivity());

        view(R.id.btn_setting).performClick();
        assertEquals(View.VISIBLE, view(R.id.layout_setting).getVisibility());
        view(R.id.btn_touchshot).performClick();
        assertTrue(view(R.id.btn_touchshot).isSelected());
        tapPreview(100, 100);
        assertEquals(PhotoAddFilterActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void timerCyclesAndShootsAfterTheCountdownWhichPausesOnAPress() throws Exception {
        open();
        View timer = view(R.id.camtimeButton);
        TextView label = (TextView) view(R.id.countdown_text);
        // Five clicks from the opening state step through 1, 2, 5, blank and back to 1, ending on
        // the 1 icon with the progress bar shown.
        String[] labels = {"1", "2", "5", "", "1"};
        for (String expected : labels) {
            timer.performClick();
            assertEquals(expected, label.getText().toString());
        }
        assertEquals(R.drawable.timer_1, resId(timer));
        assertEquals(View.VISIBLE, view(R.id.progress_bar).getVisibility());

        // The first press starts the countdown and the second pauses it.
        view(R.id.photocaptureBtn).performClick();
        view(R.id.photocaptureBtn).performClick();
        // Allows about 1.5 s of real time with main-looper runs, in which an unpaused countdown
        // could have fired; no activity may start.
        for (int k = 0; k < 30; k++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNull(shadowOf(camera).getNextStartedActivity());

        // A third press resumes the countdown, and the shot then opens the editor.
        view(R.id.photocaptureBtn).performClick();
        assertEquals(PhotoAddFilterActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(View.VISIBLE, view(R.id.img_switch_camera).getVisibility());
    }

    @Test
    public void twoCellTemplateOpensTheEditorAfterTheSecondShot() throws Exception {
        open();
        view(R.id.template_frame_button).performClick();
        View menu = view(R.id.frame_menu_layout);
        assertEquals(View.VISIBLE, menu.getVisibility());

        ArrayList<TemplateInfo> all = TemplateManager.getInstance().getTemplates();
        int two = 0;
        // Finds the first template with two face regions.
        while (all.get(two).faceRegions.size() != 2) {
            two++;
        }
        ViewGroup templates = (ViewGroup) ((ViewGroup) view(R.id.template_list)).getChildAt(0);
        templates.getChildAt(two).performClick();
        // Advances the main looper by one second so the menu can finish hiding.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, menu.getVisibility());
        assertEquals(View.VISIBLE, view(R.id.multi_template_layout).getVisibility());

        view(R.id.photocaptureBtn).performClick();
        // After the first shot the photo is kept and no editor starts yet. The second shot opens
        // the editor with both photos.
        FilterSquareTest.waitFor(() -> PhotoSource.getInstance().getPhotos().size() == 1);
        assertNull(shadowOf(camera).getNextStartedActivity());
        Intent editor = shoot();
        assertEquals(all.get(two).templateId, editor.getIntExtra("TEMPLATE_ID", -1));
        assertEquals(2, PhotoSource.getInstance().getPhotos().size());
    }

    @Test
    public void tappedAndSwipedFiltersGoToTheEditor() throws Exception {
        open();
        view(R.id.photofilterButton).performClick();
        assertEquals(View.VISIBLE, view(R.id.filter_layout).getVisibility());
        ViewGroup strip = (ViewGroup) view(R.id.filter_list);
        // Starts from a cell that is not already selected, so the click changes the selection.
        int pos = filter(0).isSelected ? 1 : 0;
        strip.getChildAt(pos).performClick();
        assertTrue(filter(pos).isSelected);
        assertEquals(filter(pos).name, hint());

        // A swipe to the left on the preview moves to the next filter.
        View preview = view(R.id.camera_view);
        long t = SystemClock.uptimeMillis();
        // Down at x 600, two moves, then up at x 150, 10 ms apart on a level line: a 450 px swipe
        // to the left.
        float[] xs = {600, 450, 300, 150};
        for (int k = 0; k < xs.length; k++) {
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, action, xs[k], 300, 0));
        }
        FilterItem3 next = filter(pos + 1);
        assertTrue(next.isSelected);
        assertEquals(next.name, hint());

        Intent editor = shoot();
        assertEquals(next.id, editor.getIntExtra("FILTERINFO_ID", -1));
        assertEquals(next.id / 100, editor.getIntExtra("GROUPINFO_ID", -1));
    }

    @Test
    public void flashButtonCyclesTheModes() {
        open();
        View flash = view(R.id.btn_flash);
        // Flash starts off, and clicks step it to auto, to on, then back to off.
        assertEquals(R.drawable.flash_off, resId(flash));
        int[] icons = {R.drawable.flash_auto, R.drawable.flash_on, R.drawable.flash_off};
        for (int icon : icons) {
            flash.performClick();
            assertEquals(icon, resId(flash));
        }
    }

    @Test
    public void frontLensShotIsMirrored() throws Exception {
        // The left half is red and the right half, x 32 to 63, is blue.
        Bitmap scene = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.RED);
        for (int x = 32; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                scene.setPixel(x, y, Color.BLUE);
            }
        }
        File jpeg = tmp.newFile("scene.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // Quality 95 keeps the colours close; the checks below allow for JPEG loss by testing
            // only for values above 200.
            scene.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The screen reads its frame from this file through the property, so the colours of the
        // shot are known in advance.
        System.setProperty("starcamera.camera.image", jpeg.getPath());
        open();
        view(R.id.img_switch_camera).performClick();
        ShadowLooper.idleMainLooper();
        shoot();
        Bitmap photo = PhotoSource.getInstance().getPhotos().get(0);
        // After the switch to the other lens, blue sits at the left edge and red at the right,
        // each checked 4 px in from the edge.
        assertTrue(Color.blue(photo.getPixel(4, photo.getHeight() / 2)) > 200);
        assertTrue(Color.red(photo.getPixel(photo.getWidth() - 4, photo.getHeight() / 2)) > 200);
    }

    @Test
    public void softenButtonSwitchesItsLevelAndStaysOn() throws Exception {
        open();
        View soften = view(R.id.camsoftButton);
        // Two clicks step the icon to soft_2 and then soft_1. Softening stays enabled in the shot.
        soften.performClick();
        assertEquals(R.drawable.soft_2, resId(soften));
        soften.performClick();
        assertEquals(R.drawable.soft_1, resId(soften));
        assertTrue(shoot().getBooleanExtra("SOFTEN_ENABLE", false));
    }

    @Test
    public void slimFaceTurnedOffInSettingsReachesTheEditor() throws Exception {
        open();
        view(R.id.btn_setting).performClick();
        view(R.id.btn_slimface).performClick();
        assertFalse(view(R.id.btn_slimface).isSelected());
        assertFalse(shoot().getBooleanExtra("SLIMFACE_ENABLE", true));
    }

    @Test
    public void albumPhotoGoesToTheEditor() {
        open();
        view(R.id.photoselectButton).performClick();
        Intent pick = shadowOf(camera).getNextStartedActivity();
        assertEquals(SinglePhotoSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // The album picker is started for a result with request code 1243.
        assertEquals(1243, shadowOf(camera).getNextStartedActivityForResult().requestCode);

        Uri photo = Uri.fromFile(new File("/sdcard/DCIM/a.jpg"));
        // The result carries the picked file's URI, which reaches the editor as a one-element
        // list.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent editor = shadowOf(camera).getNextStartedActivity();
        assertEquals(PhotoAddFilterActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Arrays.asList(photo.toString()), editor.getStringArrayListExtra("URIS_FROM_ALBUM"));
        assertTrue(editor.getBooleanExtra("PHOTO_FROM_ALBUM", false));
    }

    @Test
    public void albumResultWithoutDataOnlyTellsTheUser() {
        open();
        view(R.id.photoselectButton).performClick();
        Intent pick = shadowOf(camera).getNextStartedActivity();
        // A result without a data intent opens nothing and only shows the not-found toast.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, null);
        assertNull(shadowOf(camera).getNextStartedActivity());
        assertEquals(camera.getString(R.string.photoPickerNotFoundText1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraFailureShowsAHintWhoseButtonClosesTheScreen() {
        open();
        // Reports a camera failure through the screen's a method, with a message and an exception.
        camera.a("open camera failed", new RuntimeException("no camera"));
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The hint's confirm button dismisses it and finishes the screen.
        dialog.findViewById(R.id.surebutton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void backButtonAndBackKeyCloseTheScreen() {
        open().findViewById(R.id.btn_back).performClick();
        assertTrue(camera.isFinishing());
        // A second fresh screen checks the back key separately, since the first one is already
        // finishing.
        open().onBackPressed();
        assertTrue(camera.isFinishing());
    }
}
