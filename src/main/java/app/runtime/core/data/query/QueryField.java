package app.runtime.core.data.query;

/** A column of a query's result. */
public interface QueryField
{
	/**
	 * The column's name, which SqlBinding uses as its item.
	 */
	String getName();
}
