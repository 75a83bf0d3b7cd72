package app.core.text.messages;

import app.core.runtime.util.text.message.MessageFormat;

/** The message filling under the name some callers use (see MessageFormat). */
public final class MessageFormatter extends MessageFormat {

	private MessageFormatter() {
	}
}
