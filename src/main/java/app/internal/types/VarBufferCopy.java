/*
 * Wraps a WDBuffer built from a source object and always reports itself as an internal variable.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;

public final class VarBufferCopy extends WDBuffer {
	public VarBufferCopy(WDObjet source) {
		super(source);
	}

	@Override
	public boolean isVariableInterne() {
		return true;
	}
}
