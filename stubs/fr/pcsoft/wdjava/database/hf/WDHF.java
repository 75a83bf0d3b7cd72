/*
 * Stand-in for the native HFSQL engine, which can't be had here. It reads the analysis (shipped as
 * res/raw/<analysis>.txt, opened by AnalysisOpener) and keeps each of its data files as a table of
 * Android's SQLite database in the folder that jniHSubstRep gives. A record's number is its rowid; an auto-id item is
 * the rowid.
 */
package fr.pcsoft.wdjava.database.hf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import app.db.sql.ColumnDef;
import app.db.sql.HfQuery;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WDHF {

	/** A data file of the analysis: its items (name to type) and its keys (name to items). */
	public static class Fichier {
		public final String nom;
		public final Map<String, String> rubriques = new LinkedHashMap<>();
		public final Map<String, String[]> cles = new LinkedHashMap<>();
		public String autoId;
		/** The unique keys (":unique" items). */
		public final java.util.Set<String> uniques = new java.util.HashSet<>();

		Fichier(String nom) {
			this.nom = nom;
		}
	}

	/** Names of the engine's functions by number, for its error messages. */
	public static final String[] nomsFonctions = new String[181];

	static {
		nomsFonctions[1] = "HSubstRep";
		nomsFonctions[180] = "HOuvreAnalyse";
	}

	/** The engine's native handle; the stand-in has none. */
	public long handleMoteur;

	private String analyse;
	private SQLiteDatabase db;
	private final Map<String, Fichier> fichiers = new LinkedHashMap<>();
	private String erreur = "";

	/** Opens the analysis given as its file's content; false when it describes no file. */
	public boolean jniHOuvreAnalyse(long handle, String chemin, String motDePasse, byte[] contenu) {
		String nom = chemin.replace('\\', '/');
		nom = nom.substring(nom.lastIndexOf('/') + 1);
		analyse = nom.contains(".") ? nom.substring(0, nom.lastIndexOf('.')) : nom;
		for (String ligne : new String(contenu, StandardCharsets.UTF_8).split("\n")) {
			ligne = ligne.trim();
			if (!ligne.isEmpty() && !ligne.startsWith("#"))
				lireFichier(ligne.split("\\s+"));
		}
		if (fichiers.isEmpty())
			erreur = "No data file is described in " + chemin;
		return !fichiers.isEmpty();
	}

	/** Puts the data files of the default directory ("") in that directory, creating those missing. */
	public void jniHSubstRep(long handle, String ancien, String repertoire) {
		if (!ancien.isEmpty())
			return;
		db = SQLiteDatabase.openOrCreateDatabase(new File(repertoire, analyse + ".db"), null);
		for (Fichier f : fichiers.values())
			creer(f);
	}

	private void lireFichier(String[] mots) {
		Fichier f = new Fichier(mots[0]);
		for (int i = 1; i < mots.length; i++) {
			if (mots[i].contains("=")) {
				String[] cle = mots[i].split("=");
				f.cles.put(cle[0], cle[1].split("\\+"));
				continue;
			}
			String[] r = mots[i].split(":");
			f.rubriques.put(r[0], r[1]);
			if (r[1].equals("autoid"))
				f.autoId = r[0];
			if (r.length > 2)
				f.cles.put(r[0], new String[] {r[0]});
			if (r.length > 2 && r[2].equals("unique"))
				f.uniques.add(r[0]);
		}
		fichiers.put(f.nom, f);
	}

	private void creer(Fichier f) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + f.nom + " (");
		String sep = "";
		for (Map.Entry<String, String> r : f.rubriques.entrySet()) {
			String type = r.getValue();
			sql.append(sep).append(r.getKey()).append(type.equals("autoid") ? " INTEGER PRIMARY KEY AUTOINCREMENT" : type.equals("int") ? " INTEGER" : " TEXT");
			sep = ", ";
		}
		db.execSQL(sql.append(")").toString());
		for (Map.Entry<String, String[]> cle : f.cles.entrySet())
			if (!cle.getKey().equals(f.autoId))
				db.execSQL("CREATE INDEX IF NOT EXISTS " + f.nom + "_" + cle.getKey() + " ON " + f.nom + " (" + String.join(", ", cle.getValue()) + ")");
	}

	/** The file's description, or null when the analysis has no such file. */
	public Fichier getFichier(String nom) {
		return fichiers.get(nom);
	}

	public long nbEnr(String fichier) {
		return android.database.DatabaseUtils.queryNumEntries(db, fichier);
	}

	/** The record's items, or null when there is no such record. */
	public Map<String, Object> lire(String fichier, long numEnr) {
		List<Map<String, Object>> lignes = lignes(db.rawQuery("SELECT * FROM " + fichier + " WHERE rowid = ?", new String[] {String.valueOf(numEnr)}));
		return lignes.isEmpty() ? null : lignes.get(0);
	}

	/**
	 * The number of the first record after record "apres" (0: from the start) whose key items equal the
	 * values, in the key's order; 0 when there is none.
	 */
	public long chercher(String fichier, String[] cle, String[] valeurs, long apres) {
		StringBuilder where = new StringBuilder("rowid > ?");
		String[] args = new String[valeurs.length + 1];
		args[0] = String.valueOf(apres);
		for (int i = 0; i < cle.length; i++) {
			where.append(" AND ").append(cle[i]).append(" = ?");
			args[i + 1] = valeurs[i];
		}
		return numero(db.rawQuery("SELECT rowid FROM " + fichier + " WHERE " + where + " ORDER BY rowid LIMIT 1", args));
	}

	/**
	 * The record numbers in the key's order (record number order when cle is null), only the last one
	 * if asked, within the filter if any (item, start of its value).
	 */
	public List<Long> parcourir(String fichier, String[] cle, boolean dernierSeul, String[] filtre) {
		String where = filtre == null ? "" : " WHERE substr(" + filtre[0] + ", 1, length(?)) = ?";
		String ordre = (cle == null ? "" : String.join(", ", cle) + ", ") + "rowid";
		if (dernierSeul)
			ordre = ordre.replace(",", " DESC,") + " DESC LIMIT 1";
		List<Long> numeros = new ArrayList<>();
		try (Cursor c = db.rawQuery("SELECT rowid FROM " + fichier + where + " ORDER BY " + ordre, filtre == null ? null : new String[] {filtre[1], filtre[1]})) {
			while (c.moveToNext())
				numeros.add(c.getLong(0));
		}
		return numeros;
	}

	/** Adds a record; its number (the auto-id when the file has one), or -1 on error. */
	public long ajouter(String fichier, ContentValues valeurs) {
		try {
			return db.insertOrThrow(fichier, null, valeurs);
		} catch (SQLiteException e) {
			erreur = e.getMessage();
			return -1;
		}
	}

	public boolean modifier(String fichier, long numEnr, ContentValues valeurs) {
		return db.update(fichier, valeurs, "rowid = ?", new String[] {String.valueOf(numEnr)}) == 1;
	}

	public boolean supprimer(String fichier, long numEnr) {
		return db.delete(fichier, "rowid = ?", new String[] {String.valueOf(numEnr)}) == 1;
	}

	/** Runs a query; its rows (column name to value), or null when the engine refuses it (see getInfoErreur). */
	public List<Map<String, Object>> executer(String sql, String[] parametres) {
		try {
			return lignes(db.rawQuery(sql, parametres));
		} catch (SQLiteException e) {
			erreur = e.getMessage();
			return null;
		}
	}

	/** A detail of the last error: 1070 its message. */
	public String getInfoErreur(int info) {
		return info == 1070 ? erreur : "";
	}

	private static long numero(Cursor c) {
		try {
			return c.moveToFirst() ? c.getLong(0) : 0;
		} finally {
			c.close();
		}
	}

	private static List<Map<String, Object>> lignes(Cursor c) {
		List<Map<String, Object>> lignes = new ArrayList<>();
		try {
			while (c.moveToNext()) {
				Map<String, Object> ligne = new LinkedHashMap<>();
				for (int i = 0; i < c.getColumnCount(); i++)
					ligne.put(c.getColumnName(i), c.getType(i) == Cursor.FIELD_TYPE_INTEGER ? (Object) c.getLong(i) : c.getString(i));
				lignes.add(ligne);
			}
		} finally {
			c.close();
		}
		return lignes;
	}

	private String[] nomsCourants = new String[0];

	/** Sets the alphabet (text sort order) of the files: the stand-in keeps SQLite's order. */
	public static void setAlphabet(int alphabet) {
	}

	/** Makes these names current (for a callback of the engine); gives back the previous ones. */
	public String[] setNomsCourants(String[] noms) {
		String[] avant = nomsCourants;
		nomsCourants = noms;
		return avant;
	}

	/** The value of an item in the file's buffer (the stand-in's items hold one value: indice is 0). */
	public Object getValeurRubrique(HfQuery fichier, ColumnDef rubrique, int indice) {
		return fichier.getValeurRubrique(rubrique.name);
	}

	/** Sets the value of an item in the file's buffer. */
	public void setValeurRubrique(HfQuery fichier, ColumnDef rubrique, Object valeur, int indice) {
		fichier.setValeurRubrique(rubrique.name, rubrique.fromValue(valeur));
	}

	// Partial fetch of big results (lists filled while they scroll): this engine runs a query to its
	// end and keeps files in SQLite, so there is never anything left to fetch in the background.

	public boolean isRequestStarted(String requete) {
		return false;
	}

	public long getFetchedCount(String requete) {
		return 0;
	}

	public long fetch(String fichier, String cle, long nombre, int options) {
		return 0;
	}

	public long getCount(String fichier) {
		return nbEnr(fichier);
	}

	/** Whether the file has that key. */
	public boolean hasKey(String fichier, String cle) {
		Fichier f = getFichier(fichier);
		return f != null && f.cles.containsKey(cle);
	}

	/** The file's record count, counted up to max. */
	public long countRecords(String fichier, String cle, int max, int options) {
		return Math.min(nbEnr(fichier), max);
	}
}
