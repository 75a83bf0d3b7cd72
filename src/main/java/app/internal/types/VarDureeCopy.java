/*
 * Duration internal variable built from a source object, returned by createVariableFrom for type
 * id 27.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDuree;

public final class VarDureeCopy extends WDDuree {

  public VarDureeCopy(WDObjet objet) {
    super(objet);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
