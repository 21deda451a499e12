/*
 * Horizontal filter strip whose items come from FilterManager: recommended filters, then a
 * separator, then all filters. FilterParams flags take on roles here: isVisible marks the
 * separator, which draws as the battle image and can't be selected, isDefault marks the current
 * selection, and isLocked marks recommended entries. A tap clears every isDefault, sets one,
 * notifies the listener and nudges the scroll near the edges. A long press adds or removes a
 * recommendation, then 200 ms later shifts the scroll to make up for the added or removed items
 * and rebuilds the list. Each cell's tag holds its adapter position, which the scroll math and the
 * async icon callback read back.
 */
package com.brinedor.starcamera.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.grafika.filter.export.GPUImageBeautyFilterFactory;

import unnamed.AnalyticsLogger;
import unnamed.BitmapCache;
import unnamed.DeviceUtils;
import unnamed.FilterManager;
import unnamed.FilterParams;

public class CameraStarFilterListView extends HListView {
    private String TAG = "CameraFilterListView";
    private FilterListener     mListener;
    private FilterAdapter2     filterAdapter;


    /**
     * True when the list starts with a recommended section plus a separator; the long-press scroll
     * amounts depend on it.
     */
    private boolean            hasRecommend = false;

    public CameraStarFilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public interface FilterListener {
        void onRecommendAdded();
        void onFilterSelected(GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE type,String picPath);
    }

    public void setListener(FilterListener listener) {
        this.mListener = listener;
    }

    private void init() {
        filterAdapter = new FilterAdapter2();
        setAdapter(filterAdapter);

        // The list is built once here, so FilterManager's recommendFilters and filters lists must
        // be non-null when the view is constructed.
        setArrayList();

        setChoiceMode(AbsListView.CHOICE_MODE_NONE);

        setOnItemClickListener(mItemClickListener);

        setOnItemLongClickListener(mItemLongListener);

    }


    /**
     * Matching uses TextUtils.equals, which also treats null as equal to null. Every matching item
     * is marked and fires onFilterSelected, so a path that appears twice fires twice. The list is
     * refreshed only after the loop.
     */
    public void setFilterSelected(String picPath)
    {
        for (int i = 0; i < filterAdapter.items.size(); i++) {
            FilterParams item =  filterAdapter.items.get(i);
            if(TextUtils.equals(item.picPath, picPath))
            {
                item.isDefault = true;
                if(mListener!=null)
                    mListener.onFilterSelected(item.beautyFilterType, item.picPath);
            }
            else{
                item.isDefault = false;
            }

        }

        reloadData();
    }


    public void reloadData(){
        filterAdapter.notifyDataSetChanged();
    }


    /**
     * With 2 recommended filters and 10 filters, this gives 13 items: positions 0–1 are
     * recommended, 2 is the separator and 3–12 are the full list. With no recommendations, no
     * separator is added.
     */
    private void setArrayList(){
        ArrayList<FilterParams> items = new ArrayList<>();
        ArrayList<FilterParams> recommended = FilterManager.getInstance().recommendFilters;
        ArrayList<FilterParams > allFilters = FilterManager.getInstance().filters;

        if(recommended.size()>0){
            hasRecommend = true;
            items.addAll(recommended);

            // A blank FilterParams with isVisible set serves as the divider, and getView draws it
            // as the battle image.
            FilterParams separator = new FilterParams();
            separator.isVisible = true;
            items.add(separator);
        }else{
            hasRecommend = false;
        }
        items.addAll(allFilters);
        filterAdapter.setItems(items);
    }





    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Log.e(TAG, "position1:" + position);

            FilterParams item = filterAdapter.items.get(position);
            // the battle item cannot be selected
            if (!item.isVisible && mListener != null) {
                AnalyticsLogger.logFilterUse(item.picPath);
                for (int i=0; i< filterAdapter.items.size(); ++i)
                    filterAdapter.items.get(i).isDefault = false;
                filterAdapter.items.get(position).isDefault = true;
                filterAdapter.notifyDataSetChanged();
                mListener.onFilterSelected(item.beautyFilterType, item.picPath);

                // The strip scrolls 80 dp over 300 ms when the tapped cell is one of the last two
                // visible or the first two visible cells. For example, with positions 4–9 visible,
                // tapping 8 or 9 scrolls right and 4 or 5 scrolls left.
                int scrollStep = DeviceUtils.dpToPx(getContext(), 80);
                if(position >= (getLastVisiblePosition() - 1)){
                    smoothScrollBy(scrollStep, 300 );
                }
                if(position <= (getFirstVisiblePosition()+1)){
                    smoothScrollBy(-scrollStep, 300 );
                }
            }
        }
    };

    private AdapterView.OnItemLongClickListener mItemLongListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            Log.e(TAG, "position2:" + position);

            FilterParams item = filterAdapter.items.get(position);
            // Only non-separator items act: an item that is not recommended is added, and a
            // recommended one (isLocked) is removed. Returning true consumes the press, so no
            // click follows.
            if (!item.isVisible && !item.isLocked) {
                FilterManager.getInstance().addRecommend(item);

                AnalyticsLogger.logFilterRecommend(item.picPath);

                // The 200 ms delay comes before the scroll compensation, which is computed from
                // the children laid out at that moment; setArrayList runs only after the scroll.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The first recommendation inserts both the item and a separator ahead of
                        // the visible cells, so the scroll is larger. Later ones insert a single
                        // item and scroll by one cell width.
                        if(!hasRecommend) {

                            int endIndex       = getChildCount() - 1;
                            float endWidth     = getChildAt(endIndex).getWidth();

                            Log.e(TAG, "filter item count:" + getChildCount());

                            int startPosition = (int) getChildAt(0).getTag();
                            int endPosition = (int) getChildAt(endIndex).getTag();
                            // For example, with 20 filters, a last visible position of 18 or more
                            // counts as the end, and no scroll is made.
                            boolean endIsLast =  endPosition >= FilterManager.getInstance().filters.size()-2;
                            // True when the first visible position is 2 or less; the scroll is
                            // then 1.3 widths instead of 2.
                            boolean startIsFirst =  startPosition-2 <= 0;
                            float scrollX = 0;
                            if(endIsLast) {
                                scrollX = 0;
                            }else{
                                if(startIsFirst)
                                    scrollX   = endWidth * 1.3f;
                                else
                                    scrollX   = endWidth * 2f;
                            }
                            // A duration of 0 jumps at once instead of animating.
                            smoothScrollBy((int)scrollX,0);
                        }else{
                            View view = getChildAt(getChildCount()-1);
                            int  itemWidth = view.getWidth();
                            smoothScrollBy(itemWidth,0);
                        }
                        hasRecommend = true;
                        if(mListener!=null)
                            mListener.onRecommendAdded();
                        setArrayList();
                    }
                }, 200);
            } else if(item.isLocked){
                AnalyticsLogger.logFilterRemoveRecommend(item.picPath);

                FilterManager.getInstance().removeRecommend(item);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Removing the last recommendation also drops the separator, so the strip
                        // moves left by 1.3 or 2 widths; otherwise it moves left by one cell.
                        if(hasRecommend && FilterManager.getInstance().recommendFilters.size() == 0){
                            int   itemWidth        = getChildAt(getChildCount()-1).getWidth();
                            int   startPosition = (int) getChildAt(0).getTag();
                            boolean startIsFirst =  startPosition-2 <= 0;
                            float scrollX = 0;
                            if (startIsFirst) {
                                scrollX = itemWidth * 1.3f;
                            } else {
                                scrollX = itemWidth * 2f;
                            }
                            smoothScrollBy(-(int) scrollX,0);
                        }else{
                            View view = getChildAt(getChildCount()-1);
                            int  itemWidth = view.getWidth();
                            smoothScrollBy(-itemWidth,0);
                        }

                        setArrayList();
                    }
                }, 200);
            }

            return true;
        }
    };



    /**
     * Clears the first selected item, then draws random indices until it finds one that is not a
     * separator. This needs at least one item with isVisible false, and on an empty list get(0)
     * throws IndexOutOfBoundsException.
     */
    public void setRandomSelected() {

        for (int i=0; i< filterAdapter.items.size(); i++) {
            FilterParams item = filterAdapter.items.get(i);
            if (item.isDefault) {
                item.isDefault = false;
                break;
            }
        }

        int randomIndex = (int) (Math.random()*filterAdapter.items.size()); 
        FilterParams randomItem = filterAdapter.items.get(randomIndex);
        while (randomItem.isVisible) {
            randomIndex = (int) (Math.random()*filterAdapter.items.size()); 
            randomItem = filterAdapter.items.get(randomIndex); 
        }
        filterAdapter.items.get(randomIndex).isDefault = true;
        filterAdapter.notifyDataSetChanged();

        if (mListener != null) {
            mListener.onFilterSelected(randomItem.beautyFilterType, randomItem.picPath);
        }
    } 


    public void nextOneSelected(boolean isNext) {

        // When nothing is selected, this starts from index 0.
        int currentIndex = 0;
        for (int i=0; i< filterAdapter.items.size(); i++) {
            FilterParams item = filterAdapter.items.get(i);
            if (item.isDefault) {
                currentIndex = i;
                item.isDefault = false;
                break;
            }
        }
        
        if (filterAdapter.items.size() > 0) {
            int itemIndex = (isNext ? currentIndex +1 : currentIndex-1);
            // The modulo wraps around both ends. With 13 items, next from 12 gives (13+13)%13 = 0,
            // and previous from 0 gives (-1+13)%13 = 12.
            itemIndex = (itemIndex + filterAdapter.items.size())%filterAdapter.items.size();
            FilterParams item = filterAdapter.items.get(itemIndex);


            if (!item.isVisible) {
                item.isDefault = true;
                filterAdapter.notifyDataSetChanged();

                if (mListener != null) {
                    mListener.onFilterSelected(item.beautyFilterType, item.picPath);
                    smoothScrollToPosition(itemIndex);
                }
            } else {
                // Landing on the separator moves one more step in the same direction, so from 1,
                // next goes past 2 to 3; the scroll happens only when a listener is set.
                int itemIndex2 = (isNext?itemIndex+1:itemIndex-1);
                itemIndex2 = (itemIndex2+filterAdapter.items.size())%filterAdapter.items.size();

                FilterParams item2 = filterAdapter.items.get(itemIndex2);
                item2.isDefault = true;
                filterAdapter.notifyDataSetChanged();

                if (mListener != null) {
                    mListener.onFilterSelected(item2.beautyFilterType, item2.picPath);
                    smoothScrollToPosition(itemIndex2);
                }
            } 

        }
    } 

    /**
     * Holds its own list; setItems clears it and copies the new entries in, so later changes to
     * FilterManager's lists do not show up until setArrayList runs again.
     */
    class FilterAdapter2 extends BaseAdapter {
        public ArrayList<FilterParams> items;

        public boolean adapterFlag;
        
        public FilterAdapter2(){
            adapterFlag = false;
            items = new ArrayList<>();
        }


        public void setItems(ArrayList<FilterParams> filterList){
            items.clear();
            items.addAll(filterList);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            Object object = null;
            // Returns null only when the list is empty.
            if (items.size() <= 0) {
                return object;
            }

           object = items.get(position);

            return object;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final FilterParams item = items.get(position);

            CameraStarFilterItemView view = (CameraStarFilterItemView) convertView;
            if (view == null) {
                view = new CameraStarFilterItemView(getContext(), null);
            }

            // The separator draws as the battle image, the label shows picPath, and the recommend
            // badge follows isLocked.
            view.setIsBattle(item.isVisible); 
            view.setFilterName(item.picPath);
                view.setIsSelected(item.isDefault);

                view.setRecommend(item.isLocked);


            // The adapter position is stored as the cell's tag; the icon callback and the
            // long-press scroll math read it back.
            view.setTag(position);
            
            // A cached bitmap returns at once and is applied below. Otherwise the callback
            // searches the visible children for the one whose tag equals the loaded position,
            // because a recycled cell may now show a different position. It stops at the first
            // match.
            Bitmap bmp = BitmapCache.getInstance().loadBitmap(item.lutPath, position, new BitmapCache.BitmapLoadListener() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, String picPath, int position) {
                    String temp = "";
                    for(int i=0;i<getChildCount();++i) {
                        View child = getChildAt(i);
                        temp +=  getChildAt(i).getTag().toString();

                        if(child instanceof CameraStarFilterItemView) {
                            int  curIndex = (int)child.getTag();
                            if(curIndex == position){
                                ((CameraStarFilterItemView) child).setFilterIcon(bitmap);
                                break;
                            }
                        }
                    }
                }
            });


            if(bmp!=null){
                view.setFilterIcon(bmp);
            }

            return view;
        }
    }
}
