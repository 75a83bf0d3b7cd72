package app.ui.binding;

import app.core.errors.SourceException;
import app.core.runtime.ui.field.window.WindowOpener;
import app.ui.conversion.ObjectConverter;
import app.ui.window.SourceView;
import fr.pcsoft.wdjava.core.WDObjet;

/** The window that a screen/file copy works on: the one given, or the current window for "". */
public final class SourceFactory {
	public static SourceView create(WDObjet quoi, boolean b1, boolean b2) throws SourceException {
		// A window given itself is used as is.
		if (quoi instanceof SourceView)
			return (SourceView) quoi;
		WindowOpener f = WindowOpener.getFenetreCourante();
		// An empty name means the current window; any other name must match it, case ignored, or
		// the call fails.
		if (f == null || !quoi.getString().isEmpty() && !quoi.getString().equalsIgnoreCase(f.getName()))
			throw new SourceException(quoi.getString());
		return f;
	}

	/** The control a function works on, as the type it asks for. */
	public static <T> T resolve(WDObjet quoi, Class<T> type) throws SourceException {
		return ObjectConverter.convert(quoi, type);
	}
}
