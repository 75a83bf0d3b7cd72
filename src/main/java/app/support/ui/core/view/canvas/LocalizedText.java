package app.support.ui.core.view.canvas;

import d.a.a.e.Nation;
import fr.pcsoft.wdjava.core.application.WDProjet;

/** Picks, among a text given in each of the project's languages, the one of the language in force. */
public class LocalizedText {

	/**
	 * The text of the language in force; textes come in the order of the project's languages. A
	 * text missing in that language is given in the first one.
	 */
	public static String getString(String... textes) {
		if (textes.length == 0)
			return "";
		WDProjet projet = WDProjet.getInstance();
		int[] langues = projet != null ? projet.getLangues() : new int[0];
		int langue = Nation.getLangue();
		// Languages and texts are paired by position; texts beyond the language list are never
		// picked.
		for (int i = 0; i < langues.length && i < textes.length; i++) {
			if (langues[i] == langue && textes[i] != null && !textes[i].isEmpty())
				return textes[i];
		}
		// Falls back on the first text even when that one is null or empty.
		return textes[0];
	}
}
