/*
 * Keeps filters and groups in two hash maps keyed by their getName value, so adding a second entry
 * with the same name replaces the first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterRegistry {
	Map<String, FilterInfo2> filters = new HashMap<String, FilterInfo2>();
	Map<String, FilterGroup2> groups = new HashMap<String, FilterGroup2>();
	
	public FilterRegistry() {
	}
	
	public FilterInfo2 getFilter(String name) {
		return filters.get(name);
	}
	
	public FilterGroup2 getGroup(String name) {
		return groups.get(name);
	}
	
	/**
	 * Scans the groups map, not filters, and collects the names of groups whose getGroupName
	 * matches. The result follows HashMap iteration order, which is unspecified.
	 */
	public List<String> getFilterNamesInGroup(String groupName) {
		List<String> filters = new ArrayList<String>();
		for (FilterGroup2 group : groups.values()) {
			if (group.getGroupName().equals(groupName)) {
				filters.add(group.getName());
			}
		}
		return filters;
	}
	
	public void addFilter(FilterInfo2 info) {
		filters.put(info.getName(), info);	
	}
		
	public void addGroup(FilterGroup2 group) {
		groups.put(group.getName(), group);
	}
}
