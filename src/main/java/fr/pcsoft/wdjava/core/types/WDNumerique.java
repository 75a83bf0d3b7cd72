package fr.pcsoft.wdjava.core.types;

/** A decimal number (6 decimals). */
public class WDNumerique extends WDDecimal {
	@Override
	protected int getNbDecimales() {
		// Six decimal places, the same as WDMonetaire.
		return 6;
	}
}
