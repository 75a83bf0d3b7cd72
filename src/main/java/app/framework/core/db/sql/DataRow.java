package app.framework.core.db.sql;

/** A row of a data source as a list shows it. */
public interface DataRow
{
}
