package d.a.a.h.launcher;

/** Seven ordered kinds, numbered 1 to 7 by EnumOrdinalMap. */
public enum Kind {
	/**
	 * Reordering these constants changes the numbers EnumOrdinalMap gives them.
	 */
	FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH
}
