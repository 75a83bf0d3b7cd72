package app.values;

import fr.pcsoft.wdjava.core.types.WDEntier4;

/** A setting slot declared with a type, a size and a precision; it holds an integer. */
public class VariableSlot extends WDEntier4 {

	public final int type;
	public final int size;
	public final int precision;

	public VariableSlot(int type, int size, int precision) {
		// Type, size and precision are fixed at construction; only the held integer changes.
		this.type = type;
		this.size = size;
		this.precision = precision;
	}
}
