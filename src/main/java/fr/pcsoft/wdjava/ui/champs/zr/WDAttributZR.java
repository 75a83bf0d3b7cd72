package fr.pcsoft.wdjava.ui.champs.zr;

import app.runtime.core.common.link.DataBinding;
import app.runtime.core.ui.field.Attribute;
import app.runtime.core.ui.field.BaseField;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * An attribute of a looper (or the value attribute of a table column): one value a row, taken
 * from a file item (setLiaisonFichier) or from a property of a control of the row
 * (setChampAssocie, its property). Read as a value, it gives the value of the looper's current row.
 */
public class WDAttributZR extends Attribute
{
	/** Name of the attribute. */
	public String nom = "";
	/** Property of the associated control that the attribute carries. */
	public EWDPropriete propriete = EWDPropriete.PROP_VALEUR;
	/** The looper (or table) the attribute belongs to, and its index there. */
	public WDAbstractZR zone;
	public int indice = -1;
	private BaseField champAssocie;
	private DataBinding liaison;

	public void initialiserObjet()
	{
	}

	public int getIndiceAttribut()
	{
		return indice;
	}

	public void setLiaisonFichier(String fichier, String rubrique)
	{
		liaison = new DataBinding(fichier, rubrique);
	}

	public void setLiaisonDataBinding(DataBinding l)
	{
		liaison = l;
	}

	public DataBinding getLiaisonDataBinding()
	{
		return liaison;
	}

	public void setChampAssocie(BaseField champ)
	{
		champAssocie = champ;
		// The control is told its attribute too, so each points at the other; a null control only
		// clears this side.
		if (champ != null)
			champ.setAttribut(this);
	}

	public BaseField getChampAssocie()
	{
		return champAssocie;
	}

	/** The value the attribute takes in a new row: the file item's, else the associated control's. */
	@Override
	public WDObjet getValeurDefautAttribut()
	{
		// A file item wins over the associated control.
		if (liaison != null)
			return liaison.lire();
		// The control's value is used only when the attribute carries the value property; for any
		// other property the default is an empty string.
		if (champAssocie != null && propriete == EWDPropriete.PROP_VALEUR)
			return champAssocie.getValeur();
		return new WDChaineU("");
	}

	/** The value in the looper's current row (the default value when no row is current). */
	@Override
	public WDObjet getValeur()
	{
		// Without a looper, or when it gives null for the current row, the default value is
		// returned.
		WDObjet v = zone != null ? zone.getValeurAttribut(this, zone.getIndiceCourant()) : null;
		return v != null ? v : getValeurDefautAttribut();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Without a looper the value is dropped.
		if (zone != null)
			zone.setValeurAttribut(this, zone.getIndiceCourant(), valeur);
	}
}
