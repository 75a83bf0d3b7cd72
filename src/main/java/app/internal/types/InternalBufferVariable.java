package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;

public final class InternalBufferVariable extends WDBuffer {
	public InternalBufferVariable(WDObjet source) {
		super(source);
	}

	@Override
	public boolean isVariableInterne() {
		return true;
	}
}
