package app.framework.core.ui.widget.item;

import app.framework.core.ui.widget.BindingItem;

/** An item of a list filled from a data source: its row in the list and the record it shows (-1: none). */
public class RecordListItem implements BindingItem
{
	/**
	 * Both stay -1 until setRecordPosition or bind sets them.
	 */
	public int recordIndex = -1;
	public int rowIndex = -1;
	public boolean selected;

	/** Places the item at that row of the list, selected or not. */
	public void bind(int rowIndex, boolean selected)
	{
		this.rowIndex = rowIndex;
		this.selected = selected;
	}

	@Override
	public void setRecordPosition(int position)
	{
		recordIndex = position;
	}
}
