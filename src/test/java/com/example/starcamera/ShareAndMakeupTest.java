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
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private Uri photo;

    @Before
    public void writePhoto() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(128, 128, 128));
        File file = temp.newFile("photo.jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        photo = Uri.fromFile(file);
    }

    @After
    public void clearFaces() {
        System.clearProperty("starcamera.faces");
    }

    private static int shown(ImageView view, int x, int y) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y);
    }

    @Test
    public void lookFromTheStripMakesUpTheFace() throws Exception {
        System.setProperty("starcamera.faces", "0.25,0.25,0.75,0.75");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MNewFotoBeautyActivity.class)
                .putExtra(MNewFotoBeautyActivity.EXTRA_IMAGE_URI, photo.toString());
        MNewFotoBeautyActivity editor = Robolectric.buildActivity(MNewFotoBeautyActivity.class, intent).setup().get();
        final ImageView image = (ImageView) editor.findViewById(R.id.imageview_touch);
        final int plain = shown(image, 100, 100);

        // A look from the strip tints the face (the box 50..150 of the 200 px photo) and leaves the rest.
        ViewGroup strip = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.mthemedetailscrollview)).getChildAt(0);
        strip.getChildAt(1).performClick();
        FilterSquareTest.waitFor(() -> shown(image, 100, 100) != plain);
        assertEquals(plain, shown(image, 5, 5));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void shareRowsHandThePhotoToTheTargetApp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPhotoShareActivity.class)
                .putExtra("PhotoShareActivity_ToShareImageUri", photo.toString());
        final NewPhotoShareActivity share = Robolectric.buildActivity(NewPhotoShareActivity.class, intent).setup().get();
        // The buttons show about 400 ms after the screen opens.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        FilterSquareTest.waitFor(() -> share.findViewById(R.id.photo_share_btns).getVisibility() == View.VISIBLE);
        View rows = share.findViewById(R.id.tShareScrollView1);

        // LINE is not on the phone: the user is told so and nothing starts.
        rows.findViewWithTag("sync_line").performClick();
        assertEquals(share.getString(R.string.share_app_not_installed), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(share).getNextStartedActivity());

        // Installed, LINE gets the saved photo itself.
        install("jp.naver.line.android");
        rows.findViewWithTag("sync_line").performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("jp.naver.line.android", sent.getPackage());
        assertEquals(photo, sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // Facebook takes the decoded picture, written out as a JPEG of its own.
        install("com.facebook.katana");
        rows.findViewWithTag("sync_facebook").performClick();
        sent = shadowOf(share).getNextStartedActivity();
        assertEquals("com.facebook.katana", sent.getPackage());
        Uri copy = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotEquals(photo, copy);
        assertTrue(new File(copy.getPath()).length() > 0);

        // Instagram missing has its own message.
        rows.findViewWithTag("sync_instagram").performClick();
        assertEquals(share.getString(R.string.shareInstagramNotInstall), ShadowToast.getTextOfLatestToast());
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
