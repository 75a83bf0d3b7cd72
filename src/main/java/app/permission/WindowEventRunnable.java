/*
 * Posted to the UI thread when a window closes. It reads the window's returned value and completes
 * the owning WindowResultRequest with a boolean.
 */
package app.permission;

import app.ui.window.SourceView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WindowEventRunnable implements Runnable {
	public final SourceView source;
	public final WindowListener listener;

	public WindowEventRunnable(WindowListener listener, SourceView source) {
		this.listener = listener;
		this.source = source;
	}

	@Override
	public void run() {
		WDObjet valeurRenvoyee = ((WDObjet) source).getProp(EWDPropriete.PROP_VALEURRENVOYEE);
		// A missing returned value counts as false, so the request completes in every case.
		listener.owner.complete((valeurRenvoyee != null && valeurRenvoyee.getBoolean()));
	}
}
