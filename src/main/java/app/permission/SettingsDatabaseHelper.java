/*
 * Opens the SQLite database named dbStrings[13]. onCreate builds one statement from pieces of
 * dbStrings, and onUpgrade runs dbStrings[1] and then calls onCreate again. buildUri joins
 * dbStrings[0], the app package name, authority and a caller path into a Uri. Its decoder uses its
 * own five-value XOR key.
 */
package app.permission;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import common.lang.text.builder.StringDecoder;

public final class SettingsDatabaseHelper extends SQLiteOpenHelper {
	public final static String authority = decryptString(stringToChars(""));
	public final static String[] dbStrings = {
			decryptString(stringToChars("")),
			decryptString(stringToChars("")),
			decryptString(stringToChars("")),
			decryptString(stringToChars("")),
			decryptString(stringToChars("")),
			decryptString(stringToChars("")),
			decryptString(stringToChars("")),
			decryptString(stringToChars("")),
			decryptString(stringToChars("")),
			decryptString(stringToChars("")),
			decryptString(stringToChars("")),
			decryptString(stringToChars("")),
			decryptString(stringToChars("")),
			decryptString(stringToChars(""))
	};

	public final Uri buildUri(String url) {
		// AppContext.instance must be set before this is called, because the package name is read
		// from it.
		return Uri.parse(dbStrings[0] + AppContext.instance.getPackageName() + "" + authority + "" + url);
	}

	public SettingsDatabaseHelper(Context context) {
		// The version is 100, so an existing database stored at a lower version goes through
		// onUpgrade.
		super(context, dbStrings[13], null, 100);
	}

	public static String decryptString(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int keyIndex = i % 5;
			chars[i] = (char) (chars[i] ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 39 : 38 : 22 : 114 : 44));
		}
		return StringDecoder.decode(chars);
	}

	public static char[] stringToChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x27;
		}
		return chars;
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// The fragments are not joined in index order: the statement is built from pieces 4, 2,
		// 10, 9, 5, 6, 7, 8, 3, 12, 11, and reordering them changes the SQL.
		database.execSQL(dbStrings[4] + dbStrings[2] + "" + dbStrings[10] +
				dbStrings[9] + dbStrings[5] + dbStrings[6] +
				dbStrings[7] + dbStrings[8] + dbStrings[3] +
				dbStrings[12] + dbStrings[11]);
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		database.execSQL(dbStrings[1]);
		onCreate(database);
	}
}
