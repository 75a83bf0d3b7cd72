package d.a.a.h.launcher;

import java.text.Normalizer;
import java.util.Locale;

/** Text tests and the key transforms of the keyed maps. */
public final class StringUtils {

	/** Option of encode: the key ignores case. */
	public static final int IGNORE_CASE = 4;
	/** Option of encode: the key ignores accents. */
	public static final int IGNORE_ACCENTS = 16;

	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	public static boolean isBlank(String text) {
		return text == null || text.trim().length() == 0;
	}

	/** The text without its accents. */
	public static String normalize(String text) {
		// NFD splits an accented letter into its base letter and a combining mark, and the mark is
		// removed.
		return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	/** The key under which a text is kept, given the options of the map (seed) and of the call. */
	public static String encode(String text, int seed, int options) {
		// The map's options or the call's can turn an option on; neither can turn one off.
		int mode = seed | options;
		String key = text;
		if ((mode & IGNORE_ACCENTS) != 0) {
			key = normalize(key);
		}
		if ((mode & IGNORE_CASE) != 0) {
			// Locale.ROOT gives the same keys whatever the device language.
			key = key.toLowerCase(Locale.ROOT);
		}
		return key;
	}
}
