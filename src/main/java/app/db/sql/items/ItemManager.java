package app.db.sql.items;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** The program's named items (lists of values), in creation order; one is active, one selected. */
public final class ItemManager {

	/**
	 * Keyed by the lower-cased name, so lookups ignore case. Creation order is kept because
	 * findByIndex numbers items from it.
	 */
	private static final Map<String, NamedItem> items = new LinkedHashMap<>();
	private static NamedItem active;
	/** The item selected by its number, null when none. */
	public static IndexedItem selected;

	/** The item of that name (case ignored); made when missing and create is set, else null. */
	public static NamedItem find(String name, boolean create) {
		// Only the key is lower-cased; the item keeps the name as given. "Stock" and "STOCK" find
		// the same item.
		String key = name.toLowerCase();
		NamedItem item = items.get(key);
		if (item == null && create) {
			item = new NamedItem(name);
			items.put(key, item);
		}
		return item;
	}

	public static void remove(String name) {
		NamedItem item = items.remove(name.toLowerCase());
		// An item is no longer active or selected once it is removed from the map.
		if (item != null && item == active)
			active = null;
		if (item != null && item == selected)
			selected = null;
	}

	/** The item of that number (from 1, in creation order), null when there is none. */
	public static IndexedItem findByIndex(int index) {
		// Copies the values on each call. With three items, 3 is the newest and 0 or 4 give null.
		return index >= 1 && index <= items.size() ? new ArrayList<>(items.values()).get(index - 1) : null;
	}

	/** The active item; when there is none and create is set, an unnamed item made active. */
	public static NamedItem getActive(boolean create) {
		if (active == null && create)
			active = find("", true);
		return active;
	}

	static void setActive(NamedItem item) {
		active = item;
	}

	/** Whether the item holds the value and each value given. */
	public static boolean call(NamedItem item, String value, WDObjet[] others) {
		// The first value is checked before the others. A null array means there are no more
		// values to check.
		if (item == null || !item.contains(value))
			return false;
		if (others != null)
			for (WDObjet o : others)
				if (!item.contains(o.getString()))
					return false;
		return true;
	}

	/** Whether the item holds both values. */
	public static boolean call(NamedItem item, String value, String other) {
		return item != null && item.contains(value) && item.contains(other);
	}

	/** Removes every item. */
	public static void reset() {
		items.clear();
		active = null;
		selected = null;
	}
}
