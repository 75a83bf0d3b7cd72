/*
 * Holds a point as two ints and shows it as the text "x,y", so 3 and -4 give "3,-4"; setValeur
 * copies both coordinates from another point.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A point (X, Y). */
public class WDPoint extends WDObjet {
	private int x, y;

	public WDPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public String getString() {
		return x + "," + y;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		if (!(valeur instanceof WDPoint))
			super.setValeur(valeur);
		x = ((WDPoint) valeur).x;
		y = ((WDPoint) valeur).y;
	}
}
