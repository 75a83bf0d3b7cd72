/*
 * Internal buffer variable made with no argument, returned by createInternalVariable for type ids
 * 28 and 30.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDBuffer;

public final class VarBufferEmpty extends WDBuffer {
  @Override public boolean isVariableInterne() {
    return true;
  }
}
