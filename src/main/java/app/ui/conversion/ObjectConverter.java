package app.ui.conversion;

import app.core.errors.ConversionException;
import app.core.runtime.ui.field.window.WindowOpener;
import fr.pcsoft.wdjava.core.WDObjet;

/** Takes a value as a control of the asked type: the control itself, or a control named by a text. */
public final class ObjectConverter {
	public static <T> T convert(WDObjet valeur, Class<T> type) throws ConversionException {
		if (type.isInstance(valeur))
			return type.cast(valeur);
		WindowOpener fenetre = WindowOpener.getFenetreCourante();
		// A text is read as a control name in the current window; with no window or a null value
		// the lookup is skipped.
		WDObjet champ = valeur == null || fenetre == null ? null : fenetre.getChamp(valeur.getString());
		if (type.isInstance(champ))
			return type.cast(champ);
		// isInstance is false for null, so a missing control ends here.
		throw new ConversionException(valeur + ": " + type.getSimpleName());
	}
}
