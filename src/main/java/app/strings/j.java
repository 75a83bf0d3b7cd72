package app.strings;

import runtime.base.lib.functions.DbHelper;

/** The H functions under the short names the generated windows call (see DbHelper). */
public class j extends DbHelper {
}
