package fr.pcsoft.wdjava.database.hf;

import app.db.sql.ColumnDef;
import app.db.sql.HfQuery;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.jni.WDJNIException;

/** The HF functions the generated code calls by file: the file by name, count, seek, read next, free. */
public class WDHF_Manager {

	/** The file or query of that name. */
	public static HfQuery b(String nom) {
		HfQuery q = WDHF_Contexte.k().c(nom);
		if (q == null)
			WDErreurManager.a("File " + nom + " is unknown in the analysis");
		return q;
	}

	/** HNbEnr. */
	public static long a(HfQuery fichier, int options) {
		return WDHF_Contexte.k().a(fichier, true).count();
	}

	/** HLitRecherchePremier. */
	public static boolean a(HfQuery fichier, ColumnDef cle, WDObjet valeur, boolean exacte, long options) {
		return WDHF_Contexte.k().a(fichier, true).seekFirst(cle, valeur);
	}

	/** HLitSuivant (the file last used when null). */
	public static boolean c(HfQuery fichier, ColumnDef cle, boolean exacte, long options) {
		return WDHF_Contexte.k().a(fichier, true).next();
	}

	/** Frees the query run into the source. */
	public static boolean a(WDSourceDonnees source) {
		source.setRequete(null);
		return true;
	}

	/** Locks (mode 2) or unlocks (0) a record of the file last used; the stand-in engine never locks. */
	public static boolean a(int numero, int mode) {
		return true;
	}

	/** Releases a query by its number; queries here are freed with their source or file. */
	public static boolean a(int requete) {
		return true;
	}

	/** Reports a failure of the engine, with the engine's last error message. */
	public static void a(WDJNIException e, WDHF hf) {
		WDErreurManager.a(0, new String[] {e.getMessage(), hf == null ? "" : hf.d(1070)});
	}
}
