package app.ui.popup;

/** Layout of an ActionPopup: items side by side, or the default one below the other. */
public enum PopupMenuStyle
{
	/**
	 * Any layout but HORIZONTAL stacks the items.
	 */
	HORIZONTAL,
	DEFAULT_STYLE
}
