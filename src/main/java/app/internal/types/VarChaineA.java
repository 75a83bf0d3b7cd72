/*
 * Internal string variable built from a Java string, which ofChaine returns when the context
 * reports isAnsi.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDChaineA;

public final class VarChaineA extends WDChaineA {
  public VarChaineA(String s) {
    super(s);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
