/*
 * A Runnable that asks the table view of the owning row's table for a new layout pass when it
 * runs.
 */
package app.table.cell;

import fr.pcsoft.wdjava.ui.champs.table.WDTable;

public class RequestLayoutTask implements Runnable
{
    public final TableRow owner;

    public RequestLayoutTask(TableRow _owner)
    {
        owner = _owner;
    }

    public void run()
    {
        WDTable.getVueTable( owner.table ).requestLayout();
    }
}
