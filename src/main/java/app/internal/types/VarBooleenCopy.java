/*
 * Boolean internal variable built from another runtime object through the parent constructor,
 * returned by createVariableFrom for type id 1.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;

public final class VarBooleenCopy extends WDBooleen {

  public VarBooleenCopy(WDObjet objet) {
    super(objet);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
