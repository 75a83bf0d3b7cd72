/*
 * Wraps one int in a mutable object that callers can share and update.
 */
package d.a.a.h.launcher;

public class IntBox {
	public int value = 0;

	public IntBox(int val) {
		this.value = val;
	}
}
