package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A text value. Read as a number it gives the number it starts with ("12" gives 12). */
public class WDChaine extends WDObjet {
	private String valeur;

	/** The type code of a text (16, as VariableFactory.createVariable takes it). */
	public static int getCodeType() {
		return 16;
	}

	public WDChaine() {
		this("");
	}

	public WDChaine(String valeur) {
		// Never null: a null text is stored as empty.
		this.valeur = valeur != null ? valeur : "";
	}

	public WDChaine(WDObjet valeur) {
		this(valeur.getString());
	}

	/**
	 * isNumerique is not overridden, so text counts as a number only where comparer or opPlus test
	 * it with isNombre.
	 */
	@Override
	public String getString() {
		return valeur;
	}

	@Override
	public boolean isUnicode() {
		return true;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		this.valeur = valeur != null ? valeur.getString() : "";
	}

	@Override
	public void setValeur(String valeur) {
		this.valeur = valeur != null ? valeur : "";
	}
}
