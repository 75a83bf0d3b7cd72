package base.kernel.app.context.access.locator;

import fr.pcsoft.wdjava.core.context.WDContexte;

import java.util.HashMap;

/** Finds the running context and the application's services. */
public class ServiceLocator {
	private static final HashMap<Class<?>, Object> services = new HashMap<>();

	/** The context the code runs in. */
	public static WDContexte getContexte() {
		return WDContexte.getCourant();
	}

	/** The service of this type that the application provides, or null when it provides none. */
	public static <T> T getService(Class<T> type) {
		// type.cast passes null through, so an unregistered type gives null; a value of another
		// class throws ClassCastException.
		return type.cast(services.get(type));
	}
}
