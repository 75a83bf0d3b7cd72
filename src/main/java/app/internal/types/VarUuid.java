/*
 * A UUID variable (WDUUID) that reports itself as internal to the runtime.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDUUID;

public final class VarUuid extends WDUUID {
	@Override
	public boolean isVariableInterne() {
		return true;
	}
}
