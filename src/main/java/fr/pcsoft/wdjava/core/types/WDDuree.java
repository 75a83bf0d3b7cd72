/*
 * A millisecond duration stored unbounded: borner passes any long through unchanged, so nothing
 * wraps.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A duration, in milliseconds. */
public class WDDuree extends WDEntier {
	public WDDuree() {
		super(0);
	}

	public WDDuree(WDObjet valeur) {
		super(valeur.getLong());
	}

	@Override
	protected long borner(long valeur) {
		return valeur;
	}
}
