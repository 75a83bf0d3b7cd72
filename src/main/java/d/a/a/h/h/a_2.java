package d.a.a.h.h;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/** Reports a value the runtime does not handle. */
public final class a_2
{
	public static void c(String message)
	{
		WDErreurManager.signalerErreur(message);
	}
}
