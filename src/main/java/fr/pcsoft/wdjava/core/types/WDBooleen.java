package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A boolean value; as a number it is 1 or 0, and so as a text. */
public class WDBooleen extends WDObjet {
	/** False, shared: never assign to it. */
	public static final WDBooleen FAUX = new WDBooleen(false);

	private boolean valeur;

	public WDBooleen() {
		this(false);
	}

	public WDBooleen(boolean valeur) {
		this.valeur = valeur;
	}

	public WDBooleen(WDObjet valeur) {
		this(valeur.getBoolean());
	}

	@Override
	public boolean getBoolean() {
		return valeur;
	}

	@Override
	public String getString() {
		return valeur ? "1" : "0";
	}

	@Override
	public boolean isNumerique() {
		// Numeric, so true + 1 gives 2.
		return true;
	}

	@Override
	public double getDouble() {
		return valeur ? 1 : 0;
	}

	@Override
	public long getLong() {
		return valeur ? 1 : 0;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		// Takes the truth of any value: "abc" and 5 give true, "0" and "" give false.
		this.valeur = valeur.getBoolean();
	}

	@Override
	public void setValeur(boolean valeur) {
		this.valeur = valeur;
	}
}
