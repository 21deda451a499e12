/*
 * Keeps the app's filter groups and their filter items in memory, seeds them from hard-coded
 * defaults chosen by package name, and stores the group list as JSON through a FilterCache
 * (saveFilter to write, loadFilter to read). One shared instance comes from getInstance. Its
 * constructor loads the archived groups, falls back to the defaults when nothing loads, and then
 * derives the display list and the flat item list from them. commonGroups is the persisted source.
 * groupList is what callers display, and mergeGroups rebuilds it from a downloaded list.
 * filterItems is the flat list that findFilterItem searches. addOrUpdateGroup and saveGroups write
 * changes back by serializing commonGroups in an ArchiveTask.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.brinedor.comlib.util.AsyncTask;
import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.paymodel.AppPayItemInfo;
import com.brinedor.paymodel.AppPayType;
import com.brinedor.paymodel.ResType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class ArchiveManager {
    public static String archiveName = "recommend_archive_main";

    /**
     * Shared instance, created lazily by getInstance. The constructor is public as well, so code
     * that calls it directly gets a separate manager with its own lists and its own cache.
     */
    private static ArchiveManager instance;
    /**
     * Gives the archived JSON to loadArchivedGroups through loadFilter and takes the string that
     * ArchiveTask builds through saveFilter. The constructor creates it before loadArchivedGroups
     * runs, because loading reads through it.
     */
    private FilterCache archive;
    /**
     * The groups that get persisted. They come from the archive, or from initLocalGroups or
     * initDefaultGroups when the archive yields nothing. ArchiveTask serializes exactly this list,
     * and containsGroup and openGroup search only here, so a group that is present only in
     * groupList counts as absent.
     */
    private ArrayList<AppPayGroup> commonGroups = new ArrayList<AppPayGroup>();
    /**
     * Flat list searched by findFilterItem. It holds the same item objects as the groups'
     * filterInfos, and this class only appends to it, never removes. On the ENSTYLE_PACKAGE paths
     * it also receives items of groups that never enter commonGroups.
     */
    private ArrayList<AppPayItemInfo> filterItems = new ArrayList<AppPayItemInfo>();    //所有通用滤镜
    /**
     * Rebuilt by each non-empty mergeGroups call. It receives every incoming group whose needBuy
     * is set, whatever its type, in reverse of the incoming order, because the merge loop walks
     * backwards.
     */
    private ArrayList<AppPayGroup> downloadGroups = new ArrayList<AppPayGroup>();
    private AppPayGroup selectedGroup = null;

    /**
     * The list handed out by getGroups. The constructor fills it with the contents of
     * commonGroups. mergeGroups clears it and refills it in three runs: the downloaded groups that
     * are not Filter, Prisma or SkyFilter, then commonGroups, then filter-type groups that are not
     * yet in commonGroups.
     */
    private ArrayList<AppPayGroup> groupList = new ArrayList<AppPayGroup>();    //合并的downloadGroups与commongroup

    /**
     * Rebuilt from scratch on each non-empty mergeGroups call. Keys are item ids and values are
     * each item's own groupId field, taken only from Filter and SkyFilter groups. When an item id
     * repeats, the entry visited last wins, which is the one nearest the front of the incoming
     * list.
     */
    private HashMap<Integer,Integer> idToGroupId = new HashMap<Integer,Integer>();  //将downloadgroup  的 滤镜id 与所在组id对应
    /**
     * Public flag initialised to false; no method of this class changes it.
     */
    public boolean ready = false;

    /**
     * Double-checked creation. The unlocked test skips the lock once the instance exists. The test
     * inside the lock stops two threads that both saw null from building two managers. Only the
     * Context of the call that builds the instance is used; later calls ignore their argument.
     */
    public static ArchiveManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ArchiveManager.class) {
                if (instance == null)
                    instance = new ArchiveManager(context);
            }
        }
        return instance;
    }

    /**
     * Returns the field itself, not a copy. Callers therefore see later clears and refills by
     * mergeGroups and the in-place replacements made by addOrUpdateGroup.
     */
    public ArrayList<AppPayGroup> getGroups() {
        return groupList;
    }

    /**
     * Builds the state in a fixed order: cache, archived groups, fallback defaults plus save,
     * display list, flat item list. Example: when loading leaves commonGroups empty,
     * initLocalGroups fills commonGroups and filterItems for the package and saveGroups writes
     * them. groupList then copies commonGroups, and the final collectFilterItems is skipped
     * because filterItems is already non-empty.
     */
    public ArchiveManager(Context context) {
        if(archive == null)
            archive = new FilterCache(context);
        // Must run after the cache exists because it reads through archive. When nothing is
        // loaded, commonGroups stays the empty list from its initializer, and the size test below
        // uses that to choose the default path.
        loadArchivedGroups(context);

        if(commonGroups == null)
            commonGroups = new ArrayList<AppPayGroup>();

        //没有存档时创建默认组并存档
        if (commonGroups.size() == 0) {
            // Default path, taken when there is no archive or it parsed to an empty list. The
            // package-specific defaults fill commonGroups and filterItems and are then written
            // out. If the package matches no branch in initLocalGroups, nothing is added, and
            // ArchiveTask writes nothing because it skips an empty list.
            initLocalGroups(context);
            saveGroups();
        }else if(context.getPackageName().equalsIgnoreCase(AppPackages.ENSTYLE_PACKAGE)){

            // Archived groups were loaded for this package. Groups 211, 71, 73 and 75 are dropped
            // from the archived copy and rebuilt from code, so the definitions in
            // initDefaultGroups take precedence over the saved ones, and they end up after the
            // remaining archived groups. The rebuilt list is not saved on this path.
            initDefaultGroups();
            // initDefaultGroups also registers items of groups it never puts in commonGroups
            // (107, 109, 113, 101); those stay, and the archived groups' items are added to them.
            // The rebuilt groups' items are then listed twice, as the same objects.
            collectFilterItems();
        }
        // Taken after all initialization, so the display list starts as the same group objects as
        // commonGroups, in the same order.
        groupList.addAll(commonGroups);

        // Finds filterItems empty when the groups came from the archive and the package is not
        // ENSTYLE_PACKAGE; the items of the archived groups are collected here. After
        // initLocalGroups or the ENSTYLE_PACKAGE rebuild the list is already filled and this is
        // skipped.
        if(filterItems == null || filterItems.size() == 0)
            collectFilterItems();

    }

    /**
     * Rebuilds groupList, downloadGroups and idToGroupId from a downloaded list. Every Filter,
     * Prisma and SkyFilter group is removed from the caller's list in place, so after the call the
     * caller's list holds only groups of other types.
     */
    public void mergeGroups(ArrayList<AppPayGroup> list, Context context) {
        // A null or empty list returns before anything is cleared, so the previous merge's
        // results, or the constructor's groupList, stay as they were.
        if (list == null || list.size() == 0) {
            return;
        }
        // All three outputs are rebuilt from nothing, so groups and ids from an earlier merge do
        // not linger.
        downloadGroups.clear();
        groupList.clear();
        idToGroupId.clear();
        ArrayList<AppPayGroup> downloadedList = new ArrayList<AppPayGroup>();
        ArrayList<AppPayGroup> newList = new ArrayList<AppPayGroup>();

        //将滤镜类的组从list中移出，不属于common group的新组放入新组。
        for (int i = list.size() - 1; i >= 0; i--) {
            AppPayGroup group = list.get(i);
            // needBuy is checked before the type test, so a group with needBuy set lands in
            // downloadGroups whether or not it is removed from list below.
            if (group.needBuy) {
                downloadGroups.add(group);
            }

            boolean iscommon = false;
            // Only these three types are pulled out of list. Groups of any other type stay in it
            // and end up at the front of groupList.
            if (group.filterType == AppPayType.Filter||group.filterType == AppPayType.Prisma||group.filterType == AppPayType.SkyFilter) {

                // A group counts as common when some entry of commonGroups has the same groupId.
                // The objects themselves are not compared, so the downloaded copy of a common
                // group is dropped and the copy already in commonGroups is the one shown.
                int l = commonGroups.size();
                for (int k = 0; k < l; k++) {
                    if (commonGroups.get(k).groupId == group.groupId) {
                        iscommon = true;
                        break;
                    }
                }
                // Filter-type groups not yet in commonGroups are set aside to be shown after the
                // common groups. Common ones are added nowhere else, so only their commonGroups
                // copy appears.
                if(!iscommon){
                    newList.add(group);
                }

                // Prisma groups are left out of the id map, as are groups whose filterInfos is
                // null or empty, and null entries inside filterInfos are skipped. The stored value
                // is item.groupId, not group.groupId, so an item that carries a different group id
                // keeps its own.
                if((group.filterType == AppPayType.Filter || group.filterType == AppPayType.SkyFilter)&&group.filterInfos!=null&&!group.filterInfos.isEmpty()){
                    //组对应的   filter   id    合集
                    for(AppPayItemInfo item:group.filterInfos){
                        if(item!=null)
                            idToGroupId.put(item.id, item.groupId);
                    }
                }
                // Every filter-type group is removed, common or new, and only after its items have
                // been read into the map.
                list.remove(i);
            }
        }

        // The result order is: remaining list, then commonGroups, then newList. Example: list [A
        // of another type, B Filter id 5 already common, C Filter id 8, D Prisma id 9] is walked
        // D, C, B, A. D and C go to newList as [D, C], B is dropped, and all three leave list.
        // groupList becomes [A, common groups, D, C], with the new groups in reverse of their
        // incoming order.
        groupList.addAll(list);
        groupList.addAll(commonGroups);
        groupList.addAll(newList);


        // list now holds only the groups that stayed, so this size counts the non-filter groups,
        // not the whole download.
        Log.d("AppPayGroupManager", "downloadArray.size= " + list.size());
        Log.d("AppPayGroupManager", "Manager downloadArray.size= " + groupList.size());
        Log.d("AppPayGroupManager", "Manager commonGroupArray.size= " + commonGroups.size());
    }

    /**
     * Linear search of commonGroups by groupId. Groups that reached groupList only through a merge
     * are not found, and an empty commonGroups gives false.
     */
    public boolean containsGroup(int groupid) {
        if (commonGroups != null) {
            int l = commonGroups.size();
            for (int i = 0; i < l; i++) {
                if (commonGroups.get(i).groupId == groupid) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds a group whose groupId is not yet in commonGroups, registers its items and saves. Then,
     * new or not, it replaces the first groupList entry with the same groupId by the given object.
     * A group already in commonGroups is not replaced there, so its stored copy keeps its old
     * fields. A new group is not inserted into groupList; it is only swapped in if a merge already
     * placed a group with that id.
     */
    public void addOrUpdateGroup(AppPayGroup iapGroup) {
        try {

            if (iapGroup != null && commonGroups != null) {
                boolean exist = this.containsGroup(iapGroup.groupId);
                if (!exist) {
                    // Inserted at the front, so the most recently added group comes first in
                    // commonGroups and in the next saved JSON.
                    commonGroups.add(0, iapGroup);
                    // A null filterInfos adds no items.
                    int l = iapGroup.filterInfos == null ? 0 : iapGroup.filterInfos.size();
                    for (int i = 0; i < l; i++) {
                        filterItems.add(iapGroup.filterInfos.get(i));
                    }
                    // Saves only when a group was added; replacing a groupList entry alone writes
                    // nothing.
                    saveGroups();
                }
            }

            // Replaces by position, so the group keeps its place in the display order. Only the
            // first match is replaced, and nothing is added when no entry matches.
            if (groupList.size() != 0) {
                for (int i = 0; i < groupList.size(); i++) {
                    if (groupList.get(i).groupId == iapGroup.groupId) {
                        groupList.set(i, iapGroup);
                        break;
                    }
                }
            }

        } catch (Exception e) {
            // Any exception is printed and swallowed. Changes made before it, such as the
            // insertion into commonGroups, stay in place.
            e.printStackTrace();
        }
    }

    /**
     * True when commonGroups holds at least one group; groups that are only in groupList are not
     * counted.
     */
    public boolean hasGroups() {
        return commonGroups.size() != 0;
    }

    /**
     * Stores the reference as given, null included; no other state changes.
     */
    public void setSelectedGroup(AppPayGroup group) {
        selectedGroup = group;
    }

    /**
     * Linear scan of filterItems that returns the first item whose id matches, or null when none
     * does. Items are appended in registration order, so a repeated id resolves to the entry
     * registered first. An exception during the scan is printed and also yields null.
     */
    public AppPayItemInfo findFilterItem(int id) {
        try {
            if (filterItems != null) {
                for (AppPayItemInfo item : filterItems) {
                    if (item.id == id) {
                        return item;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends the filterInfos of each group in commonGroups to filterItems without clearing it
     * first. Items already present stay, and a second call adds the same items again. Groups with
     * null or empty filterInfos add nothing.
     */
    private void collectFilterItems(){

        if(commonGroups != null){
            for(AppPayGroup group:commonGroups) {
                if(group.filterInfos != null && group.filterInfos.size() > 0){
                    filterItems.addAll(group.filterInfos);
                }
            }
        }
    }

    /**
     * Returns the first group in commonGroups with the given groupId after clearing its isNew
     * flag, or null when none matches. The flag changes only on the in-memory object. Nothing here
     * calls saveGroups, so the archive keeps the old value until a later save writes the list.
     */
    public AppPayGroup openGroup(int id){
        if(commonGroups != null && commonGroups.size() > 0){
            int l = commonGroups.size();
            for(int i = 0;i < l; i++){
                if(commonGroups.get(i).groupId == id){
                    commonGroups.get(i).isNew = false;
                    return commonGroups.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 创建默认产品组
     */
    private void initLocalGroups(Context context) {
        // Chooses a default set by comparing the running package name with the AppPackages
        // constants, ignoring case. Each branch builds its groups entry by entry and adds each
        // entry both to its group's filterInfos and to filterItems, so the two lists share the
        // same objects.
        if (context.getPackageName().equalsIgnoreCase(AppPackages.PIP_PACKAGE)||context.getPackageName().equalsIgnoreCase(AppPackages.INSTA_PACKAGE)) {
            Log.i("AppPayGroupManager", "initLocalFilters: __________pip||insta");

            //Nostalgia
            AppPayGroup fileGgroup9 = new AppPayGroup();
            // Item ids are groupId * 100 plus the item's position in the group, so this group's
            // nine items get ids 900 to 908.
            fileGgroup9.groupId = 9;
            fileGgroup9.groupName = "Nostalgia";
            fileGgroup9.groupName_cn = "怀旧";
            fileGgroup9.groupName_tw = "懷舊";
            fileGgroup9.description = "Back to the past and recall time & tide.";
            fileGgroup9.description_cn = "时光隧道里流淌着青春的记忆";
            fileGgroup9.description_tw = "時光隧道裏流淌著青春的記憶";

            fileGgroup9.smallIcon = "filtericon/F3/group3.jpg";
            fileGgroup9.bigIcon = "filtericon/F3/group3_cover.jpg";
            fileGgroup9.minVer = "1.0";
            fileGgroup9.filterShowIconForBuy = "file:///android_asset/filtericon/F2/group2.jpg";

            fileGgroup9.filterInfos = new ArrayList<AppPayItemInfo>();
            // Supplies the position part of the id. The post-increment uses the current value and
            // then advances it.
            int subid = 0;
            {
            // The braces limit item3 to item11 to this block, so the same names can be declared
            // again for group 1 below.
            AppPayItemInfo item3 = new AppPayItemInfo();
            // Worked value: 9 * 100 + 0 = 900. subid is then 1, so Sunlight below gets 901.
            item3.id = fileGgroup9.groupId * 100 + subid++;
            item3.name = "Original";
            item3.name_cn = "原图";
            item3.name_tw = "原圖";
            // This first entry has an empty icon and sets no lutPath, unlike the entries after it
            // in this group.
            item3.icon = "";
            item3.smallIcon = "filtericon/F3/origin.jpg";
            item3.resType = ResType.ASSET;
            item3.type = -1;
            fileGgroup9.filterInfos.add(item3);
            // The same object goes into the group and into filterItems, so findFilterItem returns
            // the instance the group holds, and a change through one list is seen through the
            // other.
            filterItems.add(item3);


            AppPayItemInfo item4 = new AppPayItemInfo();
            item4.id = fileGgroup9.groupId * 100 + subid++;
            item4.name = "Sunlight";
            item4.name_cn = "日光";
            item4.name_tw = "日光";
            item4.icon = "http://cdn2.materials-host.example/materials/81f714a889fd15e065462b2cc9717543.jpg";
            item4.smallIcon = "filtericon/F3/B-5.jpg";
            item4.resType = ResType.ASSET;
            item4.type = -1;
            item4.lutPath = "fotobeauty/filter/5.png";
            fileGgroup9.filterInfos.add(item4);
            filterItems.add(item4);

            AppPayItemInfo item5 = new AppPayItemInfo();
            item5.id = fileGgroup9.groupId * 100 + subid++;
            item5.name = "Treasure";
            item5.name_cn = "回忆";
            item5.name_tw = "回憶";
            item5.icon = "http://cdn2.materials-host.example/materials/0a6b82198f02613a5005ad7d306659cb.jpg";
            item5.smallIcon = "filtericon/F3/B-18.jpg";
            item5.resType = ResType.ASSET;
            item5.type = -1;
            item5.lutPath = "fotobeauty/filter/18.png";
            fileGgroup9.filterInfos.add(item5);
            filterItems.add(item5);

            AppPayItemInfo item6 = new AppPayItemInfo();
            item6.id = fileGgroup9.groupId * 100 + subid++;
            item6.name = "Film";
            item6.name_cn = "胶片";
            item6.name_tw = "膠片";
            item6.icon = "http://cdn2.materials-host.example/materials/f3945d6a073fea39ae6c7f65cc4cfd5d.jpg";
            item6.smallIcon = "filtericon/F3/B-11.jpg";
            item6.resType = ResType.ASSET;
            item6.type = -1;
            item6.lutPath = "fotobeauty/filter/11.png";
            fileGgroup9.filterInfos.add(item6);
            filterItems.add(item6);

            AppPayItemInfo item7 = new AppPayItemInfo();
            item7.id = fileGgroup9.groupId * 100 + subid++;
            item7.name = "Movie";
            item7.name_cn = "老电影";
            item7.name_tw = "老電影";
            item7.icon = "http://cdn2.materials-host.example/materials/f16dad304b8e005e0ff35d7fef8017b9.jpg";
            item7.smallIcon = "filtericon/F3/B-49.jpg";
            item7.resType = ResType.ASSET;
            item7.type = -1;
            item7.lutPath = "fotobeauty/filter/49.png";
            fileGgroup9.filterInfos.add(item7);
            filterItems.add(item7);

            AppPayItemInfo item8 = new AppPayItemInfo();
            item8.id = fileGgroup9.groupId * 100 + subid++;
            item8.name = "Dust-landen";
            item8.name_cn = "尘封";
            item8.name_tw = "塵封";
            item8.icon = "http://cdn2.materials-host.example/materials/3e0da5f3a30129eea348fcc9bbb55c51.jpg";
            item8.smallIcon = "filtericon/F3/B-36.jpg";
            item8.resType = ResType.ASSET;
            item8.type = -1;
            item8.lutPath = "fotobeauty/filter/36.png";
            fileGgroup9.filterInfos.add(item8);
            filterItems.add(item8);

            AppPayItemInfo item9 = new AppPayItemInfo();
            item9.id = fileGgroup9.groupId * 100 + subid++;
            item9.name = "Waves";
            item9.name_tw = "碧波";
            item9.name_cn = "碧波";
            item9.icon = "http://cdn2.materials-host.example/materials/fad8d9fa2e73fde6eeabafed65ac0cff.jpg";
            item9.smallIcon = "filtericon/F3/M-87.jpg";
            item9.resType = ResType.ASSET;
            // From here on this group's entries carry a type other than -1 and set picPath as well
            // as lutPath; the type -1 entries above set only lutPath.
            item9.type = 5;
            item9.lutPath = "fotobeauty/filter/39.png";
            item9.picPath = "fotobeauty/filter/119.jpg";
            fileGgroup9.filterInfos.add(item9);
            filterItems.add(item9);

            AppPayItemInfo item10 = new AppPayItemInfo();
            // Worked value: subid is 7 here, so the id is 9 * 100 + 7 = 907, and Fold-Over below
            // gets 908.
            item10.id = fileGgroup9.groupId * 100 + subid++;
            item10.name = "Shadow";
            item10.name_cn = "暮色";
            item10.name_tw = "暮色";
            item10.icon = "http://cdn2.materials-host.example/materials/71d8ad0d50669920b585d80c299bc221.jpg";
            item10.smallIcon = "filtericon/F3/M-53.jpg";
            item10.resType = ResType.ASSET;
            item10.type = 3;
            item10.lutPath = "fotobeauty/filter/13.png";
            item10.picPath = "fotobeauty/filter/49.jpg";
            fileGgroup9.filterInfos.add(item10);
            filterItems.add(item10);

            AppPayItemInfo item11 = new AppPayItemInfo();
            item11.id = fileGgroup9.groupId * 100 + subid++;
            item11.name = "Fold-Over";
            item11.name_cn = "叠影";
            item11.name_tw = "疊影";
            item11.icon = "http://cdn2.materials-host.example/materials/7204d1b74ffae9e24deddb96d72de516.jpg";
            item11.smallIcon = "filtericon/F3/M-90.jpg";
            item11.resType = ResType.ASSET;
            item11.type = 5;
            item11.lutPath = "fotobeauty/filter/27.png";
            item11.picPath = "fotobeauty/filter/125.jpg";
            fileGgroup9.filterInfos.add(item11);
            filterItems.add(item11);
            // The group enters commonGroups inside the block, after all its items and before group
            // 1 is built, so the saved order is 9, then 1.
            commonGroups.add(fileGgroup9);
            }

            //Pure
            AppPayGroup fileGgroup0 = new AppPayGroup();
            // Second group for this branch; its eight items get ids 100 to 107.
            fileGgroup0.groupId = 1;
            fileGgroup0.groupName = "Pure";
            fileGgroup0.groupName_cn = "清韵";
            fileGgroup0.groupName_tw = "清韻";
            fileGgroup0.description = "Enjoy silence and peace.";
            fileGgroup0.description_cn = "静静地享受清新与美好";
            fileGgroup0.description_tw = "靜靜地享受清新與美好";

            fileGgroup0.smallIcon = "filtericon/F1/group1.jpg";
            fileGgroup0.bigIcon = "http://cdn2.materials-host.example/materials/f41ad1a5dc116791c7a7b75fb29c6664.jpg";
            fileGgroup0.minVer = "1.0";

            fileGgroup0.filterInfos = new ArrayList<AppPayItemInfo>();

            // Reset so this group's positions start again at 0.
            subid = 0;
            AppPayItemInfo item = new AppPayItemInfo();
            // Worked value: 1 * 100 + 0 = 100. subid then becomes 1, so Sweet gets 101.
            item.id = fileGgroup0.groupId * 100 + subid++;
            item.name = "Original";
            item.name_tw = "原圖";
            item.name_cn = "原图";
            item.icon = "";
            item.smallIcon = "filtericon/F1/origin.jpg";
            item.resType = ResType.ASSET;
            item.type = -1;

            fileGgroup0.filterInfos.add(item);

            // Registered in filterItems right after joining the group, like the other entries in
            // these builders.
            filterItems.add(item);

            AppPayItemInfo item2 = new AppPayItemInfo();
            item2.id = fileGgroup0.groupId * 100 + subid++;
            item2.name = "Sweet";
            item2.name_cn = "甜美";
            item2.name_tw = "甜美";
            item2.icon = "http://cdn2.materials-host.example/materials/e2740c60d3104b7207faea63f26b10ed.jpg";
            item2.smallIcon = "filtericon/F1/B-17.jpg";
            item2.resType = ResType.ASSET;
            item2.type = -1;
            item2.lutPath = "fotobeauty/filter/17.png";

            fileGgroup0.filterInfos.add(item2);
            filterItems.add(item2);

            AppPayItemInfo item3 = new AppPayItemInfo();
            item3.id = fileGgroup0.groupId * 100 + subid++;
            item3.name = "Moonlight";
            item3.name_tw = "朦朧";
            item3.name_cn = "朦胧";
            item3.icon = "http://cdn2.materials-host.example/materials/7d19266dced95158d43269b62ac262cc.jpg";
            item3.smallIcon = "filtericon/F1/B-6.jpg";
            item3.resType = ResType.ASSET;
            item3.type = -1;
            item3.lutPath = "fotobeauty/filter/6.png";

            fileGgroup0.filterInfos.add(item3);
            filterItems.add(item3);

            AppPayItemInfo item4 = new AppPayItemInfo();
            item4.id = fileGgroup0.groupId * 100 + subid++;
            item4.name = "Camellia";
            item4.name_cn = "山茶";
            item4.name_tw = "山茶";
            item4.icon = "http://cdn2.materials-host.example/materials/f168e88c148f0e88b6e4e6298db0aa29.jpg";
            item4.smallIcon = "filtericon/F1/B-9.jpg";
            item4.resType = ResType.ASSET;
            item4.type = -1;
            item4.lutPath = "fotobeauty/filter/9.png";
            fileGgroup0.filterInfos.add(item4);

            filterItems.add(item4);

            AppPayItemInfo item5 = new AppPayItemInfo();
            item5.id = fileGgroup0.groupId * 100 + subid++;
            item5.name = "Passion";
            item5.name_cn = "热恋";
            item5.name_tw = "熱戀";
            item5.icon = "http://cdn2.materials-host.example/materials/114a3a672e3391e1f7ddb61ffc95910d.jpg";
            item5.smallIcon = "filtericon/F1/B-3.jpg";
            item5.resType = ResType.ASSET;
            item5.type = -1;
            item5.lutPath = "fotobeauty/filter/3.png";
            fileGgroup0.filterInfos.add(item5);

            filterItems.add(item5);

            AppPayItemInfo item6 = new AppPayItemInfo();
            item6.id = fileGgroup0.groupId * 100 + subid++;
            item6.name = "Moment";
            item6.name_cn = "瞬间";
            item6.name_tw = "瞬間";
            item6.icon = "http://cdn2.materials-host.example/materials/79d704c07af8a1258a14b084f414b07c.jpg";
            item6.smallIcon = "filtericon/F1/B-39.jpg";
            item6.resType = ResType.ASSET;
            item6.type = -1;
            item6.lutPath = "fotobeauty/filter/39.png";
            fileGgroup0.filterInfos.add(item6);

            filterItems.add(item6);

            AppPayItemInfo item7 = new AppPayItemInfo();
            item7.id = fileGgroup0.groupId * 100 + subid++;
            item7.name = "Purity";
            item7.name_cn = "纯粹";
            item7.name_tw = "純粹";
            item7.icon = "http://cdn2.materials-host.example/materials/fcc24ab2f34c9fe9ac58ed0166ab0cb4.jpg";
            item7.smallIcon = "filtericon/F1/M-95.jpg";
            item7.resType = ResType.ASSET;

            item7.type = 8;
            item7.lutPath = "fotobeauty/filter/13.png";
            // Purity here and item56 in group 101 share names, icons, type and paths but differ in
            // id: 106 here, 10106 there.
            item7.picPath = "fotobeauty/filter/170.jpg";

            fileGgroup0.filterInfos.add(item7);
            filterItems.add(item7);

            AppPayItemInfo item8 = new AppPayItemInfo();
            item8.id = fileGgroup0.groupId * 100 + subid++;
            item8.name = "Fall";
            item8.name_cn = "秋韵";
            item8.name_tw = "秋韻";
            item8.icon = "http://cdn2.materials-host.example/materials/800cb3d85e8f319d2db5c8984d0a56a9.jpg";
            item8.smallIcon = "filtericon/F1/M-84.jpg";

            item8.resType = ResType.ASSET;

            item8.type = 5;
            item8.lutPath = "fotobeauty/filter/30.png";
            item8.picPath = "fotobeauty/filter/103.jpg";

            fileGgroup0.filterInfos.add(item8);
            filterItems.add(item8);
            // End of this branch. commonGroups is now [9, 1], and filterItems holds their 17
            // items: 9 from group 9 and 8 from group 1.
            commonGroups.add(fileGgroup0);

        }else if(context.getPackageName().equalsIgnoreCase(AppPackages.ACURAM_PACKAGE) || context.getPackageName().equalsIgnoreCase(AppPackages.ACURAM_ALT_PACKAGE)){

            // This branch builds groups 10 and 11. Here the position part of each id is written as
            // a literal rather than taken from a counter, with the same groupId * 100 layout.
            AppPayGroup fileGgroup0 = new AppPayGroup();
            fileGgroup0.groupId = 10;
            fileGgroup0.groupName = "Free Contrast";
            fileGgroup0.groupName_cn = "撞色自由派";
            fileGgroup0.groupName_tw = "撞色自由派";
            fileGgroup0.description = "";
            fileGgroup0.description_cn = "";
            fileGgroup0.description_tw = "";

            fileGgroup0.smallIcon = "fotobeauty/f4/2.jpg";
            fileGgroup0.bigIcon = "fotobeauty/f4/4.jpg";
            fileGgroup0.minVer = "1.0";

            fileGgroup0.filterShowIconForBuy = "file:///android_asset/filtericon/F2/group2.jpg";

            fileGgroup0.filterInfos = new ArrayList<AppPayItemInfo>();

            AppPayItemInfo item0 = new AppPayItemInfo();
            // Worked value: 10 * 100 + 0 = 1000. The ninth entry, item8, gets 1008.
            item0.id = fileGgroup0.groupId * 100 + 0;
            item0.name = "Original";
            item0.name_cn = "原图";
            item0.name_tw = "原圖";
            item0.icon = "";
            item0.smallIcon = "fotobeauty/f4/1.jpg";
            item0.resType = ResType.ASSET;
            item0.type = -1;
            fileGgroup0.filterInfos.add(item0);
            filterItems.add(item0);

            AppPayItemInfo item1 = new AppPayItemInfo();
            item1.id = fileGgroup0.groupId * 100 + 1;
            item1.name = "Fine Art";
            item1.name_cn = "工笔";
            item1.name_tw = "工筆";
            // In this branch icon and smallIcon both hold asset-style paths; none of these entries
            // uses a remote image.
            item1.icon = "fotobeauty/g4/2.jpg";
            item1.smallIcon = "fotobeauty/f4/2.jpg";
            item1.resType = ResType.ASSET;
            item1.type = -1;
            item1.lutPath = "fotobeauty/lookup/2.png";
            fileGgroup0.filterInfos.add(item1);
            filterItems.add(item1);

            AppPayItemInfo item2 = new AppPayItemInfo();
            item2.id = fileGgroup0.groupId * 100 + 2;
            item2.name = "Poetic";
            item2.name_cn = "写意";
            item2.name_tw = "寫意";
            item2.icon = "fotobeauty/g4/19.jpg";
            item2.smallIcon = "fotobeauty/f4/19.jpg";
            item2.resType = ResType.ASSET;
            item2.type = -1;
            item2.lutPath = "fotobeauty/lookup/19.png";

            fileGgroup0.filterInfos.add(item2);
            filterItems.add(item2);

            AppPayItemInfo item3 = new AppPayItemInfo();
            item3.id = fileGgroup0.groupId * 100 + 3;
            item3.name = "Golden Green";
            item3.name_tw = "金碧";
            item3.name_cn = "金碧";
            item3.icon = "fotobeauty/g4/25.jpg";
            item3.smallIcon = "fotobeauty/f4/25.jpg";
            item3.resType = ResType.ASSET;
            item3.type = -1;
            item3.lutPath = "fotobeauty/lookup/25.png";
            fileGgroup0.filterInfos.add(item3);
            filterItems.add(item3);

            AppPayItemInfo item4 = new AppPayItemInfo();
            item4.id = fileGgroup0.groupId * 100 + 4;
            item4.name = "Wildness";
            item4.name_cn = "野逸";
            item4.name_tw = "野逸";
            item4.icon = "fotobeauty/g4/36.jpg";
            item4.smallIcon = "fotobeauty/f4/36.jpg";
            item4.resType = ResType.ASSET;
            item4.type = -1;
            item4.lutPath = "fotobeauty/lookup/36.png";
            fileGgroup0.filterInfos.add(item4);
            filterItems.add(item4);

            AppPayItemInfo item5 = new AppPayItemInfo();
            item5.id = fileGgroup0.groupId * 100 + 5;
            item5.name = "Age";
            item5.name_cn = "年代";
            item5.name_tw = "年代";
            item5.icon = "fotobeauty/g4/52.jpg";
            item5.smallIcon = "fotobeauty/f4/52.jpg";
            item5.resType = ResType.ASSET;
            item5.type = -1;
            item5.lutPath = "fotobeauty/lookup/52.png";
            fileGgroup0.filterInfos.add(item5);
            filterItems.add(item5);

            AppPayItemInfo item6 = new AppPayItemInfo();
            item6.id = fileGgroup0.groupId * 100 + 6;
            item6.name = "Rendering";
            item6.name_tw = "渲染";
            item6.name_cn = "渲染";
            item6.icon = "fotobeauty/g4/M-19.jpg";
            item6.smallIcon = "fotobeauty/f4/M-19.jpg";
            item6.resType = ResType.ASSET;

            item6.type = 11;
            item6.lutPath = "fotobeauty/lookup/6.png";
            item6.picPath = "fotobeauty/newfilter/23.jpg";

            fileGgroup0.filterInfos.add(item6);
            filterItems.add(item6);

            AppPayItemInfo item7 = new AppPayItemInfo();
            item7.id = fileGgroup0.groupId * 100 + 7;
            item7.name = "Contrast";
            item7.name_tw = "撞色";
            item7.name_cn = "撞色";
            item7.icon = "fotobeauty/g4/M-35.jpg";
            item7.smallIcon = "fotobeauty/f4/M-35.jpg";
            item7.resType = ResType.ASSET;
            item7.type = 23;
            item7.lutPath = "fotobeauty/lookup/12.png";
            item7.picPath = "fotobeauty/newfilter/46.jpg";

            fileGgroup0.filterInfos.add(item7);
            filterItems.add(item7);

            AppPayItemInfo item8 = new AppPayItemInfo();
            item8.id = fileGgroup0.groupId * 100 + 8;
            item8.name = "Light Purple";
            item8.name_tw = "浅绛";
            item8.name_cn = "浅绛";
            item8.icon = "fotobeauty/g4/M-50.jpg";
            item8.smallIcon = "fotobeauty/f4/M-50.jpg";
            item8.resType = ResType.ASSET;
            item8.type = 3;
            item8.lutPath = "fotobeauty/lookup/30.png";
            item8.picPath = "fotobeauty/newfilter/46.jpg";
            fileGgroup0.filterInfos.add(item8);
            filterItems.add(item8);

            // Group 10 goes in first, so commonGroups is [10] before group 11 is built.
            commonGroups.add(fileGgroup0);

            AppPayGroup fileGgroup8 = new AppPayGroup();
            // Group 11 uses a counter again; its eight entries get ids 1100 to 1107.
            fileGgroup8.groupId = 11;
            fileGgroup8.groupName = "Wild Dreams ";
            fileGgroup8.groupName_cn = "乐活狂想曲";
            fileGgroup8.groupName_tw = "樂活狂想曲";
            fileGgroup8.description = "";
            fileGgroup8.description_cn = "";
            fileGgroup8.description_tw = "";
            fileGgroup8.smallIcon = "fotobeauty/f5/0.jpg";
            fileGgroup8.bigIcon = "fotobeauty/f5/5.jpg";
            fileGgroup8.minVer = "1.0";
            fileGgroup8.filterShowIconForBuy = "file:///android_asset/filtericon/F2/group2.jpg";
            fileGgroup8.filterInfos = new ArrayList<AppPayItemInfo>();
            int subid1 = 0;

            AppPayItemInfo item8_0 = new AppPayItemInfo();
            // Worked value: 11 * 100 + 0 = 1100. subid1 is then 1, so Bright gets 1101.
            item8_0.id = fileGgroup8.groupId * 100 + subid1++;
            item8_0.name = "Original";
            item8_0.name_cn = "原图";
            item8_0.name_tw = "原圖";
            item8_0.icon = "";
            item8_0.smallIcon = "fotobeauty/f5/1.jpg";
            item8_0.resType = ResType.ASSET;
            item8_0.type = -1;
            fileGgroup8.filterInfos.add(item8_0);
            filterItems.add(item8_0);

            AppPayItemInfo item8_1 = new AppPayItemInfo();
            item8_1.id = fileGgroup8.groupId * 100 + subid1++;
            item8_1.name = "Bright";
            item8_1.name_cn = "爽朗";
            item8_1.name_tw = "爽朗";
            item8_1.icon = "fotobeauty/g5/0.jpg";
            item8_1.smallIcon = "fotobeauty/f5/0.jpg";
            item8_1.resType = ResType.ASSET;
            item8_1.type = -1;
            item8_1.lutPath = "fotobeauty/lookup/0.png";
            fileGgroup8.filterInfos.add(item8_1);
            filterItems.add(item8_1);

            AppPayItemInfo item8_2 = new AppPayItemInfo();
            item8_2.id = fileGgroup8.groupId * 100 + subid1++;
            item8_2.name = "Ebullience";
            item8_2.name_cn = "奔放";
            item8_2.name_tw = "奔放";
            item8_2.icon = "fotobeauty/g5/41.jpg";
            item8_2.smallIcon = "fotobeauty/f5/41.jpg";
            item8_2.resType = ResType.ASSET;
            item8_2.type = -1;
            item8_2.lutPath = "fotobeauty/lookup/41.png";
            fileGgroup8.filterInfos.add(item8_2);
            filterItems.add(item8_2);

            AppPayItemInfo item8_3 = new AppPayItemInfo();
            item8_3.id = fileGgroup8.groupId * 100 + subid1++;
            item8_3.name = "Frank";
            item8_3.name_cn = "直率";
            item8_3.name_tw = "直率";
            item8_3.icon = "fotobeauty/g5/54.jpg";
            item8_3.smallIcon = "fotobeauty/f5/54.jpg";
            item8_3.resType = ResType.ASSET;
            item8_3.type = -1;
            item8_3.lutPath = "fotobeauty/lookup/54.png";
            fileGgroup8.filterInfos.add(item8_3);
            filterItems.add(item8_3);

            AppPayItemInfo item8_4 = new AppPayItemInfo();
            item8_4.id = fileGgroup8.groupId * 100 + subid1++;
            item8_4.name = "Entertainment";
            item8_4.name_cn = "玩乐派";
            item8_4.name_tw = "玩樂派";
            item8_4.icon = "fotobeauty/g5/M-12.jpg";
            item8_4.smallIcon = "fotobeauty/f5/M-12.jpg";

            item8_4.resType = ResType.ASSET;

            item8_4.type = 3;
            item8_4.lutPath = "fotobeauty/lookup/12.png";
            item8_4.picPath = "fotobeauty/newfilter/7.jpg";

            fileGgroup8.filterInfos.add(item8_4);
            filterItems.add(item8_4);

            AppPayItemInfo item8_5 = new AppPayItemInfo();
            item8_5.id = fileGgroup8.groupId * 100 + subid1++;
            item8_5.name = "Personality";
            item8_5.name_tw = "个性";
            item8_5.name_cn = "個性";
            item8_5.icon = "fotobeauty/g5/M-51.jpg";
            item8_5.smallIcon = "fotobeauty/f5/M-51.jpg";
            item8_5.resType = ResType.ASSET;

            item8_5.type = 3;
            item8_5.lutPath = "fotobeauty/lookup/30.png";
            item8_5.picPath = "fotobeauty/newfilter/51.jpg";

            fileGgroup8.filterInfos.add(item8_5);
            filterItems.add(item8_5);


            AppPayItemInfo item8_6 = new AppPayItemInfo();
            item8_6.id = fileGgroup8.groupId * 100 + subid1++;
            item8_6.name = "Heartbeat";
            item8_6.name_tw = "心跳";
            item8_6.name_cn = "心跳";
            item8_6.icon = "fotobeauty/g5/M-71.jpg";
            item8_6.smallIcon = "fotobeauty/f5/M-71.jpg";
            item8_6.resType = ResType.ASSET;

            item8_6.type = 3;
            item8_6.lutPath = "fotobeauty/lookup/21.png";
            item8_6.picPath = "fotobeauty/newfilter/67.jpg";

            fileGgroup8.filterInfos.add(item8_6);
            filterItems.add(item8_6);

            AppPayItemInfo item8_7 = new AppPayItemInfo();
            item8_7.id = fileGgroup8.groupId * 100 + subid1++;
            item8_7.name = "Sunshine";
            item8_7.name_tw = "阳光";
            item8_7.name_cn = "陽光";
            item8_7.icon = "fotobeauty/g5/M-108.jpg";
            item8_7.smallIcon = "fotobeauty/f5/M-108.jpg";
            item8_7.resType = ResType.ASSET;

            item8_7.type = 3;
            item8_7.lutPath = "fotobeauty/lookup/21.png";
            item8_7.picPath = "fotobeauty/newfilter/201.jpg";

            fileGgroup8.filterInfos.add(item8_7);
            filterItems.add(item8_7);

            commonGroups.add(fileGgroup8);
            // Logged after both groups are in commonGroups, which is now [10, 11].
            Log.i("AppPayGroupManager", "initLocalFilters: ______________acuram");
        }
        else if (context.getPackageName().equalsIgnoreCase(AppPackages.ENSTYLE_PACKAGE)) {
            Log.i("AppPayGroupManager", "initLocalFilters:____________enstyle");

            // First run of the ENSTYLE_PACKAGE app. commonGroups is still empty, so the removal
            // loop in initDefaultGroups finds nothing. It appends groups 211, 71, 73 and 75 and
            // also registers the items of 107, 109, 113 and 101 in filterItems.
            initDefaultGroups();
        }


    }

    /**
     * Starts a new ArchiveTask on each call; an exception while starting it is printed and not
     * rethrown. The JSON is built from commonGroups inside doInBackground, not when this method is
     * called, so it reflects the list as it stands when the task body runs.
     */
    public void saveGroups() {
        try {
            new ArchiveTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the archived string through archive, parses it with Gson as a list of AppPayGroup, and
     * when that yields a list, refills commonGroups with it. A null string or a null parse result
     * leaves commonGroups as it was. An exception, such as a failed cast or malformed JSON, is
     * printed and also leaves it unchanged, because both happen before clear().
     */
    private void loadArchivedGroups(Context context) {

        try {
            String groups = "";
            // The cache result is cast to String; a value of another type throws here and is
            // handled by the catch below.
            groups = (String) archive.loadFilter();
            if (groups != null) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the element type ArrayList<AppPayGroup>,
                // so Gson builds AppPayGroup objects instead of generic maps.
                ArrayList<AppPayGroup> archivedGroups = gson.fromJson(groups,
                        new TypeToken<ArrayList<AppPayGroup>>() {
                        }.getType());

                if (archivedGroups != null) {
                    if (commonGroups != null) {
                        // The existing list object is cleared and refilled rather than replaced,
                        // so references to commonGroups taken earlier stay valid.
                        commonGroups.clear();
                        commonGroups.addAll(archivedGroups);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the built-in groups for the ENSTYLE_PACKAGE paths. It first drops any group with id
     * 211, 71, 75 or 73 from commonGroups, then appends fresh groups 211, 71, 73 and 75 in that
     * order. Four more groups, 107, 109, 113 and 101, are built only so that their items enter
     * filterItems. Each call appends all these items to filterItems again.
     */
    private void initDefaultGroups() {

        //先移除这几个默认组，再重新创建
        if(commonGroups!=null){
            // Walks backwards so a removal does not shift entries not yet visited. remove(group)
            // deletes the first element equal to that object.
            for(int i=commonGroups.size()-1; i>=0;i--){
                AppPayGroup group = commonGroups.get(i);
                if(group.groupId==211||group.groupId==71||group.groupId==75||group.groupId==73){
                    commonGroups.remove(group);
                }
            }
        }

        // Group 211 takes ids from subid1: 21100 for Original up to 21105 for Pink5.
        AppPayGroup fileGgroup8 = new AppPayGroup();
        fileGgroup8.groupId = 211;
        fileGgroup8.groupName = "Pink";
        fileGgroup8.groupName_cn = "Pink";
        fileGgroup8.groupName_tw = "Pink";
        fileGgroup8.description = "Extend individuality and release yourself.";
        fileGgroup8.description_cn = "张扬个性，释放真我";
        fileGgroup8.description_tw = "張揚個性，釋放真我";

        fileGgroup8.smallIcon = "filtericon/F8/pink2.jpg";

        fileGgroup8.bigIcon = "http://cdn.materials-host.example/materials/0b775397861f9beb678255efef37521d.jpg";

        fileGgroup8.minVer = "1.0";
        fileGgroup8.filterInfos = new ArrayList<AppPayItemInfo>();
        int subid1 = 0;

        AppPayItemInfo item8_0 = new AppPayItemInfo();
        item8_0.id = fileGgroup8.groupId * 100 + subid1++;
        item8_0.name = "Original";
        item8_0.name_cn = "原图";
        item8_0.name_tw = "原圖";
        item8_0.icon = "";
        item8_0.smallIcon = "filtericon/F8/origin.jpg";
        item8_0.resType = ResType.ASSET;
        // Unlike the other first entries, this one has type 3; like them, it sets no lutPath.
        item8_0.type = 3;
        fileGgroup8.filterInfos.add(item8_0);
        filterItems.add(item8_0);

        AppPayItemInfo item8_1 = new AppPayItemInfo();
        item8_1.id = fileGgroup8.groupId * 100 + subid1++;
        item8_1.name = "Pink1";
        item8_1.name_cn = "Pink1";
        item8_1.name_tw = "Pink1";
        item8_1.icon = "http://cdn.materials-host.example/materials/69a1f2dbd1605a17a3492c0af2f49d7c.jpg";
        item8_1.smallIcon = "filtericon/F8/pink1.jpg";

        item8_1.resType = ResType.ASSET;
        item8_1.type = 3;
        item8_1.lutPath = "fotobeauty/filter/pink_filter.png";
        fileGgroup8.filterInfos.add(item8_1);
        filterItems.add(item8_1);

        AppPayItemInfo item8_2 = new AppPayItemInfo();
        item8_2.id = fileGgroup8.groupId * 100 + subid1++;
        item8_2.name = "Pink2";
        item8_2.name_cn = "Pink2";
        item8_2.name_tw = "Pink2";
        item8_2.icon = "http://cdn.materials-host.example/materials/4bdd6d9295ff4a77c0c1a09ffe20d954.jpg";
        item8_2.smallIcon = "filtericon/F8/pink2.jpg";
        item8_2.resType = ResType.ASSET;
        item8_2.type = -1;
        item8_2.lutPath = "fotobeauty/filter/pink2.png";
        fileGgroup8.filterInfos.add(item8_2);
        filterItems.add(item8_2);

        AppPayItemInfo item8_3 = new AppPayItemInfo();
        item8_3.id = fileGgroup8.groupId * 100 + subid1++;
        item8_3.name = "Pink3";
        item8_3.name_cn = "Pink3";
        item8_3.name_tw = "Pink3";
        item8_3.icon = "http://cdn.materials-host.example/materials/32b6b8f73150a109ae5dffe49f0945ec.jpg";
        item8_3.smallIcon = "filtericon/F8/pink3.jpg";
        item8_3.resType = ResType.ASSET;
        item8_3.type = -1;
        item8_3.lutPath = "fotobeauty/filter/pink3.png";
        fileGgroup8.filterInfos.add(item8_3);
        filterItems.add(item8_3);

        AppPayItemInfo item8_4 = new AppPayItemInfo();
        item8_4.id = fileGgroup8.groupId * 100 + subid1++;
        item8_4.name = "Pink4";
        item8_4.name_cn = "Pink4";
        item8_4.name_tw = "Pink4";
        item8_4.icon = "http://cdn.materials-host.example/materials/064a3f23f3b5c610e54cb1f470f8becd.jpg";
        item8_4.smallIcon = "filtericon/F8/pink4.jpg";

        item8_4.resType = ResType.ASSET;
        item8_4.type = -1;
        item8_4.lutPath = "fotobeauty/filter/tokyo.png";
        fileGgroup8.filterInfos.add(item8_4);
        filterItems.add(item8_4);

        AppPayItemInfo item8_5 = new AppPayItemInfo();
        item8_5.id = fileGgroup8.groupId * 100 + subid1++;
        item8_5.name = "Pink5";
        item8_5.name_tw = "Pink5";
        item8_5.name_cn = "Pink5";
        item8_5.icon = "http://cdn.materials-host.example/materials/fa90deaa0c286cc9b7b1648a59e3f76c.jpg";
        item8_5.smallIcon = "filtericon/F8/pink5.jpg";

        item8_5.resType = ResType.ASSET;
        item8_5.type = 3;
        item8_5.lutPath = "fotobeauty/filter/hk.png";
        fileGgroup8.filterInfos.add(item8_5);
        filterItems.add(item8_5);

        // Group 211 is the first of the rebuilt groups to be appended.
        commonGroups.add(fileGgroup8);

        AppPayGroup fileGgroup1 = new AppPayGroup();
        // Group 71 uses literal positions 0 to 8, giving ids 7100 to 7108.
        fileGgroup1.groupId = 71;
        fileGgroup1.groupName = "Punk";
        fileGgroup1.groupName_cn = "朋克";
        fileGgroup1.groupName_tw = "朋克";
        fileGgroup1.description = "Extend individuality and release yourself.";
        fileGgroup1.description_cn = "张扬个性，释放真我";
        fileGgroup1.description_tw = "張揚個性，釋放真我";

        fileGgroup1.smallIcon = "filtericon/F2/group2.jpg";

        fileGgroup1.bigIcon =  "http://cdn2.materials-host.example/materials/15dc9849b343b8a74b2a9ce8ccd735ec.jpg";
        fileGgroup1.minVer = "1.0";

        fileGgroup1.filterInfos = new ArrayList<AppPayItemInfo>();

        {
        // The braces confine item10 to item18 to this block, so names such as item10 and item11
        // can be declared again for group 109 further down.
        AppPayItemInfo item10 = new AppPayItemInfo();
        item10.id = fileGgroup1.groupId * 100 + 0;
        item10.name = "Original";
        item10.name_cn = "原图";
        item10.name_tw = "原圖";
        item10.icon = "";
        item10.smallIcon = "filtericon/F2/origin.jpg";
        item10.resType = ResType.ASSET;
        item10.type = -1;
        fileGgroup1.filterInfos.add(item10);
        filterItems.add(item10);

        AppPayItemInfo item11 = new AppPayItemInfo();
        item11.id = fileGgroup1.groupId * 100 + 1;
        item11.name = "Modern";
        item11.name_cn = "现代";
        item11.name_tw = "現代";
        item11.icon = "http://cdn2.materials-host.example/materials/06bf9b032b77a2db6619fd857902171a.jpg";
        item11.smallIcon = "filtericon/F2/M-13.jpg";
        item11.resType = ResType.ASSET;

        item11.type = 3;
        item11.lutPath = "fotobeauty/filter/13.png";
        item11.picPath = "fotobeauty/filter/8.jpg";

        fileGgroup1.filterInfos.add(item11);
        filterItems.add(item11);

        AppPayItemInfo item12 = new AppPayItemInfo();
        item12.id = fileGgroup1.groupId * 100 + 2;
        item12.name = "Rivet";
        item12.name_cn = "柳丁";
        item12.name_tw = "柳丁";
        item12.icon = "http://cdn2.materials-host.example/materials/f38871f97d5f1f6b18a5b87e06bc714c.jpg";
        item12.smallIcon = "filtericon/F2/M-51.jpg";
        item12.resType = ResType.ASSET;

        item12.type = 3;
        item12.lutPath = "fotobeauty/filter/30.png";
        item12.picPath = "fotobeauty/filter/47.jpg";

        fileGgroup1.filterInfos.add(item12);
        filterItems.add(item12);
        AppPayItemInfo item13 = new AppPayItemInfo();
        item13.id = fileGgroup1.groupId * 100 + 3;
        item13.name = "Leica";
        item13.name_cn = "莱卡";
        item13.name_tw = "萊卡";
        item13.icon = "http://cdn2.materials-host.example/materials/064f687dc7061b092095dc86371b85c6.jpg";
        item13.smallIcon = "filtericon/F2/B-13.jpg";
        item13.resType = ResType.ASSET;
        item13.type = -1;
        item13.lutPath = "fotobeauty/filter/13.png";
        fileGgroup1.filterInfos.add(item13);
        filterItems.add(item13);

        AppPayItemInfo item14 = new AppPayItemInfo();
        item14.id = fileGgroup1.groupId * 100 + 4;
        item14.name = "Hasselblad";
        item14.name_cn = "哈苏";
        item14.name_tw = "哈蘇";
        item14.icon = "http://cdn2.materials-host.example/materials/1d8cde57ce0f2e1ef06b99a813acd41a.jpg";
        item14.smallIcon = "filtericon/F2/M-63.jpg";
        item14.resType = ResType.ASSET;

        item14.type = 8;
        item14.lutPath = "fotobeauty/filter/4.png";
        item14.picPath = "fotobeauty/filter/59.jpg";

        fileGgroup1.filterInfos.add(item14);
        filterItems.add(item14);
        AppPayItemInfo item15 = new AppPayItemInfo();
        item15.id = fileGgroup1.groupId * 100 + 5;
        item15.name = "Sunset";
        item15.name_cn = "斜阳";
        item15.name_tw = "斜陽";
        item15.icon = "http://cdn2.materials-host.example/materials/7aef471c21fd0af115849134888163de.jpg";
        item15.smallIcon = "filtericon/F2/M-98.jpg";
        item15.resType = ResType.ASSET;

        item15.type = 13;
        item15.lutPath = "fotobeauty/filter/29.png";
        item15.picPath = "fotobeauty/filter/178.jpg";

        fileGgroup1.filterInfos.add(item15);
        filterItems.add(item15);
        AppPayItemInfo item16 = new AppPayItemInfo();
        item16.id = fileGgroup1.groupId * 100 + 6;
        item16.name = "Maria";
        item16.name_cn = "玛米亚";
        item16.name_tw = "瑪米亞";
        item16.icon = "http://cdn2.materials-host.example/materials/1c542bfa2898fffa29112345a69c7d2f.jpg";
        item16.smallIcon = "filtericon/F2/M-78.jpg";
        item16.resType = ResType.ASSET;

        item16.type = 3;
        item16.lutPath = "fotobeauty/filter/30.png";
        item16.picPath = "fotobeauty/filter/74.jpg";

        fileGgroup1.filterInfos.add(item16);
        filterItems.add(item16);
        AppPayItemInfo item17 = new AppPayItemInfo();
        item17.id = fileGgroup1.groupId * 100 + 7;
        item17.name = "Daydream";
        item17.name_cn = "遐想";
        item17.name_tw = "遐想";
        item17.icon = "http://cdn2.materials-host.example/materials/87009256997dc1d938a08ea6861a2c80.jpg";
        item17.smallIcon = "filtericon/F2/M-65.jpg";
        item17.resType = ResType.ASSET;

        item17.type = 13;
        item17.lutPath = "fotobeauty/filter/29.png";
        item17.picPath = "fotobeauty/filter/61.jpg";

        fileGgroup1.filterInfos.add(item17);
        filterItems.add(item17);
        AppPayItemInfo item18 = new AppPayItemInfo();
        item18.id = fileGgroup1.groupId * 100 + 8;
        item18.name = "Ankylose";
        item18.name_cn = "胶着";
        item18.name_tw = "膠著";
        item18.icon = "http://cdn2.materials-host.example/materials/2a2eaf03a4ceed26b914551f57162354.jpg";
        item18.smallIcon = "filtericon/F2/M-49.jpg";
        item18.resType = ResType.ASSET;

        item18.type = 3;
        item18.lutPath = "fotobeauty/filter/16.png";
        item18.picPath = "fotobeauty/filter/45.jpg";

        fileGgroup1.filterInfos.add(item18);
        filterItems.add(item18);
        // Appended inside the block, right after group 211.
        commonGroups.add(fileGgroup1);
        }

        AppPayGroup fileGgroup2 = new AppPayGroup();
        // Group 73 has seven entries, with ids 7300 to 7306, and is appended after group 71.
        fileGgroup2.groupId = 73;
        fileGgroup2.groupName = "City Image";
        fileGgroup2.groupName_cn = "城市印象";
        fileGgroup2.groupName_tw = "城市印象";
        fileGgroup2.description = "Ramble around the city and encounter the chance.";
        fileGgroup2.description_cn = "漫步街角，邂逅每一次惊喜";
        fileGgroup2.description_tw = "漫步街角，邂逅每一次驚喜";


        fileGgroup2.smallIcon = "filtericon/F4/group4.jpg";

        fileGgroup2.bigIcon =  "http://cdn2.materials-host.example/materials/9bcd7be35a1652946c87a716a3b0bb24.jpg";
        fileGgroup2.minVer = "1.0";

        fileGgroup2.filterInfos = new ArrayList<AppPayItemInfo>();

        AppPayItemInfo item20 = new AppPayItemInfo();
        item20.id = fileGgroup2.groupId * 100 + 0;
        item20.name = "Original";
        item20.name_cn = "原图";
        item20.name_tw = "原圖";
        item20.icon = "";
        item20.smallIcon = "filtericon/F4/origin.jpg";
        item20.resType = ResType.ASSET;
        item20.type = -1;
        fileGgroup2.filterInfos.add(item20);
        filterItems.add(item20);

        AppPayItemInfo item21 = new AppPayItemInfo();
        item21.id = fileGgroup2.groupId * 100 + 1;
        item21.name = "New York";
        item21.name_cn = "美国往事";
        item21.name_tw = "美圖往事";
        item21.icon = "http://cdn2.materials-host.example/materials/9e19159bec07669f5fc9d2b311f25110.jpg";
        item21.smallIcon = "filtericon/F4/B-4.jpg";
        item21.resType = ResType.ASSET;
        item21.type = -1;
        item21.lutPath = "fotobeauty/filter/4.png";
        fileGgroup2.filterInfos.add(item21);
        filterItems.add(item21);

        AppPayItemInfo item22 = new AppPayItemInfo();
        item22.id = fileGgroup2.groupId * 100 + 2;
        item22.name = "Sea of Love";
        item22.name_cn = "情定爱情海";
        item22.name_tw = "情定愛情海";
        item22.icon = "http://cdn2.materials-host.example/materials/0e9b567a9742157eec00927dbb28ea03.jpg";
        item22.smallIcon = "filtericon/F4/B-27.jpg";
        item22.resType = ResType.ASSET;
        item22.type = -1;
        item22.lutPath = "fotobeauty/filter/27.png";
        fileGgroup2.filterInfos.add(item22);
        filterItems.add(item22);
        AppPayItemInfo item23 = new AppPayItemInfo();
        item23.id = fileGgroup2.groupId * 100 + 3;
        item23.name = "Tokyo";
        item23.name_cn = "东京物语";
        item23.name_tw = "東京物語";
        item23.icon = "http://cdn2.materials-host.example/materials/789b383616c9815932727772071204c3.jpg";
        item23.smallIcon = "filtericon/F4/B-30.jpg";
        item23.resType = ResType.ASSET;
        item23.type = -1;
        item23.lutPath = "fotobeauty/filter/30.png";
        fileGgroup2.filterInfos.add(item23);
        filterItems.add(item23);

        AppPayItemInfo item24 = new AppPayItemInfo();
        item24.id = fileGgroup2.groupId * 100 + 4;
        item24.name = "Hong Kong";
        item24.name_cn = "香港午后";
        item24.name_tw = "香港午後";
        item24.icon = "http://cdn2.materials-host.example/materials/16ea811ad7ec6655b32f624f048d326f.jpg";
        item24.smallIcon = "filtericon/F4/B-0.jpg";
        item24.resType = ResType.ASSET;
        item24.type = -1;
        item24.lutPath = "fotobeauty/filter/0.png";
        fileGgroup2.filterInfos.add(item24);
        filterItems.add(item24);
        AppPayItemInfo item25 = new AppPayItemInfo();
        item25.id = fileGgroup2.groupId * 100 + 5;
        item25.name = "Roman";
        item25.name_cn = "罗马假日";
        item25.name_tw = "羅馬假日";
        item25.icon = "http://cdn2.materials-host.example/materials/7f64bb9e831d0c1f1243c6a006be4d87.jpg";
        item25.smallIcon = "filtericon/F4/B-37.jpg";
        item25.resType = ResType.ASSET;
        item25.type = -1;
        item25.lutPath = "fotobeauty/filter/37.png";
        fileGgroup2.filterInfos.add(item25);
        filterItems.add(item25);
        AppPayItemInfo item26 = new AppPayItemInfo();
        item26.id = fileGgroup2.groupId * 100 + 6;
        item26.name = "Seoul";
        item26.name_cn = "时尚首尔";
        item26.name_tw = "時尚首爾";
        item26.icon = "http://cdn2.materials-host.example/materials/9174d976a1a8d29948aa79e376ca0ba6.jpg";
        item26.smallIcon = "filtericon/F4/M-54.jpg";
        item26.resType = ResType.ASSET;

        item26.type = 3;
        item26.lutPath = "fotobeauty/filter/17.png";
        item26.picPath = "fotobeauty/filter/50.jpg";

        fileGgroup2.filterInfos.add(item26);
        filterItems.add(item26);

        // commonGroups now ends with 211, 71, 73. Group 75 is appended further down, after groups
        // that are only registered.
        commonGroups.add(fileGgroup2);

        //以下几组只登记滤镜，不加入组列表
        AppPayGroup fileGgroup3 = new AppPayGroup();
        // Group 107 holds eleven entries, so its ids run from 10700 to 10710.
        fileGgroup3.groupId = 107;
        fileGgroup3.groupName = "MIX";
        fileGgroup3.groupName_cn = "MIX";
        fileGgroup3.groupName_tw = "MIX";
        fileGgroup3.description = "All fashion and trends.";
        fileGgroup3.description_cn = "共享时尚潮流最前线";
        fileGgroup3.description_tw = "共用時尚潮流最前線";


        fileGgroup3.smallIcon = "filtericon/F7/group7.jpg";

        fileGgroup3.bigIcon =  "http://cdn2.materials-host.example/materials/bbeb48b1819e63dbfd0a3baaf1e156c5.jpg";
        fileGgroup3.minVer = "1.0";

        fileGgroup3.filterInfos = new ArrayList<AppPayItemInfo>();

        AppPayItemInfo item30 = new AppPayItemInfo();
        item30.id = fileGgroup3.groupId * 100 + 0;
        item30.name = "Original";
        item30.name_tw = "原圖";
        item30.name_cn = "原图";
        item30.icon = "";
        item30.smallIcon = "filtericon/F7/origin.jpg";
        item30.resType = ResType.ASSET;
        item30.type = -1;

        fileGgroup3.filterInfos.add(item30);
        filterItems.add(item30);

        AppPayItemInfo item31 = new AppPayItemInfo();
        item31.id = fileGgroup3.groupId * 100 + 1;
        item31.name = "Cities";
        item31.name_cn = "城市";
        item31.name_tw = "城市";
        item31.icon = "http://cdn2.materials-host.example/materials/e3040893f9a8af5663303657ad27a351.jpg";
        item31.smallIcon = "filtericon/F7/M-92.jpg";
        item31.resType = ResType.ASSET;

        item31.type = 0;
        item31.lutPath = "fotobeauty/filter/28.png";
        item31.picPath = "fotobeauty/filter/153.jpg";

        fileGgroup3.filterInfos.add(item31);
        filterItems.add(item31);

        AppPayItemInfo item32 = new AppPayItemInfo();
        item32.id = fileGgroup3.groupId * 100 + 2;
        item32.name = "Forest";
        item32.name_tw = "森林";
        item32.name_cn = "森林";
        item32.icon = "http://cdn2.materials-host.example/materials/2913bdc9011a6bf759785a50c6fc2499.jpg";
        item32.smallIcon = "filtericon/F7/M-2.jpg";
        item32.resType = ResType.ASSET;

        item32.type = 15;
        item32.lutPath = "fotobeauty/filter/13.png";
        item32.picPath = "fotobeauty/filter/29.jpg";

        fileGgroup3.filterInfos.add(item32);
        filterItems.add(item32);

        AppPayItemInfo item33 = new AppPayItemInfo();
        item33.id = fileGgroup3.groupId * 100 + 3;
        item33.name = "Drips";
        item33.name_cn = "水滴";
        item33.name_tw = "水滴";
        item33.icon = "http://cdn2.materials-host.example/materials/9ae2e254543309cc255bb50c9a2c7e75.jpg";
        item33.smallIcon = "filtericon/F7/M-9.jpg";
        item33.resType = ResType.ASSET;

        item33.type = 7;
        item33.lutPath = "fotobeauty/filter/2.png";
        item33.picPath = "fotobeauty/filter/24.jpg";

        fileGgroup3.filterInfos.add(item33);
        filterItems.add(item33);
        AppPayItemInfo item34 = new AppPayItemInfo();
        item34.id = fileGgroup3.groupId * 100 + 4;
        item34.name = "Stamp";
        item34.name_cn = "印章";
        item34.name_tw = "印章";
        item34.icon = "http://cdn2.materials-host.example/materials/8ec29d30f9863e58c4d36f921bc50c1d.jpg";
        item34.smallIcon = "filtericon/F7/M-17.jpg";
        item34.resType = ResType.ASSET;

        item34.type = 0;
        item34.lutPath = "fotobeauty/filter/25.png";
        item34.picPath = "fotobeauty/filter/21.jpg";

        fileGgroup3.filterInfos.add(item34);
        filterItems.add(item34);
        AppPayItemInfo item35 = new AppPayItemInfo();
        item35.id = fileGgroup3.groupId * 100 + 5;
        item35.name = "Pop";
        item35.name_cn = "波普";
        item35.name_tw = "波普";
        item35.icon = "http://cdn2.materials-host.example/materials/98ef14277c7426ad250ac62a7e9180cc.jpg";
        item35.smallIcon = "filtericon/F7/M-22.jpg";
        item35.resType = ResType.ASSET;
        item35.type = 8;
        item35.lutPath = "fotobeauty/filter/13.png";
        item35.picPath = "fotobeauty/filter/3.jpg";

        fileGgroup3.filterInfos.add(item35);
        filterItems.add(item35);
        AppPayItemInfo item36 = new AppPayItemInfo();
        item36.id = fileGgroup3.groupId * 100 + 6;
        item36.name = "Mottle";
        item36.name_tw = "斑駁";
        item36.name_cn = "斑驳";
        item36.icon = "http://cdn2.materials-host.example/materials/5649b9b205c67fcf2944157e3adce5df.jpg";
        item36.smallIcon = "filtericon/F7/M-75.jpg";
        item36.resType = ResType.ASSET;

        item36.type = 3;
        item36.lutPath = "fotobeauty/filter/36.png";
        item36.picPath = "fotobeauty/filter/71.jpg";

        fileGgroup3.filterInfos.add(item36);
        filterItems.add(item36);
        AppPayItemInfo item37 = new AppPayItemInfo();
        item37.id = fileGgroup3.groupId * 100 + 7;
        item37.name = "Butterfly";
        item37.name_cn = "蝶恋";
        item37.name_tw = "蝶戀";
        item37.icon = "http://cdn2.materials-host.example/materials/c1728e7036c0670f3b882080f5e0ebad.jpg";
        item37.smallIcon = "filtericon/F7/M-44.jpg";
        item37.resType = ResType.ASSET;

        item37.type = 5;
        item37.lutPath = "fotobeauty/filter/3.png";
        item37.picPath = "fotobeauty/filter/40.jpg";

        fileGgroup3.filterInfos.add(item37);
        filterItems.add(item37);
        AppPayItemInfo item38 = new AppPayItemInfo();
        item38.id = fileGgroup3.groupId * 100 + 8;
        item38.name = "Impression";
        item38.name_tw = "烙印";
        item38.name_cn = "烙印";
        item38.icon = "http://cdn2.materials-host.example/materials/96e5301b871695b60a42305dcf711495.jpg";
        item38.smallIcon = "filtericon/F7/M-77.jpg";
        item38.resType = ResType.ASSET;

        item38.type = 12;
        item38.lutPath = "fotobeauty/filter/28.png";
        item38.picPath = "fotobeauty/filter/73.jpg";

        fileGgroup3.filterInfos.add(item38);
        filterItems.add(item38);
        AppPayItemInfo item39 = new AppPayItemInfo();
        item39.id = fileGgroup3.groupId * 100 + 9;
        item39.name = "Forget";
        item39.name_cn = "遗忘";
        item39.name_tw = "遺忘";
        item39.icon = "http://cdn2.materials-host.example/materials/e19f186917c9b676adcba7e26b04499b.jpg";
        item39.smallIcon = "filtericon/F7/M-83.jpg";
        item39.resType = ResType.ASSET;

        item39.type = 5;
        item39.lutPath = "fotobeauty/filter/28.png";
        item39.picPath = "fotobeauty/filter/102.jpg";

        fileGgroup3.filterInfos.add(item39);
        filterItems.add(item39);

        AppPayItemInfo item310 = new AppPayItemInfo();
        // Worked value: 107 * 100 + 10 = 10710. This stays inside the group's range, because the
        // factor of 100 leaves room for positions 0 to 99 before the next group id's range begins.
        item310.id = fileGgroup3.groupId * 100 + 10;
        item310.name = "Color";
        item310.name_tw = "色彩";
        item310.name_cn = "色彩";
        item310.icon = "http://cdn2.materials-host.example/materials/a00bfcd45678e005429c7303d18f4fda.jpg";
        item310.smallIcon = "filtericon/F7/M-25.jpg";
        item310.resType = ResType.ASSET;

        item310.type = 3;
        item310.lutPath = "fotobeauty/filter/28.png";
        item310.picPath = "fotobeauty/filter/6.jpg";

        fileGgroup3.filterInfos.add(item310);
        filterItems.add(item310);

        //Nostalgia
        AppPayGroup fileGgroup0 = new AppPayGroup();
        // Group 109 repeats the content of group 9 from the PIP_PACKAGE/INSTA_PACKAGE branch under
        // ids 10900 to 10908, so its ids differ from that group's 900 to 908.
        fileGgroup0.groupId = 109;
        fileGgroup0.groupName = "Nostalgia";
        fileGgroup0.groupName_cn = "怀旧";
        fileGgroup0.groupName_tw = "懷舊";
        fileGgroup0.description = "Back to the past and recall time & tide.";
        fileGgroup0.description_cn = "时光隧道里流淌着青春的记忆";
        fileGgroup0.description_tw = "時光隧道裏流淌著青春的記憶";

        fileGgroup0.smallIcon = "filtericon/F3/group3.jpg";
        fileGgroup0.bigIcon =  "http://cdn2.materials-host.example/materials/8979c5affc9bf3a1663e48b2cf382c3f.jpg";
        fileGgroup0.minVer = "1.0";

        fileGgroup0.filterInfos = new ArrayList<AppPayItemInfo>();
        // Declared at method scope, so it stays visible after the block. The block ends without
        // adding group 109 to commonGroups.
        int subid = 0;
        {
        AppPayItemInfo item3 = new AppPayItemInfo();
        // subid starts at 0, so Original gets 10900; Fold-Over at position 8 gets 10908.
        item3.id = fileGgroup0.groupId * 100 + subid++;
        item3.name = "Original";
        item3.name_cn = "原图";
        item3.name_tw = "原圖";
        item3.icon = "";
        item3.smallIcon = "filtericon/F3/origin.jpg";
        item3.resType = ResType.ASSET;
        item3.type = -1;
        fileGgroup0.filterInfos.add(item3);
        filterItems.add(item3);


        AppPayItemInfo item4 = new AppPayItemInfo();
        item4.id = fileGgroup0.groupId * 100 + subid++;
        item4.name = "Sunlight";
        item4.name_cn = "日光";
        item4.name_tw = "日光";
        item4.icon = "http://cdn2.materials-host.example/materials/81f714a889fd15e065462b2cc9717543.jpg";
        item4.smallIcon = "filtericon/F3/B-5.jpg";
        item4.resType = ResType.ASSET;
        item4.type = -1;
        item4.lutPath = "fotobeauty/filter/5.png";
        fileGgroup0.filterInfos.add(item4);
        filterItems.add(item4);

        AppPayItemInfo item5 = new AppPayItemInfo();
        item5.id = fileGgroup0.groupId * 100 + subid++;
        item5.name = "Treasure";
        item5.name_cn = "回忆";
        item5.name_tw = "回憶";
        item5.icon = "http://cdn2.materials-host.example/materials/0a6b82198f02613a5005ad7d306659cb.jpg";
        item5.smallIcon = "filtericon/F3/B-18.jpg";
        item5.resType = ResType.ASSET;
        item5.type = -1;
        item5.lutPath = "fotobeauty/filter/18.png";
        fileGgroup0.filterInfos.add(item5);
        filterItems.add(item5);

        AppPayItemInfo item6 = new AppPayItemInfo();
        item6.id = fileGgroup0.groupId * 100 + subid++;
        item6.name = "Film";
        item6.name_cn = "胶片";
        item6.name_tw = "膠片";
        item6.icon = "http://cdn2.materials-host.example/materials/f3945d6a073fea39ae6c7f65cc4cfd5d.jpg";
        item6.smallIcon = "filtericon/F3/B-11.jpg";
        item6.resType = ResType.ASSET;
        item6.type = -1;
        item6.lutPath = "fotobeauty/filter/11.png";
        fileGgroup0.filterInfos.add(item6);
        filterItems.add(item6);

        AppPayItemInfo item7 = new AppPayItemInfo();
        item7.id = fileGgroup0.groupId * 100 + subid++;
        item7.name = "Movie";
        item7.name_cn = "老电影";
        item7.name_tw = "老電影";
        item7.icon = "http://cdn2.materials-host.example/materials/f16dad304b8e005e0ff35d7fef8017b9.jpg";
        item7.smallIcon = "filtericon/F3/B-49.jpg";
        item7.resType = ResType.ASSET;
        item7.type = -1;
        item7.lutPath = "fotobeauty/filter/49.png";
        fileGgroup0.filterInfos.add(item7);
        filterItems.add(item7);

        AppPayItemInfo item8 = new AppPayItemInfo();
        item8.id = fileGgroup0.groupId * 100 + subid++;
        item8.name = "Dust-landen";
        item8.name_cn = "尘封";
        item8.name_tw = "塵封";
        item8.icon = "http://cdn2.materials-host.example/materials/3e0da5f3a30129eea348fcc9bbb55c51.jpg";
        item8.smallIcon = "filtericon/F3/B-36.jpg";
        item8.resType = ResType.ASSET;
        item8.type = -1;
        item8.lutPath = "fotobeauty/filter/36.png";
        fileGgroup0.filterInfos.add(item8);
        filterItems.add(item8);

        AppPayItemInfo item9 = new AppPayItemInfo();
        item9.id = fileGgroup0.groupId * 100 + subid++;
        item9.name = "Waves";
        item9.name_tw = "碧波";
        item9.name_cn = "碧波";
        item9.icon = "http://cdn2.materials-host.example/materials/fad8d9fa2e73fde6eeabafed65ac0cff.jpg";
        item9.smallIcon = "filtericon/F3/M-87.jpg";
        item9.resType = ResType.ASSET;

        item9.type = 5;
        item9.lutPath = "fotobeauty/filter/39.png";
        item9.picPath = "fotobeauty/filter/119.jpg";
        fileGgroup0.filterInfos.add(item9);
        filterItems.add(item9);

        AppPayItemInfo item10 = new AppPayItemInfo();
        item10.id = fileGgroup0.groupId * 100 + subid++;
        item10.name = "Shadow";
        item10.name_cn = "暮色";
        item10.name_tw = "暮色";
        item10.icon = "http://cdn2.materials-host.example/materials/71d8ad0d50669920b585d80c299bc221.jpg";
        item10.smallIcon = "filtericon/F3/M-53.jpg";
        item10.resType = ResType.ASSET;

        item10.type = 3;
        item10.lutPath = "fotobeauty/filter/13.png";
        item10.picPath = "fotobeauty/filter/49.jpg";
        fileGgroup0.filterInfos.add(item10);
        filterItems.add(item10);

        AppPayItemInfo item11 = new AppPayItemInfo();
        item11.id = fileGgroup0.groupId * 100 + subid++;
        item11.name = "Fold-Over";
        item11.name_cn = "叠影";
        item11.name_tw = "疊影";
        item11.icon = "http://cdn2.materials-host.example/materials/7204d1b74ffae9e24deddb96d72de516.jpg";
        item11.smallIcon = "filtericon/F3/M-90.jpg";
        item11.resType = ResType.ASSET;

        item11.type = 5;
        item11.lutPath = "fotobeauty/filter/27.png";
        item11.picPath = "fotobeauty/filter/125.jpg";
        fileGgroup0.filterInfos.add(item11);
        filterItems.add(item11);
        }

        AppPayGroup fileGgroup7 = new AppPayGroup();
        // Group 75 has ten entries, with ids 7500 to 7509. Unlike 107 and 109, it is appended to
        // commonGroups, after 73.
        fileGgroup7.groupId = 75;
        fileGgroup7.groupName = "Time";
        fileGgroup7.groupName_cn = "时光";
        fileGgroup7.groupName_tw = "時光";
        fileGgroup7.description = "Let the light of time warm you up.";
        fileGgroup7.description_tw = "享受每一束光帶來的溫暖";
        fileGgroup7.description_cn = "享受每一束光带来的温暖";


        fileGgroup7.smallIcon = "filtericon/F5/group5.jpg";

        fileGgroup7.bigIcon =  "http://cdn2.materials-host.example/materials/147be4f17ebc70a779d0fd05944b3344.jpg";
        fileGgroup7.minVer = "1.0";

        fileGgroup7.filterInfos = new ArrayList<AppPayItemInfo>();

        AppPayItemInfo item = new AppPayItemInfo();
        // Worked value: 75 * 100 + 0 = 7500. The literal offsets run to 9 at item9, giving 7509.
        item.id = fileGgroup7.groupId * 100 + 0;
        item.name = "Original";
        item.name_cn = "原图";
        item.name_tw = "原圖";
        item.icon = "";
        item.smallIcon = "filtericon/F5/origin.jpg";
        item.resType = ResType.ASSET;
        item.type = -1;

        fileGgroup7.filterInfos.add(item);
        filterItems.add(item);

        AppPayItemInfo item1 = new AppPayItemInfo();
        item1.id = fileGgroup7.groupId * 100 + 1;
        item1.name = "Mist";
        item1.name_cn = "暮霭";
        item1.name_tw = "暮靄";
        item1.icon = "http://cdn2.materials-host.example/materials/43010bfb476ae394f41511ba846d5783.jpg";
        item1.smallIcon = "filtericon/F5/B-28.jpg";
        item1.resType = ResType.ASSET;
        item1.type = -1;
        item1.lutPath = "fotobeauty/filter/28.png";
        fileGgroup7.filterInfos.add(item1);
        filterItems.add(item1);

        AppPayItemInfo item2 = new AppPayItemInfo();
        item2.id = fileGgroup7.groupId * 100 + 2;
        item2.name = "Murmur";
        item2.name_cn = "低语";
        item2.name_tw = "低語";
        item2.icon = "http://cdn2.materials-host.example/materials/bee6b50e11f94c1795d775fc14bd7dca.jpg";
        item2.smallIcon = "filtericon/F5/B-32.jpg";
        item2.resType = ResType.ASSET;
        item2.type = -1;
        item2.lutPath = "fotobeauty/filter/32.png";

        fileGgroup7.filterInfos.add(item2);
        filterItems.add(item2);

        AppPayItemInfo item3 = new AppPayItemInfo();
        item3.id = fileGgroup7.groupId * 100 + 3;
        item3.name = "Miss";
        item3.name_cn = "牵挂";
        item3.name_tw = "牽掛";
        item3.icon = "http://cdn2.materials-host.example/materials/8290326d71fa9270a8aeed667f0594a1.jpg";
        item3.smallIcon = "filtericon/F5/M-59.jpg";
        item3.resType = ResType.ASSET;

        item3.type = 3;
        item3.lutPath = "fotobeauty/filter/16.png";
        item3.picPath = "fotobeauty/filter/55.jpg";
        fileGgroup7.filterInfos.add(item3);
        filterItems.add(item3);

        AppPayItemInfo item4 = new AppPayItemInfo();
        item4.id = fileGgroup7.groupId * 100 + 4;
        item4.name = "Neon";
        item4.name_cn = "霓虹";
        item4.name_tw = "霓虹";
        item4.icon = "http://cdn2.materials-host.example/materials/0d054c2fe211181353440e684033e331.jpg";
        item4.smallIcon = "filtericon/F5/M-94.jpg";
        item4.resType = ResType.ASSET;

        item4.type = 8;
        item4.lutPath = "fotobeauty/filter/39.png";
        item4.picPath = "fotobeauty/filter/168.jpg";
        fileGgroup7.filterInfos.add(item4);
        filterItems.add(item4);

        AppPayItemInfo item5 = new AppPayItemInfo();
        item5.id = fileGgroup7.groupId * 100 + 5;
        item5.name = "Fish";
        item5.name_cn = "游鱼";
        item5.name_tw = "游魚";
        item5.icon = "http://cdn2.materials-host.example/materials/8919f53e9d3efa0301373a7381ec58af.jpg";
        item5.smallIcon = "filtericon/F5/M-96.jpg";
        item5.resType = ResType.ASSET;

        item5.type = 8;
        item5.lutPath = "fotobeauty/filter/13.png";
        item5.picPath = "fotobeauty/filter/172.jpg";
        fileGgroup7.filterInfos.add(item5);
        filterItems.add(item5);
        AppPayItemInfo item6 = new AppPayItemInfo();
        item6.id = fileGgroup7.groupId * 100 + 6;
        item6.name = "First Sight";
        item6.name_cn = "初见";
        item6.name_tw = "初見";
        item6.icon = "http://cdn2.materials-host.example/materials/b5a8480eaabdca035554e89a4c276224.jpg";
        item6.smallIcon = "filtericon/F5/M-101.jpg";
        item6.resType = ResType.ASSET;

        item6.type = 13;
        item6.lutPath = "fotobeauty/filter/29.png";
        item6.picPath = "fotobeauty/filter/182.jpg";
        fileGgroup7.filterInfos.add(item6);
        filterItems.add(item6);
        AppPayItemInfo item7 = new AppPayItemInfo();
        item7.id = fileGgroup7.groupId * 100 + 7;
        item7.name = "Seam";
        item7.name_cn = "指缝";
        item7.name_tw = "指縫";
        item7.icon = "http://cdn2.materials-host.example/materials/59c19463cbe32e37912efed75cc77711.jpg";
        item7.smallIcon = "filtericon/F5/M-86.jpg";
        item7.resType = ResType.ASSET;

        item7.type = 5;
        item7.lutPath = "fotobeauty/filter/13.png";
        item7.picPath = "fotobeauty/filter/108.jpg";
        fileGgroup7.filterInfos.add(item7);
        filterItems.add(item7);
        AppPayItemInfo item8 = new AppPayItemInfo();
        item8.id = fileGgroup7.groupId * 100 + 8;
        item8.name = "Pony";
        item8.name_cn = "白驹";
        item8.name_tw = "白駒";
        item8.icon = "http://cdn2.materials-host.example/materials/7dd2ea821f8979094cdb204e573a0d14.jpg";
        item8.smallIcon = "filtericon/F5/M-99.jpg";
        item8.resType = ResType.ASSET;

        item8.type = 13;
        item8.lutPath = "fotobeauty/filter/29.png";
        item8.picPath = "fotobeauty/filter/179.jpg";
        fileGgroup7.filterInfos.add(item8);
        filterItems.add(item8);
        AppPayItemInfo item9 = new AppPayItemInfo();
        item9.id = fileGgroup7.groupId * 100 + 9;
        item9.name = "Yesterday";
        item9.name_cn = "回眸";
        item9.name_tw = "回眸";
        item9.icon = "http://cdn2.materials-host.example/materials/0440a5233be8ab0aafc55108921329ed.jpg";
        item9.smallIcon = "filtericon/F5/M-91.jpg";
        item9.resType = ResType.ASSET;

        item9.type = 3;
        item9.lutPath = "fotobeauty/filter/30.png";
        item9.picPath = "fotobeauty/filter/77.jpg";
        fileGgroup7.filterInfos.add(item9);
        filterItems.add(item9);
        // commonGroups now ends with 211, 71, 73, 75, the four ids the removal loop at the top of
        // this method clears on the next call.
        commonGroups.add(fileGgroup7);

        AppPayGroup fileGgroup6 = new AppPayGroup();
        // Group 113 has nine entries, with ids 11300 to 11308, registered in filterItems only.
        fileGgroup6.groupId = 113;
        fileGgroup6.groupName = "Attitude";
        fileGgroup6.groupName_cn = "态度";
        fileGgroup6.groupName_tw = "態度";
        fileGgroup6.description = "Personality is shining for youth.";
        fileGgroup6.description_cn = "个性是年轻最高贵的姿态";
        fileGgroup6.description_tw = "個性是年輕最高貴的姿態";

        fileGgroup6.smallIcon = "filtericon/F6/group6.jpg";

        fileGgroup6.bigIcon =  "http://cdn2.materials-host.example/materials/b94be0dcc9ff15da2bad5e2fad9b87f0.jpg";
        fileGgroup6.minVer = "1.0";

        fileGgroup6.filterInfos = new ArrayList<AppPayItemInfo>();

        AppPayItemInfo item40 = new AppPayItemInfo();
        // Worked value: 113 * 100 + 0 = 11300; Ice, at position 8, gets 11308.
        item40.id = fileGgroup6.groupId * 100 + 0;
        item40.name = "Original";
        item40.name_cn = "原图";
        item40.name_tw = "原圖";
        item40.icon = "";
        item40.smallIcon = "filtericon/F6/origin.jpg";
        item40.resType = ResType.ASSET;
        item40.type = -1;
        fileGgroup6.filterInfos.add(item40);
        filterItems.add(item40);

        AppPayItemInfo item41 = new AppPayItemInfo();
        item41.id = fileGgroup6.groupId * 100 + 1;
        item41.name = "Red";
        item41.name_cn = "红印";
        item41.name_tw = "紅印";
        item41.icon = "http://cdn2.materials-host.example/materials/49bd4299ad7c97845421a4b07d9fa10a.jpg";
        item41.smallIcon = "filtericon/F6/M-19.jpg";
        item41.resType = ResType.ASSET;

        item41.type = 11;
        item41.lutPath = "fotobeauty/filter/6.png";
        item41.picPath = "fotobeauty/filter/23.jpg";

        fileGgroup6.filterInfos.add(item41);
        filterItems.add(item41);
        AppPayItemInfo item42 = new AppPayItemInfo();
        item42.id = fileGgroup6.groupId * 100 + 2;
        item42.name = "Alone";
        item42.name_cn = "独处";
        item42.name_tw = "獨處";
        item42.icon = "http://cdn2.materials-host.example/materials/1b523f57793836eed44da74a2ec96402.jpg";
        item42.smallIcon = "filtericon/F6/B-38.jpg";
        item42.resType = ResType.ASSET;
        item42.type = -1;
        item42.lutPath = "fotobeauty/filter/38.png";
        fileGgroup6.filterInfos.add(item42);
        filterItems.add(item42);
        AppPayItemInfo item43 = new AppPayItemInfo();
        item43.id = fileGgroup6.groupId * 100 + 3;
        item43.name = "Solemn";
        item43.name_cn = "静谧";
        item43.name_tw = "靜謐";
        item43.icon = "http://cdn2.materials-host.example/materials/cf4e4a366a13b4c1a198ea2bc992fcc4.jpg";
        item43.smallIcon = "filtericon/F6/B-45.jpg";
        item43.resType = ResType.ASSET;
        item43.type = -1;
        item43.lutPath = "fotobeauty/filter/45.png";

        fileGgroup6.filterInfos.add(item43);
        filterItems.add(item43);
        AppPayItemInfo item44 = new AppPayItemInfo();
        item44.id = fileGgroup6.groupId * 100 + 4;
        item44.name = "Secret";
        item44.name_cn = "秘境";
        item44.name_tw = "秘境";
        item44.icon = "http://cdn2.materials-host.example/materials/7cbd28dbf729c3ef70386680a9292613.jpg";
        item44.smallIcon = "filtericon/F6/B-20.jpg";
        item44.resType = ResType.ASSET;
        item44.type = -1;
        item44.lutPath = "fotobeauty/filter/20.png";
        fileGgroup6.filterInfos.add(item44);
        filterItems.add(item44);
        AppPayItemInfo item45 = new AppPayItemInfo();
        item45.id = fileGgroup6.groupId * 100 + 5;
        item45.name = "Stella";
        item45.name_cn = "星空";
        item45.name_tw = "星空";
        item45.icon = "http://cdn2.materials-host.example/materials/9d1d1e52b874db50d33650ff01f5fcbc.jpg";
        item45.smallIcon = "filtericon/F6/M-89.jpg";
        item45.resType = ResType.ASSET;

        item45.type = 5;
        item45.lutPath = "fotobeauty/filter/9.png";
        item45.picPath = "fotobeauty/filter/123.jpg";

        fileGgroup6.filterInfos.add(item45);
        filterItems.add(item45);
        AppPayItemInfo item46 = new AppPayItemInfo();
        item46.id = fileGgroup6.groupId * 100 + 6;
        item46.name = "Gorgeous";
        item46.name_cn = "绚丽";
        item46.name_tw = "絢麗";
        item46.icon = "http://cdn2.materials-host.example/materials/9c8d32b70ad1da06dea642ace0ed8cee.jpg";
        item46.smallIcon = "filtericon/F6/M-82.jpg";
        item46.resType = ResType.ASSET;

        item46.type = 5;
        item46.lutPath = "fotobeauty/filter/13.png";
        item46.picPath = "fotobeauty/filter/95.jpg";

        fileGgroup6.filterInfos.add(item46);
        filterItems.add(item46);
        AppPayItemInfo item47 = new AppPayItemInfo();
        item47.id = fileGgroup6.groupId * 100 + 7;
        item47.name = "Frozen";
        item47.name_cn = "凝固";
        item47.name_tw = "凝固";
        item47.icon = "http://cdn2.materials-host.example/materials/1ee7e9c7b59a4f222c478b5ec68e3f84.jpg";
        item47.smallIcon = "filtericon/F6/M-54.jpg";
        item47.resType = ResType.ASSET;

        item47.type = 3;
        item47.lutPath = "fotobeauty/filter/17.png";
        item47.picPath = "fotobeauty/filter/50.jpg";

        fileGgroup6.filterInfos.add(item47);
        filterItems.add(item47);
        AppPayItemInfo item48 = new AppPayItemInfo();
        item48.id = fileGgroup6.groupId * 100 + 8;
        item48.name = "Ice";
        item48.name_cn = "冰灵";
        item48.name_tw = "冰靈";
        item48.icon = "http://cdn2.materials-host.example/materials/7aeb4ed899250e4809faa900b401ea39.jpg";
        item48.smallIcon = "filtericon/F6/M-16.jpg";
        item48.resType = ResType.ASSET;

        item48.type = 12;
        item48.lutPath = "fotobeauty/filter/13.png";
        item48.picPath = "fotobeauty/filter/20.jpg";

        fileGgroup6.filterInfos.add(item48);
        filterItems.add(item48);

        AppPayGroup fileGgroup5 = new AppPayGroup();
        // Group 101 repeats the content of group 1 from the PIP_PACKAGE/INSTA_PACKAGE branch under
        // ids 10100 to 10107. Like 107, 109 and 113, this method does not add it to commonGroups.
        fileGgroup5.groupId = 101;
        fileGgroup5.groupName = "Pure";
        fileGgroup5.groupName_cn = "清韵";
        fileGgroup5.groupName_tw = "清韻";
        fileGgroup5.description = "Enjoy silence and peace.";
        fileGgroup5.description_cn = "静静地享受清新与美好";
        fileGgroup5.description_tw = "靜靜地享受清新與美好";


        fileGgroup5.smallIcon = "filtericon/F1/group1.jpg";

        fileGgroup5.bigIcon =  "http://cdn2.materials-host.example/materials/862f2876832b3932a021999a2bbb6519.jpg";
        fileGgroup5.minVer = "1.0";

        fileGgroup5.filterInfos = new ArrayList<AppPayItemInfo>();

        AppPayItemInfo item50 = new AppPayItemInfo();
        // Worked value: 101 * 100 + 0 = 10100. Fall, at position 7, gets 10107.
        item50.id = fileGgroup5.groupId * 100 + 0;
        item50.name = "Original";
        item50.name_tw = "原圖";
        item50.name_cn = "原图";
        item50.icon = "";
        item50.smallIcon = "filtericon/F1/origin.jpg";
        item50.resType = ResType.ASSET;
        item50.type = -1;

        fileGgroup5.filterInfos.add(item50);
        filterItems.add(item50);

        AppPayItemInfo item51 = new AppPayItemInfo();
        item51.id = fileGgroup5.groupId * 100 + 1;
        item51.name = "Sweet";
        item51.name_cn = "甜美";
        item51.name_tw = "甜美";
        item51.icon = "http://cdn2.materials-host.example/materials/e2740c60d3104b7207faea63f26b10ed.jpg";
        item51.smallIcon = "filtericon/F1/B-17.jpg";
        item51.resType = ResType.ASSET;
        item51.type = -1;
        item51.lutPath = "fotobeauty/filter/17.png";
        fileGgroup5.filterInfos.add(item51);
        filterItems.add(item51);

        AppPayItemInfo item52 = new AppPayItemInfo();
        item52.id = fileGgroup5.groupId * 100 + 2;
        item52.name = "Moonlight";
        item52.name_tw = "朦朧";
        item52.name_cn = "朦胧";
        item52.icon = "http://cdn2.materials-host.example/materials/7d19266dced95158d43269b62ac262cc.jpg";
        item52.smallIcon = "filtericon/F1/B-6.jpg";
        item52.resType = ResType.ASSET;
        item52.type = -1;
        item52.lutPath = "fotobeauty/filter/6.png";

        fileGgroup5.filterInfos.add(item52);
        filterItems.add(item52);

        AppPayItemInfo item53 = new AppPayItemInfo();
        item53.id = fileGgroup5.groupId * 100 + 3;
        item53.name = "Camellia";
        item53.name_cn = "山茶";
        item53.name_tw = "山茶";
        item53.icon = "http://cdn2.materials-host.example/materials/f168e88c148f0e88b6e4e6298db0aa29.jpg";
        item53.smallIcon = "filtericon/F1/B-9.jpg";
        item53.resType = ResType.ASSET;
        item53.type = -1;
        item53.lutPath = "fotobeauty/filter/9.png";
        fileGgroup5.filterInfos.add(item53);
        filterItems.add(item53);

        AppPayItemInfo item54 = new AppPayItemInfo();
        item54.id = fileGgroup5.groupId * 100 + 4;
        item54.name = "Passion";
        item54.name_cn = "热恋";
        item54.name_tw = "熱戀";
        item54.icon = "http://cdn2.materials-host.example/materials/114a3a672e3391e1f7ddb61ffc95910d.jpg";
        item54.smallIcon = "filtericon/F1/B-3.jpg";
        item54.resType = ResType.ASSET;
        item54.type = -1;
        item54.lutPath = "fotobeauty/filter/3.png";
        fileGgroup5.filterInfos.add(item54);
        filterItems.add(item54);

        AppPayItemInfo item55 = new AppPayItemInfo();
        item55.id = fileGgroup5.groupId * 100 + 5;
        item55.name = "Moment";
        item55.name_cn = "瞬间";
        item55.name_tw = "瞬間";
        item55.icon = "http://cdn2.materials-host.example/materials/79d704c07af8a1258a14b084f414b07c.jpg";
        item55.smallIcon = "filtericon/F1/B-39.jpg";
        item55.resType = ResType.ASSET;
        item55.type = -1;
        item55.lutPath = "fotobeauty/filter/39.png";
        fileGgroup5.filterInfos.add(item55);
        filterItems.add(item55);

        AppPayItemInfo item56 = new AppPayItemInfo();
        item56.id = fileGgroup5.groupId * 100 + 6;
        item56.name = "Purity";
        item56.name_cn = "纯粹";
        item56.name_tw = "純粹";
        item56.icon = "http://cdn2.materials-host.example/materials/fcc24ab2f34c9fe9ac58ed0166ab0cb4.jpg";
        item56.smallIcon = "filtericon/F1/M-95.jpg";
        item56.resType = ResType.ASSET;

        item56.type = 8;
        item56.lutPath = "fotobeauty/filter/13.png";
        item56.picPath = "fotobeauty/filter/170.jpg";

        fileGgroup5.filterInfos.add(item56);
        filterItems.add(item56);

        AppPayItemInfo item57 = new AppPayItemInfo();
        item57.id = fileGgroup5.groupId * 100 + 7;
        item57.name = "Fall";
        item57.name_cn = "秋韵";
        item57.name_tw = "秋韻";
        item57.icon = "http://cdn2.materials-host.example/materials/800cb3d85e8f319d2db5c8984d0a56a9.jpg";
        item57.smallIcon = "filtericon/F1/M-84.jpg";
        item57.resType = ResType.ASSET;

        item57.type = 5;
        item57.lutPath = "fotobeauty/filter/30.png";
        item57.picPath = "fotobeauty/filter/103.jpg";

        fileGgroup5.filterInfos.add(item57);
        // The method ends after registering the last item of group 101; none of the groups built
        // after 75 reaches commonGroups.
        filterItems.add(item57);

    }

    /**
     * 异步存档任务
     */
    class ArchiveTask extends AsyncTask<Void, Void, Void>{

        /**
         * Only defers to the base class. No preparation is needed because all state is read inside
         * doInBackground.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Serializes the enclosing manager's commonGroups with Gson and passes the string to
         * archive.saveFilter; as an inner class, it reads both fields directly. An empty list
         * writes nothing, so an empty list does not overwrite an earlier archive. Serialization or
         * save errors are caught and dropped without being printed.
         */
        protected Void doInBackground(Void... params) {
            Log.v("AppPayGroupManager", "AppPayGroupManager AsyncArChiveTask archive begin size:" + commonGroups.size());
            String json = "";
            if(commonGroups != null && commonGroups.size() > 0){
                Gson gson = new Gson();

                try {
                    json = gson.toJson(commonGroups);
                    // Reached only after toJson succeeds, so a serialization failure skips the
                    // write entirely.
                    archive.saveFilter(json);
                } catch (Exception e) {

                }

            }
            Log.v("AppPayGroupManager", "AppPayGroupManagerAsyncArChiveTask  archive end");

            // The task produces no value; null is what onPostExecute receives.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Only defers to the base class; nothing is updated after the save.
            super.onPostExecute(result);
        }

    }

};
