package app.internal.data.field;

/** The value of a field of a record. */
public interface FieldValue {
}
