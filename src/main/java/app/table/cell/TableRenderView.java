/*
 * Paints a table on each draw through its renderer: row bands first, cells over them, and the
 * header last, so it sits on top.
 */
package app.table.cell;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

/** A view where a table renderer draws the table's rows, cells and header. */
public class TableRenderView extends FrameLayout
{
	private final TableRenderer renderer;

	public TableRenderView(TableRenderer renderer, Context context)
	{
		super(context);
		this.renderer = renderer;
		// A FrameLayout otherwise skips onDraw, so nothing would be painted.
		setWillNotDraw(false);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		int hauteur = renderer.table.getCellHeight(), y = renderer.table.hauteurEntete;
		// Row bands stack under the header: with a header of 30 and a height of 40, row 1 starts
		// at 70 and passes false, being odd.
		for (int ligne = 0; ligne < renderer.table.getItemCount(); ligne++, y += hauteur)
			renderer.drawRows(canvas, 0, y, ligne % 2 == 0, hauteur, ligne);
		renderer.drawCells(canvas, 0, renderer.table.hauteurEntete);
		renderer.drawHeader(canvas, 0, 0);
	}
}
