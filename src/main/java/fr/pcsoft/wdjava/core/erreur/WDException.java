package fr.pcsoft.wdjava.core.erreur;

/** An error raised by the runtime or the code; it stops the running event or procedure. */
public class WDException extends RuntimeException {
	private final int code;

	public WDException(String message) {
		this(0, message);
	}

	/** An error with its number (0: none), such as a database error's. */
	public WDException(int code, String message) {
		super(message);
		this.code = code;
	}

	public WDException(String message, Throwable cause) {
		super(message, cause);
		// A wrapped Java error carries no number, so its code is 0.
		this.code = 0;
	}

	public int getCode() {
		return code;
	}
}
