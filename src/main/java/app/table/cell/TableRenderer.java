/*
 * Draws a table's header, cells and rows on a canvas by passing the table and this renderer's
 * coordinates to CanvasDrawer. One Paint, set to FILL, is made in the constructor and reused by
 * drawCells and drawRows. release() drops the table and the paint, so no drawing call may follow
 * it.
 */
package app.table.cell;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import lib.graphics.table.draw.canvas.cells.CanvasDrawer;

import app.base.core.ui.table.list.RendererHost;
import app.base.core.ui.table.list.TableCellRenderer;

import fr.pcsoft.wdjava.ui.champs.table.WDTable;

public class TableRenderer extends TableCellRenderer
{
    public WDTable table;
    /**
     * Shared fill paint handed to CanvasDrawer for cells and rows; it is set to null by release().
     */
    public Paint paint = null;

    public TableRenderer( WDTable _table )
    {
        super(_table);
        table = _table;
        paint = new Paint();
        paint.setStyle( Paint.Style.FILL );
    }

    @Override
    public RendererHost createHost( Context _context, boolean _fake )
    {
        return new TableRenderHost(this, _context );
    }

    @Override
    public void drawHeader( Canvas _canvas, int _x, int _offset )
    {
        CanvasDrawer.drawHeader(_canvas, table, _x, _offset);
    }

    @Override
    public void drawCells( Canvas _canvas, int _x, int _y )
    {
        CanvasDrawer.drawCells( _canvas, table, _x, _y, paint );
    }

    @Override
    public void drawRows( Canvas _canvas, int _x, int _y, boolean _evenRow, int _cellHeight, int _rowIndex )
    {
        // The superclass draws first and CanvasDrawer then draws on top of it, so this order sets
        // which layer ends up visible.
        super.drawRows( _canvas, _x, _y, _evenRow, _cellHeight, _rowIndex );
        CanvasDrawer.drawRows( _canvas, table, _x, _y, _evenRow, _rowIndex, paint );
    }

    @Override
    public void release()
    {
        // Clears the table and paint after the superclass has released its own state; later draw
        // calls would pass a null table or paint.
        super.release();
        table = null;
        paint = null;
    }
}
