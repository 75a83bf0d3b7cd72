package app.core.errors;

/**
 * Stops the running event and gives the focus to a control; the end of the event catches it
 * quietly. Carries no stack trace: it is a way out, not a failure.
 */
public class ControlException extends RuntimeException {
	private final Object champ;

	public ControlException(Object champ) {
		// No message and no cause, with suppression and the stack trace both turned off, so
		// throwing it costs little.
		super(null, null, false, false);
		this.champ = champ;
	}

	public Object getChamp() {
		return champ;
	}
}
