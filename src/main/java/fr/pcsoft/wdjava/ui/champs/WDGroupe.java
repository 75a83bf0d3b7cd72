package fr.pcsoft.wdjava.ui.champs;

import app.ui.ControlElement;
import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;

/** A group of controls: its members and its name. */
public class WDGroupe extends WDObjet implements ControlElement {
	/**
	 * Members in the order they are added. The list itself is final, but its contents may change.
	 */
	public final ArrayList<WDObjet> membres = new ArrayList<>();
	public String nom = "";
	public int typeChamp;

	@Override
	public String getName() {
		// Empty text until a name is set.
		return nom;
	}
}
