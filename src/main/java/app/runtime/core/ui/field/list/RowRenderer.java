package app.runtime.core.ui.field.list;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.zr.WDAbstractZRRenderer;

/** Draws the rows of a table on a canvas: background, cells, foreground; binds a row to its view. */
public abstract class RowRenderer
{
	protected WDTable listBase;
	/** Drawn behind a selected row; null when the table draws no selection. */
	protected Drawable selector;
	protected final boolean drawBackground;

	protected RowRenderer(WDTable table, boolean drawBackground)
	{
		listBase = table;
		this.drawBackground = drawBackground;
	}

	public abstract void drawBackground(Canvas canvas, int x, int y);

	/** The cell's row band, dy high from y, width wide. */
	public void drawCell(Canvas canvas, int y, int dy, boolean inListOrTable, int width, int floatingColumnLeft)
	{
		// Only renderers built with drawBackground paint this band; otherwise the cell area is
		// left as drawn.
		if (!drawBackground)
			return;
		Paint p = new Paint();
		p.setColor(listBase.getOddCellBackgroundColor());
		// The band starts at floatingColumnLeft, so a scrolled floating column shifts it: left 40,
		// width 200 fills x 40 to 240.
		canvas.drawRect(floatingColumnLeft, y, floatingColumnLeft + width, y + dy, p);
	}

	public abstract void bindCell(RowInfo row, int rowIndex, WDAbstractZRRenderer.AbstractRepetitionView view);

	public abstract void drawForeground(Canvas canvas, int y, int dy);

	public void recycle()
	{
		// After recycle, listBase is null, so drawCell must not run again on a renderer that
		// paints its background.
		selector = null;
		listBase = null;
	}
}
