package app.db.sql.entry;

/** An entry of a session source. */
public interface SessionEntry {
}
