package app.runtime.core.data.query;

/** What is known of a query's column: whether it can be searched, whether it holds numbers. */
public interface QueryFieldInfo extends QueryField
{
	boolean isSearchable();

	boolean isNumeric();
}
