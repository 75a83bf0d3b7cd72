package app.runtime.core.data.query.sql;

import app.runtime.core.data.query.QueryField;

/** A link to a column of a query's result. */
public class SqlBinding extends SqlBindingBase
{
	private final QueryField field;

	public SqlBinding(String fileName, QueryField field)
	{
		// The column's name is the binding's item; the column itself stays available through
		// getQueryField.
		super(fileName, field.getName());
		this.field = field;
	}

	public QueryField getQueryField()
	{
		return field;
	}
}
