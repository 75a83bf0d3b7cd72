package app.runtime.core.ui.field.input;

import fr.pcsoft.wdjava.core.WDObjet;

/** An entry field with a type (0 text, 1 number, 2 date, 3 time...). */
public interface TypedInputField
{
	WDObjet getTypeSaisie();
}
