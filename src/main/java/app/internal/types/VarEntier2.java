/*
 * An integer variable (WDEntier2) that reports itself as internal to the runtime.
 */
package app.internal.types;

import fr.pcsoft.wdjava.core.types.WDEntier2;

public final class VarEntier2 extends WDEntier2 {
	@Override
	public boolean isVariableInterne() {
		return true;
	}
}
