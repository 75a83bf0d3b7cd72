package app.framework.core.ui.widget;

/** An item filled from a record of the list's data source. */
public interface BindingItem extends ListItem
{
	/** Keeps the number of the record the item shows. */
	void setRecordPosition(int position);
}
