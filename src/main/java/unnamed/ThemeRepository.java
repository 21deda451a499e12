/*
 * Builds the categories and looks once from the constant tables on the first getInstance call,
 * then serves them from memory. Each look row is parsed into a ThemeItem whose parts get one
 * intensity for all four slots. Queries return a new list headed by a freshly made "more" item and
 * followed by the shared ThemeItem objects. Changing the list therefore stays private to the
 * caller, but changing an item is seen by every later caller.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The makeup looks and their categories. Every list of looks starts with the locked "More" entry,
 * which opens the makeup promotion. A look's id is its name.
 */
public class ThemeRepository {
    private static ThemeRepository instance;

    /** name, title, simplified Chinese title, traditional Chinese title */
    private static final String[][] CATEGORIES = {
            {"Daily", "Daily", "日常", "日常"},
            {"Party", "Party", "派对", "派對"},
            {"Retro", "Retro", "复古", "復古"}};

    /** name, titles (en, zh-Hans, zh-Hant), category, part intensity, base intensity, parts */
    private static final String[][] THEMES = {
            {"natural", "Natural", "自然", "自然", "Daily", "0.7", "0.2", "LIPS 0.6,BLUSH 0.5,EYEBROW 0.5"},
            {"fresh", "Fresh", "清新", "清新", "Daily", "0.6", "0.1", "LIPS 0.5,BLUSH 0.6,EYELASH 0.4"},
            {"sweet", "Sweet", "甜美", "甜美", "Daily", "0.7", "0.2", "LIPS 0.8,BLUSH 0.8,EYESHADOW 0.4,EYELASH 0.5"},
            {"office", "Office", "职场", "職場", "Daily", "0.6", "0.3", "FOUNDATION 0.5,LIPS 0.5,EYEBROW 0.6,EYELINER 0.5"},
            {"glam", "Glam", "魅惑", "魅惑", "Party", "0.8", "0.3", "FOUNDATION 0.6,LIPS 0.9,EYESHADOW 0.8,EYELINER 0.8,EYELASH 0.8"},
            {"smoky", "Smoky", "烟熏", "煙燻", "Party", "0.8", "0.2", "EYESHADOW 1.0,EYELINER 0.9,EYELASH 0.9,CONTOUR 0.5"},
            {"rose", "Rose", "玫瑰", "玫瑰", "Party", "0.7", "0.2", "LIPS 0.9,BLUSH 0.7,EYESHADOW 0.6"},
            {"vintage", "Vintage", "怀旧", "懷舊", "Retro", "0.7", "0.3", "FOUNDATION 0.6,LIPS 1.0,EYELINER 0.7,EYEBROW 0.7"},
            {"classic", "Classic", "经典", "經典", "Retro", "0.6", "0.2", "LIPS 0.7,CONTOUR 0.6,EYEBROW 0.6,EYELASH 0.6"}};

    private final ArrayList<ThemeCategory> categories = new ArrayList<ThemeCategory>();
    private final ArrayList<ThemeItem> themes = new ArrayList<ThemeItem>();

    /**
     * Lazy and synchronized, so concurrent first calls build the tables only once.
     */
    public static synchronized ThemeRepository getInstance() {
        if (instance == null) {
            instance = new ThemeRepository();
        }
        return instance;
    }

    private ThemeRepository() {
        for (String[] c : CATEGORIES) {
            categories.add(new ThemeCategory(c[0], c[1], c[2], c[3]));
        }
        for (String[] t : THEMES) {
            ThemeItem item = item(t[0], t[1], t[2], t[3]);
            item.category = t[4];
            // Parsed with Float.parseFloat, so "0.7" gives 0.7f. A malformed number would throw
            // out of the constructor and getInstance.
            item.partIntensity = Float.parseFloat(t[5]);
            item.baseIntensity = Float.parseFloat(t[6]);
            for (String part : t[7].split(",")) {
                // Each part is "TYPE value": "LIPS 0.6" gives PartType.LIPS with intensities [0.6,
                // 0.6, 0.6, 0.6], so both slot 0 and slot 3 read 0.6. A type name not in PartType
                // makes valueOf throw.
                String[] p = part.split(" ");
                // Every slot gets the part's intensity.
                item.parts.add(new MakeupPart(PartType.valueOf(p[0]),
                        new ArrayList<Float>(Collections.nCopies(4, Float.parseFloat(p[1])))));
            }
            themes.add(item);
        }
    }

    private static ThemeItem item(String name, String title, String simplifiedTitle, String traditionalTitle) {
        ThemeItem item = new ThemeItem();
        item.id = name;
        item.name = name;
        item.title = title;
        item.simplifiedTitle = simplifiedTitle;
        item.traditionalTitle = traditionalTitle;
        return item;
    }

    public ArrayList<ThemeCategory> getCategories(Context context) {
        // Returns the shared list itself, so a caller's changes show in every later call.
        return categories;
    }

    public ArrayList<ThemeItem> getAllThemes() {
        return searchThemes(null);
    }

    /** The looks of one category (all looks for null), after the "More" entry. */
    public ArrayList<ThemeItem> searchThemes(String categoryName) {
        ArrayList<ThemeItem> list = new ArrayList<ThemeItem>();
        // A new "more" item is made on each call, with no category, no parts and zero intensities,
        // and it is placed first whatever categoryName is.
        list.add(item("more", "More", "更多", "更多"));
        for (ThemeItem item : themes) {
            // The match is exact and case-sensitive: searchThemes("Party") gives more, glam,
            // smoky, rose, and an unknown name gives a list holding only more.
            if (categoryName == null || categoryName.equals(item.category)) {
                list.add(item);
            }
        }
        return list;
    }
}
