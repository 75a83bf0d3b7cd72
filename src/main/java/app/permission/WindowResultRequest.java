/*
 * Opens a window and resolves to the boolean the window returns when it closes.
 */
package app.permission;

import app.request.Request;
import app.ui.window.SourceView;
import threading.UiHandler;

public class WindowResultRequest extends Request<Boolean> {
	public final SourceView window;

	public WindowResultRequest(AppContext owner, SourceView window) {
		super();
		this.window = window;
	}

	@Override
	public void execute() {
		// The listener is attached before the open is posted, so a close that follows is not
		// missed.
		window.ajouterEcouteurFenetre(new WindowListener(this));
		UiHandler.getHandler().post(new OpenWindowRunnable(this));
	}
}
