/*
 * An internal integer variable (WDEntier2) made from another value, which goes to the base
 * constructor.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier2;

public final class VarEntier2Copy extends WDEntier2 {
	public VarEntier2Copy(WDObjet source) {
		super(source);
	}

	@Override
	public boolean isVariableInterne() {
		return true;
	}
}
