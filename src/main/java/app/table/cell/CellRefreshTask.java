package app.table.cell;

import app.wd.runtime.ui.util.ExecutionState;

/**
 * Calls PCode 243 of the row's table with the execution flag cleared, then restores the flag.
 */
public class CellRefreshTask
        implements Runnable
{
    public final EditableRow        row;

    public CellRefreshTask(EditableRow _row)
    {
        row = _row;
    }

    @Override
    public void run()
    {
        boolean saveReadOnly = ExecutionState.active;
        try
        {
            ExecutionState.active = false;
            row.table.appelPCode(243);
            fr.pcsoft.wdjava.ui.champs.table.WDTable.getEditeur(row.table).endEdit();
        }
        finally
        {
            ExecutionState.active = saveReadOnly;
        }
    }
}
