package app.core.context;

import fr.pcsoft.wdjava.core.context.WDContexte;

/** Enters the named execution context of a runtime function; the caller leaves it with d(). */
public class ContextPool {

	/**
	 * Same as enter(name, 0). Each enter is matched by the caller's d().
	 */
	public static WDContexte enter(String name) {
		return WDContexte.entrer(name, 0);
	}

	public static WDContexte enter(String name, int mode) {
		return WDContexte.entrer(name, mode);
	}
}
