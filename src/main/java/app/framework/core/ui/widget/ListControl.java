package app.framework.core.ui.widget;

import fr.pcsoft.wdjava.core.WDObjet;

/** A control showing the rows of a data source as items (table, looper, list box). */
public interface ListControl
{
	String getName();

	/** Number of items loaded in the control's model. */
	int getModelItemCount();

	/**
	 * This differs from getModelItemCount, which counts items loaded in the model, and from
	 * getRowCount, which counts lines.
	 */
	int getItemCount();

	/** Number of rows (lines) of the control. */
	int getRowCount();

	/** Number of rows holding items of the given kind. */
	int getRowCount(int kind);

	ListItem getItemAt(int index);

	ListItem createBindingItem();

	/** Inserts a new bound item at that index; null when it can't. */
	ListItem addBindingItem(int index);

	void removeBindingItemAt(int index);

	void setItemStoredValue(int index, WDObjet value);

	int getMaxItemCountPerRow();

	int getMaxVisibleRowCount();

	int getElementHeight();

	int getFirstVisibleElement();

	/**
	 * Uses the same position as getFirstVisibleElement.
	 */
	void setFirstVisibleElement(int position);

	ListSelectionModel getSelectionModel();

	/** Whether the current selection is being changed by the program (not by the user). */
	boolean isSelectionParProgrammation();

	/**
	 * Set around changes the program makes, so isSelectionParProgrammation can tell them from the
	 * user's.
	 */
	void setSelectionParProgrammation(boolean byProgram);

	boolean isChangeSourcePositionOnSelection();

	boolean isExecPCodeInit();

	void initLiaisonsBinding();

	void invalidateDrawCache();

	void notifyDataSetChanged();

	void onValueChanged();

	/** Shows the list from the given (1-based) row. */
	void listeAffiche(int row);

	/** Makes the given (1-based) row visible. */
	void getPosition(int row);
}
