package fr.pcsoft.wdjava.database.hf;

import android.content.Context;

import app.db.sql.HfQuery;
import app.permission.AppContext;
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

	private static final Map<String, WDDescRequeteWDR> requetes = new HashMap<>();
	private static WDHF_Contexte courant;

	private final Context contexte;
	private final String analyse;
	private WDHF hf;
	private final Map<String, HfQuery> ouverts = new LinkedHashMap<>();
	private HfQuery dernier;

	private WDHF_Contexte(Context contexte, String analyse) {
		this.contexte = contexte;
		this.analyse = analyse;
	}

	/** A context on that analysis (null: the current context's), for the HF context supplier. */
	public WDHF_Contexte(String analyse) {
		this(AppContext.instance.context, analyse != null ? analyse : k().analyse);
	}

	/** Sets the analysis the application works on (at its start); files are opened when first used. */
	public static void init(Context contexte, String analyse) {
		courant = new WDHF_Contexte(contexte.getApplicationContext(), analyse);
	}

	/** Registers a query of the project (WDProjet.ajouterRequeteWDR) under its file name. */
	public static void ajouterRequete(WDDescRequeteWDR requete) {
		requetes.put(requete.getNomFichierWDR().toLowerCase(), requete);
	}

	/** The current context. */
	public static WDHF_Contexte k() {
		if (courant == null)
			throw new IllegalStateException("No analysis opened");
		return courant;
	}

	public WDHF getHf() {
		if (hf == null)
			hf = new WDHF(contexte, analyse);
		return hf;
	}

	/** The file or query of that name, opened on first use; null when there is none. */
	public HfQuery c(String nom) {
		String cle = nom.toLowerCase();
		HfQuery q = ouverts.get(cle);
		if (q == null) {
			if (getHf().getFichier(cle) != null)
				q = new HfQuery(hf, cle);
			else if (requetes.containsKey(cle))
				q = new HfRemoteQuery(hf, cle, requetes.get(cle).a());
			else
				return null;
			ouverts.put(cle, q);
		}
		return q;
	}

	/** The file to work on (the one last used when null), which becomes the last used. */
	public HfQuery a(HfQuery fichier, boolean utiliser) {
		if (fichier == null)
			fichier = dernier;
		if (fichier == null)
			throw new IllegalStateException("No file used yet");
		if (utiliser)
			dernier = fichier;
		return fichier;
	}

	public Iterable<HfQuery> getOuverts() {
		return ouverts.values();
	}
}
