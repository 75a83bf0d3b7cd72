package app.permission;

import app.core.runtime.ui.field.window.WindowModes;
import app.core.runtime.ui.field.window.WindowOpener;
import fr.pcsoft.wdjava.core.WDObjet;

/** Opens the window of a request on the UI thread. */
public class OpenWindowRunnable implements Runnable {
	public final WindowResultRequest request;

	public OpenWindowRunnable(WindowResultRequest request) {
		this.request = request;
	}

	@Override
	public void run() {
		// request.window must be a WDObjet. It opens in the default mode with no parameters.
		WindowOpener.ouvrirFenetre((WDObjet) request.window, WindowModes.DEFAULT_MODE, new WDObjet[0]);
	}
}
