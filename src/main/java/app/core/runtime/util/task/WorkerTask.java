package app.core.runtime.util.task;

import threading.UiHandler;

/**
 * A task run on the UI thread after a delay, then again every interval until it is cancelled;
 * onFinished is called once it is cancelled.
 */
public abstract class WorkerTask implements Runnable
{
	public boolean running = false;

	private final int interval;

	public WorkerTask(int interval)
	{
		this.interval = interval;
	}

	/** One run of the task. */
	public abstract void execute();

	public void onFinished()
	{
	}

	public void start(int delay)
	{
		running = true;
		UiHandler.getHandler().postDelayed(this, delay);
	}

	public void cancel()
	{
		running = false;
		UiHandler.getHandler().removeCallbacks(this);
		// onFinished runs on every cancel, including one made before start and a second cancel.
		onFinished();
	}

	@Override
	public void run()
	{
		// A run that was already posted before cancel took effect does nothing.
		if (!running)
		{
			return;
		}
		execute();
		// execute may have cancelled the task, and then it is not posted again.
		if (running)
		{
			UiHandler.getHandler().postDelayed(this, interval);
		}
	}
}
