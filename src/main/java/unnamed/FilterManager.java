package unnamed;

import java.util.ArrayList;

/**
 * The live camera's filter strip: every filter of FilterCatalog, and the subset the user pinned
 * as recommended (shown first).
 */
public class FilterManager {
    private static FilterManager instance;

    public ArrayList<FilterParams> filters = new ArrayList<FilterParams>();
    public ArrayList<FilterParams> recommendFilters = new ArrayList<FilterParams>();

    /**
     * Synchronized so two threads cannot build two lists; the first call reads FilterCatalog.
     */
    public static synchronized FilterManager getInstance() {
        if (instance == null) {
            instance = new FilterManager();
        }
        return instance;
    }

    private FilterManager() {
        // The strip shows picPath as the name and loads lutPath as the icon.
        for (FilterItem3 item : FilterCatalog.getFilterList()) {
            FilterParams filter = new FilterParams();
            filter.filterId = item.id;
            filter.name = item.name;
            filter.picPath = item.name;
            filter.lutPath = item.iconPath;
            filter.beautyFilterType = FilterCatalog.getFilterType(item.id);
            filters.add(filter);
        }
    }

    /**
     * Pins a locked copy of filter; a filter already pinned is not added twice.
     */
    public void addRecommend(FilterParams filter) {
        // Pinned filters are matched by filterId, not by object identity.
        if (indexOfRecommend(filter.filterId) >= 0) {
            return;
        }
        FilterParams copy = new FilterParams();
        copy.copyFrom(filter);
        // Only the copy is locked; the filter passed in keeps its own isLocked.
        copy.isLocked = true;
        recommendFilters.add(copy);
    }

    public void removeRecommend(FilterParams filter) {
        int index = indexOfRecommend(filter.filterId);
        if (index >= 0) {
            // Unlocks the removed copy; since it is found by filterId, filter itself need not be
            // the pinned object.
            recommendFilters.remove(index).isLocked = false;
        }
    }

    private int indexOfRecommend(int filterId) {
        for (int i = 0; i < recommendFilters.size(); i++) {
            if (recommendFilters.get(i).filterId == filterId) {
                return i;
            }
        }
        return -1;
    }
}
