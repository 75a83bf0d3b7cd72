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
	public static HfQuery getFichier(String nom) {
		// Null when the name is neither a data file nor a query of the analysis. The error is
		// reported first.
		HfQuery q = WDHF_Contexte.getCourant().getFichier(nom);
		if (q == null)
			WDErreurManager.signalerErreur("File " + nom + " is unknown in the analysis");
		return q;
	}

	/** HNbEnr. */
	public static long hNbEnr(HfQuery fichier, int options) {
		// A null file means the last used one, and the file counted becomes the last used.
		return WDHF_Contexte.getCourant().getFichierUtilise(fichier, true).count();
	}

	/** HLitRecherchePremier. */
	public static boolean hLitRecherchePremier(HfQuery fichier, ColumnDef cle, WDObjet valeur, boolean exacte, long options) {
		return WDHF_Contexte.getCourant().getFichierUtilise(fichier, true).seekFirst(cle, valeur);
	}

	/** HLitSuivant (the file last used when null). */
	public static boolean hLitSuivant(HfQuery fichier, ColumnDef cle, boolean exacte, long options) {
		return WDHF_Contexte.getCourant().getFichierUtilise(fichier, true).next();
	}

	/** Frees the query run into the source. */
	public static boolean libererSource(WDSourceDonnees source) {
		// After this, get() on the source reports that no query was run.
		source.setRequete(null);
		return true;
	}

	/** Locks (mode 2) or unlocks (0) a record of the file last used; the stand-in engine never locks. */
	public static boolean bloquerEnregistrement(int numero, int mode) {
		return true;
	}

	/** Releases a query by its number; queries here are freed with their source or file. */
	public static boolean libererRequete(int requete) {
		return true;
	}

	/** Reports a failure of the engine, with the engine's last error message. */
	public static void signalerErreurMoteur(WDJNIException e, WDHF hf) {
		// The second text is empty when there is no engine to ask.
		WDErreurManager.signalerErreur(0, new String[] {e.getMessage(), hf == null ? "" : hf.getInfoErreur(1070)});
	}
}
