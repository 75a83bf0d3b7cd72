/*
 * Real-number internal variable holding a Java double, returned by ofReel.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDReel;

public final class VarReelFromDouble extends WDReel {

  public VarReelFromDouble(double v) {
    super(v);
  }

  @Override public boolean isVariableInterne() {
    return true;
  }
}
