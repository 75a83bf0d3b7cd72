package app.core.errors;

/** A conversion refused; reported under the caller's error number. */
public class ConversionFailure extends CodedException {
	/**
	 * The same text as describe(code), for example "#5: message".
	 */
	public String formatMessage(int code) {
		return describe(code);
	}
}
