/*
 * Feeds AppPayGroup items to a list, one AppPayLandView per row. It keeps its own copy of the
 * groups and hands every row the shared PurchaseCallback in getView. A callback set after rows
 * exist reaches each row at its next getView.
 */
package com.brinedor.paycommon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinedor.paymodel.AppPayGroup;

import java.util.ArrayList;

import unnamed.PurchaseCallback;

/**
 * Filter library use it to display info for filters
 * 滤镜广场的cell view列表
 */
public class AppPayLandAdapter extends BaseAdapter {

    private static final String	TAG	= "AppPayLandAdapter";
    private ArrayList<AppPayGroup>	filterGroups;
    private Context	context;
    private PurchaseCallback	listener	= null;

    public AppPayLandAdapter(Context context, ArrayList<AppPayGroup> filterGroups) {
        // Copies the caller's items into a new list, so later changes to the caller's list do not
        // alter the rows; a null list gives an empty adapter.
        this.filterGroups = new ArrayList<>();
        this.context = context;
        if(filterGroups != null){
            this.filterGroups.clear();
            this.filterGroups.addAll(filterGroups);
        }
    }


    public void setListener(PurchaseCallback listener) {
        this.listener = listener;
    }


    public void setFilterInfos(ArrayList<AppPayGroup> filterInfos) {
        // A null or empty list leaves the current rows in place; this method does not call
        // notifyDataSetChanged.
        if (filterInfos != null && filterInfos.size() > 0) {
            filterGroups.clear();
            filterGroups.addAll(filterInfos);
        }
    }

    @Override
    public int getCount() {
        return filterGroups == null ? 0 : filterGroups.size();
    }

    @Override
    public AppPayGroup getItem(int position) {
        // ArrayList.get throws for a position outside 0 to getCount() - 1.
        return filterGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppPayLandView itemView;
        // A convertView is reused as an AppPayLandView, and the listener and group are bound again
        // each time because the view may have shown another position.
        if (convertView == null) {
            itemView = new AppPayLandView(context);
        }else {
            itemView = (AppPayLandView) convertView;
        }
        itemView.setListener(listener);
        AppPayGroup group = filterGroups.get(position);
        itemView.handleFilterData(group);
        return itemView;
    }
}
