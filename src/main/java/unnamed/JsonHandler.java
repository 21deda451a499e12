/*
 * Contract for code that takes a JSON array together with an action string.
 */
package unnamed;

import org.json.JSONArray;

public interface JsonHandler {
	void handleJson(JSONArray json, String action);
}
