/*
 * Builds a table from each Kind constant's ordinal to a fixed number, FIRST to 1 through SEVENTH
 * to 7; slots for other constants stay 0.
 */
package d.a.a.h.launcher;

public class EnumOrdinalMap {
	public static final int[] ORDINAL_MAP = new int[Kind.values().length];
	static {
		// Each entry has its own try, so a NoSuchFieldError on one constant skips only that entry.
		try {
			ORDINAL_MAP[Kind.FIRST.ordinal()] = 1;
		}
		catch (NoSuchFieldError _e) {
		}
		try {
			ORDINAL_MAP[Kind.SECOND.ordinal()] = 2;
		}
		catch (NoSuchFieldError _e) {
		}
		try {
			ORDINAL_MAP[Kind.THIRD.ordinal()] = 3;
		}
		catch (NoSuchFieldError _e) {
		}
		try {
			ORDINAL_MAP[Kind.FOURTH.ordinal()] = 4;
		}
		catch (NoSuchFieldError _e) {
		}
		try {
			ORDINAL_MAP[Kind.FIFTH.ordinal()] = 5;
		}
		catch (NoSuchFieldError _e) {
		}
		try {
			ORDINAL_MAP[Kind.SIXTH.ordinal()] = 6;
		}
		catch (NoSuchFieldError _e) {
		}
		try {
			ORDINAL_MAP[Kind.SEVENTH.ordinal()] = 7;
		}
		catch (NoSuchFieldError _e) {
		}
	}
}
