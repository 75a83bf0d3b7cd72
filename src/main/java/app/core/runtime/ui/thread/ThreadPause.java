package app.core.runtime.ui.thread;

/** Gives the hand to the other threads while the current one waits. */
public final class ThreadPause
{
	/** Pauses the given milliseconds; a negative delay only lets the other threads run. */
	public static void pause(int milliseconds)
	{
		if (milliseconds < 0)
		{
			Thread.yield();
			return;
		}
		try
		{
			Thread.sleep(milliseconds);
		}
		catch (InterruptedException e)
		{
			// Restores the interrupt flag so that callers can still see the interruption. The
			// pause ends early.
			Thread.currentThread().interrupt();
		}
	}
}
