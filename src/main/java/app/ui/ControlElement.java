package app.ui;

/** What the control helpers ask of any control, group or column they are given. */
public interface ControlElement {
	boolean isChamp();

	String getName();

	default boolean isColonne() {
		return false;
	}

	default String getNomType() {
		// Falls back on the Java class name when a type gives none.
		return getClass().getSimpleName();
	}

	default boolean isChampFenetreInterne() {
		return false;
	}

	default boolean isSuperChamp() {
		return false;
	}

	/** This object as the given type, or null when it is not one. */
	default <T> T checkType(Class<T> type) {
		// Never throws: a wrong type gives null, which callers must check.
		return type.isInstance(this) ? type.cast(this) : null;
	}
}
