/*
 * Time internal variable made with no argument, returned by createInternalVariable for type id 25.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDHeure;

public final class VarHeure extends WDHeure {
  @Override public boolean isVariableInterne() {
    return true;
  }
}
