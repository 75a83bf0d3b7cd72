/*
 * Integer internal variable made with no argument, returned by createInternalVariable for type ids
 * 2 and 6.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDEntier1;

public final class VarEntier1 extends WDEntier1 {
  @Override public boolean isVariableInterne() {
    return true;
  }
}
