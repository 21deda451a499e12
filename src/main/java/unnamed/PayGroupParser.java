/*
 * Builds AppPayGroup objects and their AppPayItemInfo entries from JSON along two paths. The
 * network path runs parseGroupList, then parseNetworkGroup, then parseItem; it marks groups
 * NETWORK and items ONLINE and keeps icon names as given. The local path runs loadGroupFromZip,
 * which writes the zip into FilterCache.prepareCacheDir, extracts it and reads its conf.json, then
 * parseGroup and fillItem; it marks groups and items LOCAL and prefixes file names with the
 * group's cache folder. Item ids come from groupId * 100 plus a position unless an entry's "resid"
 * replaces them. Parse failures are printed and become a null result rather than being thrown.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.paymodel.AppPayItemInfo;
import com.brinedor.paymodel.AppPayType;
import com.brinedor.paymodel.ResType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayGroupParser {

    /**
     * Reads the "data" array and keeps only the groups parseNetworkGroup returns non-null, so one
     * bad entry is skipped instead of failing the list. An empty array gives an empty list. A null
     * argument, or an exception in any step, gives null.
     */
    public static ArrayList<AppPayGroup> parseGroupList(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            ArrayList<AppPayGroup> groupList = new ArrayList<AppPayGroup>();
            JSONArray data = JsonUtils.optJSONArray(jsonObject, "data");
            int indexCount = data.length();
            for (int i = 0; i < indexCount; i++) {
                AppPayGroup group = parseNetworkGroup(data.getJSONObject(i));

                if (group != null) {
                    groupList.add(group);
                }
            }
            return groupList;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Local counterpart of parseNetworkGroup, fed from a zip's conf.json. Keys that are missing
     * leave the AppPayGroup defaults. groupId is read first because the icon path, each item's
     * groupId and each item's id below are all built from it.
     */
    public static AppPayGroup parseGroup(JSONObject jsonObject, Context context) {
        try {
            AppPayGroup group = new AppPayGroup();
            group.resType = ResType.LOCAL;
            if (jsonObject.has("groupId"))
                group.groupId = jsonObject.getInt("groupId");

            if (jsonObject.has("groupName_en"))
                group.groupName = jsonObject.getString("groupName_en");
            if (jsonObject.has("groupName_cn"))
                group.groupName_cn = jsonObject.getString("groupName_cn");
            if (jsonObject.has("groupName_tw"))
                group.groupName_tw = jsonObject.getString("groupName_tw");
            if (jsonObject.has("desc_cn"))
                group.description_cn = jsonObject.getString("desc_cn");
            if (jsonObject.has("desc_en"))
                group.description = jsonObject.getString("desc_en");
            if (jsonObject.has("desc_tw"))
                group.description_tw = jsonObject.getString("desc_tw");
            if (jsonObject.has("groupIcon")) {
                // With groupId 7 and groupIcon "icon.png", smallIcon becomes
                // <cacheDir>/filterGroup_7/icon.png. bigIcon, by contrast, is stored as given.
                String folderPath = FilterCache.prepareCacheDir(context) + "/filterGroup_" + String.valueOf(group.groupId) + "/";
                group.smallIcon = folderPath + jsonObject.getString("groupIcon");
            }
            if (jsonObject.has("bigIcon"))
                group.bigIcon = jsonObject.getString("bigIcon");

            if (jsonObject.has("minVer")) {
                group.minVer = jsonObject.getString("minVer");
            }
            if (jsonObject.has("needRate")) {
                // Any nonzero integer counts as true. A value that getInt cannot read as a number
                // throws, and the whole group becomes null.
                group.needRate = jsonObject.getInt("needRate") != 0;
            }
            if (jsonObject.has("groupZipUrl"))
                group.groupZipUrl = jsonObject.getString("groupZipUrl");
            if (jsonObject.has("dialogimage"))
                group.dialogimage = jsonObject.getString("dialogimage");


            // "filterInfos" and "prismaInfo" both append to group.filterInfos. The prismaInfo ids
            // go on from the filterInfos count, so with both arrays present the ids stay apart.
            if (jsonObject.has("filterInfos")) {
                JSONArray data = jsonObject.getJSONArray("filterInfos");

                int indexCount = data.length();
                for (int i = 0; i < indexCount; i++) {
                    AppPayItemInfo item = new AppPayItemInfo();
                    // groupId must be set before fillItem runs, because fillItem builds the item's
                    // folder path from item.groupId.
                    item.groupId = group.groupId;
                    // The position-based id is group 3, index 2 giving 302. fillItem replaces it
                    // if the entry has "resid".
                    item.id = item.groupId * 100 + i;
                    fillItem(item, data.getJSONObject(i), context);
                    group.filterInfos.add(item);
                }
            }

            if (jsonObject.has("prismaInfo")) {
                JSONArray data = jsonObject.getJSONArray("prismaInfo");

                int indexCount = data.length();
                for (int i = 0; i < indexCount; i++) {
                    AppPayItemInfo item = new AppPayItemInfo();
                    item.groupId = group.groupId;
                    // With two filterInfos entries in group 3, the first prismaInfo item gets 302
                    // and the next one gets 303.
                    item.id = item.groupId * 100 + group.filterInfos.size();
                    fillItem(item, data.getJSONObject(i), context);
                    group.filterInfos.add(item);
                }
            }

            // Sticker entries are not stored on the group. They go to
            // JsonHandlerLoader.dispatchJson along with the group folder, and here that folder
            // path has no trailing slash.
            if (jsonObject.has("pasterInfos")) {
                JSONArray data = JsonUtils.optJSONArray(jsonObject, "pasterInfos");

                String folderPath = FilterCache.prepareCacheDir(context) + "/filterGroup_" + String.valueOf(group.groupId);
                JsonHandlerLoader.dispatchJson(data, folderPath);

            }

            return group;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 解析网络数据
     */
    public static AppPayGroup parseNetworkGroup(JSONObject jsonObject) {
        // Parses one group from the server list. Unlike parseGroup, icons stay as given, purchase
        // and dialog fields are read, and items come from parseItem, which takes no Context. Any
        // exception, including a null item from parseItem, makes the whole group null.
        try {
            AppPayGroup group = new AppPayGroup();
            if (jsonObject.has("groupId"))
                group.groupId = jsonObject.getInt("groupId");

            if (jsonObject.has("groupName_en"))
                group.groupName = jsonObject.getString("groupName_en");
            if (jsonObject.has("groupName_cn"))
                group.groupName_cn = jsonObject.getString("groupName_cn");
            if (jsonObject.has("groupName_tw"))
                group.groupName_tw = jsonObject.getString("groupName_tw");

            if (jsonObject.has("desc_cn"))
                group.description_cn = jsonObject.getString("desc_cn");
            if (jsonObject.has("desc_en"))
                group.description = jsonObject.getString("desc_en");
            if (jsonObject.has("desc_tw"))
                group.description_tw = jsonObject.getString("desc_tw");

            if (jsonObject.has("smallIcon")) {
                group.smallIcon = jsonObject.getString("smallIcon");
            }
            if (jsonObject.has("bigIcon"))
                group.bigIcon = jsonObject.getString("bigIcon");

            if (jsonObject.has("minVer")) {
                group.minVer = jsonObject.getString("minVer");
            }
            if (jsonObject.has("needRate")) {
                group.needRate = jsonObject.getInt("needRate") != 0;
            }
            if (jsonObject.has("groupZipUrl"))
                group.groupZipUrl = jsonObject.getString("groupZipUrl");
            if (jsonObject.has("dialogimage"))
                group.dialogimage = jsonObject.getString("dialogimage");

            if (jsonObject.has("needBuy"))
                group.needBuy = jsonObject.getInt("needBuy") != 0;
            if (jsonObject.has("skuid"))
                group.skuId = jsonObject.getString("skuid");

            // smallIcon is read a second time, so the same string also fills filterShowIconForBuy.
            if (jsonObject.has("smallIcon"))
                group.filterShowIconForBuy = jsonObject.getString("smallIcon");

            if (jsonObject.has("filterType"))
                group.filterType = AppPayType.parseWithInt(jsonObject.getInt("filterType"));
            // multiFilterType is read after filterType, so when both keys are present
            // multiFilterType wins.
            if (jsonObject.has("multiFilterType"))
                group.filterType = AppPayType.parseWithInt(jsonObject.getInt("multiFilterType"));

            if (jsonObject.has("relativeIds")){
                group.relativeIds = jsonObject.getString("relativeIds");
            }

            if (jsonObject.has("directBuy"))
                group.directBuy = jsonObject.getString("directBuy").equalsIgnoreCase("1");


            if (jsonObject.has("hasPurchasedToastStr_en")) {
                group.hasPurchasedToastStr = jsonObject.getString("hasPurchasedToastStr_en");
            }
            if (jsonObject.has("hasPurchasedToastStr_cn")) {
                group.hasPurchasedToastStr_cn = jsonObject.getString("hasPurchasedToastStr_cn");
            }
            if (jsonObject.has("hasPurchasedToastStr_tw")) {
                group.hasPurchasedToastStr_tw = jsonObject.getString("hasPurchasedToastStr_tw");
            }
            if(jsonObject.has("pricedialogContent_en")){
                group.pricedialogContent = jsonObject.getString("pricedialogContent_en");
            }
            if(jsonObject.has("pricedialogContent_cn")){
                group.pricedialogContent_cn = jsonObject.getString("pricedialogContent_cn");
            }
            if(jsonObject.has("pricedialogContent_tw")){
                group.pricedialogContent_tw = jsonObject.getString("pricedialogContent_tw");

            }
            if (jsonObject.has("filterInfos")) {
                JSONArray data = jsonObject.getJSONArray("filterInfos");

                int indexCount = data.length();
                for (int i = 0; i < indexCount; i++) {
                    // The two lines below overwrite whatever id parseItem set, including one from
                    // "resid". For example, group 5 at index 0 gets 500.
                    AppPayItemInfo item = parseItem(data.getJSONObject(i), group.groupId, i);
                    item.groupId = group.groupId;
                    item.id = item.groupId * 100 + i;
                    group.filterInfos.add(item);
                }
            }
            if (jsonObject.has("prismaInfo")) {
                JSONArray data = jsonObject.getJSONArray("prismaInfo");

                int indexCount = data.length();
                for (int i = 0; i < indexCount; i++) {
                    // This loop keeps parseItem's own id. It is the "resid" if present, otherwise
                    // the default. A null item throws on the next line, and the group is dropped
                    // as in the loop above.
                    AppPayItemInfo item = parseItem(data.getJSONObject(i), group.groupId, i);
                    item.groupId = group.groupId;
                    group.filterInfos.add(item);
                }
            }

            // resType is set only once every field above has parsed, and the group is returned
            // right after.
            group.resType = ResType.NETWORK;

            return group;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds one online item from a server entry, marked ONLINE, with icons and the sticker
     * background kept as given. Inside this method the id comes only from "resid", and callers may
     * overwrite it. A null entry, or a value of the wrong type for getDouble or getInt, returns
     * null.
     */
    public static AppPayItemInfo parseItem(JSONObject jsonObject, int groupId, int itemId) {
        try {
            AppPayItemInfo item = new AppPayItemInfo();
            item.resType = ResType.ONLINE;
            if (jsonObject == null) return null;
            if (jsonObject.has("name_en")) {
                item.name = jsonObject.getString("name_en");
            }
            if (jsonObject.has("name_cn")) {
                item.name_cn = jsonObject.getString("name_cn");
            }
            if (jsonObject.has("name_tw")) {
                item.name_tw = jsonObject.getString("name_tw");
            }
            if (jsonObject.has("icon")) {
                item.icon = jsonObject.getString("icon");
            }
            if (jsonObject.has("smallIcon")) {
                item.smallIcon = jsonObject.getString("smallIcon");
            }
            if (jsonObject.has("model")) {
                item.model = jsonObject.getString("model");
            }
            if (jsonObject.has("alpha")) {
                item.alpha = jsonObject.getDouble("alpha");
            }
            if (jsonObject.has("resid")) {
                item.id = jsonObject.getInt("resid");
            }
            if (jsonObject.has("bgColor")) {
                item.mColor = jsonObject.getString("bgColor");
            }
            if (jsonObject.has("tieZiBg"))
                item.tiezhibg = jsonObject.getString("tieZiBg");
            if (jsonObject.has("tieZiIds")) {
                String tiezhiIds = jsonObject.getString("tieZiIds");
                // Splits a comma list: "12,13,x" yields 12 and 13. Any part that Integer.valueOf
                // rejects is printed and skipped, so one bad id does not drop the item; " 13" with
                // a space and an empty part from ",," are both rejected.
                String[] strIds = tiezhiIds.split(",");
                for (String str : strIds) {
                    try {
                        int nId = Integer.valueOf(str);
                        item.tiezhiIdList.add(nId);
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }
            }
            if (jsonObject.has("tieZiType"))
                item.tiezhiBgState = AppPayItemInfo.TiezhiBgState.withInt(jsonObject.getInt("tieZiType"));

            return item;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills the passed item in place from one local conf.json entry and marks it LOCAL. smallIcon,
     * lutPath, picPath and tieZiBg get the prefix <cacheDir>/filterGroup_<groupId>/, so
     * item.groupId must already be set. Nothing is returned, so a null item only fills a fresh
     * object the caller never sees. A thrown exception leaves the item holding only the fields
     * read before it.
     */
    public static void fillItem(AppPayItemInfo appPayItemInfo, JSONObject jsonObject, Context context) {
        try {
            AppPayItemInfo item = appPayItemInfo;
            if (item == null) {
                item = new AppPayItemInfo();
            }
            item.resType = ResType.LOCAL;
            String folderPath = FilterCache.prepareCacheDir(context) + "/filterGroup_" + String.valueOf(item.groupId) + "/";

            if (jsonObject == null) return;
            if (jsonObject.has("name_en"))
                item.name = jsonObject.getString("name_en");
            if (jsonObject.has("name_cn"))
                item.name_cn = jsonObject.getString("name_cn");
            if (jsonObject.has("name_tw"))
                item.name_tw = jsonObject.getString("name_tw");

            if (jsonObject.has("icon"))
                item.icon = jsonObject.getString("icon");

            if (jsonObject.has("smallIcon")) {
                // For group 7, smallIcon "s.png" becomes <cacheDir>/filterGroup_7/s.png, while
                // icon and model are stored without a prefix.
                item.smallIcon = folderPath + jsonObject.getString("smallIcon");
            }

            if (jsonObject.has("type"))
                item.type = jsonObject.getInt("type");

            if (jsonObject.has("lutPath")) {
                item.lutPath = folderPath + jsonObject.getString("lutPath");
            }

            if (jsonObject.has("picPath")) {
                item.picPath = folderPath + jsonObject.getString("picPath");
            }

            if (jsonObject.has("model")) {
                item.model = jsonObject.getString("model");
            }

            if (jsonObject.has("alpha")) {
                item.alpha = jsonObject.getDouble("alpha");
            }

            if (jsonObject.has("resid")) {
                // This replaces the groupId * 100 + position id that parseGroup assigned before
                // calling here.
                item.id = jsonObject.getInt("resid");
            }

            if (jsonObject.has("tieZiType")) {
                item.tiezhiBgState = AppPayItemInfo.TiezhiBgState.withInt(jsonObject.getInt("tieZiType"));
            }

            if (jsonObject.has("tieZiBg")) {
                // Unlike parseItem, the sticker background here is resolved into the group folder.
                item.tiezhibg = folderPath + jsonObject.getString("tieZiBg");
            }
            if (jsonObject.has("tieZiIds")) {
                String tiezhiIds = jsonObject.getString("tieZiIds");
                String[] strIds = tiezhiIds.split(",");
                for (String str : strIds) {
                    try {
                        int nId = Integer.valueOf(str);
                        item.tiezhiIdList.add(nId);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载变现滤镜的数据
     */
    public static AppPayGroup loadGroupFromZip(byte[] groupData, String groupName, Context context) {
        // Writes the bytes to <cacheDir>/<groupName>.zip, extracts them into
        // <cacheDir>/<groupName>, and parses conf.json from that folder with parseGroup. A failed
        // unzip, a missing or empty conf.json, a read error or malformed JSON all return null.
        if (unzipGroupData(groupData, groupName, context)) {
            String path = FilterCache.prepareCacheDir(context) + "/" + groupName + "/conf.json";
            File file = new File(path);
            if (file.exists()) {
                String jsonStr = null;
                try {
                    jsonStr = readFile(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (jsonStr != null && jsonStr.length() > 0) {
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        if (jsonObj != null)
                            return parseGroup(jsonObj, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads the file line by line with the platform default charset and joins the lines without
     * their breaks. A file with the lines "{" and "}" comes back as "{}", which JSON parses the
     * same way. An IOException goes to the caller.
     */
    public static String readFile(String path) throws IOException {
        FileReader fileReader = new FileReader(path);
        BufferedReader bufferedReader = new BufferedReader(fileReader);
        String data = null;
        StringBuffer stringBuffer = new StringBuffer();
        while ((data = bufferedReader.readLine()) != null) {
            stringBuffer.append(data);
        }
        bufferedReader.close();
        fileReader.close();

        return stringBuffer.toString();
    }

    /**
     * Returns false for a null or empty name, or when the zip file cannot be created or written.
     * If a file already exists at the zip path it is reused. The zip is deleted only after a
     * successful unzip; when writing or extraction fails it stays in place.
     */
    private static boolean unzipGroupData(byte[] groupData, String groupName, Context context) {
        if (groupName == null || groupName.length() == 0) return false;

        boolean sucess = false;

        String folderPath = FilterCache.prepareCacheDir(context);
        String zipFilePath = folderPath + "/" + groupName + ".zip";
        String folderFilePath = folderPath + "/" + groupName;
        Log.v("TJsonParser", "TJsonParser zipFilePath:" + zipFilePath + " folderFilePath" + folderFilePath);

        File zipFile = new File(zipFilePath);
        if (!zipFile.exists()) {
            try {
                zipFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        sucess = ZipUtils.writeBytesToFile(groupData, zipFilePath);
        Log.v("TJsonParser", "TJsonParser zipDatatoFile:" + sucess);
        if (sucess) {
            try {
                ZipUtils.unzip(zipFile, folderFilePath);
            } catch (Exception e) {
                Log.v("TJsonParser", "TJsonParser upZipFile fail! message:" + e.getMessage());
                sucess = false;
            }
            if (sucess == true && zipFile.exists()) {
                zipFile.delete();
            }
        }

        return sucess;
    }
}
