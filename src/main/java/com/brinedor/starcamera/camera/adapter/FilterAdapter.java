/*
 * Backs a list of filter entries held in an internal list, which the constructor or setArrayList
 * fill by copying items in. Each row is drawn by a CameraStarFilterItemView, reused when one is
 * passed back in and created otherwise. getView pushes the shared folder flag and the item's name,
 * selection, recommend flag and icon into that view, and tags the view with the item.
 * getPositionByItem maps an item back to its index.
 */
package com.brinedor.starcamera.camera.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinedor.starcamera.camera.CameraStarFilterItemView;

import java.util.ArrayList;

import unnamed.FilterItem3;

public class FilterAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<FilterItem3> arrayList = new ArrayList<FilterItem3>();
	private boolean isFolder=true;
	public int firstSelectedPos = 0;

	public FilterAdapter(Context c) {
		context = c;
	}

	public FilterAdapter(Context c, ArrayList<FilterItem3> fList) {
		context = c;
		if(fList!=null)
		{
			arrayList.addAll(fList);
		}
	}
	public void setFolder(boolean isFolder)
	{
		this.isFolder = isFolder;
	}
	public boolean getFolder()
	{
		return this.isFolder;
	}

	@Override
	public int getCount() {
		return (arrayList == null ? 0 : arrayList.size());
	}

	@Override
	public FilterItem3 getItem(int position) {
		return (arrayList == null ? null : arrayList.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final FilterItem3 filterItem = arrayList.get(position);
		// The recycled view is cast straight to CameraStarFilterItemView, so this adapter must
		// only ever receive its own views back.
		CameraStarFilterItemView view = (CameraStarFilterItemView) convertView;
		if (view == null) {
			view = new CameraStarFilterItemView(context,null);
		}
		view.setIsFolder(isFolder);
		// Battle mode is switched off for every row built here.
		view.setIsBattle(false);
		view.setFilterName(filterItem.name);
		view.setIsSelected(filterItem.isSelected);
		view.setRecommend(filterItem.recommend);
		view.setTag(filterItem);
		view.setFilterIcon(filterItem);

		return view;
	}

	/**
	 * A null or empty list leaves the current items in place rather than clearing them.
	 */
	public void setArrayList(ArrayList<FilterItem3> arrayList) {
		if(null!=arrayList&&arrayList.size()>0)
		{
			this.arrayList.clear();
			this.arrayList.addAll(arrayList);
		}
	}

	/**
	 * Matches on id alone, so a different object with the same id is found. For example, ids [3,
	 * 7, 9] and item.id 7 give 1. No match, or an empty list, gives -1.
	 */
	public int getPositionByItem(FilterItem3 item) {
		if (null != arrayList && arrayList.size() > 0) {
			for (int i = 0, len = arrayList.size(); i < len; i++) {
				if (arrayList.get(i).id == item.id) {
					return i;
				}

			}
		}
		return -1;
	}

}
