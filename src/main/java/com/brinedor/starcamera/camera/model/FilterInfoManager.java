/*
 * Keeps one shared catalogue of camera filter groups and their filters, loaded from a stored JSON
 * archive or, when that yields no groups, seeded with seven built-in groups. commonGroupArray is
 * the master list and the only state that ArchiveTask writes back. commonFilters is a flat index
 * over the same FilterInfo objects, used for lookups by id. The favorites group and the online
 * temp fields live only in memory. Construction runs unArchive, then initLocalFilters if the list
 * is still empty, then handleData2Filters if the flat index is still empty. addCommonGroup inserts
 * a group and calls archive, and both the insert and the serialization synchronize on the group
 * list itself.
 */
package com.brinedor.starcamera.camera.model;

import android.util.Log;

import com.brinedor.comlib.util.AsyncTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.FilterArchive;

/**
 * 滤镜信息，管理
 *  如果有序列化本地数据，先unarchive，赋值后调用archive()方法归档数据
 */
public class FilterInfoManager {

    /**
     * Log tag for the begin and end messages that ArchiveTask writes.
     */
    private static final String TAG = "FilterInfoManager";
    /**
     * Set once by getInstance. The public constructor can still build extra instances, each with
     * its own lists but loading and saving through the same FilterArchive calls.
     */
    private static FilterInfoManager instance;
    /**
     * Master list of groups, in the order that getCommonGroupArray exposes. unArchive refills it
     * in place, addCommonGroup prepends to it and ArchiveTask serializes it. The last two
     * synchronize on this very object, so the field is filled and emptied but never reassigned; a
     * new list would leave them locking different monitors.
     */
    private ArrayList<FilterGroup> commonGroupArray = new ArrayList<>();
    /**
     * Flat index of every FilterInfo from all groups, holding the same object references as the
     * groups. A flag changed through it therefore shows in the owning group and reaches the next
     * archive. It is not archived itself and is refilled from the groups at construction.
     */
    private ArrayList<FilterInfo> commonFilters = new ArrayList<>();
    /**
     * Built on the first add or remove and never passed to the archive, so favorites last only as
     * long as this instance.
     */
    private FilterGroup favoriteGroup = null;
    /**
     * The same list object for the instance's whole life. setTempInfo swaps its contents, not the
     * reference, so a list obtained earlier from getOnlineTempInfo sees later updates.
     */
    private ArrayList<FilterInfo> onlineTempInfo = new ArrayList<>();
    /**
     * Held only in memory and handed back exactly as set, null included.
     */
    private FilterGroup onlineTempGroup = null;


    /**
     * The order of steps matters. The archive is read first, the built-in groups are seeded only
     * if the archive gave nothing, and the flat index is filled last from whichever groups are
     * present.
     */
    public FilterInfoManager() {
        // On success the stored groups replace the list's contents; on any failure the list stays
        // empty and the seed below takes over.
        unArchive();

        // Size 0 here means no archive, an unreadable one, or one holding an empty JSON array. For
        // example, an archive of [] parses to an empty list, leaves the size at 0 and triggers the
        // seed.
        if (commonGroupArray!=null && commonGroupArray.size()==0) {
            // initLocalFilters fills commonFilters itself as it builds each group. After this
            // branch the next check is false and handleData2Filters is skipped, so no filter is
            // indexed twice. The seeded groups are not archived here; they reach storage only when
            // a later archive() runs.
            initLocalFilters();
        }

        // True after a successful unArchive, because the archive stores groups only. For example,
        // two stored groups of 9 and 7 filters give a flat index of 16 entries.
        if (commonFilters==null || commonFilters.size()==0) {
            handleData2Filters();
        }


    }

    /**
     * The first call builds the instance, which reads the archive or seeds the built-ins, so that
     * caller pays the cost. The outer null check skips locking once the instance exists. The inner
     * check stops a thread that waited on the lock from building a second instance.
     */
    public static FilterInfoManager getInstance() {
        if (instance == null) {
            synchronized (FilterInfoManager.class) {
                if (instance == null)
                    instance = new FilterInfoManager();
            }
        }

        return instance;
    }

    /**
     * Returns the live list, not a copy. Additions or removals made by a caller change what the
     * lookups see and what the next archive writes.
     */
    public ArrayList<FilterGroup> getCommonGroupArray() {
        return commonGroupArray;
    }

    /**
     * Linear scan on groupId; returns false for a null or empty list. With the seeded data, 105 is
     * found and 104 is not.
     */
    public boolean isGroupExistById(int groupId){
        if (commonGroupArray!=null) {
            int size = commonGroupArray.size();
            for (int i = 0; i < size; i++) {
                if (commonGroupArray.get(i).groupId==groupId)
                    return true;
            }
        }
        return false;
    }
    /**
     * 添加单个FilterGroup，保存本地
     */
    public void addCommonGroup(FilterGroup group){
        // A null group, or a null list, makes the call do nothing at all, including no archive.
        if (group != null && commonGroupArray != null) {
            try {
                // A group whose id is already present is dropped without archiving, even if its
                // contents differ; the group already stored with that id stays.
                if (isGroupExistById(group.groupId))
                    return;


                // Index 0 puts the most recently added group first in getCommonGroupArray().
                // The lock keeps a running ArchiveTask from serializing the list meanwhile.
                synchronized (commonGroupArray) {
                    commonGroupArray.add(0, group);
                }

                // The group's filters go to the end of commonFilters while the group itself goes
                // to the front, so the flat index does not follow group order. A null filterInfos
                // throws here and the catch prints it, leaving the group inserted but its filters
                // unindexed and nothing archived.
                int size = group.filterInfos.size();
                for (int ii = 0; ii < size; ii++) {
                    // Filters are appended without checking ids. An id already present elsewhere
                    // is then held twice, and getFilterInfoById returns whichever copy comes
                    // first.
                    commonFilters.add(group.filterInfos.get(ii));
                }

                // Runs only after both lists are updated, so the saved JSON includes the new
                // group. The whole group list is serialized, not just the new group.
                archive();
            } catch (Exception e) {
                // Printed and swallowed, so the caller gets no sign that the add stopped part way.
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加滤镜到收藏夹
     */
    public void addFavoriteFilterById(int fid) {
        // Passes on the instance found in the flat index, so the favorites share that object with
        // its group. An unknown id, or a null index, does nothing.
        if (commonFilters != null) {
            int fsize = commonFilters.size();

            for (int ii=0; ii<fsize; ii++) {
                FilterInfo filter = commonFilters.get(ii);

                if (filter.id==fid) {
                    addFavoriteFilter(filter);

                    // Stops at the first match, so with duplicate ids only the earliest entry in
                    // commonFilters is added.
                    return;
                }

            }
        }
    }

    /**
     * 返回收藏夹内容
     */
    public FilterGroup getFavoriteGroup(){
        // An empty favorites group is reported as null, the same as one never created. For
        // example, after adding one filter and removing it, this returns null.
        if (favoriteGroup!=null && favoriteGroup.filterInfos!=null && favoriteGroup.filterInfos.size()!=0) {
            return favoriteGroup;
        }

        return null;
    }

    /**
     * 添加滤镜信息到收藏夹
     */
    public void addFavoriteFilter(FilterInfo filter) {

        // Built on demand. The add that follows needs generateSelfFavoriteGroup to leave
        // filterInfos non-null. No duplicate check is made, so the same filter added twice is held
        // twice and each removeFavoriteFilter call takes out one copy.
        if (favoriteGroup == null) {
            favoriteGroup = new FilterGroup();
            favoriteGroup.generateSelfFavoriteGroup();
        }

        // 添加到收藏组
        favoriteGroup.filterInfos.add(filter);
    }

    /**
     * 从收藏夹移除滤镜
     */
    public void removeFavoriteFilter(FilterInfo filter){
        // The group is created even on removal, so the loop below always has a list to scan;
        // removing from an empty favorites group then changes nothing.
        if (favoriteGroup == null) {
            favoriteGroup = new FilterGroup();
            favoriteGroup.generateSelfFavoriteGroup();
        }
        // Matching is by id, not by object, so a different FilterInfo carrying the same id still
        // removes the stored entry. A null filter argument throws at the comparison.
        int fsize = favoriteGroup.filterInfos.size();
        for (int ii=0; ii<fsize; ii++) {
            FilterInfo favorite = favoriteGroup.filterInfos.get(ii);
            if (favorite.id == filter.id) {
                favorite.isFavorite = false;
                // Removing inside the indexed loop works only because break follows at once;
                // carrying on would skip the next element and read past the shrunken size.
                favoriteGroup.filterInfos.remove(favorite);
                break;
            }
        }

        // The flag is also cleared on the matching entry in the flat index. This entry may be the
        // object just removed, or a separate one, because addFavoriteFilter accepts any instance.
        fsize = commonFilters.size();
        for (int ii=0; ii<fsize; ii++) {
            FilterInfo filterInfo = commonFilters.get(ii);
            if (filterInfo.id==filter.id) {
                filterInfo.isFavorite = false;

                break;
            }
        }
    }

    /**
     * A null argument keeps the current contents; an empty list clears them. Elements are copied
     * by reference, so later changes to the caller's list do not show here, but changes to its
     * FilterInfo objects do.
     */
    public void setTempInfo(ArrayList<FilterInfo> filterinfo) {
        if (filterinfo!=null) {
            onlineTempInfo.clear();
            onlineTempInfo.addAll(filterinfo);
        }
    }

    /**
     * Returns the one list that setTempInfo refills, not a snapshot.
     */
    public ArrayList<FilterInfo> getOnlineTempInfo(){
        return onlineTempInfo;
    }


    /**
     * 设置临时的组信息
     */
    public void setTempGroup(FilterGroup tempGroup) {
        // Replaces the reference outright; passing null clears it.
        onlineTempGroup =tempGroup;
    }

    public FilterGroup getTempGroup() {
        return onlineTempGroup;
    }


    /**
     * Returns the first group with a matching groupId, or null when none matches or the list is
     * null or empty. For example, 113 returns the seeded Attitude group.
     */
    public FilterGroup getFilterGroupById(int gid) {
        if (commonGroupArray!=null && commonGroupArray.size()>0) {
            int size = commonGroupArray.size();
            for (int ii=0; ii<size; ii++) {
                if (commonGroupArray.get(ii).groupId==gid) {
                    return commonGroupArray.get(ii);
                }
            }
        }

        return null;
    }


    /**
     * Searches the flat index, so one pass covers every group. For example, 10702 returns Forest,
     * the third filter of group 107.
     */
    public FilterInfo getFilterInfoById(int fid) {
        FilterInfo filterInfo = null;

        // Any exception during the scan is printed and null is returned, the same result as for an
        // unknown id.
        try {
            if (commonFilters!=null) {
                for (FilterInfo info : commonFilters) {
                    if (info.id == fid) {
                        filterInfo = info;
                        break;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return filterInfo;
    }

    /**
     * 把所有组合的滤镜，分解到 commonFilters 中
     */
    private void handleData2Filters() {
        // Adds in group order without clearing or removing duplicates. It relies on the
        // constructor calling it only while commonFilters is empty; a second call would index
        // every filter twice.
        if (commonGroupArray!=null) {
            for (FilterGroup filterGroup : commonGroupArray) {
                // Groups with a null or empty filterInfos add nothing and do not throw.
                if (filterGroup.filterInfos!=null) {
                    if (filterGroup.filterInfos.size()>0)
                        commonFilters.addAll(filterGroup.filterInfos);
                }
            }
        }
    }


    /**
     * 初始化本地资源的滤镜数据
     */
    private void initLocalFilters() {

        // Builds seven groups in a fixed order: 103, 105, 107, 109, 111, 113, then 101. Pure
        // therefore comes last in the list despite having the lowest id. Each filter goes into its
        // group and into commonFilters as it is made, which is why the constructor then skips
        // handleData2Filters.
        FilterGroup currentGroup;
        FilterInfo currentFilter;

        // Each group sets a name and a description in three variants (plain, _cn and _tw), a
        // relative smallIcon path, a remote bigIcon and minVer "1.0".
        currentGroup = new FilterGroup();
        currentGroup.groupId = 103;
        currentGroup.groupName = "Punk";
        currentGroup.groupName_cn ="朋克";
        currentGroup.groupName_tw ="朋克";
        currentGroup.description ="Extend individuality and release yourself.";
        currentGroup.description_cn ="张扬个性，释放真我";
        currentGroup.description_tw ="張揚個性，釋放真我";
        currentGroup.smallIcon = "filtericon/F2/group2.jpg";
        currentGroup.bigIcon = "http://cdn2.example/materials/15dc9849b343b8a74b2a9ce8ccd735ec.jpg";
        currentGroup.minVer = "1.0";
        // A fresh list per group, so no two groups share contents.
        currentGroup.filterInfos = new ArrayList<FilterInfo>();

        // Counts filters within the current group and forms the low two digits of each filter id.
        int indexId = 0;

        currentFilter = new FilterInfo();
        // The id is groupId * 100 + position: 103 * 100 + 0 = 10300 for this first filter. Ids
        // stay unique across groups only while every group holds fewer than 100 filters.
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Original";
        currentFilter.name_cn = "原图";
        currentFilter.name_tw = "原圖";

        // In every group the Original entry has an empty icon, type -1 and neither lutPath nor
        // picPath, unlike the entries after it.
        currentFilter.icon = "";
        currentFilter.smallIcon = "filtericon/F2/origin.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;

        // Added to the group and to the flat index in the same step, so both hold the same object.
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        // The post-increment in the line before left indexId at 1, so this filter is 10301.
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Modern";
        currentFilter.name_cn ="现代";
        currentFilter.name_tw ="現代";
        // icon is a remote image, while smallIcon, lutPath and picPath are relative paths; every
        // seeded entry sets resType ASSET.
        currentFilter.icon = "http://cdn2.example/materials/06bf9b032b77a2db6619fd857902171a.jpg";
        currentFilter.smallIcon = "filtericon/F2/M-13.jpg";
        currentFilter.resType = ResType.ASSET;
        // In the seed data every entry whose type is not -1 sets both lutPath and picPath, while
        // every type -1 entry sets lutPath at most.
        currentFilter.type = 3;
        // The same lutPath appears in several entries across groups, so a path does not identify a
        // filter; the id does.
        currentFilter.lutPath = "fotobeauty/filter/13.png";
        currentFilter.picPath = "fotobeauty/filter/8.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Rivet";
        currentFilter.name_cn ="柳丁";
        currentFilter.name_tw ="柳丁";
        currentFilter.icon = "http://cdn2.example/materials/f38871f97d5f1f6b18a5b87e06bc714c.jpg";
        currentFilter.smallIcon = "filtericon/F2/M-51.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 3;
        currentFilter.lutPath = "fotobeauty/filter/30.png";
        currentFilter.picPath = "fotobeauty/filter/47.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Leica";
        currentFilter.name_cn ="莱卡";
        currentFilter.name_tw ="萊卡";
        currentFilter.icon = "http://cdn2.example/materials/064f687dc7061b092095dc86371b85c6.jpg";
        currentFilter.smallIcon = "filtericon/F2/B-13.jpg";
        currentFilter.resType = ResType.ASSET;
        // Leica, id 10303, shows the pattern of the entries with type -1: a LUT path and no
        // picPath.
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/13.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Hasselblad";
        currentFilter.name_cn ="哈苏";
        currentFilter.name_tw ="哈蘇";
        currentFilter.icon = "http://cdn2.example/materials/1d8cde57ce0f2e1ef06b99a813acd41a.jpg";
        currentFilter.smallIcon = "filtericon/F2/M-63.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 8;
        currentFilter.lutPath = "fotobeauty/filter/4.png";
        currentFilter.picPath = "fotobeauty/filter/59.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Sunset";
        currentFilter.name_cn ="斜阳";
        currentFilter.name_tw ="斜陽";
        currentFilter.icon = "http://cdn2.example/materials/7aef471c21fd0af115849134888163de.jpg";
        currentFilter.smallIcon = "filtericon/F2/M-98.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 13;
        currentFilter.lutPath = "fotobeauty/filter/29.png";
        currentFilter.picPath = "fotobeauty/filter/178.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Maria";
        currentFilter.name_cn ="玛米亚";
        currentFilter.name_tw ="瑪米亞";
        currentFilter.icon = "http://cdn2.example/materials/1c542bfa2898fffa29112345a69c7d2f.jpg";
        currentFilter.smallIcon = "filtericon/F2/M-78.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 3;
        currentFilter.lutPath = "fotobeauty/filter/30.png";
        currentFilter.picPath = "fotobeauty/filter/74.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Daydream";
        currentFilter.name_cn ="遐想";
        currentFilter.name_tw ="遐想";
        currentFilter.icon = "http://cdn2.example/materials/87009256997dc1d938a08ea6861a2c80.jpg";
        currentFilter.smallIcon = "filtericon/F2/M-65.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 13;
        currentFilter.lutPath = "fotobeauty/filter/29.png";
        currentFilter.picPath = "fotobeauty/filter/61.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        // Last filter of group 103: 103 * 100 + 8 = 10308, nine filters in all.
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Ankylose";
        currentFilter.name_cn ="胶着";
        currentFilter.name_tw ="膠著";
        currentFilter.icon = "http://cdn2.example/materials/2a2eaf03a4ceed26b914551f57162354.jpg";
        currentFilter.smallIcon = "filtericon/F2/M-49.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 3;
        currentFilter.lutPath = "fotobeauty/filter/16.png";
        currentFilter.picPath = "fotobeauty/filter/45.jpg";
        currentGroup.filterInfos.add(currentFilter);
        commonFilters.add(currentFilter);

        // The group is appended only once its filter list is complete, so it enters the list
        // whole.
        commonGroupArray.add(currentGroup);

        currentGroup = new FilterGroup();
        // Group 105 holds seven filters, ids 10500 to 10506.
        currentGroup.groupId = 105;
        currentGroup.groupName = "City Image";
        currentGroup.groupName_cn ="城市印象";
        currentGroup.groupName_tw ="城市印象";
        currentGroup.description ="Ramble around the city and encounter the chance.";
        currentGroup.description_cn ="漫步街角，邂逅每一次惊喜";
        currentGroup.description_tw ="漫步街角，邂逅每一次驚喜";
        currentGroup.smallIcon = "filtericon/F4/group4.jpg";
        currentGroup.bigIcon = "http://cdn2.example/materials/9bcd7be35a1652946c87a716a3b0bb24.jpg";
        currentGroup.minVer = "1.0";
        currentGroup.filterInfos = new ArrayList<FilterInfo>();

        // Reset for each group so that ids start at groupId * 100. Without it, this group's first
        // filter would get 105 * 100 + 9 = 10509 instead of 10500.
        indexId = 0;

        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Original";
        currentFilter.name_cn = "原图";
        currentFilter.name_tw = "原圖";

        currentFilter.icon = "";
        currentFilter.smallIcon = "filtericon/F4/origin.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;

        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "New York";
        currentFilter.name_cn ="美国往事";
        currentFilter.name_tw ="美圖往事";
        currentFilter.icon = "http://cdn2.example/materials/9e19159bec07669f5fc9d2b311f25110.jpg";
        currentFilter.smallIcon = "filtericon/F4/B-4.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/4.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Sea of Love";
        currentFilter.name_cn ="情定爱情海";
        currentFilter.name_tw ="情定愛情海";
        currentFilter.icon = "http://cdn2.example/materials/0e9b567a9742157eec00927dbb28ea03.jpg";
        currentFilter.smallIcon = "filtericon/F4/B-27.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/27.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Tokyo";
        currentFilter.name_cn ="东京物语";
        currentFilter.name_tw ="東京物語";
        currentFilter.icon = "http://cdn2.example/materials/789b383616c9815932727772071204c3.jpg";
        currentFilter.smallIcon = "filtericon/F4/B-30.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/30.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Hong Kong";
        currentFilter.name_cn ="香港午后";
        currentFilter.name_tw ="香港午後";
        currentFilter.icon = "http://cdn2.example/materials/16ea811ad7ec6655b32f624f048d326f.jpg";
        currentFilter.smallIcon = "filtericon/F4/B-0.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/0.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Roman";
        currentFilter.name_cn ="罗马假日";
        currentFilter.name_tw ="羅馬假日";
        currentFilter.icon = "http://cdn2.example/materials/7f64bb9e831d0c1f1243c6a006be4d87.jpg";
        currentFilter.smallIcon = "filtericon/F4/B-37.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/37.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Seoul";
        currentFilter.name_cn ="时尚首尔";
        currentFilter.name_tw ="時尚首爾";
        currentFilter.icon = "http://cdn2.example/materials/9174d976a1a8d29948aa79e376ca0ba6.jpg";
        currentFilter.smallIcon = "filtericon/F4/M-54.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 3;
        currentFilter.lutPath = "fotobeauty/filter/17.png";
        currentFilter.picPath = "fotobeauty/filter/50.jpg";
        // Seoul, 10506, is the last of group 105. It shares its lutPath and picPath with Frozen in
        // group 113 yet keeps its own id.
        currentGroup.filterInfos.add(currentFilter);
        commonFilters.add(currentFilter);

        commonGroupArray.add(currentGroup);
        currentGroup = new FilterGroup();
        // Group 107 is the largest seeded group, eleven filters with ids 10700 to 10710.
        currentGroup.groupId = 107;
        currentGroup.groupName = "MIX";
        currentGroup.groupName_cn ="MIX";
        currentGroup.groupName_tw ="MIX";
        currentGroup.description ="All fashion and trends.";
        currentGroup.description_cn ="共享时尚潮流最前线";
        currentGroup.description_tw ="共用時尚潮流最前線";
        currentGroup.smallIcon = "filtericon/F7/group7.jpg";
        currentGroup.bigIcon = "http://cdn2.example/materials/bbeb48b1819e63dbfd0a3baaf1e156c5.jpg";
        currentGroup.minVer = "1.0";
        currentGroup.filterInfos = new ArrayList<FilterInfo>();

        // Reset from the 7 that group 105 left; without it the first filter here would be 10707.
        indexId = 0;

        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Original";
        currentFilter.name_tw = "原圖";
        currentFilter.name_cn = "原图";

        currentFilter.icon = "";
        currentFilter.smallIcon = "filtericon/F7/origin.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;

        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Cities";
        currentFilter.name_cn ="城市";
        currentFilter.name_tw ="城市";
        currentFilter.icon = "http://cdn2.example/materials/e3040893f9a8af5663303657ad27a351.jpg";
        currentFilter.smallIcon = "filtericon/F7/M-92.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 0;
        currentFilter.lutPath = "fotobeauty/filter/28.png";
        currentFilter.picPath = "fotobeauty/filter/153.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Forest";
        currentFilter.name_tw ="森林";
        currentFilter.name_cn ="森林";
        currentFilter.icon = "http://cdn2.example/materials/2913bdc9011a6bf759785a50c6fc2499.jpg";
        currentFilter.smallIcon = "filtericon/F7/M-2.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 15;
        currentFilter.lutPath = "fotobeauty/filter/13.png";
        currentFilter.picPath = "fotobeauty/filter/29.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Drips";
        currentFilter.name_cn ="水滴";
        currentFilter.name_tw ="水滴";
        currentFilter.icon = "http://cdn2.example/materials/9ae2e254543309cc255bb50c9a2c7e75.jpg";
        currentFilter.smallIcon = "filtericon/F7/M-9.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 7;
        currentFilter.lutPath = "fotobeauty/filter/2.png";
        currentFilter.picPath = "fotobeauty/filter/24.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Stamp";
        currentFilter.name_cn ="印章";
        currentFilter.name_tw ="印章";
        currentFilter.icon = "http://cdn2.example/materials/8ec29d30f9863e58c4d36f921bc50c1d.jpg";
        currentFilter.smallIcon = "filtericon/F7/M-17.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 0;
        currentFilter.lutPath = "fotobeauty/filter/25.png";
        currentFilter.picPath = "fotobeauty/filter/21.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Pop";
        currentFilter.name_cn ="波普";
        currentFilter.name_tw ="波普";
        currentFilter.icon = "http://cdn2.example/materials/98ef14277c7426ad250ac62a7e9180cc.jpg";
        currentFilter.smallIcon = "filtericon/F7/M-22.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 8;
        currentFilter.lutPath = "fotobeauty/filter/13.png";
        currentFilter.picPath = "fotobeauty/filter/3.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Mottle";
        currentFilter.name_tw ="斑駁";
        currentFilter.name_cn ="斑驳";
        currentFilter.icon = "http://cdn2.example/materials/5649b9b205c67fcf2944157e3adce5df.jpg";
        currentFilter.smallIcon = "filtericon/F7/M-75.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 3;
        currentFilter.lutPath = "fotobeauty/filter/36.png";
        currentFilter.picPath = "fotobeauty/filter/71.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Butterfly";
        currentFilter.name_cn ="蝶恋";
        currentFilter.name_tw ="蝶戀";
        currentFilter.icon = "http://cdn2.example/materials/c1728e7036c0670f3b882080f5e0ebad.jpg";
        currentFilter.smallIcon = "filtericon/F7/M-44.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 5;
        currentFilter.lutPath = "fotobeauty/filter/3.png";
        currentFilter.picPath = "fotobeauty/filter/40.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Impression";
        currentFilter.name_tw ="烙印";
        currentFilter.name_cn ="烙印";
        currentFilter.icon = "http://cdn2.example/materials/96e5301b871695b60a42305dcf711495.jpg";
        currentFilter.smallIcon = "filtericon/F7/M-77.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 12;
        currentFilter.lutPath = "fotobeauty/filter/28.png";
        currentFilter.picPath = "fotobeauty/filter/73.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Forget";
        currentFilter.name_cn ="遗忘";
        currentFilter.name_tw ="遺忘";
        currentFilter.icon = "http://cdn2.example/materials/e19f186917c9b676adcba7e26b04499b.jpg";
        currentFilter.smallIcon = "filtericon/F7/M-83.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 5;
        currentFilter.lutPath = "fotobeauty/filter/28.png";
        currentFilter.picPath = "fotobeauty/filter/102.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        // Eleventh filter of group 107: 107 * 100 + 10 = 10710.
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Color";
        currentFilter.name_tw ="色彩";
        currentFilter.name_cn ="色彩";
        currentFilter.icon = "http://cdn2.example/materials/a00bfcd45678e005429c7303d18f4fda.jpg";
        currentFilter.smallIcon = "filtericon/F7/M-25.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 3;
        currentFilter.lutPath = "fotobeauty/filter/28.png";
        currentFilter.picPath = "fotobeauty/filter/6.jpg";
        currentGroup.filterInfos.add(currentFilter);
        commonFilters.add(currentFilter);

        // Third group in the list, after 103 and 105.
        commonGroupArray.add(currentGroup);
        currentGroup = new FilterGroup();
        // Group 109 holds nine filters, ids 10900 to 10908.
        currentGroup.groupId = 109;
        currentGroup.groupName = "Nostalgia";
        currentGroup.groupName_cn ="怀旧";
        currentGroup.groupName_tw ="懷舊";
        currentGroup.description ="Back to the past and recall time & tide.";
        currentGroup.description_cn ="时光隧道里流淌着青春的记忆";
        currentGroup.description_tw ="時光隧道裏流淌著青春的記憶";
        currentGroup.smallIcon = "filtericon/F3/group3.jpg";
        currentGroup.bigIcon = "http://cdn2.example/materials/8979c5affc9bf3a1663e48b2cf382c3f.jpg";
        currentGroup.minVer = "1.0";
        currentGroup.filterInfos = new ArrayList<FilterInfo>();

        // Reset from the 11 that group 107 left.
        indexId = 0;

        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Original";
        currentFilter.name_cn = "原图";
        currentFilter.name_tw = "原圖";

        currentFilter.icon = "";
        currentFilter.smallIcon = "filtericon/F3/origin.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;

        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Sunlight";
        currentFilter.name_cn ="日光";
        currentFilter.name_tw ="日光";

        currentFilter.icon = "http://cdn2.example/materials/81f714a889fd15e065462b2cc9717543.jpg";
        currentFilter.smallIcon = "filtericon/F3/B-5.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/5.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Treasure";
        currentFilter.name_cn ="回忆";
        currentFilter.name_tw ="回憶";
        currentFilter.icon = "http://cdn2.example/materials/0a6b82198f02613a5005ad7d306659cb.jpg";
        currentFilter.smallIcon = "filtericon/F3/B-18.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/18.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Film";
        currentFilter.name_cn ="胶片";
        currentFilter.name_tw ="膠片";
        currentFilter.icon = "http://cdn2.example/materials/f3945d6a073fea39ae6c7f65cc4cfd5d.jpg";
        currentFilter.smallIcon = "filtericon/F3/B-11.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/11.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Movie";
        currentFilter.name_cn ="老电影";
        currentFilter.name_tw ="老電影";
        currentFilter.icon = "http://cdn2.example/materials/f16dad304b8e005e0ff35d7fef8017b9.jpg";
        currentFilter.smallIcon = "filtericon/F3/B-49.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/49.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Dust-landen";
        currentFilter.name_cn ="尘封";
        currentFilter.name_tw ="塵封";
        currentFilter.icon = "http://cdn2.example/materials/3e0da5f3a30129eea348fcc9bbb55c51.jpg";
        currentFilter.smallIcon = "filtericon/F3/B-36.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/36.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Waves";
        currentFilter.name_tw ="碧波";
        currentFilter.name_cn ="碧波";
        currentFilter.icon = "http://cdn2.example/materials/fad8d9fa2e73fde6eeabafed65ac0cff.jpg";
        currentFilter.smallIcon = "filtericon/F3/M-87.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 5;
        currentFilter.lutPath = "fotobeauty/filter/39.png";
        currentFilter.picPath = "fotobeauty/filter/119.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Shadow";
        currentFilter.name_cn ="暮色";
        currentFilter.name_tw ="暮色";
        currentFilter.icon = "http://cdn2.example/materials/71d8ad0d50669920b585d80c299bc221.jpg";
        currentFilter.smallIcon = "filtericon/F3/M-53.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 3;
        currentFilter.lutPath = "fotobeauty/filter/13.png";
        currentFilter.picPath = "fotobeauty/filter/49.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Fold-Over";
        currentFilter.name_cn ="叠影";
        currentFilter.name_tw ="疊影";
        currentFilter.icon = "http://cdn2.example/materials/7204d1b74ffae9e24deddb96d72de516.jpg";
        currentFilter.smallIcon = "filtericon/F3/M-90.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 5;
        currentFilter.lutPath = "fotobeauty/filter/27.png";
        currentFilter.picPath = "fotobeauty/filter/125.jpg";
        currentGroup.filterInfos.add(currentFilter);
        commonFilters.add(currentFilter);

        // Fourth group in the list.
        commonGroupArray.add(currentGroup);
        currentGroup = new FilterGroup();
        // Group 111 holds ten filters, ids 11100 to 11109.
        currentGroup.groupId = 111;
        currentGroup.groupName = "Time";
        currentGroup.groupName_cn ="时光";
        currentGroup.groupName_tw ="時光";
        currentGroup.description ="Let the light of time warm you up.";
        currentGroup.description_tw ="享受每一束光帶來的溫暖";
        currentGroup.description_cn ="享受每一束光带来的温暖";
        currentGroup.smallIcon = "filtericon/F5/group5.jpg";
        currentGroup.bigIcon = "http://cdn2.example/materials/147be4f17ebc70a779d0fd05944b3344.jpg";
        currentGroup.minVer = "1.0";
        currentGroup.filterInfos = new ArrayList<FilterInfo>();

        // Reset from the 9 that group 109 left.
        indexId = 0;

        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Original";
        currentFilter.name_cn = "原图";
        currentFilter.name_tw = "原圖";

        currentFilter.icon = "";
        currentFilter.smallIcon = "filtericon/F5/origin.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;

        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Mist";
        currentFilter.name_cn ="暮霭";
        currentFilter.name_tw ="暮靄";
        currentFilter.icon = "http://cdn2.example/materials/43010bfb476ae394f41511ba846d5783.jpg";
        currentFilter.smallIcon = "filtericon/F5/B-28.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/28.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Murmur";
        currentFilter.name_cn ="低语";
        currentFilter.name_tw ="低語";
        currentFilter.icon = "http://cdn2.example/materials/bee6b50e11f94c1795d775fc14bd7dca.jpg";
        currentFilter.smallIcon = "filtericon/F5/B-32.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/32.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Miss";
        currentFilter.name_cn ="牵挂";
        currentFilter.name_tw ="牽掛";
        currentFilter.icon = "http://cdn2.example/materials/8290326d71fa9270a8aeed667f0594a1.jpg";
        currentFilter.smallIcon = "filtericon/F5/M-59.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 3;
        currentFilter.lutPath = "fotobeauty/filter/16.png";
        currentFilter.picPath = "fotobeauty/filter/55.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Neon";
        currentFilter.name_cn ="霓虹";
        currentFilter.name_tw ="霓虹";
        currentFilter.icon = "http://cdn2.example/materials/0d054c2fe211181353440e684033e331.jpg";
        currentFilter.smallIcon = "filtericon/F5/M-94.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 8;
        currentFilter.lutPath = "fotobeauty/filter/39.png";
        currentFilter.picPath = "fotobeauty/filter/168.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Fish";
        currentFilter.name_cn ="游鱼";
        currentFilter.name_tw ="游魚";
        currentFilter.icon = "http://cdn2.example/materials/8919f53e9d3efa0301373a7381ec58af.jpg";
        currentFilter.smallIcon = "filtericon/F5/M-96.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 8;
        currentFilter.lutPath = "fotobeauty/filter/13.png";
        currentFilter.picPath = "fotobeauty/filter/172.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "First Sight";
        currentFilter.name_cn ="初见";
        currentFilter.name_tw ="初見";
        currentFilter.icon = "http://cdn2.example/materials/b5a8480eaabdca035554e89a4c276224.jpg";
        currentFilter.smallIcon = "filtericon/F5/M-101.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 13;
        currentFilter.lutPath = "fotobeauty/filter/29.png";
        currentFilter.picPath = "fotobeauty/filter/182.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Seam";
        currentFilter.name_cn ="指缝";
        currentFilter.name_tw ="指縫";
        currentFilter.icon = "http://cdn2.example/materials/59c19463cbe32e37912efed75cc77711.jpg";
        currentFilter.smallIcon = "filtericon/F5/M-86.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 5;
        currentFilter.lutPath = "fotobeauty/filter/13.png";
        currentFilter.picPath = "fotobeauty/filter/108.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Pony";
        currentFilter.name_cn ="白驹";
        currentFilter.name_tw ="白駒";
        currentFilter.icon = "http://cdn2.example/materials/7dd2ea821f8979094cdb204e573a0d14.jpg";
        currentFilter.smallIcon = "filtericon/F5/M-99.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 13;
        currentFilter.lutPath = "fotobeauty/filter/29.png";
        currentFilter.picPath = "fotobeauty/filter/179.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        // Last filter of group 111: 111 * 100 + 9 = 11109.
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Yesterday";
        currentFilter.name_cn ="回眸";
        currentFilter.name_tw ="回眸";
        currentFilter.icon = "http://cdn2.example/materials/0440a5233be8ab0aafc55108921329ed.jpg";
        currentFilter.smallIcon = "filtericon/F5/M-91.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 3;
        currentFilter.lutPath = "fotobeauty/filter/30.png";
        currentFilter.picPath = "fotobeauty/filter/77.jpg";
        currentGroup.filterInfos.add(currentFilter);
        commonFilters.add(currentFilter);

        commonGroupArray.add(currentGroup);
        currentGroup = new FilterGroup();
        // Group 113 holds nine filters, ids 11300 to 11308.
        currentGroup.groupId = 113;
        currentGroup.groupName = "Attitude";
        currentGroup.groupName_cn ="态度";
        currentGroup.groupName_tw ="態度";
        currentGroup.description ="Personality is shining for youth.";
        currentGroup.description_cn ="个性是年轻最高贵的姿态";
        currentGroup.description_tw ="個性是年輕最高貴的姿態";
        currentGroup.smallIcon = "filtericon/F6/group6.jpg";
        currentGroup.bigIcon = "http://cdn2.example/materials/b94be0dcc9ff15da2bad5e2fad9b87f0.jpg";
        currentGroup.minVer = "1.0";
        currentGroup.filterInfos = new ArrayList<FilterInfo>();

        // Reset from the 10 that group 111 left.
        indexId = 0;

        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Original";
        currentFilter.name_cn = "原图";
        currentFilter.name_tw = "原圖";

        currentFilter.icon = "";
        currentFilter.smallIcon = "filtericon/F6/origin.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;

        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Red";
        currentFilter.name_cn ="红印";
        currentFilter.name_tw ="紅印";
        currentFilter.icon = "http://cdn2.example/materials/49bd4299ad7c97845421a4b07d9fa10a.jpg";
        currentFilter.smallIcon = "filtericon/F6/M-19.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 11;
        currentFilter.lutPath = "fotobeauty/filter/6.png";
        currentFilter.picPath = "fotobeauty/filter/23.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Alone";
        currentFilter.name_cn ="独处";
        currentFilter.name_tw ="獨處";
        currentFilter.icon = "http://cdn2.example/materials/1b523f57793836eed44da74a2ec96402.jpg";
        currentFilter.smallIcon = "filtericon/F6/B-38.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/38.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Solemn";
        currentFilter.name_cn ="静谧";
        currentFilter.name_tw ="靜謐";
        currentFilter.icon = "http://cdn2.example/materials/cf4e4a366a13b4c1a198ea2bc992fcc4.jpg";
        currentFilter.smallIcon = "filtericon/F6/B-45.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/45.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Secret";
        currentFilter.name_cn ="秘境";
        currentFilter.name_tw ="秘境";
        currentFilter.icon = "http://cdn2.example/materials/7cbd28dbf729c3ef70386680a9292613.jpg";
        currentFilter.smallIcon = "filtericon/F6/B-20.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/20.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Stella";
        currentFilter.name_cn ="星空";
        currentFilter.name_tw ="星空";
        currentFilter.icon = "http://cdn2.example/materials/9d1d1e52b874db50d33650ff01f5fcbc.jpg";
        currentFilter.smallIcon = "filtericon/F6/M-89.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 5;
        currentFilter.lutPath = "fotobeauty/filter/9.png";
        currentFilter.picPath = "fotobeauty/filter/123.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Gorgeous";
        currentFilter.name_cn ="绚丽";
        currentFilter.name_tw ="絢麗";
        currentFilter.icon = "http://cdn2.example/materials/9c8d32b70ad1da06dea642ace0ed8cee.jpg";
        currentFilter.smallIcon = "filtericon/F6/M-82.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 5;
        currentFilter.lutPath = "fotobeauty/filter/13.png";
        currentFilter.picPath = "fotobeauty/filter/95.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Frozen";
        currentFilter.name_cn ="凝固";
        currentFilter.name_tw ="凝固";
        currentFilter.icon = "http://cdn2.example/materials/1ee7e9c7b59a4f222c478b5ec68e3f84.jpg";
        // Frozen, 11307, reuses Seoul's lutPath and picPath. Shared resources are fine as long as
        // the ids differ.
        currentFilter.smallIcon = "filtericon/F6/M-54.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 3;
        currentFilter.lutPath = "fotobeauty/filter/17.png";
        currentFilter.picPath = "fotobeauty/filter/50.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Ice";
        currentFilter.name_cn ="冰灵";
        currentFilter.name_tw ="冰靈";
        currentFilter.icon = "http://cdn2.example/materials/7aeb4ed899250e4809faa900b401ea39.jpg";
        currentFilter.smallIcon = "filtericon/F6/M-16.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 12;
        currentFilter.lutPath = "fotobeauty/filter/13.png";
        currentFilter.picPath = "fotobeauty/filter/20.jpg";
        currentGroup.filterInfos.add(currentFilter);
        commonFilters.add(currentFilter);

        // Sixth group appended; only 101 remains.
        commonGroupArray.add(currentGroup);
        currentGroup = new FilterGroup();
        // Group 101 holds eight filters, ids 10100 to 10107. It is built last, so it sits last in
        // commonGroupArray; list order, not id order, is what getCommonGroupArray exposes.
        currentGroup.groupId = 101;
        currentGroup.groupName = "Pure";
        currentGroup.groupName_cn ="清韵";
        currentGroup.groupName_tw ="清韻";
        currentGroup.description ="Enjoy silence and peace.";
        currentGroup.description_cn ="静静地享受清新与美好";
        currentGroup.description_tw ="靜靜地享受清新與美好";
        currentGroup.smallIcon = "filtericon/F1/group1.jpg";
        currentGroup.bigIcon = "http://cdn2.example/materials/862f2876832b3932a021999a2bbb6519.jpg";
        currentGroup.minVer = "1.0";
        currentGroup.filterInfos = new ArrayList<FilterInfo>();

        // Reset from the 9 that group 113 left.
        indexId = 0;

        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Original";
        currentFilter.name_tw = "原圖";
        currentFilter.name_cn = "原图";

        currentFilter.icon = "";
        currentFilter.smallIcon = "filtericon/F1/origin.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;

        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Sweet";
        currentFilter.name_cn ="甜美";
        currentFilter.name_tw ="甜美";
        currentFilter.icon = "http://cdn2.example/materials/e2740c60d3104b7207faea63f26b10ed.jpg";
        currentFilter.smallIcon = "filtericon/F1/B-17.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/17.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Moonlight";
        currentFilter.name_tw ="朦朧";
        currentFilter.name_cn ="朦胧";
        currentFilter.icon = "http://cdn2.example/materials/7d19266dced95158d43269b62ac262cc.jpg";
        currentFilter.smallIcon = "filtericon/F1/B-6.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/6.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Camellia";
        currentFilter.name_cn ="山茶";
        currentFilter.name_tw ="山茶";
        currentFilter.icon = "http://cdn2.example/materials/f168e88c148f0e88b6e4e6298db0aa29.jpg";
        currentFilter.smallIcon = "filtericon/F1/B-9.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/9.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Passion";
        currentFilter.name_cn ="热恋";
        currentFilter.name_tw ="熱戀";
        currentFilter.icon = "http://cdn2.example/materials/114a3a672e3391e1f7ddb61ffc95910d.jpg";
        currentFilter.smallIcon = "filtericon/F1/B-3.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/3.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Moment";
        currentFilter.name_cn ="瞬间";
        currentFilter.name_tw ="瞬間";
        currentFilter.icon = "http://cdn2.example/materials/79d704c07af8a1258a14b084f414b07c.jpg";
        currentFilter.smallIcon = "filtericon/F1/B-39.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = -1;
        currentFilter.lutPath = "fotobeauty/filter/39.png";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Purity";
        currentFilter.name_cn ="纯粹";
        currentFilter.name_tw ="純粹";
        currentFilter.icon = "http://cdn2.example/materials/fcc24ab2f34c9fe9ac58ed0166ab0cb4.jpg";
        currentFilter.smallIcon = "filtericon/F1/M-95.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 8;
        currentFilter.lutPath = "fotobeauty/filter/13.png";
        currentFilter.picPath = "fotobeauty/filter/170.jpg";
        currentGroup.filterInfos.add(currentFilter);

        commonFilters.add(currentFilter);
        currentFilter = new FilterInfo();
        currentFilter.id = currentGroup.groupId * 100 + indexId++;
        currentFilter.name = "Fall";
        currentFilter.name_cn ="秋韵";
        currentFilter.name_tw ="秋韻";
        currentFilter.icon = "http://cdn2.example/materials/800cb3d85e8f319d2db5c8984d0a56a9.jpg";
        currentFilter.smallIcon = "filtericon/F1/M-84.jpg";
        currentFilter.resType = ResType.ASSET;
        currentFilter.type = 5;
        currentFilter.lutPath = "fotobeauty/filter/30.png";
        currentFilter.picPath = "fotobeauty/filter/103.jpg";
        currentGroup.filterInfos.add(currentFilter);
        commonFilters.add(currentFilter);

        // After this line the seed is complete: seven groups in the list and 9 + 7 + 11 + 9 + 10 +
        // 9 + 8 = 63 filters in commonFilters.
        commonGroupArray.add(currentGroup);
    }

    /**
     * Replaces the group contents in place when the stored JSON parses to a list. The list object,
     * and the lock taken on it, stay the same. commonFilters is not touched; the constructor fills
     * it afterwards.
     */
    private void unArchive() {

        try {
            // A loaded value that is not a String throws ClassCastException, caught below, and the
            // list stays as it was.
            String archiveString = (String) FilterArchive.loadFilterArchive();
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // FilterGroup objects rather than generic maps. A null string makes fromJson return
            // null and malformed JSON throws; either way the list stays unchanged.
            ArrayList<FilterGroup> unArchiveGroups = gson.fromJson(archiveString, new TypeToken<ArrayList<FilterGroup>>(){}.getType());

            // A parsed but empty list still clears the current groups, and the constructor then
            // seeds the built-ins.
            if (unArchiveGroups!=null && commonGroupArray!=null) {
                // clear plus addAll keeps the field pointing at the same list, which matters
                // because other code synchronizes on it.
                commonGroupArray.clear();
                commonGroupArray.addAll(unArchiveGroups);

            }

        } catch (Exception e) {

            // Printed only; the constructor carries on and may seed the built-in groups.
            e.printStackTrace();
        }


    }

    /**
     * 数据序列化归档
     */
    public void archive() {
        // Each call starts a new ArchiveTask, which serializes the whole group list as it stands
        // when the task runs. An exception raised while starting the task is printed here; errors
        // inside the task are handled in doInBackground.
        try {
            new ArchiveTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Serializes the current group list to JSON on a worker thread and saves it. The list is
     * serialized under its lock, so a group added meanwhile is written by the next archive.
     */
    class ArchiveTask extends AsyncTask<Void, Object, Void> {

        /**
         * Writes only when commonGroupArray holds at least one group, so an empty list never
         * replaces an existing archive. The inner class reads the outer instance's list directly.
         */
        @Override
        protected Void doInBackground(Void... params) {

            // The size in this message is read without the lock and may differ from what gets
            // serialized.
            Log.v(TAG, "FilterInfoManager AsyncArChiveTask archive begin size:" + commonGroupArray.size());

            Gson gson;
            // For an empty list the save is skipped, the previous archive stays stored, and only
            // the begin and end messages are logged.
            if (commonGroupArray!=null && commonGroupArray.size()>0) {
                gson = new Gson();

                try {

                    String json;
                    // The lock covers only toJson. addCommonGroup takes the same monitor around
                    // its insert, so the JSON never catches an insert half done, and the save
                    // below runs without holding up inserts.
                    synchronized (commonGroupArray) {
                        json = gson.toJson(commonGroupArray);
                    }


                    // Any exception from serializing or saving is swallowed with no log. A failed
                    // write leaves the previous archive in place, and the end message below is
                    // still written.
                    FilterArchive.saveFilterArchive(json);

                } catch (Exception e) {

                }


            }

            Log.v(TAG, "FilterInfoManagerAsyncArChiveTask  archive end");

            // The result type is Void, so nothing is handed on after the work.
            return null;
        }

        /**
         * Both lifecycle hooks only delegate to the base class and add no behavior.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}
