/*
 * String internal variable built from another runtime object through the parent constructor,
 * returned by createVariableFrom for type ids 17 and 19.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;

public final class VarChaineACopy extends WDChaineA {

  public VarChaineACopy(WDObjet objet) {
    super(objet);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
