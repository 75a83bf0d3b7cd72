/*
 * Translates between two numberings of type codes and attaches strings to them. mapCode turns an
 * incoming code into an internal one and mapIndex goes back. lookupString picks the string for an
 * internal code from the decoded table, and isMarked flags a subset of internal codes. parseLabels
 * extracts labels from text with a regular expression also taken from that table, placing each at
 * the index written after its '#'. The compiled pattern is shared static state, built on the first
 * parseLabels call.
 */
package app.db.sql;

import common.lang.text.builder.StringDecoder;
import app.internal.logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextTable {
    /**
     * Decoded once when the class loads. Entry 0 prefixes the warning for unknown codes and entry
     * 23 is the label regular expression. The others are returned by lookupString, some for
     * several codes.
     */
    public static final String[] strings;
    
    static {
        strings = new String[] {
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")) };
    }
    
    /**
     * Returns true for fourteen internal codes, all of which also have a string in lookupString;
     * e.g. mapCode(1) gives 24, which is marked. Any other value gives false.
     */
    public static final boolean isMarked(int type) {
        switch (type) {
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 9:
        case 17:
        case 36:
        case 38:
        case 41:
        case 24:
        case 25:
        case 26:
        case 27:
            return true;
        default:
            return false;
        }
    }
    
    /**
     * Same in-place scheme as the other decoders with its own five-entry key: index i is XORed
     * with key[i % 5], so index 5 reuses the first entry 47.
     */
    public static String xorDecode(char[] cipher) {
        final int len = cipher.length;
        for (int i = 0; i < len; ++i) {
            cipher[i] = (char) (cipher[i] ^ new int[] { 47, 88, 121, 120, 61 }[i % 5]);
        }
        return StringDecoder.decode(cipher);
    }
    
    /**
     * Values shorter than two chars get their first char XORed with 61 before xorDecode applies
     * the key.
     */
    public static char[] toXorChars(String value) {
        char[] out = value.toCharArray();
        if (out.length < 2) {
            out[0] = (char) (out[0] ^ 61);
        }
        return out;
    }
    
    /**
     * Compiled lazily by parseLabels from strings[23] and reused by every later call.
     */
    public static Pattern pattern = null;
    
    /**
     * Expects an internal code as produced by mapCode. Several codes share one string: 24 and 25
     * give strings[11], 4 and 37 give strings[3], 5 and 38 give strings[21], and 30 and 44 to 47
     * give strings[9]. Codes without a case give the empty string.
     */
    public static String lookupString(int id) {
        switch (id) {
        case 2:
            return strings[20];
        case 3:
            return strings[10];
        case 4:
            return strings[3];
        case 5:
            return strings[21];
        case 6:
            return strings[16];
        case 7:
            return strings[17];
        case 9:
            return strings[4];
        case 11:
            return strings[1];
        case 12:
            return strings[7];
        case 14:
            return strings[15];
        case 17:
            return strings[13];
        case 24:
            return strings[11];
        case 25:
            return strings[11];
        case 26:
            return strings[5];
        case 27:
            return strings[14];
        case 28:
            return strings[18];
        case 29:
            return strings[22];
        case 30:
            return strings[9];
        case 34:
            return strings[8];
        case 36:
            return strings[2];
        case 37:
            return strings[3];
        case 38:
            return strings[21];
        case 39:
            return strings[19];
        case 40:
            return strings[12];
        case 41:
            return strings[6];
        case 44:
            return strings[9];
        case 45:
            return strings[9];
        case 46:
            return strings[9];
        case 47:
            return strings[9];
        default:
            return "";
        }
    }
    
    // Unknown codes are logged and fall back to 2.
    public static int mapCode(int code) {
        // Distinct incoming codes can land on one internal code: 16, 18 and 21 all give 30, and 10
        // and 14 both give 14. The fallback 2 is the same value mapCode(2) returns.
        switch (code) {
        case 1:
            return 24;
        case 2:
            return 2;
        case 3:
            return 3;
        case 4:
            return 4;
        case 5:
            return 5;
        case 6:
            return 6;
        case 7:
            return 7;
        case 9:
            return 9;
        case 10:
            return 14;
        case 11:
            return 11;
        case 12:
            return 36;
        case 14:
            return 14;
        case 15:
            return 29;
        case 16:
            return 30;
        case 17:
            return 17;
        case 18:
            return 30;
        case 19:
            return 25;
        case 20:
            return 27;
        case 21:
            return 30;
        case 22:
            return 26;
        case 23:
            return 28;
        case 24:
            return 34;
        case 25:
            return 35;
        case 26:
            return 12;
        case 27:
            return 37;
        case 28:
            return 38;
        case 29:
            return 39;
        case 30:
            return 40;
        case 31:
            return 41;
        case 34:
            return 44;
        case 35:
            return 46;
        case 36:
            return 45;
        case 37:
            return 47;
        case 38:
            return 48;
        default:
            Logger.warn(strings[0] + code);
            return 2;
        }
        
    }
    
    // Reverse direction of mapCode; unknown codes give 0.
    public static int mapIndex(int code) {
        // Where mapCode merges codes, only one comes back: mapIndex(30) is 18, not 16 or 21, and
        // mapIndex(14) is 14, not 10. Round trips hold for the others, e.g. mapCode(26) is 12 and
        // mapIndex(12) is 26.
        switch (code) {
        case 9:
            return 9;
        case 14:
            return 14;
        case 17:
            return 17;
        case 28:
            return 23;
        case 11:
            return 11;
        case 12:
            return 26;
        case 29:
            return 15;
        case 30:
            return 18;
        case 2:
            return 2;
        case 3:
            return 3;
        case 4:
            return 4;
        case 5:
            return 5;
        case 6:
            return 6;
        case 7:
            return 7;
        case 24:
            return 1;
        case 25:
            return 19;
        case 26:
            return 22;
        case 27:
            return 20;
        case 34:
            return 24;
        case 35:
            return 25;
        case 36:
            return 12;
        case 37:
            return 27;
        case 38:
            return 28;
        case 39:
            return 29;
        case 40:
            return 30;
        case 41:
            return 31;
        case 44:
            return 34;
        case 45:
            return 36;
        case 46:
            return 35;
        case 47:
            return 37;
        case 48:
            return 38;
        default:
            return 0;
        }
    }
    
    public static String[] parseLabels(String source) {
        if (pattern == null) pattern = Pattern.compile(strings[23]);
        final ArrayList<String> set = new ArrayList<String>(10);
        final Matcher matcher = pattern.matcher(source);
        // Each search restarts at the end of group 1 of the last match, so the pattern must define
        // that group, and text after the group can belong to the next match.
        for (int start = 0; matcher.find(start); start = matcher.end(1)) {
            String value = matcher.group(1);
            // Duplicates are dropped, keeping the order of first appearance.
            if (value != null && !set.contains(value)) {
                set.add(value);
            }
        }
        // Sized by the number of distinct labels and grown when an index exceeds it. Example:
        // labels a#0 and b#3 start with length 2, and b#3 grows it to 4, giving {a, null, null,
        // b}. Skipped labels still count toward the initial length, which can leave null slots.
        String[] result = new String[set.size()];
        {
            // Each label has the form "name#index" and is stored at that index.
            for (final String value : set) {
                final int at = value.lastIndexOf('#');
                // A '#' at position 0 would leave an empty name, so such labels are skipped like
                // ones without '#'.
                if (at > 0) {
                    final String name = value.substring(0, at);
                    int column = 0;
                    try {
                        column = Integer.parseInt(value.substring(at + 1, value.length()));
                    }
                    catch (NumberFormatException e) {
                        // a non-numeric index falls back to 0
                    }
                    if (column >= result.length) result = Arrays.copyOf(result, column + 1);
                    // A later label with the same index overwrites the earlier name.
                    result[column] = name;
                }
            }
        }
        return result;
    }
}
