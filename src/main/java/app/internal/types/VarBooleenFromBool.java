/*
 * Boolean internal variable holding a Java boolean, returned by ofBooleen.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDBooleen;

public final class VarBooleenFromBool extends WDBooleen {

  public VarBooleenFromBool(boolean b) {
    super(b);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
