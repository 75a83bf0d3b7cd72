/*
 * Time internal variable built from a source object, returned by createVariableFrom for type id
 * 25.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDHeure;

public final class VarHeureCopy extends WDHeure {

  public VarHeureCopy(WDObjet objet) {
    super(objet);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
