package app.core.source;

import app.db.sql.HfQuery;
import fr.pcsoft.wdjava.core.WDObjet;

/** A data file or query that a list shows, row after row (rows of type T). */
public interface BindingSource<T> {

	/** Lets go of the file and of its keys. */
	void clear();

	int getRowCount();

	/**
	 * The value of one item (column) of a row, as a runtime value.
	 */
	WDObjet readValue(DataItem item);

	/** Opens the file (runs the query) and shows its rows. */
	void connect();

	void openQuery(String name);

	boolean hasLookup();

	HfQuery getQuery();

	String getSourceName();

	/** Forgets the rows loaded so far. */
	void invalidate();

	/** Shows the rows again. */
	void updateDisplay();
}
