/*
 * Builds a settings screen in code with a path entry that opens StorePathActivity and a two-button
 * quality group. The group starts from the stored quality value and writes the new value back on
 * every change, so the choice persists as soon as it is tapped.
 */
package com.brinedor.starcamera.camera;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brinedor.starcamera.main.FullscreenActivity;
import com.samsung.note9.camera.R;

/**
 * Settings: the photo save path (opens StorePathActivity) and the image quality that
 * MaterialConfig.getImageQuality reads (prefs "SP", "setting_func_img_quality": 0 high, 1 normal).
 */
public class fotobeautySettingActivity extends FullscreenActivity {

    private static final String QUALITY_KEY = "setting_func_img_quality";
    /**
     * Fixed view ids let check() and the listener map buttons to stored values: id 1 stores 0
     * (high) and id 2 stores 1 (normal).
     */
    private static final int HIGH_BUTTON_ID = 1;
    private static final int NORMAL_BUTTON_ID = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences prefs = getSharedPreferences("SP", MODE_PRIVATE);
        // 16 dp in pixels, for example 32 px at a density of 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView savePath = new TextView(this);
        savePath.setText(R.string.setting_save_path);
        savePath.setPadding(padding, padding, padding, padding);
        savePath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(fotobeautySettingActivity.this, StorePathActivity.class));
            }
        });
        root.addView(savePath);

        TextView qualityLabel = new TextView(this);
        qualityLabel.setText(R.string.setting_image_quality);
        qualityLabel.setPadding(padding, padding, padding, 0);
        root.addView(qualityLabel);

        RadioGroup quality = new RadioGroup(this);
        quality.setPadding(padding, 0, padding, 0);
        RadioButton high = new RadioButton(this);
        high.setId(HIGH_BUTTON_ID);
        high.setText(R.string.setting_quality_high);
        RadioButton normal = new RadioButton(this);
        normal.setId(NORMAL_BUTTON_ID);
        normal.setText(R.string.setting_quality_normal);
        quality.addView(high);
        quality.addView(normal);
        // A missing key reads as 1, so a first run shows Normal checked; any stored value other
        // than 0 also shows Normal.
        quality.check(prefs.getInt(QUALITY_KEY, 1) == 0 ? HIGH_BUTTON_ID : NORMAL_BUTTON_ID);
        quality.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // commit() writes synchronously, so the value is on disk before the next read of
                // the setting.
                prefs.edit().putInt(QUALITY_KEY, checkedId == HIGH_BUTTON_ID ? 0 : 1).commit();
            }
        });
        root.addView(quality);

        setContentView(root);
    }
}
