package app.runtime.core.ui.field;

/** The selected rows of a looper or table, and the selection mode. */
public class SelectionModel
{
	public int mode;
	/**
	 * Before selectRange, only row -1 counts as selected.
	 */
	private int debut = -1, fin = -1;

	public void setMode(int mode)
	{
		this.mode = mode;
	}

	public boolean isSelected(int ligne)
	{
		return ligne >= debut && ligne <= fin;
	}

	public void selectRange(int d, int f)
	{
		// Not reordered: if d is greater than f, no row is selected.
		debut = d;
		fin = f;
	}
}
