/*
 * Forwards dispatchJson to a unnamed.TieZhiManager instance built by reflection. If that instance
 * can't be built, or handleJson throws, the trace is printed and the call returns normally.
 */
package unnamed;

import java.lang.reflect.Constructor;

import org.json.JSONArray;

public class JsonHandlerLoader {
	/**
	 * Builds a new instance on each call, with no caching; any reflection or cast failure yields
	 * null.
	 */
	private static JsonHandler createHandler() {
		JsonHandler instance = null;
		try {
			final Class<?> controllerClz = Class
					.forName("unnamed.TieZhiManager");
			Constructor<?> ctor = controllerClz
					.getDeclaredConstructor();
			instance = (JsonHandler) ctor.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return instance;
	}

	public static void dispatchJson(JSONArray json, String action) {
		try {
			JsonHandler controller = createHandler();
			if (null != controller) {
				controller.handleJson(json, action);
			}
		} catch (final Throwable e) {
			e.printStackTrace();
		}
	}
}
