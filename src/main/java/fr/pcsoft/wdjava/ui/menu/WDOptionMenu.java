/*
 * Holds the state of one main-menu option, which WDMenuPrincipal.remplir copies into an Android
 * menu item; selection runs selectionOptionMenu through the event launcher only once
 * activerEcouteurSelectionMenu has been called.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** An option of a window's main menu; selecting it runs selectionOptionMenu. */
public class WDOptionMenu extends WDObjet {
	public WDFenetre fenetre;
	public WDMenuPrincipal menuParent;
	public String nom = "";
	public int typeChamp, v, E;
	/**
	 * These fields are package-private so WDMenuPrincipal reads them directly. The item is enabled
	 * only while etat is 0. cochee makes the item both checkable and checked. A later change shows
	 * only at the next remplir.
	 */
	String libelle = "", image = "";
	boolean visible = true, cochee, ecoute;
	int etat;

	public WDOptionMenu(boolean visibleRacine, boolean b) {
	}

	public void setQuid(long quid) {
	}

	public void setLibelle(String l) {
		libelle = l;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setEtat(int e) {
		etat = e;
	}

	public void setImage(String chemin) {
		image = chemin;
	}

	public void setVisible(boolean b) {
		visible = b;
	}

	public void setCochee(boolean b) {
		cochee = b;
	}

	public void setIconePredefinie(int icone) {
	}

	public void activerEcouteurSelectionMenu() {
		ecoute = true;
	}

	public void selectionOptionMenu() {
	}
}
