package app.core.runtime.common.permission;

/** The kind of platform the application runs on. */
public enum PlatformType {
	/**
	 * On Android, PlatformInfo only ever returns EMBEDDED.
	 */
	DESKTOP, EMBEDDED
}
