package app.runtime.core.common.resource.message;

import app.core.runtime.util.text.message.MessageFormat;
import fr.pcsoft.wdjava.core.WDObjet;
import runtime.base.lib.functions.DbHelper;

/** Message texts: filled texts (see MessageFormat) and the last database error's details. */
public final class Messages extends MessageFormat {

	/** A detail of the last database error (1070 its message, 1089 ...), as the H functions give it. */
	public static WDObjet get(int info) {
		// Nothing is kept here; each call asks DbHelper about the latest error.
		return DbHelper.errorInfo(info);
	}
}
