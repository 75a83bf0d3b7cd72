/*
 * Rectangle internal variable whose four constructor arguments are all 0, returned for type id
 * 151.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDRectangle;

public final class VarRectangle extends WDRectangle {
  public VarRectangle() {
    super(0, 0, 0, 0);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
