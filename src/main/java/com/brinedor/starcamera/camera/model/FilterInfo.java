package com.brinedor.starcamera.camera.model;

/**
 * One filter of a FilterGroup (archived with Gson by FilterInfoManager).
 */
public class FilterInfo {
    public int groupId;
    public int id;
    /**
     * Names and icons start as empty strings rather than null.
     */
    public String name = "";
    public String name_cn = "";
    public String name_tw = "";
    public String icon = "";        // preview image: URL or asset path
    public String smallIcon = "";   // strip icon: asset path or file
    public String lutPath;
    public String picPath;
    public int type;                // blend mode, -1 for LUT only
    public ResType resType;
    public boolean isFavorite = false;
}
