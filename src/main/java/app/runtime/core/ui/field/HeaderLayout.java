/*
 * Places header cells at the absolute positions their CellLayoutParams give, without any flow
 * layout. Measuring sizes each cell exactly and takes the header's size from the right and bottom
 * edges of its farthest visible cells.
 */
package app.runtime.core.ui.field;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** The table's header: cells placed where their CellLayoutParams say. */
public class HeaderLayout extends ViewGroup
{
	public HeaderLayout(Context c)
	{
		super(c);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec)
	{
		int w = 0, h = 0;
		for (int i = 0; i < getChildCount(); i++)
		{
			View v = getChildAt(i);
			CellLayoutParams lp = (CellLayoutParams) v.getLayoutParams();
			// Each cell is measured at exactly its params' width and height, so a cell cannot ask
			// for more or less room.
			v.measure(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
			// GONE cells are still measured and laid out but do not widen the header: a visible
			// cell at x 100 with width 80 makes w at least 180.
			if (v.getVisibility() != GONE)
			{
				w = Math.max(w, lp.x + lp.width);
				h = Math.max(h, lp.y + lp.height);
			}
		}
		// resolveSize keeps the computed size within what the parent allows.
		setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		for (int i = 0; i < getChildCount(); i++)
		{
			View v = getChildAt(i);
			CellLayoutParams lp = (CellLayoutParams) v.getLayoutParams();
			// Positions are relative to the header itself; the header's own bounds l, t, r, b are
			// not used.
			v.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
		}
	}
}
