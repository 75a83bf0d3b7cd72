/*
 * Integer internal variable made with no argument, returned by createInternalVariable for type ids
 * 5, 9 and 14.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDEntier8;

public final class VarEntier8 extends WDEntier8 {
  @Override public boolean isVariableInterne() {
    return true;
  }
}
