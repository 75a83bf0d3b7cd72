/*
 * Internal string variable made with no argument, returned by createInternalVariable for type ids
 * 17 and 19.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDChaineA;

public final class VarChaineAAlt extends WDChaineA {
  @Override public boolean isVariableInterne() {
    return true;
  }
}
