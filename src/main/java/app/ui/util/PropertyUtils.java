package app.ui.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Sizes given in a display unit turned into screen pixels, and the spacings of small popups. */
public final class PropertyUtils
{
	/** Display unit of sizes given in density-independent pixels. */
	public static final int UNIT_DIP = 2;

	/**
	 * Read from the system resources, so no activity context is needed; taken once when the class
	 * loads.
	 */
	public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

	/** Space around and between popup items. */
	public static final int defaultSpacing = toPixels(5.0F, UNIT_DIP);
	/** Padding of a popup whose items are one below the other. */
	public static final int listSpacing = toPixels(2.0F, UNIT_DIP);
	/** How far a popup's lower arrow goes over the popup's edge. */
	public static final int arrowOverlap = toPixels(1.0F, UNIT_DIP);

	/** Size of the small icons of table headers and cells (tombola). */
	public static final int defaultIconSize = toPixels(16.0F, UNIT_DIP);
	public static final int defaultIconHeight = toPixels(16.0F, UNIT_DIP);

	/** A size in the given display unit in pixels; other units than dip are already pixels. */
	public static int toPixels(float value, int unit)
	{
		if (unit == UNIT_DIP)
		{
			// Rounded, not truncated: 5 dip at density 1.5 is 7.5, giving 8 px.
			return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics));
		}
		// Any other unit is taken as pixels and only rounded.
		return Math.round(value);
	}

	/** A text size in the given display unit as scaled pixels (for TextView.setTextSize with COMPLEX_UNIT_SP). */
	public static float toTextSize(int size, int unit, DisplayMetrics metrics)
	{
		// Divided by scaledDensity so the font scale, applied again by COMPLEX_UNIT_SP, is not
		// counted twice: 12 dip at density 2 and scale 1 gives 12.
		float pixels = unit == UNIT_DIP ? size * metrics.density : size;
		return pixels / metrics.scaledDensity;
	}

	/** Shows the soft keyboard for the focused view of the activity. */
	public static void showKeyboard(android.app.Activity activity)
	{
		// No activity or no focused view: nothing is shown.
		if (activity != null && activity.getCurrentFocus() != null)
			((android.view.inputmethod.InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
				.showSoftInput(activity.getCurrentFocus(), 0);
	}

	/** A size from one display unit to another (tombola: table column widths). */
	public static int convert(int value, int from, int to)
	{
		// Goes through pixels: 10 dip at density 2 is 20 px, which stays 20 for a non-dip target
		// and 10 back in dip.
		float pixels = toPixels(value, from);
		return to == UNIT_DIP ? Math.round(pixels / displayMetrics.density) : Math.round(pixels);
	}

	public static int pixelsToUnit(int pixels, int from, int to)
	{
		// Same as convert: pixels is read in the from unit.
		return convert(pixels, from, to);
	}
}
