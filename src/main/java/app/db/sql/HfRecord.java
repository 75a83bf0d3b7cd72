package app.db.sql;

/** A record of a data file, as a list's row. */
public interface HfRecord {
}
