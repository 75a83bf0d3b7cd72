/*
 * Handles the broadcast carrying the outcome of the resolution started in
 * LocationTracker.onConnectionFailed. RESULT_OK reconnects the owner's client unless it is already
 * connecting or connected, any other value goes to reportError, and the receiver unregisters from
 * its activity in the finally block even if handling throws.
 */
package geo.tracking;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.lang.text.builder.StringDecoder;

public class ResolutionReceiver extends BroadcastReceiver {
	
	public static final String extraKey;
	// Decodes the XOR-masked key of the result extra
	static {
		// Same positional XOR scheme as LocationTracker.unscramble but with its own five keys.
		char[] chars = "".toCharArray();
		if (chars.length < 2)
			chars[0] ^= 47;
		int keyLength = chars.length;
		for (int index = 0; keyLength > index; index++) {
			char ascii = chars[index];
			char newAscii = 0;
			switch (index % 5) {
				case 0 :
					newAscii = 67;
					break;
				case 1 :
					newAscii = 57;
					break;
				case 2 :
					newAscii = 78;
					break;
				case 3 :
					newAscii = 54;
					break;
				default :
					newAscii = 47;
					break;
			}
			newAscii = (char) (newAscii ^ ascii);
			chars[index] = newAscii;
		}
		extraKey = StringDecoder.decode(chars);
	}
	
	/**
	 * Holds the ConnectionResult error code passed by onConnectionFailed, which reportError turns
	 * into error text.
	 */
	public final int requestCode;
	public final Activity activity;
	
	public final LocationTracker owner;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			owner.resolving = false;
			// A missing extra yields 0, which equals Activity.RESULT_CANCELED and is handled as a
			// failure.
			int resolutionResult = intent.getIntExtra(extraKey, 0);
			if (resolutionResult == Activity.RESULT_OK) {
				if (!(owner.client.isConnecting() || owner.client.isConnected()))
					owner.client.connect();
			}
			else
				owner.reportError(requestCode);
		}
		finally {
			activity.unregisterReceiver(this);
		}
	}
	
	public ResolutionReceiver(LocationTracker locationTracker, int requestCode, Activity activity) {
		owner = locationTracker;
		this.requestCode = requestCode;
		this.activity = activity;
	}
	
}
