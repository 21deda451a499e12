/*
 * Robolectric tests that open two screens on a generated photo and check them by reading pixels
 * and started intents. Before each test a 200 x 150 mid-grey JPEG is written to a fresh temporary
 * folder, and its file Uri is kept in photo. Both tests pass that Uri to their activity as a
 * string extra. The makeup test feeds face boxes through the JVM-wide "starcamera.faces" system
 * property, which the @After method clears so later tests in the same JVM don't inherit them. The
 * share test registers target packages with the shadow package manager and inspects the intents
 * the screen starts.
 */
package com.example.starcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brinedor.beautyui.newui.MNewFotoBeautyActivity;
import com.brinedor.starcamera.camera.FilterSquareTest;
import com.samsung.note9.camera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The makeup editor on a picked photo, and the share screen after a save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareAndMakeupTest {
    /**
     * The rule makes a new folder for each test and deletes it afterwards, so newFile("photo.jpg")
     * never collides with an earlier run.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private Uri photo;

    @Before
    public void writePhoto() throws Exception {
        // One uniform grey, so any pixel that differs from the untouched value means the editor
        // painted there.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(128, 128, 128));
        File file = temp.newFile("photo.jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        // A file: Uri; the share test later compares it by equality with the Uri the screen sends.
        photo = Uri.fromFile(file);
    }

    @After
    public void clearFaces() {
        System.clearProperty("starcamera.faces");
    }

    /**
     * Reads a pixel of the bitmap currently set on the view, in the bitmap's own coordinates
     * rather than screen ones, so x and y are photo positions; it throws ClassCastException if the
     * view holds any other kind of drawable.
     */
    private static int shown(ImageView view, int x, int y) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y);
    }

    @Test
    public void firstLookShowsAtOpenAndAPartSwitchedOffStaysOffOnTheNextFace() throws Exception {
        // Two faces in the 200 x 150 photo: x 10..90 and 110..190, y 30..120 (cheeks at y 84, lips
        // at 103, above them 94).
        System.setProperty("starcamera.faces", "0.05,0.2,0.45,0.8;0.55,0.2,0.95,0.8");
        // Read as left, top, right, bottom fractions per face, with ';' between faces, the first
        // box in the property gives 0.05 x 200 = 10, 0.2 x 150 = 30, 0.45 x 200 = 90 and 0.8 x 150
        // = 120, matching the boxes above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MNewFotoBeautyActivity.class)
                .putExtra(MNewFotoBeautyActivity.EXTRA_IMAGE_URI, photo.toString());
        MNewFotoBeautyActivity editor = Robolectric.buildActivity(MNewFotoBeautyActivity.class, intent).setup().get();
        final ImageView image = (ImageView) editor.findViewById(R.id.imageview_touch);
        // Sampled at (5, 5), left of and above both faces, so it stays the plain grey whatever
        // makeup is drawn.
        final int plain = shown(image, 5, 5);
        final ViewGroup faces = (ViewGroup) editor.findViewById(R.id.selectfacecontent);

        // The first look makes up the first face at open; the chooser's buttons lie on the faces.
        FilterSquareTest.waitFor(() -> shown(image, 50, 84) != plain && faces.getChildCount() > 0);
        // The second face's cheek still equals the plain grey, so only the first face was made up
        // at open.
        assertEquals(plain, shown(image, 150, 84));
        int[] at = new int[2];
        image.getLocationOnScreen(at);
        int[] button = new int[2];
        // Buttons are tagged with boxed Integer face indexes, so the autoboxed 1 finds the second
        // face's button.
        faces.findViewWithTag(1).getLocationOnScreen(button);
        // The photo corner (110, 30) is scaled by view size over photo size; with a 400 px wide
        // view the button must sit 220 px right of the image's origin. The delta of 1 absorbs
        // integer rounding.
        assertEquals(at[0] + 110 * image.getWidth() / 200, button[0], 1);
        assertEquals(at[1] + 30 * image.getHeight() / 150, button[1], 1);

        // The first face is picked, its lips are switched off, then the face is changed.
        faces.findViewWithTag(0).performClick();
        editor.findViewById(R.id.btnpartselected).performClick();
        editor.findViewById(R.id.lip).performClick();
        // Lips count as off once the lip row at y 103 matches the row above at y 94, and the
        // chooser must also have emptied after a face was picked.
        FilterSquareTest.waitFor(() -> shown(image, 50, 103) == shown(image, 50, 94) && faces.getChildCount() == 0);
        assertTrue(editor.findViewById(R.id.changeface).isShown());
        editor.findViewById(R.id.changeface).performClick();
        faces.findViewWithTag(1).performClick();
        // Waits for the second face to be made up after it is picked from the reopened chooser.
        FilterSquareTest.waitFor(() -> shown(image, 150, 84) != plain);
        // Equal lip and upper rows on the second face show that the lip switch carried over from
        // the first face.
        assertEquals(shown(image, 150, 94), shown(image, 150, 103));
        // The first face keeps its makeup after the change.
        assertNotEquals(plain, shown(image, 50, 84));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void shareRowsHandThePhotoToTheTargetApp() throws Exception {
        // The key is a plain string that the share screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPhotoShareActivity.class)
                .putExtra("PhotoShareActivity_ToShareImageUri", photo.toString());
        final NewPhotoShareActivity share = Robolectric.buildActivity(NewPhotoShareActivity.class, intent).setup().get();
        // The buttons show about 400 ms after the screen opens.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // After the 400 ms idle, the button bar's visibility is polled until it turns VISIBLE.
        FilterSquareTest.waitFor(() -> share.findViewById(R.id.photo_share_btns).getVisibility() == View.VISIBLE);
        // Share targets are found by string tags inside this scroll view.
        View rows = share.findViewById(R.id.tShareScrollView1);

        // LINE is not on the phone: the user is told so and nothing starts.
        rows.findViewWithTag("sync_line").performClick();
        assertEquals(share.getString(R.string.share_app_not_installed), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null because no intent was queued.
        assertEquals(null, shadowOf(share).getNextStartedActivity());

        // Installed, LINE gets the saved photo itself.
        install("jp.naver.line.android");
        rows.findViewWithTag("sync_line").performClick();
        // Each getNextStartedActivity call removes the intent it returns, so the next check sees
        // only later starts.
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("jp.naver.line.android", sent.getPackage());
        // The stream extra is the very Uri the screen was opened with.
        assertEquals(photo, sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // Facebook takes the decoded picture, written out as a JPEG of its own.
        install("com.facebook.katana");
        rows.findViewWithTag("sync_facebook").performClick();
        sent = shadowOf(share).getNextStartedActivity();
        assertEquals("com.facebook.katana", sent.getPackage());
        Uri copy = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // A different Uri, pointing at a non-empty file on disk.
        assertNotEquals(photo, copy);
        assertTrue(new File(copy.getPath()).length() > 0);

        // Instagram missing has its own message.
        rows.findViewWithTag("sync_instagram").performClick();
        // Only LINE and Facebook were installed, so the Instagram row reports its own
        // not-installed string.
        assertEquals(share.getString(R.string.shareInstagramNotInstall), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Adds a bare PackageInfo under the given name to the shadow package manager, so the screen's
     * package checks find it.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
