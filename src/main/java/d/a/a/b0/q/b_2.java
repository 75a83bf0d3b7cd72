package d.a.a.b0.q;

import android.content.res.Resources;
import android.util.TypedValue;

/** The theme's colours that menus fall back on. */
public final class b_2 {
	/** The theme's text colour. */
	public static int e() {
		return couleurTheme(android.R.attr.textColorPrimary);
	}

	/** The theme's background colour. */
	public static int c() {
		return couleurTheme(android.R.attr.colorBackground);
	}

	private static int couleurTheme(int attribut) {
		TypedValue v = new TypedValue();
		Resources.getSystem().newTheme().resolveAttribute(attribut, v, true);
		return v.data;
	}
}
