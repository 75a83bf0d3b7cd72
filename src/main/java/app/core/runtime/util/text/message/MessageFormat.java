package app.core.runtime.util.text.message;

/** Fills the %1, %2, ... marks of a message text with its arguments. */
public class MessageFormat {

	public static String format(String text, String... args) {
		if (text == null) {
			return "";
		}
		String result = text;
		// Replaces the highest number first, so that %1 does not swallow the start of %10.
		for (int i = args.length; i >= 1; i--) {
			result = result.replace("%" + i, args[i - 1] == null ? "" : args[i - 1]);
		}
		return result;
	}
}
