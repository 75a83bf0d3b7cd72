package app.core.source;

import fr.pcsoft.wdjava.core.WDObjet;

/** An item (column) of a data source's row. */
public interface DataItem {

	/**
	 * The item's value as a runtime object.
	 */
	WDObjet getValue();
}
