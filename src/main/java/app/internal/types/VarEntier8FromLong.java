/*
 * Integer internal variable holding a Java long, returned by ofEntier8.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDEntier8;

public final class VarEntier8FromLong extends WDEntier8 {

  public VarEntier8FromLong(long v) {
    super(v);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
