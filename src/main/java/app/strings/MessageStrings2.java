/*
 * Uses the same masked-table scheme as the label table, with its own five keys. Each entry goes
 * through toCharsFromString, then xorDecodeChars, then StringDecoder.decode, once at class
 * initialization.
 */
package app.strings;

import common.lang.text.builder.StringDecoder;

public class MessageStrings2 {

        static {
          String[] lookupStrings = new String[] {
              xorDecodeChars(toCharsFromString("")),
              xorDecodeChars(toCharsFromString("")), xorDecodeChars(toCharsFromString("")),
              xorDecodeChars(toCharsFromString("")), xorDecodeChars(toCharsFromString("")),
              xorDecodeChars(toCharsFromString("")), xorDecodeChars(toCharsFromString("")),
              xorDecodeChars(toCharsFromString(""))
          };
        }

        /** Démasque une chaîne par XOR sur cinq clés. */
        public static String xorDecodeChars(char[] chars) {
          // Keys by position modulo 5: 0 gives 112, 1 gives 8, 2 gives 51, 3 gives 105 and 4 gives
          // 81. For example, index 6 (6 % 5 = 1) uses 8.
          for (int i = 0, len = chars.length; len > i; i++)
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 81 : 105 : 51 : 8 : 112));
          return StringDecoder.decode(chars);
        }

        public static char[] toCharsFromString(String string) {
          char[] chars = string.toCharArray();
          int len = chars.length;

          // A one-character array is XORed with 81 here, then with 112 in the loop.
          if (len < 2)
            chars[0] = (char) (81 ^ chars[0]);

          return chars;
        }

}
