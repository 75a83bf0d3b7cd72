/*
 * Boolean value that reports itself as internal, returned by createInternalVariable for type id 1.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDBooleen;

public final class VarBooleen extends WDBooleen {
  @Override public boolean isVariableInterne() {
    return true;
  }
}
