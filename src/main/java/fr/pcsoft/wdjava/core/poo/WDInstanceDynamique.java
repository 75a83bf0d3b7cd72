package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/** A dynamic object variable: it refers to an object, or to none while null. */
public class WDInstanceDynamique extends WDObjet {
	private WDObjet instance;

	@Override
	public WDObjet getValeur() {
		return instance != null ? instance : this;
	}

	@Override
	public boolean isNull() {
		return instance == null;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		// Assigning another dynamic variable shares its object: both then refer to the same
		// instance.
		instance = valeur instanceof WDInstanceDynamique ? ((WDInstanceDynamique) valeur).instance : valeur;
	}
}
