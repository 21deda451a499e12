/*
 * Adapter that keeps its own list of filter groups and gives one row view per group.
 * setFilterInfos copies the caller's groups into that list, and getView binds a row to one group
 * through FilterLandView.handleFilterData.
 */
package com.brinedor.starcamera.camera.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinedor.starcamera.camera.model.FilterGroup;
import com.brinedor.starcamera.commonview.FilterLandView;

import java.util.ArrayList;

/**
 * The filter square's rows: one FilterLandView per filter group.
 */
public class FilterSquareListAdapter extends BaseAdapter {

    private ArrayList<FilterGroup> filterGroups = new ArrayList<FilterGroup>();
    private Context context;

    public FilterSquareListAdapter(Context context, ArrayList<FilterGroup> filterGroups) {
        this.context = context;
        setFilterInfos(filterGroups);
    }

    public void setFilterInfos(ArrayList<FilterGroup> filterInfos) {
        // The identity check matters: passing the adapter's own list would clear it and then add
        // from the now empty list, leaving no rows. A null list keeps the current rows.
        if (filterInfos != null && filterInfos != filterGroups) {
            filterGroups.clear();
            filterGroups.addAll(filterInfos);
        }
    }

    @Override
    public int getCount() {
        return filterGroups.size();
    }

    @Override
    public FilterGroup getItem(int position) {
        return filterGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused by casting, so every row of this list must be a FilterLandView;
        // each bind overwrites the row's data with the group at this position.
        FilterLandView itemView = convertView == null ? new FilterLandView(context) : (FilterLandView) convertView;
        itemView.handleFilterData(filterGroups.get(position));
        return itemView;
    }
}
