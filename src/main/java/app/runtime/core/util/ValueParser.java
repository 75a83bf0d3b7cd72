package app.runtime.core.util;

/** Reads values from option texts, and turns indexes between the user's (from 1) and the code's (from 0). */
public class ValueParser {

	public static int parseInt(String text) {
		// Values beyond int range are cut by the cast to their low 32 bits.
		return (int) parseLong(text);
	}

	public static long parseLong(String text) {
		try {
			// Integer text first; "3.7" fails here, goes through parseDouble and is truncated to
			// 3. Null text throws.
			return Long.parseLong(text.trim());
		} catch (NumberFormatException e) {
			return (long) parseDouble(text);
		}
	}

	public static double parseDouble(String text) {
		try {
			// A comma counts as the decimal point: "2,5" reads as 2.5; unreadable text gives 0.
			return Double.parseDouble(text.trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** "1"/"true" (any case) or a non-zero number is true. */
	public static boolean parseBoolean(String text) {
		if (text == null) {
			return false;
		}
		String t = text.trim();
		// Empty text is false without parsing; "abc" parses to 0, so it is false too.
		return t.equalsIgnoreCase("true") || (!t.isEmpty() && parseDouble(t) != 0);
	}

	/** A query type option: its number, 0 when there is none. */
	public static int parseType(String text) {
		return text == null ? 0 : parseInt(text);
	}

	public static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
		}
		// Upper-case hex, two digits a byte: {0x0A, -1} gives "0AFF".
		return sb.toString().toUpperCase();
	}

	public static String typeName(int type) {
		return String.valueOf(type);
	}

	/** A user's index (from 1) as the code's index (from 0). */
	public static int convert(int userIndex) {
		return userIndex - 1;
	}

	/** A code's index (from 0) as the user's index (from 1). */
	public static int toUserIndex(int index) {
		return index + 1;
	}
}
