package app.db.sql;

/** A source of values that can be copied (SQL writers, session records). */
public interface ValueSource {
}
