package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDReel;

public final class InternalRealVariable extends WDReel {
	public InternalRealVariable(WDObjet source) {
		super(source);
	}

	@Override
	public boolean isVariableInterne() {
		return true;
	}
}
