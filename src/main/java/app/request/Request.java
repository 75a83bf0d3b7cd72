package app.request;

import android.os.Handler;

/**
 * An operation that is started (execute) and ends later: complete gives its outcome and wakes whoever waits
 * on the request; on failure, error is set first.
 */
public abstract class Request<T> {
	/** Why it failed, null unless it did. */
	public Exception error;
	/** Where its failure is reported; the UI thread when null. */
	public Handler handler;
	public T result;
	public boolean done;

	public abstract void execute();

	/**
	 * Synchronized so that notifyAll wakes threads waiting on this request. Result and done are
	 * set before waking them.
	 */
	public synchronized void complete(T value) {
		result = value;
		done = true;
		notifyAll();
	}
}
