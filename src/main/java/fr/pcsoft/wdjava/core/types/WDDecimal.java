/*
 * Keeps a BigDecimal rounded half up to the subclass's decimal count on every assignment; text and
 * numbers convert through it.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** An exact decimal value kept to a fixed number of decimals. */
public abstract class WDDecimal extends WDObjet {
	private BigDecimal valeur = BigDecimal.ZERO;

	protected abstract int getNbDecimales();

	private BigDecimal arrondir(BigDecimal v) {
		return v.setScale(getNbDecimales(), RoundingMode.HALF_UP);
	}

	@Override
	public String getString() {
		// Trailing zeros are dropped, so 2.50 reads as "2.5"; zero gets its own case and reads
		// "0".
		return valeur.signum() == 0 ? "0" : valeur.stripTrailingZeros().toPlainString();
	}

	@Override
	public boolean isNumerique() {
		return true;
	}

	@Override
	public double getDouble() {
		return valeur.doubleValue();
	}

	@Override
	public long getLong() {
		return valeur.longValue();
	}

	@Override
	public BigDecimal getBigDecimal() {
		return valeur;
	}

	@Override
	public boolean getBoolean() {
		return valeur.signum() != 0;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		if (valeur instanceof WDDecimal) {
			this.valeur = arrondir(((WDDecimal) valeur).valeur);
			return;
		}
		try {
			// A comma decimal is read directly, e.g. "1,235" at 2 decimals becomes 1.24; a text
			// that is not a plain number falls back to getDouble.
			this.valeur = arrondir(new BigDecimal(valeur.getString().trim().replace(',', '.')));
		} catch (NumberFormatException e) {
			this.valeur = arrondir(BigDecimal.valueOf(valeur.getDouble()));
		}
	}
}
