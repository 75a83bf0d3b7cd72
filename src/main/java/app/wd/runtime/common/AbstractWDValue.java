package app.wd.runtime.common;

import fr.pcsoft.wdjava.core.WDObjet;

/** A value that stands for another one (an item of a record, ...). */
public abstract class AbstractWDValue extends WDObjet {

	/** The value this one stands for. */
	public WDObjet getRefProxy() {
		// By default a value stands for itself.
		return this;
	}

	/** Lets go of what the value holds. */
	public void release() {
	}
}
