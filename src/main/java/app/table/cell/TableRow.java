/*
 * Base row view laid out horizontally, with the table's odd-row colors and the cell height as its
 * minimum height. addToTable attaches the row to the table's header view or makes it visible
 * again, and hide makes it gone; each refreshes a table renderer afterwards. dispatchDraw adds the
 * column and row separators over the children. Subclasses supply onBack, which onKey calls for the
 * back key.
 */
package app.table.cell;

import android.content.Context;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import anim.LayoutAnimator;

import core.config.FeatureIds;
import core.launcher.Features;

import threading.UiHandler;

import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.zr.WDAbstractZRRenderer;

public abstract class TableRow extends LinearLayout implements View.OnKeyListener
{
	public final WDTable table;

	public TableRow(WDTable table,Context context)
	{
		super(context);
		this.table = table;
		setOrientation(LinearLayout.HORIZONTAL);
		setBackgroundColor(table.getOddCellBackgroundColor());
		
		setMinimumHeight( table.getCellHeight());
	}

	public final int getTextColor()
	{
		return this.table.getOddCellTextColor();
	}

	/**
	 * Cache la ligne.
	 */
	public void hide()
	{
		if (isShown())
		{
			setVisibility(View.GONE);
			// When the ROW_REFRESH feature is off, a layout request is also posted to the UI
			// handler after the visibility change.
			if ( !Features.isEnabled(FeatureIds.ROW_REFRESH))
			{
			UiHandler.getHandler().post( new RequestLayoutTask(this));
			}
			WDTable.getRendererLignes(this.table).rafraichir();
		}
	}


	/**
	 * Unlike View.isShown, only this view's own visibility counts, so INVISIBLE and GONE both read
	 * as not shown and ancestors are ignored.
	 */
	public final boolean isShown()
	{
		return getVisibility() == VISIBLE;
	}

	@Override
	public void dispatchDraw(Canvas canvas)
	{
		
		super.dispatchDraw(canvas);
		// Gestion des bordures verticales et horizontales
		int width = getWidth();
		int height = getHeight();
		if (WDTable.getSeparateurColonnes(this.table) != null )
		{
			// The line is inset from the right edge by half the stroke width, at least 1,
			// truncated to int: a stroke of 3 gives 1.5, cast to 1, so a width of 100 puts the
			// line at x=99.
			float limit = width - (int) Math.max(1.0f, this.table.separateurColonnes.getStrokeWidth() / 2);
			canvas.drawLine(limit, 0, limit, height, this.table.separateurColonnes);
		}
		if (this.table.separateurLignes != null)
		{
			float borderWidth= this.table.separateurLignes.getStrokeWidth();
			float deltaY = (int) Math.max(1.0f, borderWidth/ 2);
			float limit = height - deltaY;
			canvas.drawLine(0, limit, width, limit, this.table.separateurLignes);
		}
		
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		// Only the back key is routed; any other key returns false so normal handling continues.
		return keyCode== KeyEvent.KEYCODE_BACK? onBack(): false;
	}

	/**
	 * Cancel key handler.
	 * @return <code>true</code>: consumed.
	 */
	public abstract boolean onBack();
	/**
	 * Ajoute cette ligne dans le tableau au rang indiqué. <br>
	 * Si la ligne est déjà ajoutée dans le tableau à un autre endroit, on la garde à cette place.
	 * 
	 * @param index
	 */
	public void addToTable(int index)
	{
	 WDAbstractZRRenderer renderer;
		// A detached row is added at the given index, its width capped at the header's inner
		// width: cell width 500 in a header 400 wide with padding 10 and 10 gives 380.
		if (getParent() == null)
		{
				// The layout animator is prepared only when the row animator has no transition
				// set.
				if (WDTable.getAnimateurLignes(this.table).transition == null)
					LayoutAnimator.getInstance().prepare(this.table.vueEntete);
			this.table.vueEntete.addView(this, index,new LayoutParams(Math.min(this.table.getCellWidth(), this.table.vueEntete.getWidth()-this.table.vueEntete.getPaddingLeft()-this.table.vueEntete.getPaddingRight()), LayoutParams.WRAP_CONTENT));
			renderer= this.table.rendererTable;
		} else
		{
		// A row that is already attached and visible keeps its place and skips the renderer
		// refresh.
		if (getVisibility() == VISIBLE)
			return;
		setVisibility(VISIBLE);
		renderer=WDTable.getRenderer(this.table);
		}
		renderer.rafraichir();

	}

}
