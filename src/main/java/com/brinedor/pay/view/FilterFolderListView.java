/*
 * Shows filter groups in one list and, after a locally held group is tapped, that group's filters
 * in a second list that slides over it; the back button or setFolderListViewFront slides the group
 * list back. updateDatas builds the group entries from ArchiveManager. The group list's listener
 * either forwards an online-only group to FilterSelectListener.onGroupClicked or opens the local
 * group and fills the second list through handleExpandListByGroup. Taps in the filter list record
 * selectedFilterId and are reported through onFilterItemClicked, and filterUseSuccess and
 * backToPreviousItem commit or roll back that selection. Optional blur and vignette toggles report
 * through BlurVignetteListener.
 */
package com.brinedor.pay.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brinedor.ad.ApplicationState;
import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.paymodel.AppPayItemInfo;
import com.brinedor.paymodel.AppPayType;

import java.util.ArrayList;

import unnamed.DeviceUtils;
import unnamed.R2;
import unnamed.EventLogger;
import unnamed.FilterAdapter2;
import unnamed.FilterItem2;
import unnamed.PayPrefs;
import unnamed.ArchiveManager;

/***
 * 上一级按组显示的滤镜列表、下一级显示每组内滤镜的列表嵌套的ListView
 */
public class FilterFolderListView extends FrameLayout {

    private final String TAG = "FilterFolderListView";

    private FilterSelectListener mListener;

    private FilterListView folderListView, expandListView;
    private Button btnBlur, btnVignette, btnBack;

    private BlurVignetteListener mBCListener;
    /**
     * Both lists are wrapped by the adapters created in setArrayList and are rebuilt in place with
     * clear and add, so the same list objects stay bound.
     */
    private ArrayList<FilterItem2> groupList = new ArrayList<FilterItem2>();
    private ArrayList<FilterItem2> expandList = new ArrayList<FilterItem2>();

    private FilterAdapter2 groupAdapter = null;
    private FilterAdapter2 expandAdapter = null;
    private FrameLayout folderLayout, expandLayout;
    private LinearLayout linear_folder;

    /**
     * The previous values hold the last applied group and filter so backToPreviousItem can restore
     * them. filterUseSuccess updates them.
     */
    private int selectedFilterId = -1, previousSelectedFilterId = -1;
    /**
     * -1 means nothing is selected; clearSelectedView passes the same value.
     */
    private int selectedGroup = -1, previousSelectedGroup = -1;

    /**
     * When true and the static flag ApplicationState._isGoogleApk is set, updateDatas puts a
     * "more" entry at the top of the group list.
     */
    private boolean needMore = true;
    /**
     * Groups that are listed but not held locally according to ArchiveManager.containsGroup; the
     * group list listener searches this list by groupId to forward a tap on such a group.
     */
    private ArrayList<AppPayGroup> onLineGroup = new ArrayList<AppPayGroup>();

    public FilterFolderListView(Context context) {
        super(context);
        initView();
    }

    public FilterFolderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FilterFolderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }
    /**
     * Last measured height, so the back button margin is recomputed only when the height changes.
     */
    private int parentH = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = MeasureSpec.getSize(heightMeasureSpec);
        if (h != parentH) {

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) btnBack.getLayoutParams();
            // The margin is half of the height minus 60dp. For example, a height of 300px with
            // 60dp = 180px at density 3 gives a 60px left margin.
            layoutParams.leftMargin = (h - DeviceUtils.dpToPx(this.getContext(), 60.0F)) / 2;
            btnBack.requestLayout();

            parentH = h;
            Log.e(TAG, "FilterFolderListViewBTNBACK SET");
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R2.Layout.view_folder_list, this, true);
        this.setBackgroundColor(Color.WHITE);

        folderLayout = (FrameLayout) view.findViewById(R2.Id.ly_folder);
        expandLayout = (FrameLayout) view.findViewById(R2.Id.ly_expand);
        linear_folder = (LinearLayout) view.findViewById(R2.Id.linear_folder);

        folderListView = (FilterListView) view.findViewById(R2.Id.list_view_folder);
        expandListView = (FilterListView) view.findViewById(R2.Id.listview_expand);
        // The adapters are created here, and updateDatas, which runs inside this call, needs
        // groupAdapter to exist.
        setArrayList();

        btnBlur = (Button) view.findViewById(R2.Id.btn_blur);
        btnVignette = (Button) view.findViewById(R2.Id.btn_vignette);
        btnBack = (Button) view.findViewById(R2.Id.btn_back);

        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bringing the group layout to the front first lets it slide in above the filter
                // layout while that layout fades out and is then hidden.
                folderLayout.bringToFront();
                setAnimation(expandLayout, R2.Anim.enstyle_fade_out, false);
                setAnimation(folderLayout, R2.Anim.enstyle_slide_from_right, true);
            }
        });

        btnBlur.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected state is the toggle value: it flips on each tap and the
                // new value is reported; with no listener, only the button state changes.
                btnBlur.setSelected(!btnBlur.isSelected());
                if (mBCListener != null)
                    mBCListener.onBlurChanged(btnBlur.isSelected());
            }
        });

        btnVignette.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btnVignette.setSelected(!btnVignette.isSelected());
                if (mBCListener != null)
                    mBCListener.onVignetteChanged(btnVignette.isSelected());
            }
        });

    }

    private void setArrayList() {
        groupAdapter = new FilterAdapter2(getContext(), groupList);
        expandAdapter = new FilterAdapter2(getContext(), expandList);
        updateDatas();

        // Both levels use the same adapter class; setFolder marks the group adapter as the folder
        // level and the filter adapter as not.
        groupAdapter.setFolder(true);
        folderListView.setAdapter(groupAdapter);

        expandListView.setFirstItemEmpty(true);
        expandAdapter.setFolder(false);
        expandListView.setAdapter(expandAdapter);
        // The filter list starts hidden until a group is opened.
        expandLayout.setVisibility(View.INVISIBLE);

        folderListView.setCommonListener(new FilterListView.SelectionListener() {
            @Override
            public void onItemSelected(int position, FilterItem2 holder, boolean isChanged) {
                try {
                    // selectedGroup is set before the local or online check, so it changes even
                    // when the tapped group is only forwarded and not opened.
                    selectedGroup = holder.code;
                    EventLogger.logEvent("Filter_Group_Holderid_Click", String.valueOf(selectedGroup));

                    // A group not held locally is not expanded: the matching online group is
                    // stored as selected in ArchiveManager and passed to onGroupClicked. If no
                    // online group matches, the tap does nothing more.
                    if (!ArchiveManager.getInstance(getContext()).containsGroup(holder.code)) {
                        if (onLineGroup == null) return;

                        for (AppPayGroup group : onLineGroup) {
                            if (group.groupId == holder.code) {
                                ArchiveManager.getInstance(getContext()).setSelectedGroup(group);
                                if (mListener != null) mListener.onGroupClicked(group);
                                return;
                            }
                        }

                        return;
                    }

                    // The group is opened by the entry at position in groupList, so position must
                    // match the order that updateDatas built.
                    AppPayGroup group = ArchiveManager.getInstance(getContext()).openGroup(groupList.get(position).code);
                    handleExpandListByGroup(group);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMoreClicked() {
                // A "more" tap in either list is reported as onBackClicked.
                if (mListener != null)
                    mListener.onBackClicked();
            }
        });

        expandListView.setCommonListener(new FilterListView.SelectionListener() {
            @Override
            public void onItemSelected(int position, FilterItem2 holder, boolean isChanged) {
                // Taps are ignored entirely when no listener is set, so selectedFilterId is not
                // updated either.
                if (holder != null) {
                    if (mListener != null) {
                        Log.v(TAG, "expandListView OnItemClicked:"
                                + holder.name);
                        selectedFilterId = holder.code;
                        EventLogger.logEvent(getContext(), "Filter_Items_Holderid_Click", String.valueOf(selectedGroup), String.valueOf(selectedFilterId));
                        mListener.onFilterItemClicked(holder.code, holder.name,
                                isChanged, holder.payType);
                    }
                }
            }

            @Override
            public void onMoreClicked() {
                if (mListener != null)
                    mListener.onBackClicked();
            }
        });
    }

    private void handleExpandListByGroup(AppPayGroup group) {
        // For a null group or a group without filters, expandList keeps its old contents but is
        // still shown and animated in below.
        if (group == null || group.filterInfos == null) {
            ;
        } else {
            expandList.clear();
            // Only Filter-type groups produce entries; for any other type the list stays empty
            // after the clear.
            if (group.filterType == AppPayType.Filter) {
                for (AppPayItemInfo fInfo : group.filterInfos) {
                    String itemName = fInfo.name;
                    // Names follow the device language: simplified Chinese uses name_cn,
                    // traditional Chinese uses name_tw, and any other language uses the default
                    // name.
                    if (DeviceUtils.isSimplifiedChinese()) {
                        itemName = fInfo.name_cn;
                    } else if (DeviceUtils.isTraditionalChinese()) {
                        itemName = fInfo.name_tw;
                    }

                    FilterItem2 item = new FilterItem2(fInfo.id, itemName,
                            fInfo.smallIcon, fInfo.resType, group.filterType);

                    // While no filter is selected (-1), isSelected keeps whatever value the
                    // FilterItem2 constructor gave it.
                    if (selectedFilterId != -1) {
                        item.isSelected = fInfo.id == selectedFilterId;
                    }
                    // Filter entries use checkLocal false, while group entries built in
                    // updateDatas use true.
                    item.checkLocal = false;

                    expandList.add(item);
                }
            }
        }

        expandListView.setArrayList(expandList);
        expandListView.scrolltoCurrentItem();

        expandLayout.bringToFront();
        // The group list fades out with the longer animation and is hidden when it ends, while the
        // filter list slides in from the left.
        setAnimation(folderLayout, R2.Anim.enstyle_fade_out_longtime, false);
        setAnimation(expandLayout, R2.Anim.enstyle_slide_from_left, true);
    }


    /**
     * The view is made visible before animating so that it can slide in. When visible is false, it is
     * hidden once the animation ends.
     */
    private void setAnimation(final View view, int anim, final boolean visible) {
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!visible)
                    view.setVisibility(View.INVISIBLE);
            }
        });

        view.startAnimation(animation);
    }

    public interface BlurVignetteListener {
        public void onBlurChanged(boolean isBlur);

        public void onVignetteChanged(boolean isVignette);
    }

    public void setmListener(FilterSelectListener mListener) {
        this.mListener = mListener;
    }

    /***
     * 滤镜列表点击
     */
    public interface FilterSelectListener {
        public void onFilterItemClicked(int code, String name, boolean isChanged, AppPayType payType);

        public void onGroupClicked(AppPayGroup group);

        public void onBackClicked();
    }

    public void handleInitRandomFilter() {
        // Changes only the group list selection, unlike setRandomFilter, which also changes the
        // filter list.
        if (folderListView != null)
            folderListView.setRandomSelected();
    }

    /**
     * set the initial filter id selected.
     *
     * @param groupId
     * @param filterId
     */
    public void setItemSelectedById(int groupId, final int filterId) {
        // Each list is searched by its own id: groupId in the group list and filterId in the
        // filter list.
        if (folderListView != null)
            folderListView.setItemSelectedById(groupId);

        if (expandListView != null)
            expandListView.setItemSelectedById(filterId);
    }

    public void setRandomFilter() {
        if (folderListView != null)
            folderListView.setRandomSelected();

        if (expandListView != null)
            expandListView.setRandomSelected();
    }

    public void needMoreButton(boolean state) {
        needMore = state;
        // Rebuilds the group list at once, so the "more" entry appears or disappears immediately.
        updateDatas();
    }


    /**
     * Group id that updateDatas moves to the end of the group order and that
     * setRandomFilterFromCamera selects.
     */
    private final int  FILTER_CHERRY = 211;

    public void setRandomFilterFromCamera() {
        try {
            Log.i(TAG, "setRandomFilterFromCamera: ");
            // Any error while selecting is swallowed, so the lists can keep their earlier
            // selection.
            if (folderListView != null)
                folderListView.setItemSelectedById(FILTER_CHERRY);

            if (expandListView != null)
                expandListView.setRandomSelected();
        } catch (Throwable e) {
        }
    }

    public void backToPreviousItem() {
        if (folderListView != null) {
            // The group list is reselected only if the group changed since the last
            // filterUseSuccess. The filter list is always reset to the previous filter, which is
            // -1 before any commit.
            if (previousSelectedGroup != selectedGroup)
                folderListView.setItemSelectedById(previousSelectedGroup);
        }

        if (expandListView != null)
            expandListView.setItemSelectedById(previousSelectedFilterId);
    }

    public void filterUseSuccess() {
        // Commits the current group and filter as the state that backToPreviousItem returns to.
        previousSelectedGroup = selectedGroup;
        previousSelectedFilterId = selectedFilterId;
    }

    public void setNextFilter(boolean isNext) {
        // isNext gives the direction passed to nextOneSelected; only the filter list moves.
        if (expandListView != null)
            expandListView.nextOneSelected(isNext);
    }

    public void scrollSelectedItem() {
        if (folderListView != null)
            folderListView.scrolltoCurrentItem();

        if (expandListView != null)
            expandListView.scrolltoCurrentItem();

    }

    public void updateDatas() {
        try {
            groupList.clear();
            onLineGroup.clear();

            ArrayList<AppPayGroup> allGroups = ArchiveManager.getInstance(getContext()).getGroups();

            AppPayGroup cherryGroup = null;
            // Finds the FILTER_CHERRY group and takes it out. The removal inside the loop is
            // followed at once by break, so iteration stops before the changed list is walked
            // again.
            for (AppPayGroup group : allGroups) {
                if (group.groupId == FILTER_CHERRY) {
                    allGroups.remove(group);
                    cherryGroup = group;
                    break;
                }
            }

            // 该组移到列表末尾
            if (cherryGroup != null)
                allGroups.add(cherryGroup);

            //整理要显示列表的信息
            for (AppPayGroup iGroup : allGroups) {
                // Groups that are not Filter type are skipped and never listed.
                if (iGroup.filterType != AppPayType.Filter) continue;
                String groupName = iGroup.groupName;
                if (DeviceUtils.isSimplifiedChinese()) {
                    groupName = iGroup.groupName_cn;
                } else if (DeviceUtils.isTraditionalChinese()) {
                    groupName = iGroup.groupName_tw;
                }
                FilterItem2 item = new FilterItem2(iGroup.groupId, groupName,
                        iGroup.smallIcon, iGroup.resType, iGroup.filterType);

                // needsPurchase is set only for paid groups that PayPrefs does not report as
                // available.
                item.needsPurchase = iGroup.needBuy && !PayPrefs.isGroupAvailable(getContext(), iGroup);
                item.checkLocal = true;

                // Online-only groups are appended and recorded in onLineGroup, while local groups
                // are inserted at index 0, so they come first in reverse order. For example, local
                // A, online B and local C give [C, A, B], and with the "more" entry the list
                // becomes [more, C, A, B].
                if (!ArchiveManager.getInstance(getContext()).containsGroup(iGroup.groupId)) {
                    item.isHidden = false;
                    groupList.add(item);
                    onLineGroup.add(iGroup);
                } else {
                    item.isHidden = true;
                    groupList.add(0, item);
                }
            }

            // The "more" entry is inserted last at index 0, so it is first whenever it is present.
            if (ApplicationState._isGoogleApk && needMore) {
                FilterItem2 item = FilterItem2.createMoreItem();
                groupList.add(0, item);
            }
            // The adapter is given the rebuilt groupList and notified, so the list redraws with
            // the new entries.
            groupAdapter.setItems(groupList);
            groupAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearSelectedView() {
        // Passes -1, the value this class uses for no selection.
        expandListView.setItemSelectedById(-1);
    }


    public void setGroupExpand(int group) {
        // Unlike a tap, this opens the group by id without checking whether it is held locally,
        // and shows the filter list only if openGroup returns a group.
        AppPayGroup selectGroup = ArchiveManager.getInstance(getContext()).openGroup(group);
        if (selectGroup != null)
            handleExpandListByGroup(selectGroup);
    }

    public void setmBCListener(BlurVignetteListener mBCListener) {
        // Setting a listener also makes linear_folder visible.
        linear_folder.setVisibility(View.VISIBLE);
        this.mBCListener = mBCListener;

    }

    public void setFolderListViewFront() {
        folderLayout.bringToFront();
        setAnimation(expandLayout, R2.Anim.enstyle_fade_out, false);
        setAnimation(folderLayout, R2.Anim.enstyle_slide_from_right, true);
    }

    public void setBackground(int color) {
        // This overload takes a colour int and only calls setBackgroundColor; it is separate from
        // View.setBackground(Drawable).
        setBackgroundColor(color);
    }
}
