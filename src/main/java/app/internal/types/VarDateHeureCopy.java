/*
 * Date-time internal variable built from another runtime object through the parent constructor,
 * returned by createVariableFrom for type id 26.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDateHeure;

public final class VarDateHeureCopy extends WDDateHeure {

  public VarDateHeureCopy(WDObjet objet) {
    super(objet);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
