package d.a.a.h.k;

import android.os.Build;

/** The device. */
public final class a_2 {

	private a_2() {
	}

	/** Its model name. */
	public static String a() {
		return Build.MODEL;
	}
}
