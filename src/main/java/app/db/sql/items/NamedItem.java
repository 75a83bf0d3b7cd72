package app.db.sql.items;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.util.ArrayList;
import java.util.List;

/** A named list of values (see ItemManager). Indexes are from 0. */
public class NamedItem implements IndexedItem {

	public final String name;
	/**
	 * Values are held as new WDChaine texts made from what callers pass.
	 */
	private final List<WDObjet> values = new ArrayList<>();

	public NamedItem(String name) {
		this.name = name;
	}

	/** The value at index, null past the end. */
	public WDObjet get(int index) {
		return index >= 0 && index < values.size() ? values.get(index) : null;
	}

	/** Sets the value at index, the list growing with empty values up to it. */
	public void set(int index, String value) {
		// Grows the list with empty texts. set(3, "x") on an empty list gives four values, "x"
		// being the last.
		while (values.size() <= index)
			values.add(new WDChaine(""));
		values.set(index, new WDChaine(value));
	}

	public void remove(int index) {
		if (index >= 0 && index < values.size())
			values.remove(index);
	}

	/** Empties the list. */
	public void reset() {
		values.clear();
	}

	/** Drops the empty values at its end. */
	public void flush() {
		// Only empty values at the end go: ["a","","b","",""] becomes ["a","","b"]. refresh, by
		// contrast, gives ["a","b"].
		while (!values.isEmpty() && values.get(values.size() - 1).getString().isEmpty())
			values.remove(values.size() - 1);
	}

	/** Removes the item from the manager. */
	public void close() {
		// Removal is by name, case ignored, so it drops whatever item the manager holds under that
		// name.
		ItemManager.remove(name);
	}

	/** Its values as one text, one a line. */
	public String load() {
		return getText("\r\n", false);
	}

	/** Drops its empty values. */
	public void refresh() {
		values.removeIf(v -> v.getString().isEmpty());
	}

	/** Makes it the active item. */
	public void activate() {
		ItemManager.setActive(this);
	}

	/** Adds the values given. */
	public void execute(WDObjet[] args) {
		if (args != null)
			for (WDObjet a : args)
				values.add(new WDChaine(a.getString()));
	}

	public boolean isEmpty() {
		return values.isEmpty();
	}

	/** Its values, one a line; with its name first when withName. */
	public String getText(boolean withName) {
		return withName ? name + "\r\n" + load() : load();
	}

	/** Its values, one a line (the last one followed by a line break too when withLast); with its name first when withName. */
	public String getText(boolean withName, boolean withLast) {
		String text = getText("\r\n", withLast);
		return withName ? name + "\r\n" + text : text;
	}

	@Override
	public String getText(String separator, boolean withLast) {
		StringBuilder sb = new StringBuilder();
		// The separator goes between values. ["a","b"] with "," gives "a,b", or "a,b," with
		// withLast. An empty list gives "".
		for (int i = 0; i < values.size(); i++) {
			if (i > 0)
				sb.append(separator);
			sb.append(values.get(i).getString());
		}
		if (withLast && !values.isEmpty())
			sb.append(separator);
		return sb.toString();
	}

	@Override
	public boolean isAvailable() {
		return !values.isEmpty();
	}

	/** Whether it holds that value. */
	public boolean contains(String value) {
		// Matching here is case-sensitive, unlike item names.
		for (WDObjet v : values)
			if (v.getString().equals(value))
				return true;
		return false;
	}
}
