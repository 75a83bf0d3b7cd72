package app.framework.core.system.permission;

/** How the application was started. */
public enum RunMode
{
	/**
	 * The usual start, without EXTENDED's extra partly visible row.
	 */
	NORMAL,
	/** Lists show one more, partly visible, row. */
	EXTENDED
}
