/*
 * Derives two strings at class initialization with its own prepare and decode, which hide the
 * static methods of the same name in BaseStrings.
 */
package app.strings;

import common.lang.text.builder.StringDecoder;

public class ListStrings extends BaseStrings {
	static {
		String[] strings = { decode(prepare("")), decode(prepare("")) };
	}

	/**
	 * Only a one-character input changes, by XOR with 56.
	 */
	public static char[] prepare(String text){
		char[] array = text.toCharArray();
		if (array.length < 2)
			
				array[0] ^=  56;
			
      return array;}

	/**
	 * Key positions 0 and 3 share the mask 0x7e, so index 8 gets the same mask as index 0.
	 */
	public static String decode(char[] array) {
		// XOR with a key that repeats every five characters
		final int length = array.length;
		int mask;
		for (int i = 0; length > i; i++) {
			final char c = array[i];
			switch (i % 5) {
				case 0: {
					mask = 0x7e;
					break;
				}
				case 1: {
					mask = 0x62;
					break;
				}
				case 2: {
					mask = 0xc;
					break;
				}
				case 3: {
					mask = 0x7e;
					break;
				}
				default: {
					mask = 0x38;
				}
			}
			array[i] = (char) (c ^ mask);
		}
		return StringDecoder.decode(array);
	}
}
