package fr.pcsoft.wdjava.database.hf;

import app.db.sql.HfQuery;
import app.db.sql.AnalysisOpener;
import app.wd.runtime.common.context.HfContext;
import app.db.sql.remote.HfRemoteQuery;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The HF context of the application: the engine of its analysis (opened on first use, its data files
 * created then), the files and queries opened by name, and the file last used, which the H functions
 * given no file work on.
 */
public class WDHF_Contexte implements HfContext {

	/**
	 * Shared by every context and keyed by the lower-case file name. getFichier looks names up in
	 * the same form.
	 */
	private static final Map<String, WDDescRequeteWDR> requetes = new HashMap<>();
	private static WDHF_Contexte courant;

	private final String analyse;
	private WDHF hf;
	private final Map<String, HfQuery> ouverts = new LinkedHashMap<>();
	private HfQuery dernier;

	/** A context on that analysis (null: the current context's). */
	public WDHF_Contexte(String analyse) {
		// With a null analysis, a context must already be current, or getCourant throws.
		this.analyse = analyse != null ? analyse : getCourant().analyse;
	}

	/** Sets the analysis the application works on (at its start); files are opened when first used. */
	public static void init(String analyse) {
		// Replaces the current context. Files opened in the former context are not carried over.
		courant = new WDHF_Contexte(analyse);
	}

	/** Registers a query of the project (WDProjet.ajouterRequeteWDR) under its file name. */
	public static void ajouterRequete(WDDescRequeteWDR requete) {
		requetes.put(requete.getNomFichierWDR().toLowerCase(), requete);
	}

	/** The current context. */
	public static WDHF_Contexte getCourant() {
		if (courant == null)
			throw new IllegalStateException("No analysis opened");
		return courant;
	}

	/** The engine, its analysis opened (and its data files created) on first use. */
	public WDHF getMoteur() {
		// The engine is opened only once per context, on first use.
		if (hf == null)
			hf = AnalysisOpener.openAnalysis(this);
		return hf;
	}

	/** The analysis file, shipped as a raw resource. */
	public String getFichierAnalyse() {
		return analyse + ".txt";
	}

	/** The analysis password: the analysis has none. */
	public String getMotDePasseAnalyse() {
		return "";
	}

	/** The file or query of that name, opened on first use; null when there is none. */
	public HfQuery getFichier(String nom) {
		// Names match ignoring case, so "Client" and "CLIENT" share one query.
		String cle = nom.toLowerCase();
		HfQuery q = ouverts.get(cle);
		if (q == null) {
			// A data file of the analysis wins over a query of the same name. The hf field is set
			// by getMoteur() just before it is used.
			if (getMoteur().getFichier(cle) != null)
				q = new HfQuery(hf, cle);
			else if (requetes.containsKey(cle))
				q = new HfRemoteQuery(hf, cle, requetes.get(cle).getRequeteSQL());
			else
				return null;
			// Cached, so later calls get the same object and its current position.
			ouverts.put(cle, q);
		}
		return q;
	}

	/** The file to work on (the one last used when null), which becomes the last used. */
	public HfQuery getFichierUtilise(HfQuery fichier, boolean utiliser) {
		// Null means the file last used, and throws if no file has been used yet.
		if (fichier == null)
			fichier = dernier;
		if (fichier == null)
			throw new IllegalStateException("No file used yet");
		// With utiliser false, the file is read without becoming the last used.
		if (utiliser)
			dernier = fichier;
		return fichier;
	}

	public Iterable<HfQuery> getOuverts() {
		// A live view, in the order the files were first opened.
		return ouverts.values();
	}
}
