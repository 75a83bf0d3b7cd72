package app.runtime.core.common.link;

/** Kinds of data links: COLUMN, a table column's link to its source's item. */
public enum BindingType
{
	/**
	 * The only kind of link.
	 */
	COLUMN
}
