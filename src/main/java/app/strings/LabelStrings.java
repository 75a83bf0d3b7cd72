/*
 * Unmasks a fixed table of labels once, when the class is initialized. Each entry goes through
 * toLabelChars, then xorDecodeLabels, then StringDecoder.decode. The order matters: a
 * one-character entry is XORed once in toLabelChars and again in the loop.
 */
package app.strings;

import common.lang.text.builder.StringDecoder;

public class LabelStrings {

        static {
          // Runs once during class initialization. An exception from any entry surfaces as
          // ExceptionInInitializerError and leaves the class unusable for the rest of the run.
          String[] lookupStrings = new String[] {
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars("")),
              xorDecodeLabels(toLabelChars(""))
          };
        }

        /** Démasque une chaîne par XOR sur cinq clés. */
        public static String xorDecodeLabels(char[] chars) {
          // The key cycles with the position modulo 5: position 0 gives 84, 1 gives 8, 2 gives
          // 105, 3 gives 11 and 4 gives 102. For example, index 7 (7 % 5 = 2) is XORed with 105.
          // XOR is its own inverse, so the same loop both masks and unmasks, and the caller's
          // array is changed in place.
          for (int i = 0, len = chars.length; len > i; i++)
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 102 : 11 : 105 : 8 : 84));
          return StringDecoder.decode(chars);
        }

        public static char[] toLabelChars(String string) {
          char[] chars = string.toCharArray();
          int len = chars.length;

          // A one-character array is XORed with 102 here and then with 84 by position 0 of the
          // decoding loop. Longer arrays come back unchanged.
          if (len < 2)
            chars[0] = (char) (102 ^ chars[0]);

          return chars;
        }

}
