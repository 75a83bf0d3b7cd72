/*
 * Keeps an integer in four bytes: borner wraps it with an int cast, so 2147483648 becomes
 * -2147483648.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A 4-byte integer. */
public class WDEntier4 extends WDEntier {
	public WDEntier4() {
		super(0);
	}

	public WDEntier4(int valeur) {
		super(valeur);
	}

	public WDEntier4(WDObjet valeur) {
		super(valeur.getLong());
	}

	@Override
	protected long borner(long valeur) {
		return (int) valeur;
	}
}
