package unnamed;

/**
 * A group of looks. Its icon is the asset makeupiconres/gr_cat_&lt;lower-case name&gt;.png.
 */
public class ThemeCategory {
    /**
     * Looks refer to this name through ThemeItem.category with exact case; the icon uses the
     * lower-case form, e.g. "Daily" gives gr_cat_daily.png.
     */
    public String name;
    public String title;
    public String simplifiedTitle;
    public String traditionalTitle;

    ThemeCategory(String name, String title, String simplifiedTitle, String traditionalTitle) {
        this.name = name;
        this.title = title;
        this.simplifiedTitle = simplifiedTitle;
        this.traditionalTitle = traditionalTitle;
    }
}
