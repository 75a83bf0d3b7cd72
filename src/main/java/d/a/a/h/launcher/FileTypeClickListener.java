package d.a.a.h.launcher;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

import common.lang.text.builder.StringDecoder;

/**
 * A FileTypeClickListener is an <code>OnClickListener</code> that allow to prompt the user when openning a file with
 * unknown MIME type.<br>
 * 
 *
 */
final public class FileTypeClickListener implements DialogInterface.OnClickListener {

	public static final String[] MIME_TYPES = new String[] { decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")) };

	public final Intent intent;

	public final File file;

	/**
	 * Constructor.
	 * 
	 * @param _intent
	 *            the intent that receives the file and the chosen type.
	 * @param _file
	 *            the file to open.
	 */
	public FileTypeClickListener(final Intent _intent, final File _file) {
		intent = _intent;
		file = _file;
	}

	@Override
	public void onClick(DialogInterface _dialog, int _which) {
		String strIntentType = "";
		switch (_which) {
		case 0:
			strIntentType = MIME_TYPES[1];
			break;
		case 1:
			strIntentType = MIME_TYPES[3];
			break;
		case 2:
			strIntentType = MIME_TYPES[0];
			break;
		case 3:
			strIntentType = MIME_TYPES[2];
			break;
		}
		intent.setDataAndType(PackageLauncher.getFileUri(file), strIntentType);
	}

	public static char[] toXorChars(String s) {
		char c[] = s.toCharArray();
		if (c.length < 2) {
			c[0] = (char) (c[0] ^ '#');
		}
		return c;
	}

	public static String decode(char c[]) {
		final int length = c.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 44;
				break;
			case 1:
				key = 23;
				break;
			case 2:
				key = 4;
				break;
			case 3:
				key = 8;
				break;
			default:
				key = 35;
				break;
			}
			c[i] = (char) (c[i] ^ key);
		}
		return StringDecoder.decode(c);
	}
}
