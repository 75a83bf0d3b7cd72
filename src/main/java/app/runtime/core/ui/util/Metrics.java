package app.runtime.core.ui.util;

import app.ui.util.PropertyUtils;

/** Sizes of the table's drawing: separator line width, touch margin to grab a column edge, button margin. */
public final class Metrics
{
	/**
	 * Computed once, when the class loads, from the display density: 2 dip is 4 px at density 2.
	 */
	public static final int lineWidth = PropertyUtils.toPixels(2, PropertyUtils.UNIT_DIP);
	public static final int touchMargin = PropertyUtils.toPixels(10, PropertyUtils.UNIT_DIP);
	/** Space around the buttons of a row being edited. */
	public static final int margin = PropertyUtils.toPixels(4, PropertyUtils.UNIT_DIP);
}
