package app.db.sql;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.database.hf.WDHF;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An item or key. Taken from its file (query set), its value is the item in the file's buffer:
 * reading and assigning it reads and writes that buffer. Given by name only (query null), it names a
 * key of whichever file it is used with.
 */
public class ColumnDef extends WDObjet {

	public final String name;
	public final HfQuery query;
	/** Pages of records kept for a list browsing this key; none are kept here. */
	public PageCache pageCache;

	public static class PageCache {
		public java.util.Map<Integer, Object> pages;
	}

	/** The items of the key, null when this is not a key of its file. */
	public final String[] index;

	/** Item types as the SQL writers know them. */
	public static final int TYPE_TEXTE = 16;
	public static final int TYPE_ENTIER8 = 24;

	/** The item's type: TYPE_TEXTE, or TYPE_ENTIER8 for the numbers of the stand-in engine. */
	public final int type;
	/** 0: not a key of its file; 1: a unique key; 2: a key with duplicates. */
	public final int kind;
	/** The key's items (name to type), in order; empty when not a key. */
	public final Map<String, String> keys = new LinkedHashMap<>();

	public ColumnDef(String name, HfQuery query) {
		this.name = name;
		this.query = query;
		// It is a key only when its normalised name is among the file's keys. A null query, file
		// or name gives no key.
		index = query != null && query.fichier != null && name != null ? query.fichier.cles.get(HfQuery.normaliser(name)) : null;
		WDHF.Fichier f = query != null ? query.fichier : null;
		String t = f != null && name != null ? f.rubriques.get(HfQuery.normaliser(name)) : null;
		// An unknown item, or one typed "text", is text. Any other type is a number.
		type = t == null || t.equals("text") ? TYPE_TEXTE : TYPE_ENTIER8;
		// f is non-null here, because index is only set when the query has a file.
		kind = index == null ? 0 : f.uniques.contains(HfQuery.normaliser(name)) ? 1 : 2;
		// Each item of the key with its type, in the key's order.
		if (index != null)
			for (String item : index)
				keys.put(item, f.rubriques.get(item));
	}

	/** Keys stay valid as long as their file. */
	public boolean isReleased() {
		return false;
	}

	static WDObjet valeur(Object v) {
		// A Long becomes an 8-byte integer. Anything else becomes its text, and null becomes "".
		return v instanceof Long ? new WDEntier8((Long) v) : new WDChaineU(v == null ? "" : v.toString());
	}

	@Override
	public WDObjet getValeur() {
		// A key given by name only has no buffer, so its value is its name.
		return query != null ? query.getValeurRubrique(name) : new WDChaineU(name);
	}

	@Override
	public void setValeur(WDObjet valeur) {
		if (query == null)
			WDErreurManager.signalerErreur("Key " + name + " has no value to assign");
		query.setValeurRubrique(name, valeur);
	}

	/** An item's value as the engine gives it (a Long, a String, or a runtime value) as a runtime value. */
	public WDObjet fromValue(Object v) {
		return v instanceof WDObjet ? (WDObjet) v : valeur(v);
	}

	/** A runtime value as the engine keeps it: a Long for a number, else a String. */
	public Object toValue(WDObjet v) {
		// Numbers are kept as Long, matching the buffer's rule.
		return v.isNumerique() ? (Object) v.getLong() : v.getString();
	}

	/** A key made of several items. */
	public boolean isCompound() {
		// A key of a single item is not compound, and an item that is not a key is not compound
		// either.
		return index != null && index.length > 1;
	}

	public boolean isUnique() {
		return kind == 1;
	}

	/** The file's auto-id item. */
	public boolean isAuto() {
		// Compared after normalising, so case and accents do not matter.
		return query != null && query.fichier != null && name != null && HfQuery.normaliser(name).equals(query.fichier.autoId);
	}

	/** Its name; as an SQL identifier (wrapped by the writer) when asked and a writer is given. */
	public String getName(boolean sql, SqlWriter writer) {
		return sql && writer != null ? writer.wrapIdentifier(name) : name;
	}

	/** Whether its values go into SQL bare, as numbers, rather than quoted. */
	public boolean isText() {
		return type != TYPE_TEXTE;
	}

	/** What stands for an infinite value of the item in SQL: its type's largest and smallest values. */
	public Object getPosInfinity() {
		return Long.MAX_VALUE;
	}

	public Object getNegInfinity() {
		return Long.MIN_VALUE;
	}

	/** Its column definition in SQL. */
	public String getDefinition() {
		// For example, a numeric item "age" gives "age INTEGER". The name is not wrapped here.
		return name + (type == TYPE_TEXTE ? " TEXT" : " INTEGER");
	}

	/** Whether a literal's text must be read as the item's type (a number) before it is written. */
	public boolean needsConversion() {
		return isText();
	}

	/**
	 * A literal as the engine keeps it: a Long when isText() is true, else the text.
	 */
	public Object convert(WDChaine texte) {
		return isText() ? (Object) texte.getLong() : texte.getString();
	}
}
