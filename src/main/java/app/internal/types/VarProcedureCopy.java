/*
 * Procedure internal variable built from another runtime object through the parent constructor,
 * returned by createVariableFrom for type id 61.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDProcedure;

public final class VarProcedureCopy extends WDProcedure {

  public VarProcedureCopy(WDObjet objet) {
    super(objet);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
