package com.wantu.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.samsung.note9.camera.R;

import java.util.ArrayList;

/**
 * Rows of folders (absolute paths). A row shows the folder name, a button that is checked for the
 * current save folder and picks the folder, and an arrow when the folder can be entered; a tap on
 * the row enters it.
 */
public class FileAdapter extends ArrayAdapter<String> {

    public interface SelectedBtnItemCallback {
        void onPathChanged(String savePath);

        boolean isLeafDirectory(String path);

        void onFileSelected(int position);
    }

    private final int rowLayout;
    private SelectedBtnItemCallback callback;
    private String currentPathName;

    public FileAdapter(Context context, int rowLayout, ArrayList<String> paths) {
        super(context, rowLayout, paths);
        this.rowLayout = rowLayout;
    }

    public void setOnSelectedBtnItemCall(SelectedBtnItemCallback callback) {
        this.callback = callback;
    }

    public void setCurrentPathName(String path) {
        currentPathName = path;
    }

    /** Shows these paths instead; the list given may be the one shown now. */
    public void updateItems(ArrayList<String> paths) {
        ArrayList<String> copy = new ArrayList<String>(paths);
        setNotifyOnChange(false);
        clear();
        addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        final String path = getItem(position);
        ((TextView) row.findViewById(R.id.file_name)).setText(path.substring(path.lastIndexOf("/") + 1));
        row.findViewById(R.id.file_arrow).setVisibility(
                callback != null && !callback.isLeafDirectory(path) ? View.VISIBLE : View.INVISIBLE);
        RadioButton selectButton = (RadioButton) row.findViewById(R.id.file_select);
        selectButton.setChecked(path.equals(currentPathName));
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPathName = path;
                if (callback != null) {
                    callback.onPathChanged(path);
                }
                notifyDataSetChanged();
            }
        });
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onFileSelected(position);
                }
            }
        });
        return row;
    }
}
