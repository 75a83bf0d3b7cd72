package d.a.a.e;

import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * Nation and charset of the running project: the nation chooses the language that texts are shown
 * in. Until a nation is set, the project's default language is in force.
 */
public class Nation {
	/** Nations and the project languages they give: French, English, Arabic. */
	private static final int[][] NATIONS = {{5, 1}, {3, 2}, {19, 31}};

	private static WDProjet projet;
	private static int langue;
	private static int charset;

	/** Sets the nation (5 French, 3 English, 19 Arabic). */
	public static void setNation(int nation) {
		// An unknown nation changes nothing.
		for (int[] n : NATIONS) {
			if (n[0] == nation) {
				// The project is kept with the language; once the project instance differs,
				// getLangue falls back on its default language.
				projet = WDProjet.getInstance();
				langue = n[1];
			}
		}
	}

	/** Sets the charset (0 default, 178 Arabic). */
	public static void setCharset(int charset) {
		Nation.charset = charset;
	}

	/** The project language in force (1 French, 2 English, 31 Arabic). */
	public static int getLangue() {
		WDProjet p = WDProjet.getInstance();
		// No project yet: language 0.
		if (p == null)
			return 0;
		return p == projet ? langue : p.getLangueDefaut();
	}
}
