/*
 * Mutable data for one popup entry: an id matched by findItemView, plus optional text and icon,
 * each shown only when non-null.
 */
package app.ui.popup;

import android.graphics.drawable.Drawable;

public final class PopupItem
{ 
	public int itemId;
	public String text;
	public Drawable icon;
	
	public PopupItem( int paIdItem , String paTexte , Drawable paIcone )
	{
		this.text = paTexte;
		this.itemId = paIdItem;
		this.icon = paIcone;
	}
	
	final public Drawable getIcon()
	{
		return icon;
	}
}
