/*
 * Keeps an integer in one byte: borner wraps it with a byte cast, so 200 becomes -56.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A 1-byte integer. */
public class WDEntier1 extends WDEntier {
	public WDEntier1() {
		super(0);
	}

	public WDEntier1(WDObjet valeur) {
		super(valeur.getLong());
	}

	@Override
	protected long borner(long valeur) {
		return (byte) valeur;
	}
}
