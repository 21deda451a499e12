/*
 * Feeds FilterItem2 entries into a RecyclerView as CameraStarFilterRoundItemView rows, copying
 * each item's name, selection and icon into its view. The flag drawable is chosen from the item's
 * kind, the folder mode and showBuyFlag. The adapter is the click listener of every row: it stores
 * the bound position as the view's tag and passes the view's item and that position to the
 * OnRoundFilterClickListener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brinedor.pay.view.roundview.CameraStarFilterRoundItemView;

import java.util.ArrayList;

public class RoundFilterAdapter extends RecyclerView.Adapter<RoundFilterAdapter.RoundItemViewHolder> implements View.OnClickListener {
    public static interface OnRoundFilterClickListener {
    	void onRoundFilterClick(FilterItem2 holder, int position);
    }
    
    /**
     * Holds copies of the given entries, so the caller's list can change without affecting the
     * rows.
     */
    private final ArrayList<FilterItem2> items = new ArrayList<FilterItem2>();
    private boolean showBuyFlag = true;
    private boolean folder = true;
    private OnRoundFilterClickListener listener;
    
    private Context context;
    
    public RoundFilterAdapter(Context context, ArrayList<FilterItem2> items) {
    	this.context = context;
    	if (items != null) {
    		this.items.addAll(items);
    	}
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

    public void setOnItemClickListener(OnRoundFilterClickListener l) {
    	this.listener = l;
    }
    
    public void setItems(ArrayList<FilterItem2> info) {
    	// Null or empty input keeps the old items, and no change notification is sent.
    	if(info != null && info.size() > 0)
    	{
    		items.clear();
    		items.addAll(info);
    	}
    }
    
	@Override
	public RoundItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return this.createHolder(parent, viewType);
	}
	
	@Override
	public void onBindViewHolder(RoundItemViewHolder holder, int position) {
		this.bindHolder(holder, position);
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}

	
	public RoundItemViewHolder createHolder(ViewGroup parent, int viewType) {
	    CameraStarFilterRoundItemView itemView = new CameraStarFilterRoundItemView(parent.getContext(), null);
	    itemView.setOnClickListener(this);
	    return new RoundItemViewHolder(itemView);
	}
	
	public void bindHolder(RoundItemViewHolder holder, int position) {
            FilterItem2 fi = getItem(position);
            CameraStarFilterRoundItemView item = (CameraStarFilterRoundItemView)holder.itemView;
            
            item.setFilterHolder(fi);
            item.setIsFolder(folder);
            item.setFilterName(fi.name);
            item.setIsSelected(fi.isSelected);
            // onClick casts this tag back to Integer.
            item.setTag(position);
            item.setFilterIcon(fi);
            // "More" and hidden items never show a flag, even when a purchase is needed.
            if (fi.isMore() || fi.isHidden) {
            	item.setDownloadAndBuyFlag(false, 0);
            } else {
            	int flagRid = fi.needsPurchase ? R.drawable.enstyle_buy_flag : R.drawable.restyle_download_flag;
            	// With showBuyFlag true, the flag's visibility follows folder mode; otherwise it
            	// stays hidden but still receives the drawable id.
            	if(showBuyFlag)
            	{
                	item.setDownloadAndBuyFlag(folder, flagRid);            		
            	}
            	else
            	{
                	item.setDownloadAndBuyFlag(false, flagRid);            		
            	}
            }
	}

	@Override
	public void onClick(View v) {
		if (v instanceof CameraStarFilterRoundItemView && listener != null) {
			CameraStarFilterRoundItemView view = (CameraStarFilterRoundItemView)v;
            // Ignored when no listener has been set.
            listener.onRoundFilterClick(view.getFilterHolder(), (Integer)v.getTag());
        }
	}

	public static class RoundItemViewHolder extends RecyclerView.ViewHolder {
		public RoundItemViewHolder(View itemView) {
			super(itemView);
		}
	}
}
