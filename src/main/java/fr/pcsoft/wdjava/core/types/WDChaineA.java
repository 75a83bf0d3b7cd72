package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** An ANSI text value; on Android texts are Java strings either way. */
public class WDChaineA extends WDChaine {
	public WDChaineA() {
		super();
	}

	public WDChaineA(String valeur) {
		super(valeur);
	}

	public WDChaineA(WDObjet valeur) {
		super(valeur);
	}

	@Override
	public boolean isUnicode() {
		// Only this flag differs; the text is still a Java string.
		return false;
	}
}
