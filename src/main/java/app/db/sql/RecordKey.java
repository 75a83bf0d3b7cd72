package app.db.sql;

/** The key that names a record of a session source. */
public interface RecordKey {
}
