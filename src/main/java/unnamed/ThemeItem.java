package unnamed;

import java.util.ArrayList;

/**
 * One makeup look. Its icon is the asset makeupiconres/&lt;name&gt;.jpg.
 */
public class ThemeItem {
    /**
     * ThemeRepository sets id and name to the same string for every look.
     */
    public String id;
    public String name;
    public String title;
    public String simplifiedTitle;
    public String traditionalTitle;
    public String category;
    public ArrayList<MakeupPart> parts = new ArrayList<MakeupPart>();
    public float partIntensity;
    public float baseIntensity;
}
