package d.a.a.b0.q;

import android.content.res.TypedArray;

import app.runtime.core.ui.field.BaseField;

/** The theme's colours that menus fall back on. */
public final class ThemeColors {
	/** The theme's text colour. */
	public static int getTextColor() {
		return couleurTheme(android.R.attr.textColorPrimary);
	}

	/** The theme's background colour. */
	public static int getBackgroundColor() {
		return couleurTheme(android.R.attr.colorBackground);
	}

	/** A colour of the theme of the window being built. */
	private static int couleurTheme(int attribut) {
		// Uses the context of the window being built, so colours follow its theme.
		TypedArray a = BaseField.getContexte().obtainStyledAttributes(new int[] { attribut });
		// 0 when the theme lacks the attribute.
		int couleur = a.getColor(0, 0);
		// Recycled at once; the array must not be read afterwards.
		a.recycle();
		return couleur;
	}
}
