/*
 * Date-time internal variable made with no argument, returned by createInternalVariable for type
 * id 26.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDDateHeure;

public final class VarDateHeure extends WDDateHeure {
  @Override public boolean isVariableInterne() {
    return true;
  }
}
