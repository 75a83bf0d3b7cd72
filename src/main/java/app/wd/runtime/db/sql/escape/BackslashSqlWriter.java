package app.wd.runtime.db.sql.escape;

import app.db.sql.SqlWriter;

/** An SQL writer for engines where a backslash in a quoted text escapes: it doubles them. */
public abstract class BackslashSqlWriter extends SqlWriter {
}
