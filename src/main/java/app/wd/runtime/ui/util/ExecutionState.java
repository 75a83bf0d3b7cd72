package app.wd.runtime.ui.util;

/** Whether the code is running an event now (the table's cell refresh runs its code outside of it). */
public final class ExecutionState
{
	/**
	 * A plain static: its value is shared by every table and window.
	 */
	public static boolean active;
}
