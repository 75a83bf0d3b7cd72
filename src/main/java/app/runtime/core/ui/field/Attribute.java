package app.runtime.core.ui.field;

import fr.pcsoft.wdjava.core.WDObjet;

/** An attribute: a value a row that a control property carries. */
public abstract class Attribute extends WDObjet
{
	/** The value the attribute takes in a new row. */
	public abstract WDObjet getValeurDefautAttribut();
}
