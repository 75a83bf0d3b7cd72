package app.runtime.core.util.launcher;

import app.core.runtime.util.text.message.MessageFormat;
import d.a.a.h.launcher.StringUtils;

/** The blank test of StringUtils, and the message filling of MessageFormat. */
public final class StringHelper extends MessageFormat {

	public static boolean isBlank(String text) {
		return StringUtils.isBlank(text);
	}
}
