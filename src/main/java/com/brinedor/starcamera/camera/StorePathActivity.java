/*
 * Settings screen that shows the current image save path and opens FileSystemActivity to change
 * it. The path is read from ImageSaver2 both in initViews and again in onResume, so a folder
 * chosen in the file browser appears when the user returns. Languages other than Chinese get fixed
 * larger text sizes, and the action bar back and the hardware back key both finish the screen.
 */
package com.brinedor.starcamera.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brinedor.starcamera.main.FullscreenActivity;
import com.samsung.note9.camera.R;
import com.wantu.setting.BackPathActionBarView;

import java.util.Locale;

import unnamed.ImageSaver2;

public class StorePathActivity extends FullscreenActivity implements BackPathActionBarView.BackTopLayerListener {

    TextView titleText;
    TextView pathText;
    FrameLayout pathButton;
    TextView setPathText, hintText;
    BackPathActionBarView actionBarView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this comes before the layout
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.store_path_main);

        initViews();

    }

    public void initViews() {


        titleText = (TextView) findViewById(R.id.label);
        pathText = (TextView) findViewById(R.id.absolute_path_name);
        pathButton = (FrameLayout) findViewById(R.id.store_path_btn);

        setPathText = (TextView) findViewById(R.id.set_store_path_tv);
        hintText = (TextView) findViewById(R.id.hint_details);


        actionBarView = (BackPathActionBarView) findViewById(R.id.actionBarView);

        // The save button is hidden, so onBarExtraAction stays empty.
        actionBarView.showSaveButton(false);
        actionBarView.setBackTopLayerListener(this);


        pathText.setText(ImageSaver2.getSavePath());


        // Only the language code is compared. For "zh" the layout's sizes stay; for any other
        // language, setTextSize(float) applies the values as scaled pixels.
        boolean isZh = "zh".compareTo(Locale.getDefault().getLanguage()) == 0;
        if (!isZh) {
            titleText.setTextSize(18);
            setPathText.setTextSize(22);
            hintText.setTextSize(18);
            pathText.setTextSize(20);
        }
        pathButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent in = new Intent(StorePathActivity.this, FileSystemActivity.class);
                startActivity(in);
            }
        });

    }

    @Override
    public void onBarExtraAction() {

    }

    @Override
    public void onBackTopLayer() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the path here because FileSystemActivity may have changed it while this screen
        // was paused.
        pathText.setText(ImageSaver2.getSavePath());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen directly and returns false; other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
