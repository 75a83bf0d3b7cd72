package app.runtime.core.common.config;

/** What a list's scroll position counts: items, or pixels. */
public enum ScrollUnit
{
	/**
	 * The scroll position counts whole items.
	 */
	ITEM,
	PIXEL
}
