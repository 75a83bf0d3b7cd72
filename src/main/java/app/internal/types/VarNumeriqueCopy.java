/*
 * Numeric internal variable built with the no-argument parent constructor and then assigned from
 * the source through setValeur, used for type id 13.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDNumerique;

public final class VarNumeriqueCopy extends WDNumerique {

  public VarNumeriqueCopy(WDObjet objet) {
    setValeur(objet);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
