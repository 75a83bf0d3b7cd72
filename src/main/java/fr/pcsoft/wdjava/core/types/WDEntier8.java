/*
 * Keeps an integer over the full long range: borner returns each value unchanged, so nothing
 * wraps.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** An 8-byte integer. */
public class WDEntier8 extends WDEntier {
	public WDEntier8() {
		super(0);
	}

	public WDEntier8(long valeur) {
		super(valeur);
	}

	public WDEntier8(WDObjet valeur) {
		super(valeur.getLong());
	}

	@Override
	protected long borner(long valeur) {
		return valeur;
	}
}
