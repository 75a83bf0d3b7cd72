package fr.pcsoft.wdjava.core;

import app.core.runtime.ui.field.window.WindowOpener;

/** Indirection: a control found by its name in the current window. */
public class WDIndirection {

	/** The control named nom ("SAI_Nom" or "FEN_X.SAI_Nom"), or null when the window has none. */
	public static WDObjet get2(String nom, int options) {
		WindowOpener fenetre = WindowOpener.getFenetreCourante();
		if (fenetre == null || nom == null)
			return null;
		// Only the part after the last dot is looked up: "FEN_X.SAI_Nom" looks for "SAI_Nom" in
		// the current window.
		return fenetre.getChamp(nom.substring(nom.lastIndexOf('.') + 1));
	}
}
