package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/** A list of values given together, [a, b]: the value of a composite key. */
public class WDSerie extends WDObjet {
	private final WDObjet[] valeurs;

	public WDSerie(WDObjet[] valeurs) {
		// The array is kept, not copied, so the caller's later changes show through.
		this.valeurs = valeurs;
	}

	public WDObjet[] getValeurs() {
		return valeurs;
	}
}
