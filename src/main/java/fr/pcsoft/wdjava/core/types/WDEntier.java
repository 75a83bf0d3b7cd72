package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** An integer value of a given size; assigned a text or a real, it keeps the integer part. */
public abstract class WDEntier extends WDObjet {
	private long valeur;

	/** Brings a value into the range of the type's size, wrapping like the type's storage. */
	protected abstract long borner(long valeur);

	protected WDEntier(long valeur) {
		// Calls the subclass's borner before the subclass's fields are set, so borner must not
		// rely on them.
		this.valeur = borner(valeur);
	}

	@Override
	public String getString() {
		return Long.toString(valeur);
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
		return valeur;
	}

	@Override
	public boolean getBoolean() {
		return valeur != 0;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		// Goes through getLong, so a real or a text keeps its integer part: "3.9" gives 3.
		this.valeur = borner(valeur.getLong());
	}

	@Override
	public void setValeur(int valeur) {
		this.valeur = borner(valeur);
	}
}
