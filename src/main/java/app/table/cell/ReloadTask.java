/*
 * A Runnable that calls appelPCode(244) on the owning row's table, then ends the table's current
 * cell edit with true.
 */
package app.table.cell;

import fr.pcsoft.wdjava.ui.champs.table.WDTable;

public class ReloadTask implements Runnable
{
    public final EditableRow owner;

    public ReloadTask(EditableRow _owner)
    {
        owner = _owner;
    }

    public void run()
    {
        owner.table.appelPCode( 244 );
        WDTable.getEditeurCellule( owner.table ).endEdit( true );
    }
}
