/*
 * Internal string variable made with no argument, returned by createInternalVariable for type ids
 * 16 and 81.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDChaineU;

public final class VarChaineU extends WDChaineU {
  @Override public boolean isVariableInterne() {
    return true;
  }
}
