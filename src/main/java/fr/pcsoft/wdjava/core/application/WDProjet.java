package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.LinkedHashMap;

/**
 * The project: its languages, its windows by name (the first one added opens at start) and its
 * queries (given to the HF context); the generated project class fills it in its constructor and
 * gives its settings.
 */
public abstract class WDProjet implements IWDEnsembleElement {
	private static WDProjet instance;

	private final LinkedHashMap<String, WDFenetre> fenetres = new LinkedHashMap<>();
	private int[] langues = {};
	private int langueDefaut;

	protected WDProjet() {
		// Set before the subclass constructor's body runs, so windows added there already see this
		// instance.
		instance = this;
	}

	/** The running project (the last one made). */
	public static WDProjet getInstance() {
		return instance;
	}

	/** The project's languages and their charsets (parallel arrays) and the default language. */
	public void setLangueProjet(int[] ids, int[] charsetsLangues, int defaut, boolean b) {
		// The array is kept as given, not copied.
		langues = ids;
		langueDefaut = defaut;
	}

	/** The project's languages, in the order texts are given in. */
	public int[] getLangues() {
		return langues;
	}

	public int getLangueDefaut() {
		return langueDefaut;
	}

	public void setPaletteCouleurGabarit(int[] couleurs) {
	}

	public void ajouterFenetre(String nom, WDFenetre fenetre) {
		// Names are keyed in upper case, so lookups ignore case. A second window of the same name
		// replaces the first and keeps its place in the order.
		fenetres.put(nom.toUpperCase(), fenetre);
	}

	/** The window of that name (any case), or null. */
	public WDFenetre getFenetre(String nom) {
		return fenetres.get(nom.toUpperCase());
	}

	public WDFenetre getPremiereFenetre() {
		// Insertion order decides: this is the first window added, or null when none was.
		return fenetres.isEmpty() ? null : fenetres.values().iterator().next();
	}

	public void ajouterRequeteWDR(WDDescRequeteWDR requete) {
		WDHF_Contexte.ajouterRequete(requete);
	}

	public abstract void declarerRessources();

	public abstract void trtInitProjet();

	public abstract String getNomAnalyse();

	public abstract String getNomAPK();

	public abstract String getVersionApplication();

	public abstract String getNomSociete();

	/** The Java package of the application's classes and resources. */
	public abstract String getPackageRacine();
}
