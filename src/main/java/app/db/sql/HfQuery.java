package app.db.sql;

import android.content.ContentValues;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.database.hf.WDHF;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A data file as the code sees it: its record buffer (one value an item), its current record, whether
 * the buffer is a new record, and the found state of its last read. Queries (HfRemoteQuery) are read
 * the same way.
 */
public class HfQuery extends WDObjet {

	protected final String nom;
	protected final WDHF hf;
	/** The file's description in the analysis; null for a query. */
	protected final WDHF.Fichier fichier;
	/** Item name to its value in the buffer: a String, or a Long for numbers. */
	protected final Map<String, Object> buffer = new LinkedHashMap<>();
	/**
	 * One item object per normalised name, made once and reused by getRubriqueSansCasseNiAccent.
	 */
	private final Map<String, ColumnDef> rubriques = new HashMap<>();
	/**
	 * 0 until a record is read or added, meaning there is no current record.
	 */
	protected long numEnr;
	/**
	 * A fresh buffer counts as a new record until a read or an add.
	 */
	protected boolean nouveau = true;
	protected boolean trouve;
	private String[] cleLue;
	private String[] filtre;
	private String[] valeursLues;

	public HfQuery(WDHF hf, String nom) {
		this.hf = hf;
		this.nom = nom;
		fichier = hf != null ? hf.getFichier(nom) : null;
		// A file's buffer holds every item from the start, in the file's order. A query's buffer
		// starts empty.
		if (fichier != null)
			for (String r : fichier.rubriques.keySet())
				buffer.put(r, null);
		// Gives each item its empty value: 0 for numbers and "" for text.
		raz();
	}

	public String getName() {
		return nom;
	}

	public WDHF getHf() {
		return hf;
	}

	public boolean isRequete() {
		return false;
	}

	/** The item, named without regard to case or accents; its value is the buffer's. */
	public ColumnDef getRubriqueSansCasseNiAccent(String item) {
		// Normalising first makes "Nom", "NOM" and "nóm" the same item.
		String n = normaliser(item);
		if (!buffer.containsKey(n))
			WDErreurManager.signalerErreur("Item " + item + " is unknown in " + nom);
		return rubriques.computeIfAbsent(n, k -> new ColumnDef(k, this));
	}

	protected static String normaliser(String nom) {
		// For example, "Élève" becomes "eleve": it is decomposed, the accent marks are dropped,
		// and it is lower-cased.
		return Normalizer.normalize(nom, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
	}

	public WDObjet getValeurRubrique(String item) {
		return ColumnDef.valeur(buffer.get(normaliser(item)));
	}

	public void setValeurRubrique(String item, WDObjet valeur) {
		item = normaliser(item);
		// Numbers are stored as Long and everything else as String, as the buffer requires.
		buffer.put(item, isNumerique(item) ? (Object) valeur.getLong() : valeur.getString());
	}

	private boolean isNumerique(String item) {
		// Without a file, every item is text. With one, any item not typed "text" is a number.
		return fichier != null && !"text".equals(fichier.rubriques.get(item));
	}

	/** The items of a key of this file (an item key or a composite key). */
	protected String[] getCle(ColumnDef cle) {
		String[] items = fichier != null ? fichier.cles.get(normaliser(cle.name)) : null;
		if (items == null)
			WDErreurManager.signalerErreur("Key " + cle.name + " is unknown in " + nom);
		return items;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		if (propriete == EWDPropriete.PROP_NOUVELENREGISTREMENT)
			return new WDBooleen(nouveau);
		return super.getProp(propriete);
	}

	/** HTrouve: whether the last read found a record. */
	public boolean isTrouve() {
		return trouve;
	}

	public long count() {
		return hf.nbEnr(nom);
	}

	/** The record numbers in the key's order (record number order without a key), for browsing. */
	public List<Long> recordNumbers(String cle) {
		// A null or empty key name browses in record number order. The current filter applies
		// either way.
		return hf.parcourir(nom, cle == null || cle.isEmpty() ? null : getCle(new ColumnDef(cle, null)), false, filtre);
	}

	/** HFiltre: browsing keeps the records whose item starts with the value. */
	public void filter(ColumnDef cle, int mode, WDChaine valeur) {
		// Only the key's first item is filtered on.
		filtre = new String[] {getCle(cle)[0], valeur.getString()};
	}

	public void resetFilter() {
		filtre = null;
	}

	/** The number of records browsed on the key (within the filter). */
	public long count(int options, String cle, WDObjet[] parametres, boolean filtrer) {
		// Gives the plain record count when there is no filter or when filtrer is false.
		return filtre == null || !filtrer ? count() : recordNumbers(cle).size();
	}

	/** The key of that name, null when the file has none. */
	public ColumnDef getKey(String nom) {
		// A new object on each call, named by the normalised name.
		return fichier != null && fichier.cles.containsKey(normaliser(nom)) ? new ColumnDef(normaliser(nom), this) : null;
	}

	public ColumnDef getDefaultKey() {
		// The first key that the file's key map yields. Null when there is no file or the file has
		// no keys.
		return fichier == null || fichier.cles.isEmpty() ? null : getKey(fichier.cles.keySet().iterator().next());
	}

	/** The item of that name, null when there is none. */
	public ColumnDef getItem(String nom) {
		// An unknown name gives null here instead of an error.
		return nom != null && buffer.containsKey(normaliser(nom)) ? getRubriqueSansCasseNiAccent(nom) : null;
	}

	/** Whether the file can be used: it is in the analysis (or is a query). */
	public boolean checkAccess(String motDePasse, int mode) {
		return fichier != null || isRequete();
	}

	/** The current record's number, -1 when there is none; option 1041: its place in the key's order per thousand. */
	public int getPosition(ColumnDef cle, int options) {
		if (options == 1041 && trouve)
			return (int) (parcours(cle).indexOf(numEnr) * 1000L / Math.max(1, parcours.size()));
		// Record numbers start at 1, so 0 or less means there is no current record.
		return numEnr > 0 ? (int) numEnr : -1;
	}

	public boolean seek(int numero, int options) {
		return read(numero);
	}

	/** Records are never locked by the stand-in engine (one user): nothing to release. */
	public void releaseRecord(int numero, int mode, boolean attendre) {
	}

	public int getLockMode() {
		return 0;
	}

	/** HLit: makes the record current and loads it into the buffer. */
	public boolean read(long numero) {
		// A number of 0 or less is never read and counts as not found.
		Map<String, Object> enr = numero > 0 ? hf.lire(nom, numero) : null;
		trouve = enr != null;
		// A failed read leaves the buffer, the current record and the new-record state unchanged.
		if (trouve) {
			for (Map.Entry<String, Object> e : enr.entrySet())
				buffer.put(normaliser(e.getKey()), e.getValue());
			numEnr = numero;
			nouveau = false;
		}
		return trouve;
	}

	/** HLitRecherchePremier: the first record whose key equals the value (a WDSerie for a composite key). */
	public boolean seekFirst(ColumnDef cle, WDObjet valeur) {
		cleLue = getCle(cle);
		// A series gives one value per key item, in order. Missing items are sought as "" and
		// extra values are ignored.
		WDObjet[] v = valeur.getValeur() instanceof WDSerie ? ((WDSerie) valeur.getValeur()).getValeurs() : new WDObjet[] {valeur};
		valeursLues = new String[cleLue.length];
		for (int i = 0; i < cleLue.length; i++)
			valeursLues[i] = i < v.length ? v[i].getString() : "";
		return read(hf.chercher(nom, cleLue, valeursLues, 0));
	}

	/** HLitSuivant after a seek: the next record with the same key value; none leaves HTrouve false. */
	public boolean next() {
		// There is nothing to continue when there has been no seek, or when last() has run since.
		if (cleLue == null)
			return trouve = false;
		return read(hf.chercher(nom, cleLue, valeursLues, numEnr));
	}

	/** HLitDernier: the last record in the key's order. */
	public boolean last(ColumnDef cle) {
		cleLue = null;
		List<Long> dernier = hf.parcourir(nom, cle == null ? null : getCle(cle), true, null);
		// An empty file reads record 0, which finds nothing.
		return read(dernier.isEmpty() ? 0 : dernier.get(0));
	}

	/** HAjoute: writes the buffer as a new record, which becomes current (with its auto-id). */
	public boolean add() {
		String autoId = fichier.autoId;
		// The auto-id item is left out, and the number the engine returns becomes its value. A
		// negative number means the add failed.
		long numero = hf.ajouter(nom, valeurs(autoId));
		if (numero < 0)
			return false;
		if (autoId != null)
			buffer.put(autoId, numero);
		numEnr = numero;
		nouveau = false;
		return true;
	}

	/** HModifie: writes the buffer over the current record. */
	public boolean modify() {
		// Needs a current record. A buffer that was never read has number 0 and writes nothing.
		return numEnr > 0 && hf.modifier(nom, numEnr, valeurs(fichier.autoId));
	}

	/** HSupprime: deletes the record (0: the current one). */
	public boolean delete(long numero) {
		// 0 means the current record. numEnr keeps its value after the delete.
		return hf.supprimer(nom, numero == 0 ? numEnr : numero);
	}

	/** HRAZ: empties the buffer, which becomes a new record; the current record stays (a later HModifie writes it). */
	public void raz() {
		// Replacing the values of existing keys is not a structural change, so the loop may write
		// while it iterates over keySet.
		for (String r : buffer.keySet())
			buffer.put(r, isNumerique(r) ? (Object) 0L : "");
		nouveau = true;
	}

	private ContentValues valeurs(String sauf) {
		ContentValues cv = new ContentValues();
		for (Map.Entry<String, Object> e : buffer.entrySet())
			if (!e.getKey().equals(sauf)) {
				if (e.getValue() instanceof Long)
					cv.put(e.getKey(), (Long) e.getValue());
				else
					cv.put(e.getKey(), (String) e.getValue());
			}
		return cv;
	}

	// Browsing in a key's order (HLitPremier, HAvance, HEnDehors...), for the lists filled from the file.
	private ColumnDef cleParcours;
	private List<Long> parcours;
	private boolean change;

	private List<Long> parcours(ColumnDef cle) {
		// Cached until a different key object is given. Keys are compared by identity, so an equal
		// key made anew reads the order again.
		if (parcours == null || cle != cleParcours) {
			cleParcours = cle;
			parcours = recordNumbers(cle == null ? null : cle.name);
		}
		return parcours;
	}

	private boolean lireRang(int rang) {
		long avant = numEnr;
		// An out-of-range rank clears the found state without reading, and the buffer keeps the
		// last record.
		boolean lu = rang >= 0 && rang < parcours.size() ? read(parcours.get(rang)) : (trouve = false);
		// Compares record numbers, so reading the same record again does not count as a change.
		change = numEnr != avant;
		return lu;
	}

	/** HLitPremier (HLitDernier backwards): the first record in the key's order. */
	public boolean readFirst(ColumnDef cle, boolean avant, boolean bloquer, long options) {
		// The order is read again, so records added since the last browse are seen. On an empty
		// file, both rank 0 and rank -1 are out of range.
		parcours = null;
		return lireRang(avant ? 0 : parcours(cle).size() - 1);
	}

	/** HAvance (HRecule backwards): n records further in the key's order; false once out of the file. */
	public boolean move(ColumnDef cle, boolean avant, boolean bloquer, long n, long options) {
		// A record that was not found, or is not in the order, gives rank -1, so the move fails
		// instead of starting over.
		int rang = trouve ? parcours(cle).indexOf(numEnr) : -1;
		// The target is clamped to -1..size before the int cast, and both ends are out of range.
		// For example, rank 5 of 8 moved 10 forward reads rank 8 and is out of the file.
		return lireRang(rang < 0 ? -1 : (int) Math.max(-1, Math.min(parcours.size(), rang + (avant ? n : -n))));
	}

	/** HEnDehors: the last read or move found no record. */
	public boolean isOut() {
		return !trouve;
	}

	/** Whether the last read in a key's order changed the current record. */
	public boolean hasChanged() {
		return change;
	}

	/** HLitRecherchePremier, after which the browse goes on in the key's order. */
	public boolean seek(ColumnDef cle, WDObjet valeur, boolean avant, boolean bloquer, long options) {
		boolean lu = seekFirst(cle, valeur);
		// Loads the key's order so that a following move finds the sought record in it.
		parcours(cle);
		return lu;
	}

	/** The browse goes on from the current record in that key's order. */
	public void applyKey(ColumnDef cle) {
		parcours(cle);
	}

	public ColumnDef getCurrentRecordSet() {
		return cleParcours;
	}

	public void setCurrentRecordSet(ColumnDef cle) {
		parcours(cle);
	}

	/** The records changed: the key's order is read again at the next browse. */
	public void invalidate(ColumnDef cle, int options) {
		// Cleared whatever key is given, so the next browse reads the order again.
		parcours = null;
	}

	/** HRepositionne: reads the key's order again. */
	public void reposition(long numero, long options) {
		parcours = null;
		// Reads the order for the same key right away. A null key gives record number order.
		parcours(cleParcours);
	}

	/** A file takes no parameters. */
	public Object[] getParameters() {
		return null;
	}

	/** The stand-in engine reads results whole: nothing is fetched in the background. */
	public boolean supportsPartialFetch() {
		return false;
	}

	@Override
	public String getString() {
		return nom;
	}

	/** The file's name; as an SQL identifier (wrapped by the writer) when asked and a writer is given. */
	public String getName(boolean sql, SqlWriter writer) {
		return sql && writer != null ? writer.wrapIdentifier(nom) : nom;
	}

	/** The file's table in SQL. */
	public String getSql() {
		return nom;
	}

	public String getSql(boolean sql, SqlWriter writer) {
		return getName(sql, writer);
	}

	/** The file's items, by name. */
	public Map<String, ColumnDef> getColumns() {
		Map<String, ColumnDef> colonnes = new LinkedHashMap<>();
		if (fichier != null)
			for (String r : fichier.rubriques.keySet())
				colonnes.put(r, getRubriqueSansCasseNiAccent(r));
		return colonnes;
	}
}
