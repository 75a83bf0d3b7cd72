/*
 * Sends every keyboard editor action of an editable row's field to the row's submitEdit, whatever
 * the action id.
 */
package app.table.cell;

import android.view.KeyEvent;
import android.widget.TextView;

public class EditorActionHandler implements TextView.OnEditorActionListener
{
 public final EditableRow owner;

 public EditorActionHandler(EditableRow owner)
 {
  this.owner = owner;
 }

 @Override
 public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
 {
  owner.submitEdit();
  return false;
 }

}
