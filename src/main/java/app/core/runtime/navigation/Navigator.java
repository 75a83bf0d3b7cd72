/*
 * Opens an address with a view intent, started from the top window's activity or, when there is
 * none, from the runtime's context.
 */
package app.core.runtime.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.core.runtime.ui.field.window.WindowOpener;
import app.runtime.core.ui.field.BaseField;

/** Opens an address in the browser (an ACTION_VIEW intent). */
public final class Navigator {
	public static void navigate(String adresse) {
		WindowOpener f = WindowOpener.getFenetreCourante();
		Context c = f != null && f.getActivite() != null ? f.getActivite() : BaseField.getContexte();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adresse));
		// Starting an activity from a context that is not an activity needs
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(c instanceof android.app.Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(intent);
	}
}
