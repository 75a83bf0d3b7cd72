/*
 * Point internal variable that starts at (0, 0), returned for type id 150.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDPoint;

public final class VarPoint extends WDPoint {
  public VarPoint() {
    super(0, 0);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
