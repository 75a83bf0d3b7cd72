package lib.graphics.table.draw.canvas.cells;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Html;

import app.table.column.AbstractTableColumn;

import fr.pcsoft.wdjava.ui.champs.table.WDTable;

import java.util.Iterator;

/** Paints a table on a canvas: header band and titles, row backgrounds, column and line separators. */
public final class CanvasDrawer
{
	/** The header band (hauteurEntete high) with the visible columns' titles, from x shifted by offset. */
	public static void drawHeader(Canvas canvas, WDTable table, int x, int offset)
	{
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(table.getEvenCellBackgroundColor());
		// The band is one cell width wide, starting at x.
		canvas.drawRect(x, 0, x + table.getCellWidth(), table.hauteurEntete, p);
		p.setColor(table.getOddCellTextColor());
		// Text is half the header height, its baseline at 70% of it: a 40 px header gives 20 px
		// text drawn at y = 28.
		p.setTextSize(table.hauteurEntete / 2f);
		for (Iterator<AbstractTableColumn> i = table.getColumnsInDisplayOrderIterator(); i.hasNext();)
		{
			AbstractTableColumn col = i.next();
			if (col.isVisible() && col.getTitle() != null)
				canvas.drawText(col.getTitle(), x + col.getColumnX() - offset + table.margeCelluleGauche, table.hauteurEntete * 0.7f, p);
		}
	}

	/** The column separators under the header, from y down. */
	public static void drawCells(Canvas canvas, WDTable table, int x, int y, Paint paint)
	{
		// No column separator paint means no separators; the line separator methods follow the
		// same null rule.
		if (table.separateurColonnes == null)
			return;
		for (Iterator<AbstractTableColumn> i = table.getColumnsInDisplayOrderIterator(); i.hasNext();)
		{
			AbstractTableColumn col = i.next();
			if (col.isVisible())
			{
				// A line sits on each visible column's right edge: a column at 100 that is 50
				// wide, drawn from x = 10, gets its line at x = 160.
				float droite = x + col.getColumnX() + col.getWidth();
				canvas.drawLine(droite, y, droite, canvas.getHeight(), table.separateurColonnes);
			}
		}
	}

	/** A row's line separator under it. */
	public static void drawRows(Canvas canvas, WDTable table, int x, int y, boolean evenRow, int rowIndex, Paint paint)
	{
		if (table.separateurLignes != null)
			canvas.drawLine(x, y + table.getCellHeight(), x + table.getCellWidth(), y + table.getCellHeight(), table.separateurLignes);
	}

	/** The table's background behind the rows. */
	public static void drawBackground(Canvas canvas, WDTable table, int x, int y, Paint paint)
	{
		paint.setColor(table.getEvenCellBackgroundColor());
		// Fills from (x, y) to the canvas's right and bottom edges.
		canvas.drawRect(x, y, canvas.getWidth(), canvas.getHeight(), paint);
	}

	/** The column separators of a row band, dy high from y. */
	public static void drawCell(Canvas canvas, WDTable table, int y, int dy, boolean inListOrTable, int floatingColumnLeft, Paint paint)
	{
		if (table.separateurColonnes == null)
			return;
		for (Iterator<AbstractTableColumn> i = table.getColumnsInDisplayOrderIterator(); i.hasNext();)
		{
			AbstractTableColumn col = i.next();
			if (col.isVisible())
			{
				float droite = floatingColumnLeft + col.getColumnX() + col.getWidth();
				canvas.drawLine(droite, y, droite, y + dy, table.separateurColonnes);
			}
		}
	}

	/** The line separator at the bottom of a row band. */
	public static void drawForeground(Canvas canvas, WDTable table, int y, int dy)
	{
		if (table.separateurLignes != null)
			canvas.drawLine(0, y + dy, canvas.getWidth(), y + dy, table.separateurLignes);
	}

	/** A formatted (HTML) text as styled text. */
	public static CharSequence toRichText(String texte)
	{
		// Legacy mode keeps blank lines between block elements.
		return Html.fromHtml(texte, Html.FROM_HTML_MODE_LEGACY);
	}
}
