package app.table;

/** What gives a table its cells. */
public interface TableSource
{
}
