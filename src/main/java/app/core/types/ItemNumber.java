package app.core.types;

/** A value that designates an item by its number (its getInt()) rather than by its name. */
public interface ItemNumber {
}
