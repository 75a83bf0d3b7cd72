package app.runtime.core.ui.field;

import android.view.ViewGroup;

/** Place of a header cell: x, y, width and height. */
public class CellLayoutParams extends ViewGroup.LayoutParams
{
	/**
	 * Offset from the header's top-left corner, read by HeaderLayout; width and height go to the
	 * base class.
	 */
	public int x, y;

	public CellLayoutParams(int x, int y, int width, int height)
	{
		super(width, height);
		this.x = x;
		this.y = y;
	}
}
