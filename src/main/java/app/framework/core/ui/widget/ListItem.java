package app.framework.core.ui.widget;

/** An item (row) of a list control. */
public interface ListItem
{
}
