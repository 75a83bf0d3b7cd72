/*
 * Holds a rectangle as four ints and shows it as "x,y,width,height", so 1, 2, 30 and 40 give
 * "1,2,30,40"; setValeur copies all four from another rectangle.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A rectangle (X, Y, width, height). */
public class WDRectangle extends WDObjet {
	private int x, y, largeur, hauteur;

	public WDRectangle(int x, int y, int largeur, int hauteur) {
		this.x = x;
		this.y = y;
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	@Override
	public String getString() {
		return x + "," + y + "," + largeur + "," + hauteur;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		if (!(valeur instanceof WDRectangle))
			super.setValeur(valeur);
		WDRectangle r = (WDRectangle) valeur;
		x = r.x;
		y = r.y;
		largeur = r.largeur;
		hauteur = r.hauteur;
	}
}
