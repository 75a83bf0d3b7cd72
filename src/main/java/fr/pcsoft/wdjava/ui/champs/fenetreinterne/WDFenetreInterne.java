package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import app.runtime.core.ui.field.BaseField;

/** An internal window: a control that holds a window's controls. */
public abstract class WDFenetreInterne extends BaseField {

	/** The internal window itself (its controls name it as theirs). */
	public WDFenetreInterne getWDFenetreInterneThis() {
		// Returns this same object, typed as an internal window.
		return this;
	}
}
