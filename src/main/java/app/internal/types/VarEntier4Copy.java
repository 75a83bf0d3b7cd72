/*
 * Integer internal variable built from another runtime object through the parent constructor,
 * returned by createVariableFrom for type ids 4 and 8.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public final class VarEntier4Copy extends WDEntier4 {

  public VarEntier4Copy(WDObjet objet) {
    super(objet);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
