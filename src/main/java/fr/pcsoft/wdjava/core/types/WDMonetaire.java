package fr.pcsoft.wdjava.core.types;

/** A currency amount (6 decimals). */
public class WDMonetaire extends WDDecimal {
	@Override
	protected int getNbDecimales() {
		// Six decimal places, the same as WDNumerique.
		return 6;
	}
}
