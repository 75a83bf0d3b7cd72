/*
 * Keeps an integer in two bytes: borner wraps it with a short cast, so 40000 becomes -25536.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A 2-byte integer. */
public class WDEntier2 extends WDEntier {
	public WDEntier2() {
		super(0);
	}

	public WDEntier2(WDObjet valeur) {
		super(valeur.getLong());
	}

	@Override
	protected long borner(long valeur) {
		return (short) valeur;
	}
}
