/*
 * Feeds AppPayGroup items to a list, one AppPayItemView per row. It keeps a copied list of groups
 * and passes the shared PurchaseCallback to each row in getView. setFilterInfos replaces the
 * groups and calls notifyDataSetChanged, so the attached list redraws.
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
public class AppPayListAdapter extends BaseAdapter {

    private static final String TAG	= "AppPayLandAdapter";
    private ArrayList<AppPayGroup> filterGroups;
    private Context	context;
    private PurchaseCallback listener = null;

    public AppPayListAdapter(Context context, ArrayList< AppPayGroup> filterGroups){
        // The caller's items are copied into a new list, so later edits to that list do not change
        // the rows; a null list gives an empty adapter.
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
        // A null or empty list leaves the current rows and does not notify; any other list
        // replaces them all.
        if (filterInfos != null && filterInfos.size() > 0) {
            filterGroups.clear();
            filterGroups.addAll(filterInfos);

            this.notifyDataSetChanged();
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
        AppPayItemView itemView;
        // A convertView is reused as an AppPayItemView, and the listener and group are bound again
        // each time because it may have shown another position.
        if (convertView == null) {
            itemView = new AppPayItemView(context);
        }else{
            itemView = (AppPayItemView) convertView;
        }
        itemView.setListener(listener);
        AppPayGroup group = filterGroups.get(position);
        itemView.handleFilterData(group);
        return itemView;
    }
}
