/*
 * Monetary internal variable made with no argument, returned by createInternalVariable for type id
 * 10.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDMonetaire;

public final class VarMonetaire extends WDMonetaire {
  @Override public boolean isVariableInterne() {
    return true;
  }
}
