package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDProcedure;

/** A procedure to call back later with the parameters of the moment. */
public class WDCallback {
	private final WDProcedure procedure;

	public WDCallback(WDObjet procedure) {
		// The procedure is resolved once, when the callback is made, not at each call.
		this.procedure = procedure.getProcedure();
	}

	public WDObjet execute(WDObjet[] parametres) {
		return procedure.executer(parametres);
	}

	/** Calls the procedure given by a procedure variable or by its name, now. */
	public static WDObjet appeler(WDObjet procedure, int mode, int options, WDObjet[] parametres) {
		return new WDCallback(procedure).execute(parametres);
	}
}
