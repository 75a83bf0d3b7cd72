package d.a.a.h.k;

import android.os.Build;

/** The device. */
public final class Device {

	/**
	 * No instances: only the static accessor is used.
	 */
	private Device() {
	}

	/** Its model name. */
	public static String getModel() {
		return Build.MODEL;
	}
}
