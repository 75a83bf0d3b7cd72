package app.permission;

import app.ui.window.SourceView;
import app.ui.window.WindowEventListener;
import threading.UiHandler;

public class WindowListener implements WindowEventListener {
	public final WindowResultRequest owner;

	public WindowListener(WindowResultRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onWindowOpened(SourceView source) {
	}

	// The returned value of the window is read on the UI thread
	@Override
	public void onWindowClosed(SourceView source) {
		UiHandler.getHandler().post(new WindowEventRunnable(this, source));
	}
}
