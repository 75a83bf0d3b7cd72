/*
 * Behaves as a plain ArrayList of Object. Its static block runs once, when the class loads: it
 * XORs the characters of a literal with keys 20, 84, 85, 22 and 6, chosen by index mod 5, and
 * hands them to StringDecoder.decode.
 */
package d.a.a.b0.j.items;

import common.lang.text.builder.StringDecoder;

import java.util.ArrayList;

public final class ObjectList extends ArrayList<Object> {
    static {
        char[] chars = "".toCharArray();
        // A one-character array also has its character XORed with 6 before the loop below runs.
        if(chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 6);
        }

        int length = chars.length;

        for(int i = 0; length > i; ++i) {
            char current = chars[i];
            char key;
            switch(i % 5) {
                case 0:
                    key = 20;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 85;
                    break;
                case 3:
                    key = 22;
                    break;
                default:
                    key = 6;
            }

            chars[i] = (char)(current ^ key);
        }

        StringDecoder.decode(chars);
    }
}
