package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A time, as HHMMSSCC; a new one is the current time. */
public class WDHeure extends WDMoment {
	public WDHeure() {
		// CC is hundredths of a second, which WDMoment derives from the milliseconds.
		super("HHmmssCC");
	}

	public WDHeure(WDObjet valeur) {
		// Starts at the current time, then takes the given value in its place.
		this();
		setValeur(valeur);
	}

	/** True when the value is a real time of the day. */
	public boolean isHeureValide() {
		String s = getString();
		// Hours run 00 to 23, minutes and seconds 00 to 59, and the hundredths are optional.
		// "235959" and "23595999" pass; "240000" fails.
		return s.matches("([01]\\d|2[0-3])[0-5]\\d[0-5]\\d(\\d\\d)?");
	}
}
