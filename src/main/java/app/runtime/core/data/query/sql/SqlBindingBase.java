package app.runtime.core.data.query.sql;

import app.runtime.core.common.link.DataBinding;

/** A link to an item of a query; the query's name may be given later (fileName). */
public abstract class SqlBindingBase extends DataBinding
{
	public String fileName;

	protected SqlBindingBase(String fileName, String item)
	{
		super(fileName, item);
		// Kept apart from the value given to DataBinding, so setFileName changes only this field
		// and leaves the one passed to super as it was.
		this.fileName = fileName;
	}

	public void setFileName(String name)
	{
		fileName = name;
	}
}
