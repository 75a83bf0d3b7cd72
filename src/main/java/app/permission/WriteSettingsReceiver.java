package app.permission;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;

import app.request.FailureNotifier;
import common.lang.text.builder.StringDecoder;
import threading.UiHandler;

public class WriteSettingsReceiver extends BroadcastReceiver {
	public final static String permissionMessage;
	public final PermissionRequest request;

	// Decodes the obfuscated message
	static {
		char[] chars = "".toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x67;
		}
		for (int i = 0; i < chars.length; i++) {
			int keyIndex = i % 5;
			chars[i] = (char) (chars[i] ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 103 : 122 : 91 : 101 : 6));
		}
		permissionMessage = StringDecoder.decode(chars);
	}

	public WriteSettingsReceiver(PermissionRequest request) {
		this.request = request;
	}

	/**
	 * This method is called when the BroadcastReceiver is receiving an Intent broadcast.
	 *
	 * @param context The Context in which the receiver is running.
	 * @param intent  The Intent being received.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if (Settings.System.canWrite(request.activity)) {
			request.complete(null);
		} else {
			request.error = new PermissionException(permissionMessage);
			Handler handler = request.handler;
			(handler == null ? UiHandler.getHandler() : handler).post(new FailureNotifier(request));
		}
	}
}
