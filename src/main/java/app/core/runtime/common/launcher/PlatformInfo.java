package app.core.runtime.common.launcher;

import app.core.runtime.common.permission.PlatformType;

/** The platform the application runs on: an Android device is an embedded (mobile) platform. */
public final class PlatformInfo {
	public static PlatformType getPlatformType() {
		// Always EMBEDDED, so callers on Android never see DESKTOP here.
		return PlatformType.EMBEDDED;
	}
}
