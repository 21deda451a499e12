/*
 * Forwards applyFlag to a unnamed.PayHelper instance built by reflection; if none can be built,
 * the call only prints a stack trace.
 */
package unnamed;

import java.lang.reflect.Constructor;

public class FlagSetterLoader {
	/**
	 * Builds a new instance on each call. A missing class, a missing no-arg constructor or a
	 * failed cast all yield null.
	 */
	private static FlagSetter createHandler() {
		FlagSetter instance = null;
		try {
			final Class<?> controllerClz = Class
					.forName("unnamed.PayHelper");
			Constructor<?> ctor = controllerClz
					.getDeclaredConstructor();
			instance = (FlagSetter) ctor.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return instance;
	}

	public static void applyFlag(Object target, boolean flag) {
		try {
			FlagSetter controller = createHandler();
			if (null != controller) {
				controller.setFlag(target, flag);
			}
		} catch (final Throwable e) {
			e.printStackTrace();
		}
	}
}
