package com.brinedor.beautyui.newui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brinedor.beautyui.secnewui.filter.MakeUpCaptureFragment;
import com.brinedor.starcamera.main.FullscreenActivity;
import com.samsung.note9.camera.R;

import java.util.ArrayList;

import unnamed.FaceDetector;
import unnamed.ImageProcessor;
import unnamed.MakeupCallback;
import unnamed.MakeupPart;
import unnamed.MaterialConfig;
import unnamed.PartSelection;

/**
 * Beauty editor for a photo picked from the gallery (EXTRA_IMAGE_URI, the photo's Uri as a
 * string): hosts the makeup fragment and gives it the photo, read at the size the image-quality
 * setting allows.
 */
public class MNewFotoBeautyActivity extends FullscreenActivity implements MakeupCallback {

    public static final String EXTRA_IMAGE_URI = "extra_image_uri";

    /**
     * One detector serves the whole screen: it goes to newInstance and is also returned by
     * getDetector.
     */
    private final FaceDetector detector = new FaceDetector();
    private Bitmap sourceBitmap;
    private MakeUpCaptureFragment fragment;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction at the end of onCreate adds into this id, so the container must
        // be in the content before commit.
        container.setId(R.id.makeup_fragment_container);
        root.addView(container);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        String imageUri = getIntent().getStringExtra(EXTRA_IMAGE_URI);
        // Decoded on the main thread before the fragment is added, so it is ready before the
        // fragment's view exists.
        sourceBitmap = loadBitmap(imageUri);
        fragment = MakeUpCaptureFragment.newInstance(false, detector, 0, imageUri, true);
        // Set before the fragment's view exists: without it the fragment closes the screen.
        fragment.setCallback(this);
        getSupportFragmentManager().beginTransaction().add(R.id.makeup_fragment_container, fragment).commit();
    }

    /**
     * Decodes the photo with its longer side at most MaterialConfig.getImageQuality(); null when
     * the Uri is missing or unreadable (the fragment then closes the screen).
     */
    private Bitmap loadBitmap(String imageUri) {
        if (imageUri == null) {
            return null;
        }
        return ImageProcessor.load(Uri.parse(imageUri), MaterialConfig.getImageQuality());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed here and handed to the fragment; the screen closes only when
            // the fragment calls back, e.g. onBack.
            fragment.onKeyEvent(keyCode, event);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onSave(Bitmap bitmap) {
        // The edited bitmap is not used here.
        Toast.makeText(this, R.string.photo_saved, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onConfirm(Bitmap bitmap) {
        // The confirm button shows only for source type 1000; this screen passes 0.
        finish();
    }

    @Override
    public void onManualEdit(ArrayList<MakeupPart> parts, float partIntensity, PartSelection selection) {
        // No manual makeup editor exists in the app.
    }

    @Override
    public FaceDetector getDetector() {
        return detector;
    }

    @Override
    public Bitmap getSourceBitmap() {
        // Each call returns a new mutable ARGB_8888 copy, so the fragment's edits never reach
        // sourceBitmap; null when the photo could not be read.
        return sourceBitmap == null ? null : sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    public void onStatus(String status) {
        // Only a null status shows the spinner; other strings leave it as it is, and onDataChanged
        // hides it.
        if (status == null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataChanged() {
        progressBar.setVisibility(View.GONE);
    }
}
