package d.a.a.j.a.sqlgen;

import app.db.sql.SqlWriter;

/** The SQL builder of a writer that runs nothing (NullSqlWriter). */
public class NullSqlCursor extends SqlBuilder {

	/**
	 * Adds nothing to SqlBuilder; only the writer passed in differs.
	 */
	public NullSqlCursor(SqlWriter writer) {
		super(writer);
	}
}
