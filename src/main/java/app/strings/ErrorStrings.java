/*
 * Decodes nine masked literals into an array local to the static initializer, once, when the class
 * first initializes. toChars copies each literal and pre-masks it when it is shorter than two
 * chars. decode XORs each char with a five-step cycling key and passes the array to StringDecoder.
 */
package app.strings;

import common.lang.text.builder.StringDecoder;

public class ErrorStrings
{

    static {
        String[] strings = {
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
    }
   
    /**
     * An array shorter than two chars has its first char XOR-ed with 6 before decode applies the
     * positional keys.
     */
    public static char[] toChars(String s) {
        char[] arr = s.toCharArray();                                 
        
        if (arr.length < 2) {
            arr[0] ^= 6;
        } 
        
        return arr;
    }
   
    // Removes the position-dependent XOR mask, then hands the chars to StringDecoder.
    public static String decode(char[] arr) {
        // Positions 0, 5 and 10 use 13, and positions 4 and 9 use 6.
        for (int i = 0, n = arr.length; i < n; i++) {
            char k;
            switch (i % 5) {
                case 0: 
                    k = 13;
                    break;
                case 1: 
                    k = 108;
                    break;
                case 2: 
                    k = 12;
                    break;
                case 3:  
                    k = 110;
                    break;
                default:
                    k = 6;
                    break;
            }
            arr[i] ^= k;
        }
        
        return StringDecoder.decode(arr);
    }
    
}
