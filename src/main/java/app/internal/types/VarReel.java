/*
 * Real-number internal variable made with no argument, returned by createInternalVariable for type
 * id 12.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDReel;

public final class VarReel extends WDReel {
  @Override public boolean isVariableInterne() {
    return true;
  }
}
