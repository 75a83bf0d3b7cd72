package app.runtime.core.common;

import app.runtime.core.util.ValueParser;

/** The index turns of ValueParser under the names the table columns use. */
public final class IndexConverter {

	public static int toInternal(int userIndex) {
		return ValueParser.convert(userIndex);
	}

	public static int toExternal(int index) {
		return ValueParser.toUserIndex(index);
	}
}
