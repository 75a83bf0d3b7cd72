package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import app.runtime.core.ui.field.TableColumn;

/** An internal window: a control that holds a window's controls. */
public abstract class WDFenetreInterne extends TableColumn {

	/** The internal window itself (its controls name it as theirs). */
	public WDFenetreInterne getWDFenetreInterneThis() {
		return this;
	}
}
