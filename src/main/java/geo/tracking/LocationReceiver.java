/*
 * Carries one fix to WDGeoTracking.setPosition when the broadcast it was registered for arrives,
 * registered by LocationTracker while the app is not ready; it then unregisters itself and clears
 * the AppContext exception, even if setPosition throws.
 */
package geo.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import app.permission.AppContext;

import fr.pcsoft.wdjava.geo.WDGeoTracking;

public class LocationReceiver extends BroadcastReceiver {
	
	public final Location location;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			WDGeoTracking.setPosition(location);
		}
		finally {
			context.unregisterReceiver(this);
			AppContext.instance.setException(null);
		}
	}
	
	public LocationReceiver(LocationTracker tracker, Location location) {
		this.location = location;
	}
	
}
