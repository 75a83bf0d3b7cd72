package d.a.a.h.launcher;

/**
 * Class utility for double comparaison.
 *
 */
public class DoubleUtil {
	/**
	 * The epsilon used to test if two doubles are equals.
	 */
	public static double EPSILON = 1.0E-6D;

	/**
	 * Are the two doubles approximatively equals ?
	 * 
	 * @param _d1
	 *            the first double to compare
	 * @param _d2
	 *            the second double to compare
	 * @return <code>true</code> if the two doubles are equals, <code>false</code> otherwise.
	 */
	public static boolean approxEqual(final double _d1, final double _d2) {
		return Math.abs(_d1 - _d2) < EPSILON;
	}
}
