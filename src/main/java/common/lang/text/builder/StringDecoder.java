package common.lang.text.builder;

import java.util.Arrays;

/**
 * Turns the char arrays of the string tables into strings, and joins strings.
 * It holds no key: the arrays it is given are already plain chars.
 */
public final class StringDecoder {

	public static String fromChars(char[] chars) {
		return new String(chars).intern();
	}

	public static String decode(char[] chars) {
		return fromChars(chars);
	}

	public static String decodeChars(char[] chars) {
		return fromChars(chars);
	}

	public static String toText(char[] chars) {
		return fromChars(chars);
	}

	/** Takes a table's chars into the string pool. */
	public static String load(char[] chars) {
		return fromChars(chars);
	}

	public static String decodeInPlace(char[] chars) {
		return fromChars(chars);
	}

	/** Wipes chars that are no longer needed. */
	public static void clear(char[] chars) {
		Arrays.fill(chars, '\0');
	}

	public static StringBuilder builder(String start) {
		return new StringBuilder(start);
	}

	public static StringBuilder newBuilder(String start) {
		return new StringBuilder(start);
	}

	public static String concat(StringBuilder sb, String... parts) {
		for (String part : parts) {
			sb.append(part);
		}
		return sb.toString();
	}
}
