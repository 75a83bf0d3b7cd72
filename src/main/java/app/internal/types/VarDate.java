/*
 * Date internal variable built from a source object, returned by createVariableFrom for type id
 * 24.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;

public final class VarDate extends WDDate {

  public VarDate(WDObjet objet) {
    super(objet);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
