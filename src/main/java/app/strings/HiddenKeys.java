/*
 * Has no fields or methods, so its only effect is the single static step below, run once when the
 * class first initializes.
 */
package app.strings;

import common.lang.text.builder.StringDecoder;

public class HiddenKeys
{

    // Unmasks a single char array in place and passes it to StringDecoder.clear.
    static {
        char[] arr = "".toCharArray();
        // An array shorter than two chars gets an extra XOR with 56 on its first char before the
        // cycling loop.
        if (arr.length < 2) arr[0] ^= 56;
        for (int i = 0, n = arr.length; i < n; i++) {
            char k;
            switch (i % 5) {
                case 0: 
                    // Position i takes the key for i % 5, so index 6 uses '8' and index 7 uses
                    // '\023'.
                    k = 'v';    break;
                case 1: 
                    k = '8';    break;
                case 2: 
                    k = '\023';    break;
                case 3:  
                    k = '\031';    break;
                default: 
                    k = '8';    break;
            }
            arr[i] ^= k;
        }
        StringDecoder.clear(arr);
    }
    
}
