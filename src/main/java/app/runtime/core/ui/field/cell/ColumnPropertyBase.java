/*
 * Represents one cell of a looper or table, seen through the column's control and a row index. The
 * value is read and written through the control's first attribute in the zone's row data. Every
 * other property goes to the column's control itself.
 */
package app.runtime.core.ui.field.cell;

import app.runtime.core.ui.field.Attribute;
import app.runtime.core.ui.field.BaseField;
import app.runtime.core.ui.field.list.RowInfo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.zr.WDAbstractZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;

/** A cell: a column's control in one row. Its value is the row's value of the column's attribute. */
public class ColumnPropertyBase extends WDObjet
{
	protected final WDAbstractZR zone;
	protected final BaseField champ;
	public final int rowIndex;

	public ColumnPropertyBase(WDAbstractZR zone, BaseField champ, int rowIndex)
	{
		this.zone = zone;
		this.champ = champ;
		this.rowIndex = rowIndex;
	}

	/** The column whose control this cell shows. */
	public app.table.column.TableColumnSource getTableColumn()
	{
		// Columns are matched by identity of their control; the result is null when the zone is
		// not a table or when no column holds this control.
		if (zone instanceof fr.pcsoft.wdjava.ui.champs.table.WDTable)
			for (app.table.column.AbstractTableColumn c : ((fr.pcsoft.wdjava.ui.champs.table.WDTable) zone).colonnes.values())
				if (c.getChamp() == champ)
					return c;
		return null;
	}

	public RowInfo getInfo()
	{
		return zone.getItem(rowIndex);
	}

	private WDAttributZR attribut()
	{
		Attribute a = champ.getPremierAttribut();
		return a instanceof WDAttributZR ? (WDAttributZR) a : null;
	}

	@Override
	public WDObjet getValeur()
	{
		WDAttributZR a = attribut();
		// With no WDAttributZR, or with a null value stored for this row, the control's own
		// current value is returned instead.
		WDObjet v = a == null ? null : zone.getValeurAttribut(a, rowIndex);
		return v != null ? v : champ.getValeur();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDAttributZR a = attribut();
		// Without a WDAttributZR attribute the new value is dropped and the row is left unchanged.
		if (a != null)
			zone.setValeurAttribut(a, rowIndex, valeur);
	}

	public WDObjet getValeurAffichee()
	{
		return getValeur();
	}

	public WDObjet getProperty(EWDPropriete propriete)
	{
		// Only PROP_VALEUR is read per row; any other property is read from the column's control
		// rather than from this row.
		return propriete == EWDPropriete.PROP_VALEUR ? getValeur() : champ.getProp(propriete);
	}

	public void setProperty(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_VALEUR)
			setValeur(valeur);
		else
			champ.setProp(propriete, valeur);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return getProperty(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		setProperty(propriete, valeur);
	}
}
