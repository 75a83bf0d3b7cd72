package app.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * The running app: its context, preferences and state. The launcher makes it at the app's start;
 * it follows the app's activities to tell whether the app runs and is in front.
 */
public final class AppContext implements Application.ActivityLifecycleCallbacks {
	/**
	 * Set by each new AppContext, so the last one made is the one used.
	 */
	public static AppContext instance;

	public final Context context;
	/** State bits; 32: the app is being woken to take a measured position. */
	public int flags;
	/** The error left by code run outside of a window's event, null when none. */
	public WDException exception;
	/** The last activity created or resumed, null once it is destroyed. */
	public Activity currentActivity;
	/**
	 * created counts creations minus destructions; resumed counts resumes minus pauses. Both rest
	 * on the callbacks received since registration.
	 */
	private int created;
	private int resumed;

	public AppContext(Application application) {
		context = application;
		// Activities created before registration are not counted.
		application.registerActivityLifecycleCallbacks(this);
		instance = this;
	}

	public String getPackageName() {
		return context.getPackageName();
	}

	public PackageManager getPackageManager() {
		return context.getPackageManager();
	}

	public SharedPreferences getPreferences() {
		// One preferences file named after the package, private to the app.
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	/** An activity of the app exists. */
	public boolean isRunning() {
		return created > 0;
	}

	/** An activity of the app is in front: code can run in it now. */
	public boolean isReady() {
		return resumed > 0;
	}

	/** The app is already being woken for a position. */
	public boolean isBusy() {
		return (flags & 32) != 0;
	}

	public void setException(WDException e) {
		exception = e;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle state) {
		created++;
		// The latest activity created or resumed replaces the one held.
		this.currentActivity = activity;
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		created--;
		// Destroying any other activity leaves currentActivity as it is.
		if (this.currentActivity == activity)
			this.currentActivity = null;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		resumed++;
		this.currentActivity = activity;
		// An activity is in front now, so the wake for a position, bit 32, is over.
		flags &= ~32;
	}

	@Override
	public void onActivityPaused(Activity activity) {
		// Pausing leaves currentActivity as it is.
		resumed--;
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle state) {
	}

	/** Whether the app's session is active. */
	public boolean active = true;

	public void setActive(boolean active) {
		this.active = active;
	}

	/** The app's cache folder. */
	public java.io.File getCacheDir() {
		return context.getCacheDir();
	}

	/** The app's settings. */
	public static final class Settings {
		/** How HTTPS certificates are checked. */
		public static final class CertificateConfig {
			/** Set when the project accepts HTTPS certificate errors. */
			public static boolean ignoreErreurCertificatHTTPS;

			public static boolean isIgnoreErreurCertificatHTTPS() {
				return ignoreErreurCertificatHTTPS;
			}
		}
	}

	/** Ends the application: every window closes. */
	public void terminate(boolean force) {
		app.core.runtime.ui.field.window.WindowOpener.terminer();
	}

	/** The device is a television. */
	public boolean isTelevision() {
		// uiMode holds several fields; only its type bits are compared.
		return (context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_TYPE_MASK)
			== android.content.res.Configuration.UI_MODE_TYPE_TELEVISION;
	}

	/** The device is a watch. */
	public boolean isMontre() {
		return (context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_TYPE_MASK)
			== android.content.res.Configuration.UI_MODE_TYPE_WATCH;
	}

	/** The device has a large screen (a tablet). */
	public boolean isTablette() {
		// Size values are ordered, so both large and extra-large screens count.
		return (context.getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK)
			>= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
