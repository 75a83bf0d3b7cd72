/*
 * Integer internal variable built from another runtime object through the parent constructor,
 * returned by createVariableFrom for type ids 5, 9 and 14.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier8;

public final class VarEntier8Copy extends WDEntier8 {

  public VarEntier8Copy(WDObjet objet) {
    super(objet);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
