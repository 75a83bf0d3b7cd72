package app.base.core.ui.table.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import fr.pcsoft.wdjava.ui.champs.table.WDTable;

/** Draws a table on a canvas: its header, its cells and its rows (even rows one colour, odd another). */
public abstract class TableCellRenderer
{
	protected WDTable source;

	protected TableCellRenderer(WDTable table)
	{
		source = table;
	}

	/** The host of the view the renderer draws in. */
	public abstract RendererHost createHost(Context context, boolean fake);

	public abstract void drawHeader(Canvas canvas, int x, int offset);

	public abstract void drawCells(Canvas canvas, int x, int y);

	/** The band of a row. */
	public void drawRows(Canvas canvas, int x, int y, boolean evenRow, int cellHeight, int rowIndex)
	{
		// Each call makes a new Paint. The band runs one cell width from x and is cellHeight tall.
		Paint p = new Paint();
		p.setColor(evenRow ? source.getEvenCellBackgroundColor() : source.getOddCellBackgroundColor());
		canvas.drawRect(x, y, x + source.getCellWidth(), y + cellHeight, p);
	}

	/**
	 * Afterwards the source is null, so a later drawRows call would throw a NullPointerException.
	 * Call this last.
	 */
	public void release()
	{
		source = null;
	}
}
