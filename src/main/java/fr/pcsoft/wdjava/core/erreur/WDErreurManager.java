package fr.pcsoft.wdjava.core.erreur;

/** Raises the runtime's errors as WDException; the event that runs stops and the error is shown. */
public class WDErreurManager {

	public static void signalerErreur(String message) {
		// Never returns: code after a call to this does not run.
		throw new WDException(message);
	}

	/** A message followed by its details, one a line. */
	public static void signalerErreur(String message, String[] details) {
		StringBuilder texte = new StringBuilder(message);
		for (String detail : details)
			texte.append('\n').append(detail);
		throw new WDException(texte.toString());
	}

	/** An error given by its lines; the code is the error's number (0: none). */
	public static void signalerErreur(int code, String[] lignes) {
		throw new WDException(code, String.join("\n", lignes));
	}

	public static void signalerErreur(Throwable erreur) {
		if (erreur instanceof WDException)
			throw (WDException) erreur;
		// String.valueOf turns a null message into "null".
		throw new WDException(String.valueOf(erreur.getMessage()), erreur);
	}
}
