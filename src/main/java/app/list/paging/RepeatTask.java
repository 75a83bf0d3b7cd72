/*
 * Scrolls the host to its end on each run and re-posts itself through the UI handler after
 * host.fastThresholdMs while running is true. stop only clears the flag, so the run already posted
 * still executes once but does not reschedule.
 */
package app.list.paging;

import threading.UiHandler;

public class RepeatTask implements Runnable
{
	public boolean running;

	public final PagedListView host;

	public RepeatTask(PagedListView host)
	{
		this.running = false;
		this.host = host;
	}

	public void stop()
	{
		this.running = false;
	}

	@Override
	public void run()
	{
		host.scrollToEnd();

		if (running)
			UiHandler.getHandler().postDelayed(this, host.fastThresholdMs);
	}
}
