package app.wd.runtime.common.context;

/** Makes HF contexts. */
public interface HfContextSupplier {

	/**
	 * Gives a context the HF data layer works in.
	 */
	HfContext createContext();
}
