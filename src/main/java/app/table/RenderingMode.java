package app.table;

/** How a table draws its rows: ROWS, a view a row. */
public enum RenderingMode
{
	/**
	 * The only value, so every table draws with it.
	 */
	ROWS
}
