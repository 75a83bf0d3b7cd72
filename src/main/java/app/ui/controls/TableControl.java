package app.ui.controls;

/** A table control, as TableAffiche works on it. */
public interface TableControl {

	/** Shows the table again from its source, the given row (from 1) becoming current. */
	void _tableAffiche(int row);

	/** Shows the table again from its source, the current row chosen by the given mode. */
	void _tableAffiche(String mode);
}
