/*
 * Date internal variable made with no argument, returned by createInternalVariable for type id 24.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDDate;

public final class VarDateVar extends WDDate {
  @Override public boolean isVariableInterne() {
    return true;
  }
}
