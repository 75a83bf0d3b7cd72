/*
 * Wraps a WDReel built from a source object and always reports itself as an internal variable.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDReel;

public final class VarReelCopy extends WDReel {
	public VarReelCopy(WDObjet source) {
		super(source);
	}

	@Override
	public boolean isVariableInterne() {
		return true;
	}
}
