package d.a.a.h.launcher;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.mime.FileUtils;
import app.mime.MimeTypes;
import common.lang.text.builder.StringDecoder;
import app.core.runtime.ui.activity.ActivityProvider;
import app.core.runtime.util.text.message.MessageFormat;
import app.core.runtime.util.error.OpenException;

/**
 * Opens URIs and local files through activities, and installs packages.<br>
 * 
 *
 */
public class PackageLauncher {
	public static final String[] STRINGS;
	static {
		FILE_SCHEME = decode(toXorChars(""));
		STRINGS = new String[32];
		STRINGS[0] = decode(toXorChars(""));
		STRINGS[1] = decode(toXorChars(""));
		STRINGS[2] = decode(toXorChars(""));
		STRINGS[3] = decode(toXorChars(""));
		STRINGS[4] = decode(toXorChars(""));
		STRINGS[5] = decode(toXorChars(""));
		STRINGS[6] = decode(toXorChars(""));
		STRINGS[7] = decode(toXorChars(""));
		STRINGS[8] = decode(toXorChars(""));
		STRINGS[9] = decode(toXorChars(""));
		STRINGS[10] = decode(toXorChars(""));
		STRINGS[11] = decode(toXorChars(""));
		STRINGS[12] = decode(toXorChars(""));
		STRINGS[13] = decode(toXorChars(""));
		STRINGS[14] = decode(toXorChars(""));
		STRINGS[15] = decode(toXorChars(""));
		STRINGS[16] = decode(toXorChars(""));
		STRINGS[17] = decode(toXorChars(""));
		STRINGS[18] = decode(toXorChars(""));
		STRINGS[19] = decode(toXorChars(""));
		STRINGS[20] = decode(toXorChars(""));
		STRINGS[21] = decode(toXorChars(""));
		STRINGS[22] = decode(toXorChars(""));
		STRINGS[23] = decode(toXorChars(""));
		STRINGS[24] = decode(toXorChars(""));
		STRINGS[25] = decode(toXorChars(""));
		STRINGS[26] = decode(toXorChars(""));
		STRINGS[27] = decode(toXorChars(""));
		STRINGS[28] = decode(toXorChars(""));
		STRINGS[29] = decode(toXorChars(""));
		STRINGS[30] = decode(toXorChars(""));
		STRINGS[31] = decode(toXorChars(""));
	}

	/**
	 * The scheme whose URIs are opened as local files; also used when the URI has no scheme.
	 */
	public static final String FILE_SCHEME;

	/**
	 * Open the given URI.
	 * 
	 * @param _url
	 *            the URI to open.
	 */
	public final static void openUri(String _url) {
		Intent openIntent = new Intent();
		openIntent.setAction(STRINGS[12]);

		String scheme;
		try {
			int schemeIndex = _url.indexOf(':'); // the end of the scheme inside the URI
			if (schemeIndex >= 0) {
				scheme = _url.substring(0, schemeIndex + 1);
			} else {
				scheme = FILE_SCHEME;
			}

			if (scheme.equalsIgnoreCase(FILE_SCHEME)) { // a local file: we open an activity that handles the MIME type
				// of the file
				if (_url.startsWith(FILE_SCHEME) && _url.length() > FILE_SCHEME.length() + 1) {
					_url = _url.substring(FILE_SCHEME.length() + 1);
				}
				File fileToOpen = FileUtils.getFile(_url);
				openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

				if (!fileToOpen.exists()) {
					throw new OpenException(MessageFormat.format(STRINGS[2], new String[0]));
				}

				// check the MIME type
				String sMimeType = MimeTypes.getMimeType(fileToOpen);
				if (!sMimeType.equals("")) { // If the MIME type is correctly determined
					if (sMimeType.compareToIgnoreCase(STRINGS[4]) == 0) { // a package to install
						installApk(fileToOpen);
						return; // we exit earlier since we don't use anymore the openIntent object for the package
					}
					// the existing MIME type
					openIntent.setDataAndType(getFileUri(fileToOpen), sMimeType);
				} else { // If the MIME type is unknown, we ask to the user how to open the file
					AlertDialog.Builder builder = new AlertDialog.Builder(ActivityProvider.getContext());
					builder.setCancelable(true);
					builder.setTitle(MessageFormat.format(STRINGS[3], new String[0]));
					final int[] resp = new int[] { 0 };
					final String[] choices = new String[] { MessageFormat.format(STRINGS[8], new String[0]),
							MessageFormat.format(STRINGS[9], new String[0]), MessageFormat.format(STRINGS[11], new String[0]),
							MessageFormat.format(STRINGS[13], new String[0]) };
					builder.setItems(choices, new FileTypeClickListener(openIntent, fileToOpen));

					Dialog dialog = builder.create();
					dialog.setOnDismissListener(new DismissListener(resp));
					dialog.show();
					ScreenUtils.processEvents(0L, resp, 3, null);
				}
			} else { // other schemes: the URI is opened directly
				Uri uri = Uri.parse(_url);
				String scheme2 = uri.getScheme();
				if (scheme2.equals(STRINGS[10])) {
					openIntent.setAction(STRINGS[7]);
				} else if ((scheme2.equals(STRINGS[5])
						|| scheme2.equals(STRINGS[1]))) {
					openIntent.setAction(STRINGS[0]);
				}
				openIntent.setData(uri);
			}

			// we start the activity to open the file or the URI
			ActivityProvider.getContext().startActivity(openIntent);

		} catch (ActivityNotFoundException e) {
			throw new OpenException(MessageFormat.format(STRINGS[6], new String[0]));
		}
	}

	/**
	 * The content URI that shares a local file with another app, through the app's FileProvider.
	 * 
	 * @param _file
	 *            the file to share.
	 */
	static Uri getFileUri(File _file) {
		Context context = ActivityProvider.getContext();
		return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", _file);
	}

	/**
	 * Install the given package through a package installer session.
	 * 
	 * @param _apk
	 *            the package file.
	 */
	public static void installApk(File _apk) {
		PackageInstaller.Session session = null;
		try {
			Context context = ActivityProvider.getContext();
			PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
			int sessionId = packageInstaller
					.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));

			session = packageInstaller.openSession(sessionId);

			long sizeBytes = -1;
			InputStream in;
			OutputStream out;
			out = session.openWrite(STRINGS[28], 0, sizeBytes);
			try {
				in = new FileInputStream(_apk);
			} catch (Exception e) {
				out.close();
				throw e;
			}

			try {
				byte[] buffer = new byte[16384];
				int n = 0;
				while ((n = in.read(buffer)) >= 0) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
				out.close();
			}

			String intentName = STRINGS[27];
			// create a pending intent for install session status callback
			Intent intent = new Intent(intentName).setPackage(context.getPackageName());
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(intentName);
			InstallReceiver receiver = new InstallReceiver();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				context.registerReceiver(receiver, intentFilter);
			}
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);

			session.commit(pendingIntent.getIntentSender());
			session.close();
		} catch (Exception e) {
			if (session != null) {
				session.abandon();
			}
			throw new OpenException(MessageFormat.format(STRINGS[29], new String[0]), e.getMessage());
		}
	}

	public static char[] toXorChars(String s) {
		char c[] = s.toCharArray();
		if (c.length < 2) {
			c[0] = (char) (c[0] ^ 'd');
		}
		return c;
	}

	public static String decode(char c[]) {
		final int length = c.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 8;
				break;
			case 1:
				key = 70;
				break;
			case 2:
				key = 44;
				break;
			case 3:
				key = 99;
				break;
			default:
				key = 100;
				break;
			}
			c[i] = (char) (c[i] ^ key);
		}
		return StringDecoder.decode(c);
	}
}
