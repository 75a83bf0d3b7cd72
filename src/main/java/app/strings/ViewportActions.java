/*
 * Decodes a public text table at class initialization and uses entries from it as context names
 * and as a message pattern for source and window actions. runScreenToSource and runSourceToScreen
 * each enter a ContextPool context, get a SourceView from openSource and run the matching transfer
 * on it. openWindow wraps WindowOpener in the same enter-and-leave pattern. openSource wraps
 * SourceFactory.create and turns a SourceException into an error report.
 */
package app.strings;

import app.core.context.ContextPool;
import app.core.errors.SourceException;
import app.core.runtime.util.text.message.MessageFormat;
import app.ui.binding.SourceFactory;
import app.ui.window.SourceView;
import app.core.runtime.ui.field.window.WindowModes;
import app.core.runtime.ui.field.window.WindowOpener;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;

import common.lang.text.builder.StringDecoder;

public class ViewportActions
{

    /**
     * The code below reads entries 5, 13, 14 and 19 by index, so reordering or inserting entries
     * changes which text each action uses.
     */
    public static final String texts[] = {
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
   
    /**
     * Only a one-char array gets the XOR with 28 here; longer ones pass through unchanged.
     */
    public static char[] toChars(String s) {
        char[] arr = s.toCharArray();                                 
        
        if (arr.length == 1) {
            arr[0] ^= 28;
        } 
        
        return arr;
    }
   
    // Removes the position-dependent XOR mask, then hands the chars to StringDecoder.
    public static String decode(char[] arr) {
        // For example, index 6 gives 6 % 5 = 1 and so takes key 101.
        for (int i = 0, n = arr.length; i < n; i++) {
            char k;
            switch (i % 5) {
                case 0: 
                    k = 86;
                    break;
                case 1: 
                    k = 101;
                    break;
                case 2: 
                    k = 103;
                    break;
                case 3:  
                    k = 78;
                    break;
                default:
                    k = 28;
                    break;
            }
            arr[i] ^= k;
        }
        
        return StringDecoder.decode(arr);
    }
    
   
    public static void runScreenToSource() {
        WDChaine chaine = new WDChaine();
        WDObjet objet = new WDChaine();
        // The context is named by texts[13] with argument 3, and sortir in the finally block
        // leaves it even when the transfer throws.
        WDContexte contexte = ContextPool.enter(texts[13], 3);
        try {
            // Position 1 is the value openSource puts into its error message if the lookup fails,
            // and both boolean flags go to SourceFactory.create as true.
            openSource(chaine, 1, true, true).screenToSource(objet.getString());
        } finally {
            contexte.sortir();
        }
    }
   
    public static void runSourceToScreen() {
        WDChaine chaine = new WDChaine();
        WDObjet objet = new WDChaine();
        // This mirrors runScreenToSource but uses texts[14] as the context name and sourceToScreen
        // as the transfer.
        WDContexte contexte = ContextPool.enter(texts[14], 3);
        try {
            openSource(chaine, 1, true, true).sourceToScreen(objet.getString());
        } finally {
            contexte.sortir();
        }
    }
   
    /**
     * Being static synchronized, this locks on the ViewportActions class, so concurrent callers
     * open windows one at a time.
     */
    public static synchronized void openWindow(final WDObjet window) {
        // Uses argument 4, where the transfer methods use 3, and the finally block leaves the
        // context even if opening the window fails.
        WDContexte localWDContexte = ContextPool.enter(texts[19], 4);
        try {
            WindowOpener.ouvrirFenetre(window, WindowModes.DEFAULT_MODE, null);
        } finally {
            localWDContexte.sortir();
        }
    }
   
    // Reports a failed lookup through WDErreurManager and returns null.
    public static final SourceView openSource(WDObjet window, final int position, boolean p_Boolean1, boolean p_Boolean2)
    {
        try {
            // The two flags are passed on unchanged, and position is used only when building an
            // error message.
            return SourceFactory.create(window, p_Boolean1, p_Boolean2);
        } catch (SourceException localSourceException) {
            // The first message is texts[5] formatted with the position as text; for example,
            // position 1 becomes "1". The exception's own message follows as the second entry.
            WDErreurManager.signalerErreur(0, new String[] {
                MessageFormat.format(texts[5], String.valueOf(position)),
                localSourceException.getMessage() });
        }
        return null;
    }
}
