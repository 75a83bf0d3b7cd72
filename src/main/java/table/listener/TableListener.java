/*
 * Callbacks for row selection, deselection and moves by row index, added to the column listener's
 * events.
 */
package table.listener;

import app.base.core.ui.TableColumnListener;

public interface TableListener extends TableColumnListener
{
 public void onRowSelected(int rowIndex);
 /**
  * Déselection d'une ligne.
  */
 public void onRowDeselected(int rowIndex);
 public void onRowMoved(int rowIndex);
 
}
