package app.runtime.core.ui.field.cell;

import android.view.View;

import app.runtime.core.ui.field.TableColumn;

/** Entry into a table cell: the row and the column's control to edit, then focus on it. */
public class CellEditor
{
	public boolean editRequested;
	public int row = -1;
	public TableColumn field;

	public void prepareEdit(int row, Object value, TableColumn field)
	{
		this.row = row;
		this.field = field;
		if (value != null)
			field.setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU(value.toString()));
	}

	/** Gives the focus to the edited control. */
	public void startEdit()
	{
		View v = field == null ? null : field.getVue();
		if (v != null)
			v.requestFocus();
	}

	/** Ends the editing. */
	public void a()
	{
		editRequested = false;
		row = -1;
	}
}
