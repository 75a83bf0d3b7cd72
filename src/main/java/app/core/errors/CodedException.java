package app.core.errors;

/** A failure that the caller reports under its own error number. */
public class CodedException extends RuntimeException {

	/** The failure's text as reported under error number code. */
	public String describe(int code) {
		// Code 12 with the message "bad" gives "#12: bad". With no message it gives "#12: null".
		return "#" + code + ": " + getMessage();
	}
}
