package app.core.errors;

/** A value that cannot be taken as the type asked for. */
public class ConversionException extends SourceException {
	/**
	 * It is checked through SourceException, so callers must catch or declare it.
	 */
	public ConversionException(String message) {
		super(message);
	}
}
