package d.a.a.h.launcher;

import app.runtime.core.util.ValueParser;

/** Reads an alphabet setting: its number (0, the default alphabet, when it gives none). */
public final class AlphabetParser {

	public static int parse(String alphabet) {
		// Null gives 0; unreadable text also gives 0 through parseDouble.
		return alphabet == null ? 0 : ValueParser.parseInt(alphabet);
	}
}
