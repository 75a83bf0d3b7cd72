/*
 * Numeric internal variable made with no argument, returned by createInternalVariable for type id
 * 13.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDNumerique;

public final class VarNumerique extends WDNumerique {
  @Override public boolean isVariableInterne() {
    return true;
  }
}
