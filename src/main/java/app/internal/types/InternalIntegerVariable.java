package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier2;

public final class InternalIntegerVariable extends WDEntier2 {
	public InternalIntegerVariable(WDObjet source) {
		super(source);
	}

	@Override
	public boolean isVariableInterne() {
		return true;
	}
}
