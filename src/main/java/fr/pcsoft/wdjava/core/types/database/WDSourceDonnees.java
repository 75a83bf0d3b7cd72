package fr.pcsoft.wdjava.core.types.database;

import app.db.sql.remote.HfRemoteQuery;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/** A data source variable: the name it is known by, and the query run into it (HExecuteRequeteSQL). */
public class WDSourceDonnees extends WDObjet {

	private String nomSource = "";
	private HfRemoteQuery requete;

	public void setNomSource(String nom) {
		// This name is also the source's text (getString).
		nomSource = nom;
	}

	public String getNomSource() {
		return nomSource;
	}

	public void setRequete(HfRemoteQuery requete) {
		// Null frees the query, which is how libererSource uses it.
		this.requete = requete;
	}

	/** An item of the current row of the query run into the source. */
	public WDObjet get(String item) {
		if (requete == null)
			WDErreurManager.signalerErreur("No query was run into " + nomSource);
		return requete.getRubriqueSansCasseNiAccent(item);
	}

	@Override
	public String getString() {
		return nomSource;
	}
}
