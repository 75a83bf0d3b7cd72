package d.a.a.h.h;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/** Reports a value the runtime does not handle. */
public final class UnsupportedValue
{
	public static void raise(String message)
	{
		// Goes through the runtime's error manager, like its other errors.
		WDErreurManager.signalerErreur(message);
	}
}
