/*
 * Integer internal variable holding a Java int, returned by ofEntier4.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDEntier4;

public final class VarEntier4FromInt extends WDEntier4 {

  public VarEntier4FromInt(int v) {
    super(v);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
