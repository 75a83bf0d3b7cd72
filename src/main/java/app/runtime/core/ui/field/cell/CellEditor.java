package app.runtime.core.ui.field.cell;

import android.view.View;

import app.runtime.core.ui.field.BaseField;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;

/** Entry into a table cell: the cell (row and column's control) to edit, then focus on it. */
public class CellEditor
{
	private final WDTable table;
	public boolean editRequested;
	/**
	 * -1 while no cell is being edited.
	 */
	public int row = -1;
	/** The control of the edited column, and the edited cell. */
	public BaseField currentColumn;
	public ColumnPropertyBase cell;

	public CellEditor(WDTable table)
	{
		this.table = table;
	}

	public void prepareEdit(int row, Object value, BaseField field)
	{
		this.row = row;
		currentColumn = field;
		// A new cell each time, tied to this table, the field and the row.
		cell = new ColumnPropertyBase(table, field, row);
		// A null value leaves the control's current value; any other value is given as its text.
		if (value != null)
			field.setValeur(new WDChaineU(value.toString()));
	}

	/** Gives the focus to the edited control. */
	public void startEdit()
	{
		View v = currentColumn == null ? null : currentColumn.getVue();
		if (v != null)
			v.requestFocus();
	}

	/** Ends the editing. */
	public void endEdit()
	{
		// Clearing the request makes a pending StartEditRunnable do nothing; currentColumn is
		// kept.
		editRequested = false;
		row = -1;
		cell = null;
	}

	/** Ends the editing; when cancelled, the rows are shown again as they are in the source. */
	public void endEdit(boolean annuler)
	{
		endEdit();
		// Only a cancel shows the rows again.
		if (annuler)
			table.updateContenu();
	}
}
