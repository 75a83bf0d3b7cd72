package app.runtime.core.util.debug;

import app.internal.logging.Logger;

/** Checks that only warn: the caller goes on with its own fallback. */
public final class DebugChecks {

	public static void checkNotNull(Object value, String message) {
		Logger.checkNotNull(value, message);
	}
}
