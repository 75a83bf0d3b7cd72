package app.request;

/** Ends a request whose error is set. */
public class FailureNotifier implements Runnable {
	public final Request request;

	public FailureNotifier(Request request) {
		this.request = request;
	}

	@Override
	public void run() {
		// The result is null, so waiters read request.error to learn of the failure.
		request.complete(null);
	}
}
