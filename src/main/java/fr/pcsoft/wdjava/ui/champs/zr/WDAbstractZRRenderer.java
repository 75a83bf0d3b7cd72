package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import app.runtime.core.ui.field.list.RowInfo;

/**
 * Shows the rows of a looper or table in its list view: one repetition view a row, bound to the
 * row's values.
 */
public abstract class WDAbstractZRRenderer extends BaseAdapter
{
	protected final WDAbstractZR zone;

	protected WDAbstractZRRenderer(WDAbstractZR zone)
	{
		this.zone = zone;
	}

	/** The view of one row; its row index changes when the list view reuses it. */
	public abstract static class AbstractRepetitionView extends FrameLayout
	{
		protected int ligne = -1;
		protected RowInfo item;

		protected AbstractRepetitionView(Context c)
		{
			super(c);
		}

		/** The view that shows the row's content. */
		public View getVueContenu()
		{
			return this;
		}

		public int getLigne()
		{
			return ligne;
		}
	}

	/** Makes the view of a row. */
	protected abstract AbstractRepetitionView creerVueLigne(Context c);

	/** Shows the row's values in its view. */
	protected abstract void lier(AbstractRepetitionView vue, RowInfo item, int ligne);

	/** The rows changed: shows them again. */
	public void rafraichir()
	{
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return zone.getItemCount();
	}

	@Override
	public Object getItem(int position)
	{
		return zone.getItem(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is the position, so a row's id changes when rows before it are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled view is reused only when it is a repetition view; anything else gets a new
		// row view.
		AbstractRepetitionView v = convertView instanceof AbstractRepetitionView
			? (AbstractRepetitionView) convertView : creerVueLigne(parent.getContext());
		// Index and item are set before binding, so lier and click handlers see the row shown now,
		// not the one the view held before.
		v.ligne = position;
		v.item = zone.getItem(position);
		lier(v, v.item, position);
		// Height is set once, on a view with no layout params yet; a reused view keeps the params
		// it already has. A row height of 0 or less leaves the list view's default.
		if (v.getLayoutParams() == null && zone.getHauteurLigne() > 0)
			v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, zone.pixels(zone.getHauteurLigne())));
		return v;
	}
}
