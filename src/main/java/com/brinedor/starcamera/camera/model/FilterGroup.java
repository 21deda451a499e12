package com.brinedor.starcamera.camera.model;

import java.util.ArrayList;

/**
 * A group of filters as shown in the filter folder list and the filter square (archived with Gson).
 */
public class FilterGroup {
    /**
     * Fixed id that marks the favorites group.
     */
    private static final int FavoriteId = 10080;

    public int groupId;
    public String groupName;
    public String groupName_cn;
    public String groupName_tw;
    public String description;
    public String description_cn;
    public String description_tw;
    public String smallIcon;
    public String bigIcon;
    public String minVer;
    public String groupZipUrl = "";
    public boolean needRate = false;
    public ResType resType = ResType.ASSET;
    public ArrayList<FilterInfo> filterInfos = new ArrayList<FilterInfo>();

    /**
     * Turns this object into the favorites group; the items it holds are kept.
     */
    public void generateSelfFavoriteGroup() {
        // Only identity fields are overwritten; descriptions, icons and minVer stay as they were.
        groupId = FavoriteId;
        groupName = "Favorite";
        groupName_cn = "收藏";
        groupName_tw = "收藏";
        resType = ResType.ASSET;
        needRate = false;
        groupZipUrl = "";
        // A null list, as Gson can leave it, becomes empty.
        if (filterInfos == null) {
            filterInfos = new ArrayList<FilterInfo>();
        }
    }
}
