package threading;

import android.os.Handler;
import android.os.Looper;

/** The handler of the main (UI) thread. */
public final class UiHandler {

	private static Handler handler;

	/**
	 * Made on first use; synchronized so two threads never create two handlers.
	 */
	public static synchronized Handler getHandler() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}

	/** Runs the task now when on the UI thread, else posts it there. */
	public static void execute(Runnable task) {
		// On the UI thread the task runs before this returns; from any other thread it runs later.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			task.run();
		} else {
			getHandler().post(task);
		}
	}
}
