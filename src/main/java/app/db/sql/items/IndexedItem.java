package app.db.sql.items;

/** An item as found by its number. */
public interface IndexedItem {

	/** Its values as one text, each followed by the separator (the last too when withLast). */
	String getText(String separator, boolean withLast);

	/** Whether it can be selected: it holds values. */
	boolean isAvailable();
}
