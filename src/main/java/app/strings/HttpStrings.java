/*
 * Decodes a list of masked literals at class initialization, then adjusts a shared HTTP options
 * object from the application settings. Each literal goes through toChars and decode, which XOR
 * its chars with positional keys and pass them to StringDecoder, and the results go into an array
 * local to the static block. The HTTP step runs only when the certificate-config flag is true. It
 * then creates WDVariableHTTP.options if it is null, picking the slot type from SlotSettings, and
 * writes the value 39. Because this sits in a static block, it happens only once, when the class
 * first initializes.
 */
package app.strings;

import app.net.DefaultSlot;
import app.net.SlotSettings;
import app.permission.AppContext;
import app.values.VariableSlot;

import common.lang.text.builder.StringDecoder;

import fr.pcsoft.wdjava.net.http.WDVariableHTTP;

public class HttpStrings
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
        // When the configuration ignores HTTPS certificate errors, create the shared HTTP setting if needed and set it.
        if (AppContext.Settings.CertificateConfig.isIgnoreErreurCertificatHTTPS()) {
            // An existing options object is reused and only gets the new value; the null check
            // makes sure setValeur is always called on a created object.
            if (WDVariableHTTP.options == null) {
                // SlotSettings.useVariableSlot decides the type: VariableSlot with arguments 10,
                // 38 and 8 when it is true, DefaultSlot otherwise.
                WDVariableHTTP.options = SlotSettings.useVariableSlot ? new VariableSlot(10, 38, 8) : new DefaultSlot();
            }
            WDVariableHTTP.options.setValeur(39);
        }
    }    
    /**
     * A one-char input gets its single char XOR-ed with 20 first; longer input reaches decode
     * unchanged.
     */
    public static char[] toChars(String s) {
        char[] arr = s.toCharArray();                                 
        
        if (arr.length < 2) {
            arr[0] ^= 20;
        } 
        
        return arr;
    }
   
    // Removes the position-dependent XOR mask, then hands the chars to StringDecoder.
    public static String decode(char[] arr) {
        // The key is chosen by i % 5; for example, index 8 gives 3 and so key 69.
        for (int i = 0, n = arr.length; i < n; i++) {
            char k;
            switch (i % 5) {
                case 0: 
                    k = 125;
                    break;
                case 1: 
                    k = 44;
                    break;
                case 2: 
                    k = 48;
                    break;
                case 3:  
                    k = 69;
                    break;
                default:
                    k = 20;
                    break;
            }
            arr[i] ^= k;
        }
        
        return StringDecoder.decode(arr);
    }
    
}
