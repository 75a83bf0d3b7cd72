package app.runtime.core.ui.field.table;

import app.table.cell.CellView;
import app.table.cell.TableHeaderView;
import app.table.column.AbstractTableColumn;

/** The shown table, as its columns see it: its header and list. */
public class TableView
{
	private final TableHeaderView header;

	public TableView(TableHeaderView header)
	{
		this.header = header;
	}

	/** The header cell of a column; null when none is shown. */
	public CellView findHeaderCell(AbstractTableColumn column)
	{
		return header == null ? null : header.findHeaderCell(column);
	}
}
