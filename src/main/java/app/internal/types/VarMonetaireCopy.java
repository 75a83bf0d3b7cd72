/*
 * Monetary internal variable built with the no-argument parent constructor and then assigned from
 * the source through setValeur, used for type id 10.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

public final class VarMonetaireCopy extends WDMonetaire {

  public VarMonetaireCopy(WDObjet objet) {
    setValeur(objet);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
