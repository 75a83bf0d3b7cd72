package d.a.a.j.a.sqlgen;

/** Writes the SQL text of a query tree. */
public interface SqlGenerator {
}
