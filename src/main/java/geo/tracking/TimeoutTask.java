/*
 * Runs when requestUpdate's 120-second wait passes without a fix: it traces providerKey, sets the
 * next measurement delay to 10 minutes and ends the session through LocationTracker.triggerFinish.
 */
package geo.tracking;

import fr.pcsoft.wdjava.geo.WDGeoTracking;

import common.lang.text.builder.StringDecoder;

public class TimeoutTask implements Runnable {
	
	public static final String providerKey;
	// Decodes the XOR-masked message
	static {
		// Same positional XOR scheme as LocationTracker.unscramble, here with its own five keys
		// cycling by index modulo 5.
		char[] chars = "".toCharArray();
		if (chars.length < 2)
			chars[0] ^= 111;
		int keyLength = chars.length;
		for (int index = 0; keyLength > index; index++) {
			char ascii = chars[index];
			char newAscii = 0;
			switch (index % 5) {
				case 0 :
					newAscii = 20;
					break;
				case 1 :
					newAscii = 10;
					break;
				case 2 :
					newAscii = 106;
					break;
				case 3 :
					newAscii = 17;
					break;
				default :
					newAscii = 111;
					break;
			}
			newAscii = (char) (newAscii ^ ascii);
			chars[index] = newAscii;
		}
		providerKey = StringDecoder.decode(chars);
	}
	
	public final LocationTracker owner;
	
	@Override
	public void run() {
		WDGeoTracking.tracer(providerKey, new String[0]);
		WDGeoTracking.setDelaiMinutes(10.0f);
		LocationTracker.triggerFinish(owner);
	}
	
	public TimeoutTask(LocationTracker locationTracker) {
		super();
		owner = locationTracker;
	}
	
}
