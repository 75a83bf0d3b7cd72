package app.base.core.ui.table;

/** A source of table items (no member is asked of it yet). */
public interface ItemSourceBase {
}
