package runtime.base.lib.functions;

import app.db.sql.ColumnDef;
import app.db.sql.HfQuery;
import app.db.sql.remote.HfRemoteQuery;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

/**
 * The H functions on files and queries. A null file means the file last used; each function makes its
 * file the last used.
 */
public class DbHelper {

	/** Context names of the H functions, by their number. */
	public static final String[] contextNames = new String[179];

	static {
		// Only these numbers have names; any other index up to 178 holds null, and 179 or more is
		// out of bounds.
		contextNames[78] = "HLitSuivant";
		contextNames[113] = "HNbEnr";
		contextNames[176] = "HLitRecherchePremier";
		contextNames[178] = "HAnnuleDeclaration";
	}

	private static HfQuery fichier(HfQuery fichier) {
		// Resolves null to the last used file and, with true, makes the result the last used.
		return WDHF_Contexte.getCourant().getFichierUtilise(fichier, true);
	}

	/** The file of that name. */
	public static HfQuery openQuery(String nom) {
		return WDHF_Manager.getFichier(nom);
	}

	/** A key (or item) given by name, for the file it is used with. */
	public static ColumnDef getField(String nom) {
		// No file is given here: the key is matched against whatever file it is used with.
		return new ColumnDef(nom, null);
	}

	/** HAjoute. */
	public static boolean addRecord(HfQuery fichier) {
		return fichier(fichier).add();
	}

	/** HModifie. */
	public static boolean modifyRecord(HfQuery fichier) {
		return fichier(fichier).modify();
	}

	/** HSupprime (record 0: the current one). */
	public static boolean deleteRecord(HfQuery fichier, long numero, long options) {
		return fichier(fichier).delete(numero);
	}

	/** HLitRecherchePremier. */
	public static boolean seekFirst(HfQuery fichier, ColumnDef cle, WDObjet valeur) {
		return fichier(fichier).seekFirst(cle, valeur);
	}

	/** HLitDernier on the key (on record numbers when the key is null). */
	public static boolean readLast(HfQuery fichier, WDObjet cle, long options) {
		// The key must be a ColumnDef or null; any other object fails the cast.
		return fichier(fichier).last((ColumnDef) cle);
	}

	/** HTrouve, on the file last used. */
	public static WDBooleen isFound() {
		return new WDBooleen(fichier(null).isTrouve());
	}

	/** HRAZ: items "*" (all) of the file, or of every open file when the file is null. */
	public static void resetFiles(HfQuery fichier, WDObjet items) {
		// A null file resets every open file without changing which file is the last used.
		if (fichier != null)
			fichier(fichier).raz();
		else
			for (HfQuery f : WDHF_Contexte.getCourant().getOuverts())
				f.raz();
	}

	/** The query of that name. */
	public static HfRemoteQuery openRemoteQuery(String nom) {
		HfQuery q = openQuery(nom);
		if (!(q instanceof HfRemoteQuery))
			WDErreurManager.signalerErreur(nom + " is not a query");
		return (HfRemoteQuery) q;
	}

	/** HExecuteRequete with its parameters ({name#i} is parameter i). */
	public static boolean executeQuery(WDObjet requete, String connexion, int mode, WDObjet[] parametres) {
		if (!(requete instanceof HfRemoteQuery))
			WDErreurManager.signalerErreur(requete.getString() + " is not a query");
		// Null parameters run as none; the query becomes the last used file.
		return ((HfRemoteQuery) fichier((HfQuery) requete)).execute(parametres == null ? new WDObjet[0] : parametres);
	}

	/** HExecuteRequeteSQL into the source: false (details in errorInfo(1070)) when the SQL is refused. */
	public static WDBooleen executeSql(WDSourceDonnees source, WDObjet mode, WDObjet sql) {
		WDHF_Contexte contexte = WDHF_Contexte.getCourant();
		HfRemoteQuery requete = new HfRemoteQuery(contexte.getMoteur(), source.getNomSource(), sql.getString());
		// The source holds the new query before it runs, so it keeps it even when the SQL is
		// refused.
		source.setRequete(requete);
		// Makes the new query the last used, so HTrouve then applies to it.
		contexte.getFichierUtilise(requete, true);
		return new WDBooleen(requete.execute(new WDObjet[0]));
	}

	/** HErreurInfo: a detail of the last error (1070: its message). */
	public static WDObjet errorInfo(int info) {
		// Read from the current context's engine, so it reports the last error there, whatever
		// file raised it.
		return new WDChaineU(WDHF_Contexte.getCourant().getMoteur().getInfoErreur(info));
	}
}
