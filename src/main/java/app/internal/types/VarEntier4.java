/*
 * Integer internal variable made with no argument, returned by createInternalVariable for type ids
 * 4 and 8.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDEntier4;

public final class VarEntier4 extends WDEntier4 {
  @Override public boolean isVariableInterne() {
    return true;
  }
}
