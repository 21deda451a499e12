/*
 * Feeds a list of FilterItem2 entries into a RecyclerView, one CameraStarFilterItemView per row.
 * Binding copies each item's name, selection, icon, height and background into the view, and picks
 * which flag drawable to show from the item's kind and the adapter's folder mode. The adapter is
 * itself the click listener of every row. Each row's position is stored as its tag when bound and
 * read back in onClick, which forwards the view's item and that position to the registered
 * OnFilterClickListener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.brinedor.pay.view.CameraStarFilterItemView;

import java.util.ArrayList;

public class FilterAdapter2 extends RecyclerView.Adapter<FilterAdapter2.ItemViewHolder> implements View.OnClickListener {
    public static interface OnFilterClickListener {
    	void onFilterClick(FilterItem2 holder, int position);
    }
    
    /**
     * The adapter's own list: the constructor and setItems copy entries in, so later changes to
     * the caller's list are not seen.
     */
    private final ArrayList<FilterItem2> items = new ArrayList<FilterItem2>();
    private boolean showIcon = false;
    private boolean folder = true;
    private float itemHeight = 0.0f;
    private int backgroundColor = 0;
    private OnFilterClickListener listener;
    
    private Context context;
    
    public FilterAdapter2(Context context, ArrayList<FilterItem2> items) {
    	this.context = context;
    	if (items != null) {
    		this.items.addAll(items);
    	}
    	// The default row height is 60dp converted to pixels; setItemHeight replaces it with a
    	// pixel value, and bindHolder truncates it to int.
    	this.itemHeight = DeviceUtils.dpToPx(context, 60.0f);
    }
    
    public int getCount() {
        return items.size();
    }

    public FilterItem2 getItem(int position) {
        return items.get(position);
    }
    
    public void setFolder(boolean isFolder) {
    	folder = isFolder;
    }
    
    public boolean isFolder() {
    	return folder;
    }

    public void setOnItemClickListener(OnFilterClickListener l) {
    	this.listener = l;
    }
    
    public void setItems(ArrayList<FilterItem2> info) {
    	// A null or empty list leaves the current items untouched. No change notification is sent,
    	// so the caller must trigger any refresh.
    	if(info != null && info.size() > 0)
    	{
    		items.clear();
    		items.addAll(info);
    	}
    }
    
    public void setShowIcon(boolean isShowIcon) {
    	showIcon = isShowIcon;
    }
    
    public void setItemHeight(int height) {
    	itemHeight = height;
    }
    
	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return this.createHolder(parent, viewType);
	}
	
	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		this.bindHolder(holder, position);
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
	    CameraStarFilterItemView itemView = new CameraStarFilterItemView(parent.getContext(), null);
	    itemView.setOnClickListener(this);
	    return new ItemViewHolder(itemView);
	}
	
	public void bindHolder(ItemViewHolder holder, int position) {
            FilterItem2 fi = getItem(position);
            CameraStarFilterItemView item = (CameraStarFilterItemView)holder.itemView;
            
            item.setFilterHolder(fi);
            item.setIsFolder(folder);
            item.setFilterName(fi.name);
            item.setIsSelected(fi.isSelected);
            // Read back in onClick and cast to Integer, so it must stay a boxed int.
            item.setTag(position);
            item.setFilterIcon(fi, showIcon);
            item.setListViewH((int)itemHeight);
            item.setBackgroundColor(backgroundColor);
            // For "more" or hidden items the buy flag shows only outside folder mode and only when
            // a purchase is needed. For example, folder false with needsPurchase true shows
            // enstyle_buy_flag, while folder true hides the flag.
            if (fi.isMore() || fi.isHidden) {
            	if (!folder && fi.needsPurchase) {
            		item.setDownloadAndBuyFlag(true, R.drawable.enstyle_buy_flag);
            	} else {
            		item.setDownloadAndBuyFlag(false, 0);
            	}
            } else {
            	Log.e("getView-----",fi.name+"---isGroup"+folder+"-----buy:"+fi.needsPurchase);
            	
            	// Regular items get the buy drawable if a purchase is needed and the download
            	// drawable otherwise; the flag is visible only in folder mode.
            	int flagBitmapRid = fi.needsPurchase ? R.drawable.enstyle_buy_flag : R.drawable.restyle_download_flag;
            	item.setDownloadAndBuyFlag(folder, flagBitmapRid);
            }
	}

	@Override
	public void onClick(View v) {
		if (v instanceof CameraStarFilterItemView && listener != null) {
            CameraStarFilterItemView view = (CameraStarFilterItemView)v;
            // Does nothing when no listener is set.
            listener.onFilterClick(view.getFilterHolder(), (Integer)v.getTag());
        }
	}

	public static class ItemViewHolder extends RecyclerView.ViewHolder {
		public ItemViewHolder(View itemView) {
			super(itemView);
		}
	}
}
