/*
 * Unmasks its own string table at class initialization, with five keys of its own. Its static
 * decodeTableChars and toTableChars hide the TableBase methods with the same signatures, so
 * unqualified calls in this class use these keys. TableBase.lookupStrings is initialized first, as
 * part of the superclass, and keeps the TableBase keys.
 */
package app.strings;

import common.lang.text.builder.StringDecoder;

public class ResourceStrings extends TableBase {

        static {
          // This local array shadows the inherited lookupStrings field. It does not replace or
          // change TableBase.lookupStrings.
          String[] lookupStrings = new String[] {
              decodeTableChars(toTableChars("")),
              decodeTableChars(toTableChars("")),
              decodeTableChars(toTableChars("")),
              decodeTableChars(toTableChars("")),
              decodeTableChars(toTableChars("")),
              decodeTableChars(toTableChars("")),
              decodeTableChars(toTableChars("")),
              decodeTableChars(toTableChars("")),
              decodeTableChars(toTableChars("")),
              decodeTableChars(toTableChars("")),
              decodeTableChars(toTableChars("")),
              decodeTableChars(toTableChars("")),
              decodeTableChars(toTableChars("")),
              decodeTableChars(toTableChars("")),
              decodeTableChars(toTableChars("")),
              decodeTableChars(toTableChars("")),
              decodeTableChars(toTableChars(""))
          };
        }

        /** Démasque une chaîne par XOR sur cinq clés. */
        public static String decodeTableChars(char[] chars) {
          // Keys by position modulo 5: 0 gives 39, 1 gives 114, 2 gives 53, 3 gives 47 and 4 gives
          // 72. For example, index 5 uses 39 again.
          for (int i = 0, len = chars.length; len > i; i++)
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 72 : 47 : 53 : 114 : 39));
          return StringDecoder.decode(chars);
        }

        public static char[] toTableChars(String string) {
          char[] chars = string.toCharArray();
          int len = chars.length;

          // A one-character array is XORed with 72 here, then with 39 by the loop.
          if (len < 2)
            chars[0] = (char) (72 ^ chars[0]);

          return chars;
        }
}
