package d.a.a.h.launcher;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import app.core.runtime.ui.field.window.WindowOpener;

/** Screen helpers. */
public final class ScreenUtils {
	/** Thrown inside the loop to leave a modal wait. */
	private static final class EndOfWait extends RuntimeException {
	}

	/**
	 * A modal wait: handles the messages of the calling thread's loop until done[0] is set or timeout ms
	 * have passed (0: no limit). Android's loop does not sort events by kind or source.
	 */
	public static void processEvents(long timeout, final int[] done, int kinds, Object source) {
		// A handler on the caller's own looper, so the check runs between that thread's messages.
		final Handler handler = new Handler(Looper.myLooper());
		// Long.MAX_VALUE stands for no limit. uptimeMillis does not advance during deep sleep.
		final long end = timeout > 0 ? SystemClock.uptimeMillis() + timeout : Long.MAX_VALUE;
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Throwing is how the nested Looper.loop is left; the exception is caught just
				// below.
				if (done[0] != 0 || SystemClock.uptimeMillis() >= end)
					throw new EndOfWait();
				// Checks every 20 ms, so the wait ends up to 20 ms after done[0] is set.
				handler.postDelayed(this, 20);
			}
		});
		try {
			Looper.loop();
		}
		catch (EndOfWait e) {
		}
	}

	/** Asks the window on top to draw itself again. */
	public static void requestRedraw() {
		WindowOpener fenetre = WindowOpener.getFenetreCourante();
		View vue = fenetre != null ? fenetre.getVue() : null;
		if (vue != null)
			vue.invalidate();
	}

	/** Lays out the window on top now, so its views' sizes can be read (tombola: row heights). */
	public static void prepare() {
		WindowOpener fenetre = WindowOpener.getFenetreCourante();
		View vue = fenetre != null ? fenetre.getVue() : null;
		// Measures at the current size, and only when a layout is pending.
		if (vue != null && vue.isLayoutRequested())
			vue.measure(View.MeasureSpec.makeMeasureSpec(vue.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(vue.getHeight(), View.MeasureSpec.EXACTLY));
	}
}
