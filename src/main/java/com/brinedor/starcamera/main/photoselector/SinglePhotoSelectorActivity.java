/*
 * Photo picker that reads the ids of all external images, newest first, into a list once in
 * onCreate and shows them in a three-column grid of square thumbnails. The list position links the
 * adapter to the click handler: a tap turns the id at that position into a content Uri and returns
 * it as the result.
 */
package com.brinedor.starcamera.main.photoselector;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinedor.starcamera.main.FullscreenActivity;
import com.samsung.note9.camera.R;

import java.util.ArrayList;

/**
 * Gallery picker: a grid of the device's photos, newest first. A tap returns RESULT_OK with the
 * photo's content Uri as the result data; back returns RESULT_CANCELED.
 */
public class SinglePhotoSelectorActivity extends FullscreenActivity implements AdapterView.OnItemClickListener {

    private static final int COLUMNS = 3;

    private final ArrayList<Long> imageIds = new ArrayList<Long>();
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Three equal square cells fill the screen width, for example 1080 / 3 = 360 px per side.
        cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;

        FrameLayout root = new FrameLayout(this);
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        TextView emptyText = new TextView(this);
        emptyText.setText(R.string.no_photos);
        root.addView(grid);
        root.addView(emptyText, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        setContentView(root);

        // The ids must be loaded before the adapter is attached, since getCount reads the list
        // size and the list is not reloaded later.
        loadImageIds();
        // When there are no ids the grid hides itself and shows the "no photos" text instead.
        grid.setEmptyView(emptyText);
        grid.setAdapter(new ThumbnailAdapter());
        grid.setOnItemClickListener(this);
    }

    private void loadImageIds() {
        // Only the _ID column is read, sorted by DATE_TAKEN descending, so index 0 is the most
        // recently taken photo.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null,
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // A null cursor leaves the list empty, so the grid shows the empty text.
        if (cursor == null) {
            return;
        }
        // The cursor is closed in finally, so it is released even if reading a row throws.
        try {
            while (cursor.moveToNext()) {
                imageIds.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent result = new Intent();
        // Position indexes imageIds, which holds the grid's items in the same order, so the Uri is
        // the tapped photo's.
        result.setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageIds.get(position)));
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private class ThumbnailAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return imageIds.size();
        }

        @Override
        public Object getItem(int position) {
            return imageIds.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is the MediaStore image id itself, not the position.
            return imageIds.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell already has its scale type and size, so only a new cell is set up.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(SinglePhotoSelectorActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new GridView.LayoutParams(cellSize, cellSize));
            }
            // The thumbnail is fetched again on every bind, including for recycled cells, so a
            // cell always shows the photo at its current position.
            imageView.setImageBitmap(MediaStore.Images.Thumbnails.getThumbnail(getContentResolver(),
                    imageIds.get(position), MediaStore.Images.Thumbnails.MINI_KIND, null));
            return imageView;
        }
    }
}
