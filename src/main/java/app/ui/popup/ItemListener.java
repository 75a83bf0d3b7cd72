/*
 * Callback that ActionPopup.onClick invokes with the tapped entry's PopupItem, just before the
 * popup is dismissed.
 */
package app.ui.popup;

public interface ItemListener 
{
	public void onItemSelected( PopupItem item );
}
