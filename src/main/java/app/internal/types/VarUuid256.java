/*
 * UUID internal variable made with no argument, returned by createInternalVariable for type id
 * 155.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDUUID256;

public final class VarUuid256 extends WDUUID256 {
  @Override public boolean isVariableInterne() {
    return true;
  }
}
