package app.core.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.internal.logging.Logger;
import app.permission.AppContext;

import java.io.IOException;
import java.io.InputStream;

/** The application's resources looked up by name: drawables, strings, styles and embedded files. */
public final class ResourceLoader {

	/** Resource types: animation styles, drawables, strings, raw files. */
	public static final String[] resourceTypes = { "style", "drawable", "string", "raw" };

	private static Context context() {
		return AppContext.instance.context;
	}

	/** The id of a resource by name and type, 0 when there is none. */
	public static int getIdentifier(String name, String type) {
		Context c = context();
		return c.getResources().getIdentifier(name, type, c.getPackageName());
	}

	public static Drawable getDrawable(String name) {
		int id = getIdentifier(name, resourceTypes[1]);
		// Index 1 of resourceTypes is "drawable". The drawable is resolved against the current
		// theme, so themed attributes apply.
		return id == 0 ? null : context().getResources().getDrawable(id, context().getTheme());
	}

	/** The string resource of that name, or the name itself when there is none. */
	public static String getString(String name) {
		int id = getIdentifier(name, resourceTypes[2]);
		return id == 0 ? name : context().getString(id);
	}

	/**
	 * Opens an embedded file: from the assets by its path, else the raw resource of its base name.
	 * Null when missing; a missing file is logged when reportMissing is set.
	 */
	public static InputStream open(String path, boolean reportMissing) {
		// Backslashes become slashes because asset paths use slashes.
		String name = path.replace('\\', '/');
		try {
			return context().getAssets().open(name);
		} catch (IOException e) {
			String base = name.substring(name.lastIndexOf('/') + 1);
			int dot = base.lastIndexOf('.');
			// For example, "img\Logo.PNG" falls back to the raw resource "logo". A name whose only
			// dot leads it is kept whole.
			int id = getIdentifier((dot > 0 ? base.substring(0, dot) : base).toLowerCase(), resourceTypes[3]);
			if (id != 0) {
				return context().getResources().openRawResource(id);
			}
			if (reportMissing) {
				// Logged only when both the asset and the raw resource are missing.
				Logger.error(path, e);
			}
			return null;
		}
	}
}
