package app.ui.window;

/** Told when a window opens and when it closes. */
public interface WindowEventListener {
	/**
	 * Both calls pass the window that opened or closed.
	 */
	void onWindowOpened(SourceView source);

	void onWindowClosed(SourceView source);
}
