/*
 * Resolves table controls from runtime WDObjet values and reports failures through
 * WDErreurManager, using a shared string table unmasked at class initialization. updateTable
 * enters a runtime context, gets the control through getControl and redisplays it either by row
 * number or by text. It always leaves the context in finally. lookupStrings is public and read by
 * position, so entries such as 20 and 23 must keep their places.
 */
package app.strings;

import app.core.context.ContextPool;
import app.core.errors.CodedException;
import app.core.errors.SourceException;
import app.core.runtime.util.text.message.MessageFormat;
import app.ui.binding.SourceFactory;
import app.ui.controls.TableControl;
import common.lang.text.builder.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

public class TableBase {

        /** Démasque une chaîne par XOR sur cinq clés. */
        public static String decodeTableChars(char[] chars) {
          for (int i = 0, len = chars.length; len > i; i++) {
            // Keys by position modulo 5: 0 gives 33, 1 gives 47, 2 gives 91, 3 gives 21 and 4
            // gives 91. Positions 2 and 4 share the key 91.
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 91 : 21 : 91 : 47 : 33));
          }
          return StringDecoder.decode(chars);
        }

        public static char[] toTableChars(String string) {
          char[] chars = string.toCharArray();
          int len = chars.length;

          // The test is len == 1, so only a single-character array is pre-XORed with 91. That
          // character is then XORed with 33 by position 0 of the loop.
          if (len == 1)
            chars[0] = (char) (91 ^ chars[0]);

          return chars;
        }

        /**
         * Filled when TableBase is initialized, which also happens before any subclass such as
         * ResourceStrings is initialized. getControl reads index 23 and updateTable reads index
         * 20.
         */
        public static final String[] lookupStrings = new String[] {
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

        /** Résout le champ table désigné ; en cas d'échec, signale l'erreur pour le paramètre position et renvoie null. */
        public static final <T extends TableControl> T getControl(final WDObjet control, final int position,
                                                                  final Class<T> javaCls) {
          // Both failure paths report error code 0 with two strings. The first is
          // lookupStrings[23] with the position filled in, so position 1 becomes "1"; the second
          // is the exception's text.
          try {
            return (T) SourceFactory.resolve(control, javaCls);
          }
          catch (final SourceException exc) {
            WDErreurManager.signalerErreur(0, new String[]{
                MessageFormat.format(lookupStrings[23], String.valueOf(position)), exc
                .getMessage()});
          }
          catch (final CodedException er) {
            // A CodedException is reported through describe(1016) rather than through getMessage.
            WDErreurManager.signalerErreur(0, new String[]{
                MessageFormat.format(lookupStrings[23], String.valueOf(position)), er.describe(1016)
            });
          }

          // Reached only after an error has been signalled, so a null result means the control
          // could not be resolved.
          return null;
        }

        /**
         * synchronized on the TableBase class, so concurrent updateTable calls run one at a time.
         */
        public static synchronized void updateTable(final WDObjet wdTable, final WDObjet wdRowNumber) {
          // The context is named by lookupStrings[20] with the value 12. The wdc.sortir call in
          // finally must pair with this enter, even when resolution or display throws.
          WDContexte wdc = ContextPool.enter(lookupStrings[20], 12);
          try
          {
            final TableControl tableApplication = getControl(wdTable, 1, TableControl.class);

            // A numeric row value selects the int overload of _tableAffiche. Any other value is
            // passed in its string form.
            if(wdRowNumber.isNumerique())
            {
              tableApplication._tableAffiche(wdRowNumber.getInt());
            }
            else
            {
              tableApplication._tableAffiche(wdRowNumber.getString());
            }
          }
          finally
          {
            wdc.sortir();
          }
        }

}
