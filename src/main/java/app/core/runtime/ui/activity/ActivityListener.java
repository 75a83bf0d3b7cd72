package app.core.runtime.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

/** Follows the life of a window's activity. */
public interface ActivityListener
{
	/**
	 * Each callback is given the activity it concerns, so one listener can follow several
	 * activities.
	 */
	void onCreate(Activity activity, Bundle savedInstanceState);

	void onStart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	/** The activity has just been finished. */
	void onFinish(Activity activity);

	void onNewIntent(Activity activity, Intent intent);

	void onLowMemory(Activity activity);

	void onConfigurationChanged(Activity activity, Configuration newConfig);

	/**
	 * The result of an activity started for a result, with the codes as Android passes them.
	 */
	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onSelectOption(Activity activity, MenuItem item);

	void onSaveInstanceState(Activity activity, Bundle outState);

	/** True when the listener handled the back key. */
	boolean onBackPressed();
}
