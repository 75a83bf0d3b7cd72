package app.core.errors;

/** A data source (file, query, window) that cannot be found or used. */
public class SourceException extends Exception {
	/**
	 * It is a checked exception, so every caller must catch or declare it.
	 */
	public SourceException(String message) {
		super(message);
	}
}
