/*
 * Runnable that clears the table's draw cache first, then invalidates its list view, so the rows
 * redraw without stale cached drawing.
 */
package app.table.cell;

import fr.pcsoft.wdjava.ui.champs.table.WDTable;

public class RedrawTask implements Runnable
{
 public final CellEditor host;

 public RedrawTask(CellEditor host)
 {
  this.host = host;
 }

 @Override
 public void run()
 {
  host.table.invalidateDrawCache();
  WDTable.getVueListe(host.table).invalidateViews();
 }

}
