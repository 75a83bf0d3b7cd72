package d.a.a.h.f;

import fr.pcsoft.wdjava.core.context.WDContexte;

/** Enters the named context of a runtime function; the caller leaves it with d(). */
public class l {

	public static WDContexte a(String nom) {
		return WDContexte.entrer(nom, 0);
	}

	public static WDContexte a(String nom, int mode) {
		return WDContexte.entrer(nom, mode);
	}

	/** The context of an H function. */
	public static WDContexte a(String nom, boolean b1, boolean b2) {
		return WDContexte.entrer(nom, 0);
	}
}
