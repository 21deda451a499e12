package unnamed;

import com.brinedor.starcamera.camera.model.ResType;

/**
 * One cell of a filter strip (camera.adapter.FilterAdapter): a filter or a filter group.
 */
public class FilterItem3 {
    public int id;
    public String name;
    public String iconPath;
    public ResType resType;
    public boolean isSelected = false;
    public boolean recommend = false;

    /**
     * isSelected and recommend start false; set them after construction.
     */
    public FilterItem3(int id, String name, String iconPath, ResType resType) {
        this.id = id;
        this.name = name;
        this.iconPath = iconPath;
        this.resType = resType;
    }

    /**
     * The head cell of the folder list, drawn with the "more" icon and no label.
     */
    public static FilterItem3 createMoreItem() {
        return new FilterItem3(-100, "more", "gr_more", ResType.ONLINE);
    }

    public boolean isMoreItem() {
        // Matches by name only, so any item named "more" counts, whatever its id.
        return "more".equals(name);
    }
}
