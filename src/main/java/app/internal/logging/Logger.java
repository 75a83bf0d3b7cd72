package app.internal.logging;

import android.util.Log;

/** The runtime's log: errors and warnings go to Android's log under one tag. */
public final class Logger {

	/**
	 * Every message goes under this one tag.
	 */
	private static final String TAG = "Runtime";

	public static void error(String message) {
		Log.e(TAG, message);
	}

	public static void error(String message, Throwable cause) {
		Log.e(TAG, message, cause);
	}

	public static void warn(String message) {
		Log.w(TAG, message);
	}

	/** Logs a warning when the value is missing; the caller goes on with its own fallback. */
	public static void checkNotNull(Object value, String message) {
		// Only logs; it never throws.
		if (value == null) {
			warn(message);
		}
	}
}
