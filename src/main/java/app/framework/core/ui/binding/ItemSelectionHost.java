package app.framework.core.ui.binding;

import app.base.core.runtime.state.ZoneState;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * What a list control asks of the source that fills it with rows of type T: loading, scrolling,
 * selecting and the list's commands.
 */
public interface ItemSelectionHost<T>
{
	/** Runs a command of the list (fill, refresh, re-run the query...). */
	void onCommand(String command);

	/** Loads the rows from the given index and shows them. */
	void scrollToIndex(int index);

	/** Fits the loaded items to what the list can show. */
	void adjustItemCount();

	/** The list is released: waits for loading to end. */
	void onRelease();

	void setFirstVisible(int position, boolean sync);

	/**
	 * Index is in the same terms as scrollToIndex. The flags say whether the item is selected too
	 * and whether the row goes to the top.
	 */
	void selectIndex(int index, boolean selectItem, boolean alignTop);

	/** The first shown row went from one row to another. */
	void updateSelection(int previousRow, int newRow);

	Object getItem(int index);

	/** Selects the row holding the value; false when there is none. */
	boolean selectObject(WDObjet value);

	boolean isVisibleNow();

	/**
	 * View indexes count the items shown, as in selectItem and deselectItem.
	 */
	boolean isItemVisible(int viewIndex);

	boolean selectItem(int viewIndex);

	boolean deselectItem(int viewIndex, int ctrlSelectionChange);

	/**
	 * Given the new and previous selected view indexes, and whether a double click did it.
	 */
	void onSelectionChanged(int selectedViewIndex, int lastSelectedViewIndex, boolean isDblClick);

	void onPauseChanged(boolean isPause);

	/** How the list loads its rows. */
	ZoneState getDisplayMode();
}
