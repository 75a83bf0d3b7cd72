package app.runtime.core.ui.field;

/** Told of a control's changes: its value, place, size and visibility. */
public interface FieldListener
{
	void onModification(TableColumn source);

	void onPositionChanged(TableColumn field, int left, int top, int flags);

	boolean onPreferredSizeChanged(TableColumn field, int preferredWidth, int preferredHeight);

	void onSizeChanged(TableColumn field, int oldWidth, int oldHeight, int flags);

	void onVisibilityChanged(TableColumn field, boolean visible);
}
