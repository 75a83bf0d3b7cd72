package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A date and time, as YYYYMMDDHHMMSSCC; a new one is now. */
public class WDDateHeure extends WDMoment {
	public WDDateHeure() {
		super("yyyyMMddHHmmssCC");
	}

	public WDDateHeure(WDObjet valeur) {
		this();
		setValeur(valeur);
	}

	@Override
	public String getDate() {
		String s = getString();
		return s.length() > 8 ? s.substring(0, 8) : s;
	}

	@Override
	public String getHeure() {
		String s = getString();
		// Text of 8 characters or fewer has no time part, so the result is empty.
		return s.length() > 8 ? s.substring(8) : "";
	}
}
