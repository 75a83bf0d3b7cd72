/*
 * Builds a public string table once, when the class initializes. Each literal goes through
 * toChars, which copies it and pre-masks a one-char literal, and then through decode, which XORs
 * every char with a key picked by its position and passes the array to StringDecoder. Entries are
 * stored in the order they are written, so a caller's index selects a fixed entry.
 */
package app.strings;

import common.lang.text.builder.StringDecoder;

public class ConstantStrings
{

    /**
     * An entry's index is its position in this initializer, so inserting or removing an entry
     * shifts every later index.
     */
    public static final String strings[] = {
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
    };
   
    /**
     * toCharArray gives a fresh array, so decode's in-place XOR never touches the literal; only a
     * one-char array gets the extra XOR with 82, and longer ones pass through unchanged.
     */
    public static char[] toChars(String s) {
        char[] arr = s.toCharArray();                                 
        
        if (arr.length == 1) {
            arr[0] ^= 82;
        } 
        
        return arr;
    }
   
    // Removes the position-dependent XOR mask, then hands the chars to StringDecoder.
    public static String decode(char[] arr) {
        // The key repeats every five positions; for example, index 7 gives 7 % 5 = 2 and so takes
        // key 54.
        for (int i = 0, n = arr.length; i < n; i++) {
            char k;
            switch (i % 5) {
                case 0: 
                    k = 38;
                    break;
                case 1: 
                    k = 53;
                    break;
                case 2: 
                    k = 54;
                    break;
                case 3:  
                    k = 72;
                    break;
                default:
                    k = 82;
                    break;
            }
            arr[i] ^= k;
        }
        
        return StringDecoder.decode(arr);
    }
    
}
