/*
 * String internal variable built from another runtime object through the parent constructor,
 * returned by createVariableFrom for type ids 16 and 81.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public final class VarChaineUCopy extends WDChaineU {

  public VarChaineUCopy(WDObjet objet) {
    super(objet);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
