package d.a.a.h.launcher;

import android.content.DialogInterface;

/** Marks in its holder that a dialog was closed. */
public class DismissListener implements DialogInterface.OnDismissListener {
	/**
	 * Only slot 0 is used; processEvents polls the same array to know when to stop.
	 */
	public final int[] holder;

	public DismissListener(int[] holder) {
		this.holder = holder;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Any non-zero value ends a processEvents wait on this same array.
		holder[0] = 1;
	}
}
