package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A universal unique identifier, held as its text; a new one is empty. */
public class WDUUID extends WDObjet {
	private String valeur = "";

	@Override
	public String getString() {
		return valeur;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		// The text is stored as given, with no format check.
		this.valeur = valeur.getString();
	}
}
