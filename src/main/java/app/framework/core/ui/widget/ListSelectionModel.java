package app.framework.core.ui.widget;

import java.util.BitSet;

/** The selected rows of a list control. */
public class ListSelectionModel
{
	/** Selection mode of the control (99: the control has no selection of its own). */
	public int selectionMode;

	private final BitSet selected = new BitSet();

	public void clearSelection()
	{
		selected.clear();
	}

	public boolean isSelectionEmpty()
	{
		return selected.isEmpty();
	}

	public boolean isSelected(int index)
	{
		// A negative index reads as not selected instead of throwing.
		return index >= 0 && selected.get(index);
	}

	/** The highest selected index, -1 when none. */
	public int getMaxSelectionIndex()
	{
		// Rows 2 and 5 selected give 5.
		return selected.length() - 1;
	}

	/** Selects the rows from index0 to index1 (in either order), alone. */
	public void setSelectionInterval(int index0, int index1)
	{
		selected.clear();
		// The end of BitSet.set is exclusive, hence +1. (4,2) selects 2, 3 and 4.
		selected.set(Math.min(index0, index1), Math.max(index0, index1) + 1);
	}

	public void removeSelectionInterval(int index0, int index1)
	{
		// The start is kept at 0 or more, so a negative index doesn't throw.
		selected.clear(Math.max(0, Math.min(index0, index1)), Math.max(index0, index1) + 1);
	}
}
