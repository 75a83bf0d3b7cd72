/*
 * Internal string variable built from a Java string, which ofChaine returns when the context is
 * not ANSI.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDChaineU;

public final class VarChaineUFromString extends WDChaineU {
  public VarChaineUFromString(String s) {
    super(s);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
