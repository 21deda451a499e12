/*
 * Exercises the home screen's buttons under Robolectric. Each button is checked by the intent it
 * records, and a target screen is built from that intent only when the test goes further. The
 * helper next pops the next started intent and asserts its target class. The longest test walks
 * from the settings button through the save-path screen and a folder list to a newly made folder.
 * It then saves a bitmap through ImageSaver and expects the file in that folder, waiting for the
 * save callback with FilterSquareTest.waitFor.
 */
package com.brinedor.starcamera.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brinedor.beautyui.newui.MNewFotoBeautyActivity;
import com.brinedor.starcamera.main.photoselector.SinglePhotoSelectorActivity;
import com.samsung.note9.camera.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ImageSaver;
import unnamed.ImageSaver2;

/** The home screen's buttons, and the save folder chosen in the settings. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call moves to the next start.
     * If nothing was started it returns null, and the following line fails with a
     * NullPointerException.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void cameraButtonOpensTheCamera() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.main_camera).performClick();
        next(home, ActivityCameraNew.class);
    }

    @Test
    public void photoPickedFromTheGalleryOpensTheEditor() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.main_gallery).performClick();
        Intent picker = next(home, SinglePhotoSelectorActivity.class);

        // The picker coming back without data tells the user.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, null);
        // A RESULT_OK with a null data intent must show the not-found toast and start nothing.
        assertEquals(home.getString(R.string.photoPickerNotFoundText1), ShadowToast.getTextOfLatestToast());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        Intent editor = next(home, MNewFotoBeautyActivity.class);
        // The picked URI reaches the editor as a string extra, not as the intent data.
        assertEquals(photo.toString(), editor.getStringExtra(MNewFotoBeautyActivity.EXTRA_IMAGE_URI));
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        // The first back only warns with a toast; only the second finishes the activity.
        assertEquals(home.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void folderChosenInSettingsTakesTheNextPhotos() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button is pressed with a down and an up touch at its centre in window coordinates.
        // Both are sent to the decor view, so they travel through the view hierarchy as a real tap
        // would.
        View button = home.findViewById(R.id.btn_setting);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // Both events share one timestamp, so down and up have zero time between them.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, action,
                    at[0] + button.getWidth() / 2f, at[1] + button.getHeight() / 2f, 0));
        }
        // Lets work posted by the tap run before the started intent is read.
        ShadowLooper.idleMainLooper();
        fotobeautySettingActivity settings = Robolectric.buildActivity(fotobeautySettingActivity.class,
                next(home, fotobeautySettingActivity.class)).setup().get();
        // Found by position as the first child of the first view under the content root, so
        // reordering the settings layout breaks this lookup.
        TextView savePathRow = (TextView) ((ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0);
        savePathRow.performClick();

        ActivityController<StorePathActivity> storePath =
                Robolectric.buildActivity(StorePathActivity.class, next(settings, StorePathActivity.class)).setup();
        TextView shownPath = (TextView) storePath.get().findViewById(R.id.absolute_path_name);
        // Before any choice, the screen shows ImageSaver2's root directory.
        assertEquals(ImageSaver2.getRootDir(), shownPath.getText().toString());
        storePath.get().findViewById(R.id.store_path_btn).performClick();

        // The folder list opens on the save folder's parent; the user makes a new folder there and picks it.
        FileSystemActivity folders = Robolectric.buildActivity(FileSystemActivity.class,
                next(storePath.get(), FileSystemActivity.class)).setup().get();
        ((ViewGroup) folders.findViewById(R.id.actionBottomView)).getChildAt(0).performClick();
        // The new-folder dialog's custom view is the name field itself.
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("Trips");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Expected in the parent of the root directory, the folder the list opens on.
        File trips = new File(new File(ImageSaver2.getRootDir()).getParentFile(), "Trips");
        assertTrue(trips.isDirectory());

        ListView list = (ListView) folders.findViewById(R.id.list_files);
        // Adapter items are full paths, so the row is found by trips.getPath(). getChildAt(row)
        // only works while the list is unscrolled, so that child index equals adapter position.
        int row = ((ArrayAdapter<String>) list.getAdapter()).getPosition(trips.getPath());
        list.getChildAt(row).findViewById(R.id.file_select).performClick();
        // The bar's OK button closes the list.
        ((ViewGroup) folders.findViewById(R.id.actionBarView)).getChildAt(2).performClick();
        assertTrue(folders.isFinishing());

        // The shown path is checked after pausing and resuming the path screen, as happens when
        // the folder list closes over it and returns.
        storePath.pause().resume();
        assertEquals(trips.getPath(), shownPath.getText().toString());

        // A photo saved now lands in the chosen folder.
        final boolean[] saved = new boolean[1];
        // An 8 x 8 bitmap is enough. The one-element array lets the lambda set a flag that the
        // wait below reads.
        ImageSaver.getInstance().save(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), () -> saved[0] = true);
        FilterSquareTest.waitFor(() -> saved[0]);
        // The folder was just created, so exactly one file means this save went there.
        assertEquals(1, trips.listFiles().length);
    }
}
