/*
 * Procedure internal variable made with no argument, returned by createInternalVariable for type
 * id 61.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDProcedure;

public final class VarProcedure extends WDProcedure {
  @Override public boolean isVariableInterne() {
    return true;
  }
}
