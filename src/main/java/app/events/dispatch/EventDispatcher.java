package app.events.dispatch;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDProcedure;

/** Runs the procedures that events name. */
public final class EventDispatcher {

	/**
	 * The one shared instance; the constructor is private.
	 */
	private static final EventDispatcher INSTANCE = new EventDispatcher();

	private EventDispatcher() {
	}

	public static EventDispatcher instance() {
		return INSTANCE;
	}

	/** Runs the procedure named for an event of that kind, with its parameters (none when null). */
	public WDObjet dispatch(int event, String procedure, WDObjet[] parameters, int options) {
		// A procedure is made from its name on each call. Null parameters are passed as an empty
		// array.
		return new WDProcedure(new WDChaine(procedure)).executer(parameters == null ? new WDObjet[0] : parameters);
	}
}
