package app.core.runtime.util.error;

import fr.pcsoft.wdjava.core.erreur.WDException;

/** A file or address could not be opened; the detail is the system's own message. */
public class OpenException extends WDException {
	public OpenException(String message) {
		super(message);
	}

	public OpenException(String message, String detail) {
		// "Cannot open" with the detail "denied" gives "Cannot open\ndenied".
		super(detail == null ? message : message + "\n" + detail);
	}
}
