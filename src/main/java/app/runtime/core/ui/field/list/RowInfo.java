package app.runtime.core.ui.field.list;

import app.table.column.AbstractTableColumn;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Map;

/** A row of a looper or table: the record it was read from and one value an attribute. */
public class RowInfo
{
	public static final String BACKGROUND_COLOR_KEY = "background", TEXT_COLOR_KEY = "text";

	public final long numEnr;
	/**
	 * Indexed by attribute.
	 */
	public final WDObjet[] valeurs;
	/** Per-row settings (cell colours...), made when first needed. */
	public Map<String, Object> attributes;

	public RowInfo(long numEnr, WDObjet[] valeurs)
	{
		this.numEnr = numEnr;
		this.valeurs = valeurs;
	}

	/** The row's value of the attribute of that index. */
	public WDObjet getAttribute(int indice)
	{
		// An index past the end of valeurs throws.
		return valeurs[indice];
	}

	/** The row's own text colour; null when it has none. */
	public app.runtime.core.ui.color.ColorValue getRowTextColor()
	{
		// Read from the attributes map, not from valeurs; an entry that is not a ColorValue throws
		// ClassCastException.
		return (app.runtime.core.ui.color.ColorValue) getAttribute(TEXT_COLOR_KEY);
	}

	public Object getAttribute(String key)
	{
		// Null both when the map was never made and when the key is absent.
		return attributes == null ? null : attributes.get(key);
	}

	/** Background colour of the column's cell in this row, else the column's. */
	public int getColorFor(AbstractTableColumn column)
	{
		// The background entry maps a column to its colour as an Integer.
		Map<?, ?> couleurs = (Map<?, ?>) getAttribute(BACKGROUND_COLOR_KEY);
		Object c = couleurs == null ? null : couleurs.get(column);
		// No colour for this column in this row: the column's own.
		return c != null ? (Integer) c : column.getBackgroundColor();
	}
}
