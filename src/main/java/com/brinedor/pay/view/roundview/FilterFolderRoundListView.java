/*
 * Shows filter groups and the filters inside a chosen group as two stacked horizontal lists, and
 * animates between them. updateDatas fills the group list from ArchiveManager. Tapping a group the
 * archive holds opens its items in the second list; tapping one it lacks passes the matching
 * AppPayGroup to the host through onGroupSelected. Item taps set selectedFilterId and report
 * onFilterItemSelected. filterUseSuccess copies the current group and filter ids into the previous
 * pair, and backToPreviousItem selects that pair again through the inner lists, which fire the
 * same callbacks a tap would.
 */
package com.brinedor.pay.view.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;

import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.paymodel.AppPayItemInfo;
import com.brinedor.paymodel.AppPayType;

import java.util.ArrayList;

import unnamed.ArchiveManager;
import unnamed.DeviceUtils;
import unnamed.EventLogger;
import unnamed.FilterItem2;
import unnamed.PayPrefs;
import unnamed.R;
import unnamed.RoundFilterAdapter;

public class FilterFolderRoundListView extends FrameLayout {

    private final String TAG = "FilterFolderListView";
    private OnFilterFolderListener mListener;

    private FrameLayout folderLayout;
    private FilterRoundListView folderListView;
    private FrameLayout expandLayout;
    private FilterRoundListView expandListView;

    private Button btnBlur;
    private Button btnVignette;
    private Button btnBack;

    private ArrayList<FilterItem2> groupList = new ArrayList<>();
    private ArrayList<FilterItem2> expandList = new ArrayList<>();
    private RoundFilterAdapter groupAdapter = null;
    private RoundFilterAdapter expandAdapter = null;

    /**
     * -1 means no filter is chosen; once set, handleExpandListByGroup marks the matching item
     * selected whenever it rebuilds a group's list.
     */
    private int selectedFilterId = -1; // 记录当前选择的特效
    private int previousSelectedFilterId = -1; // 上一次选中的滤镜
    /**
     * Code of the last tapped group, logged alongside filter clicks; it stays -1 until a group is
     * chosen.
     */
    private int selectedGroup = -1;
    private int previousSelectedGroup = -1;

    /**
     * Groups from the archive listing that containsGroup rejects, kept so a tap on their entry can
     * be mapped back to the full AppPayGroup.
     */
    private ArrayList<AppPayGroup> onLineGroup = new ArrayList<>();

    public interface OnFilterFolderListener {
        void onFilterItemSelected(int filterId, String filterName, boolean isAgain, AppPayType filterType);

        void onGroupSelected(AppPayGroup group);

        void onEmptyItemClicked();
    }

    /**
     * Host callbacks reach the host only once this is set; each callback here checks for null, so
     * without it taps only change the lists' own selection state.
     */
    public void setmListener(OnFilterFolderListener mListener) {
        this.mListener = mListener;
    }

    public FilterFolderRoundListView(Context context) {
        super(context);
        initView();
    }

    public FilterFolderRoundListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FilterFolderRoundListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Inflates the layout into this view, then wires the lists and the back button; setArrayList
     * needs both list views to be found first.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_folder_list_round, this, true);

        folderLayout = (FrameLayout) view.findViewById(R.id.ly_folder);
        expandLayout = (FrameLayout) view.findViewById(R.id.ly_expand);

        folderListView = (FilterRoundListView) view.findViewById(R.id.listview_folder);
        expandListView = (FilterRoundListView) view.findViewById(R.id.listview_expand);
        setArrayList();

        btnBlur = (Button) view.findViewById(R.id.btn_blur);
        btnVignette = (Button) view.findViewById(R.id.btn_vignette);
        btnBack = (Button) view.findViewById(R.id.btn_back);
        // Back returns from the item list to the group list: the folder layout is raised above the
        // item layout, which fades out and is hidden when its animation ends, while the folder
        // slides in.
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                folderLayout.bringToFront();
                setAnimation(expandLayout, R.anim.enstyle_fade_out, false); // 消失
                setAnimation(folderLayout, R.anim.enstyle_slide_from_right, true); // 出现
            }
        });
    }

    /**
     * Builds one adapter per list, loads the groups and attaches click handling. groupAdapter must
     * exist before updateDatas runs, because updateDatas writes into it. The item list's
     * blank-first-cell flag is set before any list reaches it, because
     * FilterRoundListView.setArrayList inserts that cell only when the flag is on.
     */
    private void setArrayList() {

        groupAdapter = new RoundFilterAdapter(getContext(), groupList);
        expandAdapter = new RoundFilterAdapter(getContext(), expandList);
        updateDatas();

        groupAdapter.setFolder(true);
        folderListView.setAdapter(groupAdapter);
        // 设置第一个格子为空
        expandListView.setFirstItemEmpty(true);
        expandAdapter.setFolder(false);
        expandListView.setAdapter(expandAdapter);

        // The item list starts hidden; only opening a group shows it.
        expandLayout.setVisibility(View.INVISIBLE);

        folderListView.setCommonListener(new FilterRoundListView.OnRoundItemClickListener() {
            @Override
            public void onItemSelected(int position, FilterItem2 filterItem, boolean isAgain) {
                try {
                    // selectedGroup is set on every group tap, including one that ends in
                    // onGroupSelected.
                    selectedGroup = filterItem.code;
                    EventLogger.logEvent("Filter_Group_Holderid_Click",
                            String.valueOf(selectedGroup));
                    // Archive-held groups open in place. Any other group is looked up by id in
                    // onLineGroup and passed to the host; if no online group matches, nothing
                    // happens.
                    if (!ArchiveManager.getInstance(getContext()).containsGroup(filterItem.code)) {
                        if (onLineGroup != null) {
                            for (AppPayGroup group : onLineGroup) {
                                if (group.groupId == filterItem.code) {
                                    if (mListener != null) {
                                        mListener.onGroupSelected(group);
                                    }
                                    break;
                                }
                            }
                        }
                    }else {
                        // Reads the code at the tapped position of groupList, which equals
                        // filterItem's code while the adapter shows that same list.
                        AppPayGroup appPayGroup = ArchiveManager.getInstance(getContext()).openGroup(groupList.get(position).code);
                        Log.d("filterinfomanager", "filterfolderlistview filterinfos.size= " + (appPayGroup == null || appPayGroup.filterInfos == null ? 0 : appPayGroup.filterInfos.size()));
                        handleExpandListByGroup(appPayGroup);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onEmptyItemClicked() {
                if (mListener != null) {
                    mListener.onEmptyItemClicked();
                }
            }
        });
        expandListView.setCommonListener(new FilterRoundListView.OnRoundItemClickListener() {
            @Override
            public void onItemSelected(int position, FilterItem2 filterItem, boolean isAgain) {
                // Item taps do nothing until a listener is set. isAgain is true when the same item
                // is tapped twice in a row, as FilterRoundListView decides.
                if (filterItem != null) {
                    if (mListener != null) {
                        Log.v("FilterFolderListView", "expandListView OnItemClicked:" + filterItem.name);
                        selectedFilterId = filterItem.code;

                        EventLogger.logEvent(getContext(), "Filter_Items_Holderid_Click",
                                String.valueOf(selectedGroup), String.valueOf(selectedFilterId));
                        mListener.onFilterItemSelected(filterItem.code, filterItem.name, isAgain, filterItem.payType);
                    }
                }
            }

            @Override
            public void onEmptyItemClicked() {
                if (mListener != null) {
                    mListener.onEmptyItemClicked();
                }
            }
        });

    }

    /**
     * Rebuilds expandList from a group's filters and animates from the group list to the item
     * list. Only Filter and Prisma groups add entries; other types leave the list empty after
     * clearing it. A null group or null filterInfos keeps the old entries but still switches
     * views. Names follow the device language: name_cn for simplified Chinese, name_tw for
     * traditional Chinese, otherwise name.
     */
    private void handleExpandListByGroup(AppPayGroup group) {
        if (group != null) {
            if (group.filterInfos != null) {

                expandList.clear();

                if (group.filterType == AppPayType.Filter
                        || group.filterType == AppPayType.Prisma) {

                    for (AppPayItemInfo eachItem : group.filterInfos) {

                        String name = eachItem.name;
                        if (DeviceUtils.isSimplifiedChinese()) {
                            name = eachItem.name_cn;
                        }else if (DeviceUtils.isTraditionalChinese()) {
                            name = eachItem.name_tw;
                        }
                        FilterItem2 itemInfo = new FilterItem2(eachItem.id,
                                name, eachItem.smallIcon,
                                eachItem.resType, group.filterType);
                        if (selectedFilterId != -1) {
                            itemInfo.isSelected = eachItem.id == selectedFilterId;
                        }
                        // checkLocal is false for items here, while updateDatas sets it true for
                        // groups.
                        itemInfo.checkLocal = false;
                        expandList.add(itemInfo);
                    }
                }
            }
        }

        // expandList is handed over as it is, so the inner list adds its blank first cell to this
        // same list.
        expandListView.setArrayList(expandList);
        expandListView.scrolltoCurrentItem();
        expandLayout.bringToFront();

        // Raising expandLayout first keeps it drawn on top while the folder fades out over the
        // longer animation and the items slide in from the left.
        setAnimation(folderLayout, R.anim.enstyle_fade_out_longtime, false); // 消失
        setAnimation(expandLayout, R.anim.enstyle_slide_from_left, true); // 出现
    }

    /**
     * The view is made visible first, so even an exit animation can be seen; it is hidden only
     * when bVisible is false, and then only once the animation ends.
     */
    private void setAnimation(final View view, int animRes, final boolean bVisible) {
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), animRes);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!bVisible) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        });
        view.startAnimation(animation);
    }

    /**
     * Picks a random group, which then opens or goes to onGroupSelected through the folder list's
     * callback, just as a tap would.
     */
    public void handleInitRandomFilter() {
        if (folderListView != null) {
            folderListView.setRandomSelected();
        }

    }

    /**
     * Selects a group and then a filter by id, and each inner call fires the matching tap
     * callback. For example, groupId 7 held in the archive opens group 7's items, then filterId 12
     * marks item 12 and reports onFilterItemSelected. An id with no match clears that list's
     * selection and fires no callback.
     */
    public void setItemSelectedById(int groupId, int filterId) {
        if (folderListView != null) {
            folderListView.setItemSelectedById(groupId);
        }
        if (expandListView != null) {
            expandListView.setItemSelectedById(filterId);
        }
    }

    /**
     * The group is chosen first, so when it is archive-held the random item is drawn from the list
     * that group just opened.
     */
    public void setRandomFilter() {
        if (folderListView != null) {
            folderListView.setRandomSelected();
        }

        if (expandListView != null) {
            expandListView.setRandomSelected();
        }
    }

    public void setExpandRandomFilter() {
        if (expandListView != null) {
            expandListView.setRandomSelected();
        }
    }

    public void backToPreviousItem() {
        // The group is selected again only if it changed, so an unchanged group is not reopened
        // and animated again. The filter is always selected again, which reports it to the host
        // once more. While previousSelectedFilterId is still -1, no item matches unless one has
        // code -1, so the item selection is cleared.
        if (folderListView != null && previousSelectedGroup != selectedGroup) {
            folderListView.setItemSelectedById(previousSelectedGroup);
        }
        if (expandListView != null) {
            expandListView.setItemSelectedById(previousSelectedFilterId);
        }

    }

    /**
     * This records the current group and filter as the state that backToPreviousItem goes back to.
     */
    public void filterUseSuccess() {
        previousSelectedGroup = selectedGroup;
        previousSelectedFilterId = selectedFilterId;
    }

    /**
     * Moves the item list's selection one step forward or back, wrapping around, and reports it to
     * the host after a delay.
     */
    public void setNextFilter(boolean isNext) {
        if (expandListView != null) {
            expandListView.nextOneSelected(isNext);
        }
    }

    public void scrollSelectedItem() {
        if (folderListView != null) {
            folderListView.scrolltoCurrentItem();
        }
        if (expandListView != null) {
            expandListView.scrolltoCurrentItem();
        }
    }

    /**
     * Rebuilds groupList and onLineGroup from the archive's group listing, keeping only Filter and
     * Prisma groups. Archive-held groups are put at the front as they are met, so they end up in
     * reverse order ahead of the other groups, and the More item goes before all of them. For
     * example, listing A (held), B (not held), C (held) gives More, C, A, B. needsPurchase is true
     * only for needBuy groups that PayPrefs does not mark available. An exception leaves the lists
     * partly built and is only printed.
     */
    public void updateDatas() {
        try {
            groupList.clear();
            onLineGroup.clear();
            ArrayList<AppPayGroup> groups = ArchiveManager.getInstance(getContext()).getGroups();
            for (AppPayGroup group : groups) {
                if (group.filterType == AppPayType.Filter
                        || group.filterType == AppPayType.Prisma) {
                    String name = group.groupName;
                    if (DeviceUtils.isSimplifiedChinese()) {
                        name = group.groupName_cn;
                    }else if (DeviceUtils.isTraditionalChinese()) {
                        name = group.groupName_tw;
                    }
                    FilterItem2 groupInfo = new FilterItem2(group.groupId,
                            name, group.smallIcon, group.resType,group.filterType);
                    boolean needBuy = group.needBuy && !PayPrefs.isGroupAvailable(getContext(), group);
                    groupInfo.needsPurchase = needBuy;
                    groupInfo.checkLocal = true;

                    if (!ArchiveManager.getInstance(getContext()).containsGroup(group.groupId)) {
                        groupInfo.isHidden = false;
                        groupList.add(groupInfo);
                        onLineGroup.add(group);
                    } else {

                        groupInfo.isHidden = true;
                        groupList.add(0, groupInfo);
                    }
                }
            }
            FilterItem2  groupInfo = FilterItem2.createMoreItem();
            groupList.add(0, groupInfo);
            groupAdapter.setItems(groupList);
            groupAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * -1 deselects every item unless one has code -1; no callback fires when nothing matches.
     */
    public void clearSelectedView() {
        expandListView.setItemSelectedById(-1);
    }

    /**
     * Opens a group by id without host callbacks or click logging; if the archive returns no
     * group, nothing changes.
     */
    public void setGroupExpand(int groupId) {
        AppPayGroup group = ArchiveManager.getInstance(getContext()).openGroup(groupId);
        if (group != null) {
            handleExpandListByGroup(group);
        }
    }


}
