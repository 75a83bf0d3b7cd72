package app.core.runtime.ui.activity;

import android.app.Activity;
import android.content.Context;

import app.permission.AppContext;

/** The app's current activity, as followed by AppContext. */
public final class ActivityProvider {
	/** The current activity; with inFront, only when it is in front (resumed), else null. */
	public static Activity getActivity(boolean inFront) {
		AppContext app = AppContext.instance;
		// Returns null when there is no AppContext yet. With inFront, it also returns null while
		// the app is not ready.
		if (app == null || (inFront && !app.isReady()))
			return null;
		return app.currentActivity;
	}

	/** The context to start activities and show dialogs with: the current activity, else the app's. */
	public static Context getContext() {
		Activity activity = getActivity(false);
		// The application context is the fallback, and it cannot show dialogs.
		return activity != null ? activity : AppContext.instance.context;
	}
}
