/*
 * Obtains one position through the Google Play services fused location API, hands it to
 * WDGeoTracking, sets the delay before the next measurement and ends the session through the
 * TrackingHost. The constructor connects a GoogleApiClient with this object as its callbacks;
 * onConnected uses the last known location when setEtatService(true, ...) returns true and one
 * exists, and otherwise requestUpdate asks for a single update guarded by a two-minute
 * TimeoutTask. onLocationChanged records the fix in the app preferences, delivers it at once or
 * through a LocationReceiver, and picks the delay from the speed since the previous stored fix.
 * Connection failures go through onConnectionFailed, possibly a ResolutionReceiver, and
 * reportError, which stores the error text and sets a 15-minute delay. The resolving flag and the
 * preference keys taken from labels are the state these paths share.
 */
package geo.tracking;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import common.lang.text.builder.StringDecoder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import app.permission.AppContext;
import threading.UiHandler;
import app.core.runtime.ui.activity.ActivityProvider;

import fr.pcsoft.wdjava.geo.WDGeoTracking;

import java.util.List;

public final class LocationTracker implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	
	/**
	 * Built once at class load by passing each masked literal through prepareChars and then
	 * unscramble; entries are addressed by index as trace messages, preference keys (2, 4, 5, 8,
	 * 9, 19) and broadcast actions (0, 21).
	 */
	public static final String[] labels = {
			unscramble(prepareChars("")),
			unscramble(prepareChars("")),
			unscramble(prepareChars("")),
			unscramble(prepareChars("")),
			unscramble(prepareChars("")),
			unscramble(prepareChars("")),
			
			unscramble(prepareChars("")),
			
			unscramble(prepareChars("")),
			
			unscramble(prepareChars("")),
			
			unscramble(prepareChars("")),
			
			unscramble(prepareChars("")),
			
			unscramble(prepareChars("")),
			
			unscramble(prepareChars("")),
			
			unscramble(prepareChars("")),
			
			unscramble(prepareChars("")),
			
			unscramble(prepareChars("")),
			
			unscramble(prepareChars("")),
			
			unscramble(prepareChars("")),
			unscramble(prepareChars("")),
			
			unscramble(prepareChars("")),
			
			unscramble(prepareChars("")),
			unscramble(prepareChars("")) };
	
	/**
	 * Set while a connection-failure resolution is under way so onConnectionFailed ignores
	 * repeated failures; cleared by reportError, onConnected and ResolutionReceiver.
	 */
	public boolean resolving = false;
	
	public GoogleApiClient client = null;
	public TrackingHost callback = null;
	/**
	 * Posted by requestUpdate and removed by onLocationChanged, so it runs only when no fix
	 * arrives within the 120-second wait.
	 */
	public Runnable timeoutTask = new TimeoutTask(this);
	
	public LocationTracker(TrackingHost trackingHost) {
		WDGeoTracking.tracer(labels[16], new String[0]);
		// Assigned before anything else because reportError calls finishTracking, which may reach
		// host.finish() before this constructor returns.
		callback = trackingHost;
		int googlePlayAvailability = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(trackingHost.getContext());
		if (googlePlayAvailability == ConnectionResult.SUCCESS) {
			WDGeoTracking.tracer(labels[14], new String[0]);
			
			GoogleApiClient.Builder googleApiClientBuilder = new GoogleApiClient.Builder(trackingHost.getContext());
			Preconditions.checkNotNull(this, "");
			googleApiClientBuilder.addConnectionCallbacks(this);
			Preconditions.checkNotNull(this, "");
			googleApiClientBuilder.addOnConnectionFailedListener(this);
			Api<Api.ApiOptions.NoOptions> serviceApi = LocationServices.API;
			Preconditions.checkNotNull(serviceApi, "");
			googleApiClientBuilder.addApi(serviceApi);
			client = googleApiClientBuilder.build();
			if (!(client.isConnected() && client.isConnecting())) {
				WDGeoTracking.tracer(labels[15], new String[0]);
				client.connect();
			}
		}
		else {
			// Play services are unusable, so the session ends at once with the error text and the
			// 15-minute delay.
			reportError(googlePlayAvailability);
		}
	}
	
	public void stopUpdates() {
		WDGeoTracking.tracer(labels[12], new String[0]);
		if (client != null && client.isConnected()) {
			LocationServices.FusedLocationApi.removeLocationUpdates(client, this);
			client.disconnect();
		}
	}
	
	/**
	 * errorCode is a ConnectionResult code; its text is kept under labels[5] until a later
	 * connection or fix removes that key, and the finally block sets the delay and finishes even
	 * if setEtatService throws.
	 */
	public final void reportError(int errorCode) {
		WDGeoTracking.tracer(labels[13], new String[] {});
		resolving = false;
		String errorText = GooglePlayServicesUtilLight.getErrorString(errorCode);
		AppContext context = AppContext.instance;
		SharedPreferences.Editor editor = context.getPreferences().edit();
		editor.putString(labels[5], errorText);
		editor.commit();
		try {
			WDGeoTracking.setEtatService(false, errorText);
		}
		finally {
			WDGeoTracking.setDelaiMinutes(15.0f);
			finishTracking();
		}
	}
	
	@Override
	public void onConnected(Bundle bundle) {
		WDGeoTracking.tracer(labels[17], new String[0]);
		Location mostRecentLocation;
		resolving = false;
		SharedPreferences sessionPreferences = AppContext.instance.getPreferences();
		SharedPreferences.Editor sessionEditor = sessionPreferences.edit();
		// A successful connection drops any error text left by reportError.
		sessionEditor.remove(labels[5]);
		// The start time is written only while the key is absent or 0, so the first connection's
		// time is kept across sessions.
		if (sessionPreferences.getLong(labels[19], 0L) == 0L)
			sessionEditor.putLong(labels[19], System.currentTimeMillis());
		sessionEditor.commit();
		boolean trackingEnabled = WDGeoTracking.setEtatService(true, "");
		if (trackingEnabled) {
			mostRecentLocation = LocationServices.FusedLocationApi.getLastLocation(client);
			if (mostRecentLocation != null) {
				// Returning here skips requestUpdate, so no timeout is posted for this path.
				onLocationChanged(mostRecentLocation);
				return;
			}
		}
		requestUpdate();
	}
	
	// A position came: it is passed on or stored, and the next measure is set from the speed
	@Override
	public void onLocationChanged(Location mostRecentLocation) {
				WDGeoTracking.tracer(labels[10], new String[0]);
				AppContext context = AppContext.instance;
				// Cancels the pending timeout so it cannot also set a delay and finish the
				// session.
				UiHandler.getHandler().removeCallbacks(timeoutTask);
				SharedPreferences appPreferences = context.getPreferences();
				// When this flag is false the fix is neither stored nor delivered and the delay is
				// left unchanged; only finishTracking runs.
				if (appPreferences.getBoolean(labels[9], false)) {
					// Float.MIN_VALUE marks that no earlier fix is stored; the old values are read
					// before the editor overwrites them.
					float previousLatitude = appPreferences.getFloat(labels[4], Float.MIN_VALUE);
					float previousLongitude = appPreferences.getFloat(labels[2], Float.MIN_VALUE);
					long previousTimestamp = appPreferences.getLong(labels[8], 0L);
					long currentTimestamp = System.currentTimeMillis();
					SharedPreferences.Editor appEditor = appPreferences.edit();
					appEditor.remove(labels[5]);
					appEditor.putFloat(labels[4], (float) mostRecentLocation.getLatitude());
					appEditor.putFloat(labels[2], (float) mostRecentLocation.getLongitude());
					appEditor.putLong(labels[8], currentTimestamp);
					appEditor.commit();
					try {
						// Three cases: a ready app gets the fix directly; an app neither ready nor
						// busy gets it through a LocationReceiver on the labels[0] broadcast; a
						// busy app only has it stored in the preferences.
						if (context.isReady())
							WDGeoTracking.setPosition(mostRecentLocation);
						else if (!context.isBusy()) {
							WDGeoTracking.tracer(labels[7], new String[0]);
							Context appContext = context.context;
							BroadcastReceiver wakeUpReceiver = new LocationReceiver(this, mostRecentLocation);
							// Read before the flags change so the launch decision reflects the
							// earlier state.
							boolean appWasRunning = context.isRunning();
							context.flags |= 32;
							appContext.registerReceiver(wakeUpReceiver, new IntentFilter(labels[0]));
							if (!appWasRunning) {
								WDGeoTracking.tracer(labels[6], new String[0]);
								PackageManager pm = context.getPackageManager();
								Intent intent = pm.getLaunchIntentForPackage(appContext.getPackageName());
								// NEW_TASK is needed to start an activity from a non-activity
								// context such as this application context.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
										| Intent.FLAG_ACTIVITY_CLEAR_TOP);
								appContext.startActivity(intent);
							}
						}
					}
					finally {
						// The value passed on depends on the speed in km/h since the previous stored fix
						float updateInterval = 0.5f;
						// With no earlier fix the delay stays 0.5; otherwise the speed picks it:
						// at most 1 km/h gives 10, at most 5 gives 5, at most 20 gives 1, faster
						// keeps 0.5.
						if (previousLatitude != Float.MIN_VALUE && previousLongitude != Float.MIN_VALUE && previousTimestamp > 0L) {
							float[] distanceBetween = new float[1];
							Location.distanceBetween(previousLatitude, previousLongitude,
									mostRecentLocation.getLatitude(),
									mostRecentLocation.getLongitude(),
									distanceBetween);
							long elapsedTime = currentTimestamp - previousTimestamp;
							// Metres over seconds times 3.6 gives km/h: 100 m in 60000 ms is 100 /
							// 60 * 3.6 = 6 km/h, so the delay is 1. With zero elapsed time the
							// result is Infinity or NaN, which fails every test and keeps 0.5.
							float currentSpeed = distanceBetween[0] / (elapsedTime / 1000.0f) * 3.6f;
							if (currentSpeed <= 1)
								updateInterval = 10;
							else if (currentSpeed <= 5)
								updateInterval = 5;
							else if (currentSpeed <= 20)
								updateInterval = 1;
						}
						WDGeoTracking.tracer(labels[3], new String[] {});
						WDGeoTracking.setDelaiMinutes(updateInterval);
					}
				}
				
				finishTracking();
	}
	
	/**
	 * Asks for exactly one balanced-power update; the timeout is posted first, so it fires 120000
	 * ms later unless onLocationChanged removes it.
	 */
	public void requestUpdate() {
		UiHandler.getHandler().postDelayed(timeoutTask, 120000L);
		LocationRequest request = new LocationRequest();
		request.setInterval(1000L);
		request.setFastestInterval(1000L);
		request.setNumUpdates(1);
		request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
		WDGeoTracking.tracer(labels[18], new String[0]);
		LocationServices.FusedLocationApi.requestLocationUpdates(client, request, this);
	}
	
	public final void finishTracking() {
		WDGeoTracking.tracer(labels[11], new String[0]);
		// A null host is skipped, so finishing without a TrackingHost does nothing further.
		TrackingHost host = callback;
		if (host != null)
			host.finish();
	}
	
	@Override
	public void onConnectionSuspended(int i) {
	}
	
	/**
	 * A resolvable failure with an activity available starts the resolution and waits for the
	 * ResolutionReceiver registered on labels[21]; any other failure goes straight to reportError.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		WDGeoTracking.tracer(labels[20], new String[0]);
		if (resolving)
			return;
		resolving = true;
		final int errCode = result.getErrorCode();
		final Activity activity = ActivityProvider.getActivity(true);
		if (result.hasResolution() && activity != null) {
			BroadcastReceiver resolutionReceiver = new ResolutionReceiver(this, errCode, activity);
			activity.registerReceiver(resolutionReceiver, new IntentFilter(labels[21]));
			try {
				result.startResolutionForResult(activity, 4108);
			}
			catch (IntentSender.SendIntentException e) {
				// Sending the resolution failed, so the receiver is dropped and a plain reconnect
				// is tried instead.
				activity.unregisterReceiver(resolutionReceiver);
				client.connect();
			}
		}
		else
			reportError(errCode);
	}
	
	// Removes the XOR mask from an encoded string
	public static String unscramble(char[] chars) {
		int length = chars.length;
		for (int index = 0; length > index; index++) {
			char letter = chars[index];
			switch (index % 5) {
				case 0 :
					letter = (char) (letter ^ 48);
					break;
				case 1 :
					letter = (char) (letter ^ 84);
					break;
				case 2 :
					letter = (char) (letter ^ 73);
					break;
				case 3 :
					letter = (char) (letter ^ 45);
					break;
				default :
					letter = (char) (letter ^ 56);
					break;
			}
			chars[index] = letter;
		}
		return StringDecoder.decode(chars);
	}
	
	/**
	 * Static entry point through which TimeoutTask ends the session.
	 */
	public static void triggerFinish(LocationTracker locationTracker) {
		locationTracker.finishTracking();
	}
	
	/**
	 * An input shorter than two characters also has its first character XORed with '8' before
	 * unscramble applies the positional keys.
	 */
	public static char[] prepareChars(String string) {
		char[] charArray = string.toCharArray();
		if (charArray.length < 2)
			charArray[0] ^= '8';
		return charArray;
	}
	
}
