/*
 * Builds an exception whose message comes from a format string decoded once at class load and
 * filled with the short name of a permission.
 */
package app.permission;

import common.lang.text.builder.StringDecoder;
import app.core.runtime.util.text.message.MessageFormat;

public final class PermissionException extends Exception {
	public final static String errorFormat;

	// Decodes the obfuscated message format
	static {
		char[] chars = "".toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x65;
		}
		// Each char is XORed with a key that cycles over five values by position before
		// StringDecoder turns the array into the format.
		for (int i = 0; i < chars.length; i++) {
			int keyIndex = i % 5;
			chars[i] = (char) (chars[i] ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 101 : 85 : 34 : 67 : 78));
		}
		errorFormat = StringDecoder.decode(chars);
	}

	public PermissionException(String permission) {
		// Only the text after the last dot is used, so a.b.CAMERA gives CAMERA; a name without a
		// dot is used whole.
		super(MessageFormat.format(errorFormat, new String[]{permission.lastIndexOf('.') >= 0 ? permission.substring(permission.lastIndexOf('.') + 1) : permission}));
	}
}
