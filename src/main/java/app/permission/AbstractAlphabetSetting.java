package app.permission;

/** The setting that chooses the alphabet (sort order of texts) of the data files. */
public abstract class AbstractAlphabetSetting {

	/**
	 * Applies the alphabet given to the data files' text order.
	 */
	public abstract void setAlphabet(String alphabet);
}
