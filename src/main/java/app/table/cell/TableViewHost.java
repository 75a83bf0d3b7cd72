package app.table.cell;

/** What holds a table's header view (none: the window holds it). */
public interface TableViewHost
{
}
