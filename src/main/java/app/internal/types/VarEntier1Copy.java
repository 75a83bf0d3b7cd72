/*
 * Integer internal variable built from another runtime object through the parent constructor,
 * returned by createVariableFrom for type ids 2 and 6.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier1;

public final class VarEntier1Copy extends WDEntier1 {

  public VarEntier1Copy(WDObjet objet) {
    super(objet);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
