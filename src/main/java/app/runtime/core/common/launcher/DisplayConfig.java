package app.runtime.core.common.launcher;

import app.runtime.core.common.config.ScrollUnit;

/** Display settings of the application. */
public final class DisplayConfig
{
	/** Lists are scrolled item by item. */
	public static ScrollUnit getScrollUnit()
	{
		// Always ITEM.
		return ScrollUnit.ITEM;
	}
}
