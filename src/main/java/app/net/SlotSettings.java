package app.net;

/** How setting slots are made. */
public final class SlotSettings {

	/** Slots are typed variables (VariableSlot) rather than plain integers (DefaultSlot). */
	public static boolean useVariableSlot;
}
