package app.runtime.core.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;

/** A context menu of the window, given by value to the elements that show it. */
public abstract class ContextMenu extends WDObjet
{
	public abstract String getName();

	/**
	 * Always true, so every subclass is taken as a context menu.
	 */
	@Override
	public boolean isMenuContextuel()
	{
		return true;
	}
}
