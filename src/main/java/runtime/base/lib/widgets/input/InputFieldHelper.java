/*
 * Switches an edit box between single-line and multi-line entry, and does nothing for a null box.
 */
package runtime.base.lib.widgets.input;

import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;

/** Sets an edit box to single-line (1) or multi-line (0) entry. */
public final class InputFieldHelper {
	public static void applyLineMode(EditText saisie, int uneLigne) {
		if (saisie == null)
			return;
		if (uneLigne == 1) {
			saisie.setSingleLine(true);
		} else {
			// Any value other than 1, 0 included, gives multi-line entry. The gravity puts the
			// text at the top start corner rather than in the vertical middle.
			saisie.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			saisie.setSingleLine(false);
			saisie.setGravity(Gravity.TOP | Gravity.START);
		}
	}
}
