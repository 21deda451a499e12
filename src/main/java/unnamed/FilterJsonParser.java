/*
 * Converts filter-group JSON into FilterGroup and FilterInfo models. Online groups come from a
 * server object whose "data" array lists groups; their fields are copied as-is and each filter is
 * marked ONLINE. Local groups come from a downloaded zip: loadFilterGroupFromArchive saves the
 * bytes, extracts them under onlineRes, reads conf.json and hands it to parseLocalFilterGroup.
 * That parser marks filters LOCAL and prefixes file names with onlineRes/filterGroup_<groupId>/.
 * Both parsers give each filter the id groupId * 100 + position. The parsing and extraction
 * methods print errors and return null or false instead of throwing.
 */
package unnamed;

import android.util.Log;

import com.brinedor.starcamera.camera.model.FilterGroup;
import com.brinedor.starcamera.camera.model.FilterInfo;
import com.brinedor.starcamera.camera.model.ResType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FilterJsonParser {
    /**
     * Returns null for a null object or when anything fails, including a missing "data" key,
     * because getJSONArray throws in that case. A single non-object element also voids the whole
     * list. A group that parseOnlineFilterGroup rejects is skipped instead, so the list may be
     * shorter than the array, or empty.
     */
    public static ArrayList<FilterGroup> parseFilterGroups(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            ArrayList<FilterGroup> resultList = new ArrayList<FilterGroup>();
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject onlineGroupJson = jsonArray.getJSONObject(i);
                    FilterGroup filterGroup = parseOnlineFilterGroup(onlineGroupJson);
                    if (filterGroup != null) {
                        resultList.add(filterGroup);
                    }
                }
                return  resultList;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Every key is optional; missing keys keep FilterGroup's defaults. groupId is read first
     * because the icon path and every filter's id and file paths are built from it. Any exception,
     * e.g. a "groupId" that getInt cannot convert, discards the whole group and returns null.
     */
    public static FilterGroup parseLocalFilterGroup(JSONObject group_json) {
        try {
            FilterGroup group = new FilterGroup();
            group.resType = ResType.LOCAL;
            
            if (group_json.has("groupId")) {
                group.groupId = group_json.getInt("groupId");
            }
            if (group_json.has("groupName_en")) {
                group.groupName = group_json.getString("groupName_en");
            }
            if (group_json.has("groupName_cn")) {
                group.groupName_cn = group_json.getString("groupName_cn");
            }
            if (group_json.has("groupName_tw")) {
                group.groupName_tw = group_json.getString("groupName_tw");
            }
            if (group_json.has("desc_cn")) {
                group.description_cn = group_json.getString("desc_cn");
            }
            if (group_json.has("desc_en")) {
                group.description = group_json.getString("desc_en");
            }
            if (group_json.has("desc_tw")) {
                group.description_tw = group_json.getString("desc_tw");
            }
            if (group_json.has("groupIcon")) {
                // Only groupIcon gets the local prefix: groupId 7 with "icon.png" gives
                // <onlineRes>/filterGroup_7/icon.png, while bigIcon is kept as written.
                String onlineResDir = FilterArchive.getOnlineResDir() +
                        "/filterGroup_" + String.valueOf(group.groupId) + "/";
                group.smallIcon = onlineResDir + group_json.getString("groupIcon");
            }
            if (group_json.has("bigIcon")) {
                group.bigIcon = group_json.getString("bigIcon");
            }
            if (group_json.has("minVer")) {
                group.minVer = group_json.getString("minVer");
            }
            if (group_json.has("needRate")) {
                // Any non-zero number means true, e.g. 2 as well as 1.
                group.needRate = group_json.getInt("needRate") == 0 ? false : true;
            }
            if (group_json.has("groupZipUrl")) {
                group.groupZipUrl = group_json.getString("groupZipUrl");
            }
            if (group_json.has("filterInfos")) {
                JSONArray jsonArray = group_json.getJSONArray("filterInfos");
                int jlen = jsonArray.length();
                for (int j = 0; j < jlen; j++) {
                    FilterInfo info = new FilterInfo();
                    // Must be set before fillLocalFilterInfo runs, because that method builds the
                    // filter's file paths from info.groupId.
                    info.groupId = group.groupId;
                    // The id depends on position: the filter at index 3 of group 7 gets 703. Ids
                    // stay distinct across groups only while each group holds at most 100 filters;
                    // index 100 of group 7 would give 800, the id of group 8's first filter.
                    info.id = info.groupId * 100 + j;

                    fillLocalFilterInfo(info, jsonArray.getJSONObject(j));
                    group.filterInfos.add(info);
                }
            }

            return group;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Reads the same keys as parseLocalFilterGroup, with three differences: smallIcon is read from
     * "smallIcon" and copied unchanged, no group resType is set, and filter entries go through
     * parseOnlineFilterInfo. A failure anywhere returns null, which parseFilterGroups skips.
     */
    public static FilterGroup parseOnlineFilterGroup(JSONObject group_json) {
        try {
            FilterGroup group = new FilterGroup();
            
            if (group_json.has("groupId")) {
                group.groupId = group_json.getInt("groupId");
            }
            if (group_json.has("groupName_en")) {
                group.groupName = group_json.getString("groupName_en");
            }
            if (group_json.has("groupName_cn")) {
                group.groupName_cn = group_json.getString("groupName_cn");
            }
            if (group_json.has("groupName_tw")) {
                group.groupName_tw = group_json.getString("groupName_tw");
            }
            if (group_json.has("desc_cn")) {
                group.description_cn = group_json.getString("desc_cn");
            }
            if (group_json.has("desc_en")) {
                group.description = group_json.getString("desc_en");
            }
            if (group_json.has("desc_tw")) {
                group.description_tw = group_json.getString("desc_tw");
            }
            if (group_json.has("smallIcon")) {
                group.smallIcon = group_json.getString("smallIcon");
            }
            if (group_json.has("bigIcon")) {
                group.bigIcon = group_json.getString("bigIcon");
            }
            if (group_json.has("minVer")) {
                group.minVer = group_json.getString("minVer");
            }
            if (group_json.has("needRate")) {
                group.needRate = group_json.getInt("needRate") == 0 ? false : true;
            }
            if (group_json.has("groupZipUrl")) {
                group.groupZipUrl = group_json.getString("groupZipUrl");
            }
            if (group_json.has("filterInfos")) {
                JSONArray jsonArray = group_json.getJSONArray("filterInfos");
                int jlen = jsonArray.length();
                for (int j = 0; j < jlen; j++) {
                    FilterInfo info = parseOnlineFilterInfo(jsonArray.getJSONObject(j),group.groupId,j);
                    info.groupId = group.groupId;
                    // Uses the same formula as the local parser, so an online entry and a local
                    // entry at the same position of the same group get the same id.
                    info.id = group.groupId * 100 + j;
                    group.filterInfos.add(info);
                }
            }
            return group;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies names and icon unchanged and marks the filter ONLINE. Returns null for a null object
     * or an exception.
     */
    public static FilterInfo parseOnlineFilterInfo(JSONObject filterInfoJson,int groupId, int index) {
        try {
            FilterInfo filterInfo = new FilterInfo();
            filterInfo.resType = ResType.ONLINE;
            if (filterInfoJson != null) {
                if (filterInfoJson.has("name_en")) {
                    filterInfo.name = filterInfoJson.getString("name_en");
                }
                if (filterInfoJson.has("name_cn")) {
                    filterInfo.name_cn = filterInfoJson.getString("name_cn");
                }
                if (filterInfoJson.has("name_tw")) {
                    filterInfo.name_tw = filterInfoJson.getString("name_tw");
                }
                if (filterInfoJson.has("icon")) {
                    filterInfo.icon = filterInfoJson.getString("icon");
                }
                return filterInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills the given filter in place and marks it LOCAL. Names and icon are copied as-is, while
     * smallIcon, lutPath and picPath get the prefix <onlineRes>/filterGroup_<groupId>/, so
     * info.groupId must be set beforehand. An exception partway, such as a "type" that getInt
     * cannot convert, is only printed and leaves the fields copied before it in place.
     */
    public static void fillLocalFilterInfo(FilterInfo filterInfo, JSONObject filterInfoJson) {
        try {
            if (filterInfo == null) {
                filterInfo = new FilterInfo();
            }
            filterInfo.resType = ResType.LOCAL;

            // Example: groupId 7 with picPath "a.png" yields <onlineRes>/filterGroup_7/a.png.
            String onlineResDir = FilterArchive.getOnlineResDir() +
                    "/filterGroup_" + String.valueOf(filterInfo.groupId) + "/";
            if (filterInfoJson != null) {
                if (filterInfoJson.has("name_en")) {
                    filterInfo.name = filterInfoJson.getString("name_en");
                }
                if (filterInfoJson.has("name_cn")) {
                    filterInfo.name_cn = filterInfoJson.getString("name_cn");
                }
                if (filterInfoJson.has("name_tw")) {
                    filterInfo.name_tw = filterInfoJson.getString("name_tw");
                }
                if (filterInfoJson.has("icon")) {
                    filterInfo.icon = filterInfoJson.getString("icon");
                }
                if (filterInfoJson.has("smallIcon")) {
                    filterInfo.smallIcon = onlineResDir + filterInfoJson.getString("smallIcon");
                }
                if (filterInfoJson.has("type")) {
                    filterInfo.type = filterInfoJson.getInt("type");
                }
                if (filterInfoJson.has("lutPath")) {
                    filterInfo.lutPath = onlineResDir + filterInfoJson.getString("lutPath");
                }
                if (filterInfoJson.has("picPath")) {
                    filterInfo.picPath = onlineResDir + filterInfoJson.getString("picPath");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Returns null when saving or extracting fails, or when <onlineRes>/<groupZipName>/conf.json
     * is missing, empty, unreadable or not valid JSON. Paths set by parseLocalFilterGroup point
     * into filterGroup_<groupId>, so they match the extracted files only when groupZipName has
     * that form, e.g. "filterGroup_7" for a conf.json whose groupId is 7.
     */
    public static FilterGroup loadFilterGroupFromArchive(byte[] data, String groupZipName) {
        FilterGroup fg = null;

        if (saveAndExtractArchive(data, groupZipName)) {
            String desDir = FilterArchive.getOnlineResDir();
            String confFilePath = desDir + "/" + groupZipName + "/conf.json";
            File confFile = new File(confFilePath);
            if (confFile.exists()) {
                String confDatas = null;
                try {
                    confDatas = readFileToString(confFilePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (confDatas != null && confDatas.length() > 0) {
                    try {
                        JSONObject group_json = new JSONObject(confDatas);
                        if (group_json != null) {
                            fg = FilterJsonParser.parseLocalFilterGroup(group_json);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return fg;
    }

    /**
     * Joins the lines with their line breaks dropped, not replaced, and decodes with the platform
     * default charset. An IOException from opening or reading propagates to the caller.
     */
    public static String readFileToString(String path) throws IOException {
        FileReader reader = new FileReader(path);
        BufferedReader bReader = new BufferedReader(reader);

        StringBuffer sb = new StringBuffer();
        String str = null;
        while ((str = bReader.readLine()) != null) {
            sb.append(str);
        }
        bReader.close();
        reader.close();
        return sb.toString();
    }

    /**
     * Returns false at once for a null or empty name. The zip is written to <onlineRes>/<name>.zip
     * and extracted into <onlineRes>/<name>; true means both steps succeeded.
     */
    private static boolean saveAndExtractArchive(byte[] data, String groupZipName) {
        boolean success = false;
        if (groupZipName != null && groupZipName.length() != 0) {
            String desDir = FilterArchive.getOnlineResDir();
            String zipFilePath = desDir + "/" + groupZipName + ".zip";
            String folderFilePath = desDir + "/" + groupZipName;
            Log.v("TJsonParser", "TJsonParser zipFilePath:" + zipFilePath + " folderFilePath" + folderFilePath);
            File baseDir = new File(desDir);
            // Stops before writing anything if either path resolves outside onlineRes; e.g. a name
            // of "../x" canonicalizes to a sibling of onlineRes and returns false.
            if (!isInsideDir(baseDir, new File(zipFilePath)) || !isInsideDir(baseDir, new File(folderFilePath))) {
                return false;
            }

            File zipFile = new File(zipFilePath);
            if (!zipFile.exists()) {
                try {
                    zipFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            success = ZipUtils.writeBytesToFile(data, zipFilePath);
            Log.v("TJsonParser", "TJsonParser zipDatatoFile:" + success);
            if (success) {
                try {
                    ZipUtils.unzip(zipFile, folderFilePath);
                } catch (Exception e) {
                    success = false;
                    Log.v("TJsonParser", "TJsonParser upZipFile fail! message:" + e.getMessage());
                }
                // The zip is deleted only after a successful extraction; when unzip throws, the
                // zip stays on disk and false is returned.
                if (success && zipFile.exists()) {
                    zipFile.delete();
                }
            }
        }
        return success;
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * trailing separator stops a sibling whose name merely starts with the base name from passing
     * the prefix test, and it also rejects the base directory itself. A failure to canonicalize
     * counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }
}
