package app.base.core.runtime.state;

/** How a list or looper loads the rows of its source. */
public enum ZoneState
{
	/** All the shown rows are loaded, several a line. */
	GRID,
	/** Rows are loaded page by page as the list scrolls. */
	PAGED,
	ACTIVE
}
