/*
 * Resolves a runtime object to an image control and sets one of its animation parameters inside a
 * runtime context, reporting conversion errors through the runtime error manager. The labels array
 * is built once at class load by passing each literal through prepare and then decode. Its entries
 * supply the context name and the error message pattern. setAnimationImageParam enters the
 * context, converts its argument with getImageControl and leaves the context in a finally block,
 * so the context is exited even when a call throws.
 */
package app.strings;

import app.core.context.ContextPool;
import app.core.errors.ConversionException;
import app.core.errors.ConversionFailure;
import app.core.runtime.util.text.message.MessageFormat;
import app.ui.controls.images.ImageControl;
import app.ui.conversion.ObjectConverter;
import common.lang.text.builder.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

public class AnimationHelper {
    /**
     * Index 3 names the context entered by setAnimationImageParam, and index 1 is the pattern for
     * conversion errors.
     */
    public static final String[] labels = new String[]{decode(prepare("")), decode(prepare("")), decode(prepare("")),
        decode(prepare("")), decode(prepare(""))};

    /**
     * Synchronized on the class, so calls from several threads set parameters one at a time; the
     * value is handed on as an int.
     */
    public static synchronized void setAnimationImageParam(WDObjet control, String parameter, WDObjet value)
    {
        WDContexte context = ContextPool.enter(labels[3]);
        try
        {
            getImageControl(control, 1).setParamAnimationImage(parameter, value.getInt());
            return;
        }
        finally
        {
            context.sortir();
        }
    }

    /**
     * position is the argument number inserted into the error text; on either kind of conversion
     * error the method reports it and returns null.
     */
    public static final ImageControl getImageControl(WDObjet control, int position)
    {
        try
        {
            return (ImageControl)ObjectConverter.convert(control, ImageControl.class);
        }
        catch (ConversionException exception)
        {
            WDErreurManager.signalerErreur(0, new String[]{MessageFormat.format(labels[1], String.valueOf(position)), exception.getMessage()});
            return null;
        }
        catch (ConversionFailure exception)
        {
            WDErreurManager.signalerErreur(0, new String[]{MessageFormat.format(labels[1], String.valueOf(position)), exception.formatMessage(1010)});
         }
        return null;
    }

    /**
     * Only a one-character input is changed here, by XOR with 60, and decode then XORs it again
     * with 0x42; longer input is returned as is.
     */
    public static char[] prepare(String text){
    	char[] array = text.toCharArray();
    	if (array.length < 2)
    		
			array[0] ^=  60;
		
      return array;}

	/**
	 * Works in place: each char at index i is XORed with the mask chosen by i % 5, so index 7
	 * gives 2 and mask 0x2, and the altered array then goes to StringDecoder.
	 */
	public static String decode(char[] array) {
		// XOR with a key that repeats every five characters
		final int length = array.length;
		int mask;
		for (int i = 0; length > i; i++) {
			final char c = array[i];
			switch (i % 5) {
				case 0: {
					mask = 0x42;
					break;
				}
				case 1: {
					mask = 0x24;
					break;
				}
				case 2: {
					mask = 0x2;
					break;
				}
				case 3: {
					mask = 0x6c;
					break;
				}
				default: {
					mask = 0x3c;
				}
			}
			array[i] = (char) (c ^ mask);
		}
		return StringDecoder.decode(array);
	}
}
