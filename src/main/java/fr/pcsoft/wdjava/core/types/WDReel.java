/*
 * Holds a real as a double and reads it as a number. Read as a long it is truncated, and read as a
 * boolean it is true when it is not zero.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;

/** A real value; as a text it has no trailing zeros (2.50 gives "2.5", 3.0 gives "3"). */
public class WDReel extends WDObjet {
	private double valeur;

	public WDReel() {
		this(0);
	}

	public WDReel(double valeur) {
		this.valeur = valeur;
	}

	public WDReel(WDObjet valeur) {
		this(valeur.getDouble());
	}

	@Override
	public String getString() {
		// BigDecimal can't take NaN or infinities, so these keep Double's own text.
		if (Double.isNaN(valeur) || Double.isInfinite(valeur))
			return Double.toString(valeur);
		// Going through Double.toString keeps 0.1 as "0.1" rather than its binary expansion, and
		// toPlainString writes 1.0E10 as "10000000000".
		return new BigDecimal(Double.toString(valeur)).stripTrailingZeros().toPlainString();
	}

	@Override
	public boolean isNumerique() {
		return true;
	}

	@Override
	public double getDouble() {
		return valeur;
	}

	@Override
	public long getLong() {
		// The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
		return (long) valeur;
	}

	@Override
	public boolean getBoolean() {
		return valeur != 0;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		this.valeur = valeur.getDouble();
	}

	@Override
	public void setValeur(double valeur) {
		this.valeur = valeur;
	}
}
