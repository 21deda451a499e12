package com.brinedor.games.base;

import com.google.gson.annotations.SerializedName;

/**
 * One game tile: its name and the two icons (square and rectangular).
 */
public abstract class GameConfig {

    protected String name;
    protected String icon;
    /**
     * Gson reads the JSON key "icon_rec" into this field; name and icon use their field names.
     */
    @SerializedName("icon_rec")
    protected String iconRec;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Only the icons have setters; the name comes from JSON or a subclass.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconRec() {
        return iconRec;
    }

    public void setIconRec(String iconRec) {
        this.iconRec = iconRec;
    }
}
