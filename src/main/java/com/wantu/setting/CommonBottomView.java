package com.wantu.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.samsung.note9.camera.R;

/**
 * Bottom bar of the folder picker: a "New folder" button that asks for a name.
 */
public class CommonBottomView extends FrameLayout {

    public interface OnCreateFolderListener {
        void createFolder(String name);
    }

    private OnCreateFolderListener listener;

    public CommonBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button newFolderButton = new Button(context);
        newFolderButton.setText(R.string.new_folder);
        addView(newFolderButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        newFolderButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                askFolderName();
            }
        });
    }

    public void setOnClickCreateFolderListener(OnCreateFolderListener listener) {
        this.listener = listener;
    }

    /** An empty or blank name creates nothing. */
    private void askFolderName() {
        final EditText nameEdit = new EditText(getContext());
        nameEdit.setHint(R.string.folder_name);
        nameEdit.setSingleLine(true);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.new_folder)
                .setView(nameEdit)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = nameEdit.getText().toString().trim();
                        if (name.length() > 0 && listener != null) {
                            listener.createFolder(name);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
