/*
 * Takes the settings of a window's action bar. Every setter here, and terminerInitialisation, has
 * an empty body, so these calls change nothing.
 */
package fr.pcsoft.wdjava.ui.actionbar;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** A window's action bar: the activity's action bar shows the window's title. */
public class WDActionBar extends WDObjet {
	/**
	 * Each starts as an empty text, and no method here reads or writes them.
	 */
	public String nom = "", z = "", A = "";

	public void setFenetre(WDFenetre f) {
	}

	public void setParamBoutonGauche(boolean visible, int type, String image) {
	}

	public void setParamBoutonDroit(boolean visible, int type, String image, String libelle) {
	}

	public void setStyleActionBar(int couleurFond, int couleurTexte, boolean b) {
	}

	public void setImageFond(String image) {
	}

	public void setStyleBarreNavigation(int couleurFond, int couleurTexte) {
	}

	public void terminerInitialisation() {
	}
}
