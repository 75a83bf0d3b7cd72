/*
 * Plays a window's closing animation when its activity finishes, then removes itself from that
 * window so it acts once. TransitionUtils.applyTransition registers it with the transition code to
 * use at finish, and every other activity callback does nothing.
 */
package app.ui.animation;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;

import app.core.runtime.ui.activity.ActivityHost;
import app.core.runtime.ui.activity.ActivityListener;

public final class ActivityTransitionListener
	implements ActivityListener {
	/**
	 * Transition code passed to TransitionUtils.getTransitionAnimId; -1 leaves both animation ids
	 * at 0.
	 */
	public final int transitionId;
	public final ActivityHost activityHost;

	public ActivityTransitionListener(int transitionId, ActivityHost activityHost) {
		this.transitionId = transitionId;
		this.activityHost = activityHost;
	}

	@Override
	public void onFinish(Activity activity) {
		try {
			int enterId = 0;
			int exitId = 0;
			Resources res = activity.getResources();
			final int id = transitionId;
			if (id != -1) {
				// Both ids come from the same code, one for the entering animation and one for the
				// exiting animation.
				enterId = TransitionUtils.getTransitionAnimId(res, transitionId, true);
				exitId = TransitionUtils.getTransitionAnimId(res, transitionId, false);
			}

			if (enterId >= 0 && exitId >= 0) {
				activity.overridePendingTransition(enterId, exitId);
			}
		} finally {
			// Runs in finally so that the listener is removed even if the resource lookup throws.
			if (activityHost != null && activityHost.getWindow() != null) {
				activityHost.getWindow().supprimerEcouteurActivite(this);
			}
		}
	}

	// Non exploité
	@Override
	public void onNewIntent(Activity activity, Intent intent) {
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void onLowMemory(Activity activity) {
	}

	@Override
	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onSelectOption(Activity activity, MenuItem item) {
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onSaveInstanceState(Activity activity, Bundle outState) {
	}
}
