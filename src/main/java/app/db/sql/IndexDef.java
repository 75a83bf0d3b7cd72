package app.db.sql;

/** An index of a data file, as an SQL writer counts its matches. */
public interface IndexDef {
}
