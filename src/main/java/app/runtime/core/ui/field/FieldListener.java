package app.runtime.core.ui.field;

/** Told of a control's changes: its value, place, size and visibility. */
public interface FieldListener
{
	void onModification(BaseField source);

	void onPositionChanged(BaseField field, int left, int top, int flags);

	boolean onPreferredSizeChanged(BaseField field, int preferredWidth, int preferredHeight);

	void onSizeChanged(BaseField field, int oldWidth, int oldHeight, int flags);

	void onVisibilityChanged(BaseField field, boolean visible);
}
