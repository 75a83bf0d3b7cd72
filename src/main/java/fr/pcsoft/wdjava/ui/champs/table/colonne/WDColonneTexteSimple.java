package fr.pcsoft.wdjava.ui.champs.table.colonne;

import app.table.column.AbstractTableColumn;

import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/** A text column: its cells are single-line entry fields. */
public class WDColonneTexteSimple extends AbstractTableColumn<WDChampSaisieSimple>
{
	@Override
	public WDChampSaisieSimple createChamp()
	{
		// Each call gives a new single-line entry field.
		return new WDChampSaisieSimple();
	}
}
