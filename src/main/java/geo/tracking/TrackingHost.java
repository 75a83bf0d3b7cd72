/*
 * Supplies LocationTracker with a Context and the hook finishTracking calls to end the session.
 */
package geo.tracking;

import android.content.Context;

public interface TrackingHost {
	Context getContext();
	void finish();
}
