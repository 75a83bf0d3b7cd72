/*
 * A renderer host that keeps a typed reference to its TableRenderer and creates a TableRenderView
 * for it as its container view; false is passed to the superclass.
 */
package app.table.cell;

import android.content.Context;
import android.view.ViewGroup;

import app.base.core.ui.table.list.RendererHost;

public final class TableRenderHost extends RendererHost
{
    public final TableRenderer renderer;

    public TableRenderHost(TableRenderer _renderer, Context _context)
    {
        super(_renderer, _context, false);
        renderer = _renderer;
    }

    @Override
    public ViewGroup createView(Context _context)
    {
        return new TableRenderView(renderer, _context );
    }
}
