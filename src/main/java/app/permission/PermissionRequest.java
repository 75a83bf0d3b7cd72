/*
 * Asks the user for permissions on behalf of an activity. A request for exactly one permission
 * equal to settingsStrings[0] goes through the system settings screen, checked with
 * Settings.System.canWrite, and WriteSettingsReceiver gets the outcome by broadcast. Any other set
 * goes through ActivityCompat.requestPermissions, with a PermissionResultReceiver registered for
 * settingsStrings[3]. The strings in settingsStrings are decoded once when the class loads.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import app.request.Request;
import common.lang.text.builder.StringDecoder;

public class PermissionRequest extends Request {
	public final static String[] settingsStrings = {
			decryptString(stringToChars("")),
			decryptString(stringToChars("")),
			decryptString(stringToChars("")),
			decryptString(stringToChars("")),
			decryptString(stringToChars(""))
	};
	public final Activity activity;
	public final int requestCode;
	public final String[] permissions;

	public PermissionRequest(AppContext owner, String[] permissions, Activity activity, int requestCode) {
		super();
		this.permissions = permissions;
		this.activity = activity;
		this.requestCode = requestCode;
	}

	/**
	 * XORs each char in place with a key that cycles every five positions, so the caller's array
	 * is changed, then hands it to StringDecoder.
	 */
	public static String decryptString(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int keyIndex = i % 5;
			chars[i] = (char) (chars[i] ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 67 : 17 : 118 : 29 : 78));
		}
		return StringDecoder.decode(chars);
	}

	public static char[] stringToChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x43;
		}
		return chars;
	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void execute() {
		// The settings path needs a one-element array; a longer array holding the same entry goes
		// through the normal permission request.
		if (permissions.length == 1 && permissions[0].equals(settingsStrings[0])) {
			if (!Settings.System.canWrite(activity)) {
				WriteSettingsReceiver receiver = new WriteSettingsReceiver(this);
				activity.registerReceiver(receiver, new IntentFilter(settingsStrings[4]));
				Intent intent = new Intent(settingsStrings[1]);
				// The data URI is settingsStrings[2] followed by this app's package name, so the
				// settings screen is opened for this app.
				intent.setData(Uri.parse(settingsStrings[2] + activity.getPackageName()));
				activity.startActivityForResult(intent, 4110);
			} else {
				// If writing is already allowed, the request completes at once with null and no
				// screen is shown.
				complete(null);
			}
		} else {
			PermissionResultReceiver receiver = new PermissionResultReceiver(this);
			ActivityCompat.requestPermissions(activity, permissions, requestCode);
			activity.registerReceiver(receiver, new IntentFilter(settingsStrings[3]));
		}
	}
}
