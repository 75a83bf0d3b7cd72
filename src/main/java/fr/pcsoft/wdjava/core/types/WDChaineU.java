/*
 * Only constructors: all text behaviour comes from WDChaine, which reports Unicode.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A Unicode text value. */
public class WDChaineU extends WDChaine {
	public WDChaineU() {
		super();
	}

	public WDChaineU(String valeur) {
		super(valeur);
	}

	public WDChaineU(WDObjet valeur) {
		super(valeur);
	}
}
