package app.base.core.ui.table.list;

import android.content.Context;
import android.view.ViewGroup;

/** Holds the view a canvas renderer draws in, made on first use. */
public abstract class RendererHost
{
	protected final TableCellRenderer renderer;
	protected final Context context;
	/** A host only measured, never shown. */
	protected final boolean fake;
	/**
	 * The renderer, the context and the fake flag are set once here and cannot change for the
	 * host's life.
	 */
	protected RendererHost(TableCellRenderer renderer, Context context, boolean fake)
	{
		this.renderer = renderer;
		this.context = context;
		this.fake = fake;
	}

	public abstract ViewGroup createView(Context context);
}
