/*
 * Internal buffer variable built from a byte array, returned by ofBuffer.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDBuffer;

public final class VarBuffer extends WDBuffer {

  public VarBuffer(byte[] c) {
    super(c);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
