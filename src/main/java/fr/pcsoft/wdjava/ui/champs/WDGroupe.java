package fr.pcsoft.wdjava.ui.champs;

import app.ui.ControlElement;
import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;

/** A group of controls (i: its members, j: its name). */
public class WDGroupe extends WDObjet implements ControlElement {
	public final ArrayList<WDObjet> i = new ArrayList<>();
	public String j = "";
	public int e_2;

	@Override
	public String getName() {
		return j;
	}
}
