/*
 * Ends a permission request once the user's answer arrives. Each requested permission is checked
 * in order; the first not granted becomes the request's error, and a FailureNotifier posted to the
 * request's handler ends it. When all are granted, it completes at once with a null result.
 */
package app.permission;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import app.request.FailureNotifier;
import threading.UiHandler;

/** Told when the user has answered a permission request: ends it, with an error naming a refused permission. */
public class PermissionResultReceiver extends BroadcastReceiver {
	public final PermissionRequest request;

	public PermissionResultReceiver(PermissionRequest request) {
		this.request = request;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Unregistered before the checks, so a later broadcast cannot end the same request again.
		request.activity.unregisterReceiver(this);
		for (String permission : request.permissions) {
			if (ContextCompat.checkSelfPermission(request.activity, permission) != PackageManager.PERMISSION_GRANTED) {
				request.error = new PermissionException(permission);
				Handler handler = request.handler;
				(handler == null ? UiHandler.getHandler() : handler).post(new FailureNotifier(request));
				return;
			}
		}
		request.complete(null);
	}
}
