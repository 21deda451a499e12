/*
 * Builds a two-level filter picker: a folder list of filter groups and an expand list of the
 * filters inside the tapped group, stacked in one frame. Group data comes from the
 * FilterInfoManager singleton and is turned into FilterItem3 rows, with names in Simplified
 * Chinese, Traditional Chinese or the default name. Tapping a folder fills expandList, brings the
 * expand layer to the front and slides it in. The back button reverses that. Filter choices and
 * the blur and vignette toggles go out through OnFilterFolderListener. The other public methods
 * forward selection, random and next-item commands to the two FilterListView instances.
 */
package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;

import com.brinedor.starcamera.application.InstaCameraApplication;
import com.brinedor.starcamera.camera.adapter.FilterAdapter;
import com.brinedor.starcamera.camera.model.FilterGroup;
import com.brinedor.starcamera.camera.model.FilterInfo;
import com.brinedor.starcamera.camera.model.FilterInfoManager;
import com.samsung.note9.camera.R;

import java.util.ArrayList;

import unnamed.DeviceUtils;
import unnamed.FilterItem3;

/**
 * Each constructor calls initView, so the lists, adapters and click handlers all exist before any
 * public method can run.
 */
public class FilterFolderListView extends FrameLayout {
    private final String TAG = "FilterFolderListView";
    private Button btnVignette;
    private Button btnBlur;
    private Button btnBack;

    private FrameLayout folderLayout;
    private FilterListView folderListView;
    private FrameLayout expandLayout;
    private FilterListView expandListView;

    /**
     * This one list instance goes to groupAdapter, and updateDatas refills it in place.
     */
    private ArrayList<FilterItem3> groupList = new ArrayList<FilterItem3>();
    /**
     * Refilled by handleExpandListByGroup on every folder tap and then passed to expandListView.
     */
    private ArrayList<FilterItem3> expandList = new ArrayList<FilterItem3>();
    private FilterAdapter groupAdapter = null;
    private FilterAdapter expandAdapter = null;
    /**
     * -1 means no filter has been picked yet. Otherwise it holds the id of the last picked filter,
     * used to mark that row again when a group is reopened.
     */
    private int selectedFilterId = -1;


    private OnFilterFolderListener mListener;


    public FilterFolderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public FilterFolderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FilterFolderListView(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view (third argument true) makes view the FrameLayout itself, so the
        // findViewById calls below search the inflated children.
        View view = inflater.inflate(R.layout.view_folder_list_a, this, true);

        this.setBackgroundColor(getResources().getColor(R.color.bg_viewhandle));

        folderLayout = (FrameLayout) view.findViewById(R.id.ly_folder);
        expandLayout = (FrameLayout) view.findViewById(R.id.ly_expand);

        folderListView = (FilterListView) view.findViewById(R.id.listview_folder);
        expandListView = (FilterListView) view.findViewById(R.id.listview_expand);
        // Needs both list views found first, because it gives them adapters and listeners.
        setArrayList();


        btnBlur = (Button) view.findViewById(R.id.btn_blur);
        btnVignette = (Button) view.findViewById(R.id.btn_vignette);
        btnBack = (Button) view.findViewById(R.id.btn_back);


        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder layer is raised before the expand layer fades out, so it draws on top
                // while it slides in from the right.
                folderLayout.bringToFront();
                setAnimation(expandLayout,R.anim.enstyle_fade_out,false);
                setAnimation(folderLayout,R.anim.enstyle_slide_from_right,true);
            }
        });

        btnBlur.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the button's own selected state, and that new state is what the listener
                // receives.
                btnBlur.setSelected(!btnBlur.isSelected());
                if(mListener!=null){
                    mListener.onBlurToggled(btnBlur.isSelected());
                }
            }
        });

        btnVignette.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btnVignette.setSelected(!btnVignette.isSelected());
                if(mListener!=null){
                    mListener.onVignetteToggled(btnVignette.isSelected());
                }
            }
        });

    }
    private void setArrayList(){
        ArrayList<FilterGroup> groupArray = new ArrayList<FilterGroup>();
        // Copies the groups into a local list, so the loop below reads a separate list from the
        // one the manager returned.
        groupArray.addAll(FilterInfoManager.getInstance().getCommonGroupArray());

        if(groupArray.size()>0){
            for (FilterGroup group : groupArray){
                String name = group.groupName;
                // Simplified Chinese is checked before Traditional Chinese, and any other locale
                // keeps groupName. The same order is used for filter names and in updateDatas.
                if(DeviceUtils.isSimplifiedChinese()) {
                    name = group.groupName_cn;
                }else if(DeviceUtils.isTraditionalChinese()){
                    name = group.groupName_tw;
                }
                FilterItem3 itemData = new FilterItem3(group.groupId, name, group.smallIcon,group.resType);
                groupList.add(itemData);
            }
        }

        FilterItem3 noneItem = FilterItem3.createMoreItem();
        // Putting the extra item at index 0 shifts each group down by one. With two groups, group
        // A ends up at position 1 and group B at position 2, which is the pos that the folder
        // click handler gets.
        groupList.add(0,noneItem);

        groupAdapter = new FilterAdapter(getContext(), groupList);
        groupAdapter.setFolder(true);
        folderListView.setAdapter(groupAdapter);


        expandListView.setFirstItemEmpty(true);
        expandAdapter = new FilterAdapter(getContext(), expandList);
        expandAdapter.setFolder(false);
        expandListView.setAdapter(expandAdapter);
        // The expand layer starts hidden, and only a folder tap shows it.
        expandLayout.setVisibility(View.INVISIBLE);


        folderListView.setCommonListener(new FilterListView.OnFilterItemClickListener() {
            @Override
            public void onFilterItemClicked(int pos, FilterItem3 data, boolean reselected) {
                try {
                    // The group is looked up by the id of the row at pos, including the extra row
                    // at index 0. If any step here throws, the stack trace is printed and the
                    // panel switch below is skipped.
                    FilterGroup group = FilterInfoManager.getInstance().getFilterGroupById(groupList.get(pos).id);
                    // expandList must be rebuilt before setArrayList hands it to the list view. If
                    // the lookup gives null, or a group with no filterInfos, the old entries stay
                    // and the panel still slides in.
                    handleExpandListByGroup(group);
                    expandListView.setArrayList(expandList);
                    expandListView.scrolltoCurrentItem();

                    expandLayout.bringToFront();

                    setAnimation(folderLayout,R.anim.enstyle_fade_out_longtime,false);
                    setAnimation(expandLayout,R.anim.enstyle_slide_from_left,true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        expandListView.setCommonListener(new FilterListView.OnFilterItemClickListener() {
            @Override
            public void onFilterItemClicked(int pos, FilterItem3 data, boolean reselected) {
                // A pick is recorded in selectedFilterId only when a listener is set, so without
                // one the highlight is not kept when a group is reopened.
                if(data!=null && mListener!=null){
                    Log.v(TAG,"expandListView OnItemClicked:"+data.name);
                    selectedFilterId = data.id;
                    mListener.onItemSelected(data.id,data.name,reselected);
                }

            }
        });
    }

    private void handleExpandListByGroup(FilterGroup group) {
        if (group != null && group.filterInfos != null) {
            // The list is cleared only when the group is usable, so a missing group leaves the
            // previous contents in place.
            expandList.clear();
            for (FilterInfo info : group.filterInfos) {
                String name = info.name;
                if(DeviceUtils.isSimplifiedChinese()){
                    name =  info.name_cn;
                }else if(DeviceUtils.isTraditionalChinese()){
                    name = info.name_tw;
                }
                FilterItem3 itemData = new FilterItem3(info.id, name, info.smallIcon, info.resType);
                // With no pick recorded (-1), isSelected keeps whatever FilterItem3 set. After a
                // pick, only the row with the matching id is marked true.
                if(selectedFilterId!=-1){
                    itemData.isSelected = (info.id==selectedFilterId);
                }
                expandList.add(itemData);
            }
        }
    }

    private void setAnimation(final View view,int resId,final boolean visible){
        // The view is made visible before the animation starts, so the animation is seen even on a
        // view that was hidden.
        view.setVisibility(View.VISIBLE);//初始化可见
        Animation anim = AnimationUtils.loadAnimation(InstaCameraApplication.appContext,resId);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // For an exit animation (visible false), the view is hidden only when the
                // animation ends, so it stays visible until the animation has finished.
                if(!visible){ //动画结束后隐藏view
                    view.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(anim);
    }

    public void setmListener(OnFilterFolderListener mListener) {
        this.mListener = mListener;
    }

    public void handleInitRandomFilter(){
        if(folderListView!=null){
            folderListView.setRandomSelected();
        }
    }

    public void setItemSelectedById(int folderId,int filterId){
        if(folderListView!=null){
            // The folder list gets the group id and the expand list gets the filter id. They are
            // separate id spaces passed straight to each list.
            folderListView.setItemSelectedById(folderId);
        }
        if(expandListView!=null){
            expandListView.setItemSelectedById(filterId);
        }
    }

    public void setRandomFilter(){
        if(folderListView!=null){
            folderListView.setRandomSelected();
        }
        if(expandListView!=null){
            expandListView.setRandomSelected();
        }
    }

    /**
     * Only the expand list moves. true or false is passed through unchanged to nextOneSelected.
     */
    public void setNextFilter(boolean isNext){
        if(expandListView!=null){
            expandListView.nextOneSelected(isNext);
        }
    }

    public void scrollSelectedItem(){
        if(folderListView!=null){
            folderListView.scrolltoCurrentItem();
        }
        if(expandListView!=null){
            expandListView.scrolltoCurrentItem();
        }
    }

    public void updateDatas(){
        try{
            // Rebuilds groupList with the same steps as setArrayList, including the extra row at
            // index 0, then pushes it to the adapter created in initView. Any exception is
            // printed, which can leave the list cleared or half filled.
            groupList.clear();
            ArrayList<FilterGroup> groupArray = new ArrayList<FilterGroup>();
            groupArray.addAll(FilterInfoManager.getInstance().getCommonGroupArray());

            if(groupArray.size()>0){
                for (FilterGroup group : groupArray){
                    String name = group.groupName;
                    if(DeviceUtils.isSimplifiedChinese()) {
                        name = group.groupName_cn;
                    }else if(DeviceUtils.isTraditionalChinese()){
                        name = group.groupName_tw;
                    }
                    FilterItem3 itemData = new FilterItem3(group.groupId, name, group.smallIcon,group.resType);
                    groupList.add(itemData);
                }
            }

            FilterItem3 noneItem = FilterItem3.createMoreItem();
            groupList.add(0,noneItem);

            groupAdapter.setArrayList(groupList);
            groupAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public interface OnFilterFolderListener{
        /**
         * reselected: the expand list tap was on the item already selected.
         */
        public void onItemSelected(int filterId,String filterName,boolean reselected);
        public void onBlurToggled(boolean isToggled);
        public void onVignetteToggled(boolean isToggled);
    }

}
