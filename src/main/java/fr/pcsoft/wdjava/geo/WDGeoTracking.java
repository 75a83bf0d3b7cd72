package fr.pcsoft.wdjava.geo;

import android.location.Location;
import android.util.Log;

import app.core.runtime.util.text.message.MessageFormat;

/**
 * The program's geotracking: the tracker traces its steps here and hands over what it measures.
 * The host of the tracker reads the last position, the state and the delay before the next measure.
 */
public final class WDGeoTracking {
	/** The last measured position, null before the first one. */
	public static Location position;
	/** The error text of the location service, empty while it works. */
	public static String erreur = "";
	/** Minutes to wait before the next measure. */
	public static float delaiMinutes;

	/** Trace of a step of the tracker. */
	public static void tracer(String message, String[] args) {
		// Traces go to the debug log under the tag "GeoTracking".
		Log.d("GeoTracking", MessageFormat.format(message, args));
	}

	/** A position was measured. */
	public static synchronized void setPosition(Location location) {
		// A null location clears the position.
		position = location;
	}

	/** The service is connected, or failed with this text; tells whether positions can be measured. */
	public static synchronized boolean setEtatService(boolean connecte, String texteErreur) {
		// A null error text is stored as empty, so readers never see null.
		erreur = texteErreur == null ? "" : texteErreur;
		// The flag is returned unchanged, and the error text is kept even when connected.
		return connecte;
	}

	/** The next measure is due in this many minutes. */
	public static synchronized void setDelaiMinutes(float minutes) {
		delaiMinutes = minutes;
	}
}
