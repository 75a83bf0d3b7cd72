package common.lang.text.builder;

import java.util.Arrays;

/**
 * Turns the char arrays of the string tables into strings, and joins strings.
 * It holds no key: the arrays it is given are already plain chars.
 */
public final class StringDecoder {

	/** Takes a table's chars into the string pool. */
	public static String decode(char[] chars) {
		// intern() makes equal table strings share one instance.
		return new String(chars).intern();
	}

	/** Wipes chars that are no longer needed. */
	public static void clear(char[] chars) {
		// Zeroes the array in place; strings already made from it keep their chars.
		Arrays.fill(chars, '\0');
	}

	public static String concat(StringBuilder sb, String... parts) {
		for (String part : parts) {
			sb.append(part);
		}
		// Parts are added to what sb already holds; it is not cleared first.
		return sb.toString();
	}
}
