package app.base.core.ui;

/** Marks what listens to a table's columns and rows (TableColumnSource, TableListener). */
public interface TableColumnListener
{
}
