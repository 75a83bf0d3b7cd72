/*
 * Fills a 48-slot array local to the static block when the class first initializes, one slot per
 * statement. Each value comes from toChars and then decode. toChars copies the literal and XORs a
 * one-char copy with 73. decode XORs every char with a key chosen by its position modulo five and
 * hands the array to StringDecoder. Slots are addressed by explicit index rather than by
 * initializer order, so each line must name its own slot.
 */
package app.strings;

import common.lang.text.builder.StringDecoder;

public class ScratchStrings
{

    static {
        // The size 48 is the highest index assigned below (47) plus one; a store past index 47
        // would throw ArrayIndexOutOfBoundsException unless this size is raised.
        String[] strings = new String[48];
        decode(toChars(""));
        // The index chooses the slot, and the line order only fixes the order in which the decode
        // calls run.
        strings[0] = decode(toChars(""));
        strings[1] = decode(toChars(""));
        strings[2] = decode(toChars(""));
        strings[3] = decode(toChars(""));
        strings[4] = decode(toChars(""));
        strings[5] = decode(toChars(""));
        strings[6] = decode(toChars(""));
        strings[7] = decode(toChars(""));
        strings[8] = decode(toChars(""));
        strings[9] = decode(toChars(""));
        strings[10] = decode(toChars(""));
        strings[11] = decode(toChars(""));
        strings[12] = decode(toChars(""));
        strings[13] = decode(toChars(""));
        strings[14] = decode(toChars(""));
        strings[15] = decode(toChars(""));
        strings[16] = decode(toChars(""));
        strings[17] = decode(toChars(""));
        strings[18] = decode(toChars(""));
        strings[19] = decode(toChars(""));
        strings[20] = decode(toChars(""));
        strings[21] = decode(toChars(""));
        strings[22] = decode(toChars(""));
        strings[23] = decode(toChars(""));
        strings[24] = decode(toChars(""));
        strings[25] = decode(toChars(""));
        strings[26] = decode(toChars(""));
        strings[27] = decode(toChars(""));
        strings[28] = decode(toChars(""));
        strings[29] = decode(toChars(""));
        strings[30] = decode(toChars(""));
        strings[31] = decode(toChars(""));
        strings[32] = decode(toChars(""));
        strings[33] = decode(toChars(""));
        strings[34] = decode(toChars(""));
        strings[35] = decode(toChars(""));
        strings[36] = decode(toChars(""));
        strings[37] = decode(toChars(""));
        strings[38] = decode(toChars(""));
        strings[39] = decode(toChars(""));
        strings[40] = decode(toChars(""));
        strings[41] = decode(toChars(""));
        strings[42] = decode(toChars(""));
        strings[43] = decode(toChars(""));
        strings[44] = decode(toChars(""));
        strings[45] = decode(toChars(""));
        strings[46] = decode(toChars(""));
        strings[47] = decode(toChars(""));
    }                           
   
    /**
     * The copy from toCharArray is what decode changes, so the literal stays untouched; only the
     * one-char case gets the extra 73.
     */
    public static char[] toChars(String s) {
        char[] arr = s.toCharArray();                                 
        
        if (arr.length < 2) {
            arr[0] ^= 73;
        } 
        
        return arr;
    }
   
    // Removes the position-dependent XOR mask, then hands the chars to StringDecoder.
    public static String decode(char[] arr) {
        // The key cycle is 74, 119, 99, 13, 73; for example, position 12 gives 12 % 5 = 2 and so
        // key 99.
        for (int i = 0, n = arr.length; i < n; i++) {
            char k;
            switch (i % 5) {
                case 0: 
                    k = 74;
                    break;
                case 1: 
                    k = 119;
                    break;
                case 2: 
                    k = 99;
                    break;
                case 3:  
                    k = 13;
                    break;
                default:
                    k = 73;
                    break;
            }
            arr[i] ^= k;
        }
        
        return StringDecoder.decode(arr);
    }
    
}
