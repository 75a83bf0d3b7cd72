package app.ui.procedures;

import android.app.AlertDialog;
import android.content.Context;

import app.core.runtime.ui.field.window.WindowOpener;
import app.runtime.core.ui.field.BaseField;

/**
 * Message boxes, as AlertDialogs over the current window: 0 information, 1 error, 2 and 3 a
 * yes/no question (answer 1 yes, 0 no).
 *
 * A question cannot wait on the main thread (a nested loop is not possible there, nor under
 * Robolectric), so it does not block: it shows the dialog and ends the running event with
 * Attente; the answer, once clicked, is kept and the same event runs again from its start, and
 * this time the question returns the kept answer. The code asks its questions before doing
 * anything else, so running the event again repeats nothing.
 */
public final class ProcedureRunner {
	/** Ends the running event while a question waits for its answer. */
	public static final class Attente extends RuntimeException {
		Attente() {
			// No message, cause, suppression or stack trace: it is thrown for every waiting
			// question, not for an error.
			super(null, null, false, false);
		}
	}

	private static final ProcedureRunner instance = new ProcedureRunner();
	private Integer reponse;

	public static ProcedureRunner getInstance() {
		return instance;
	}

	public int execute(int type, String message, String[] parametres, int defaut) {
		if (type == 2 || type == 3) {
			// Replayed event: the kept answer is used once and cleared, so the next question shows
			// its dialog again.
			if (reponse != null) {
				int r = reponse;
				reponse = null;
				return r;
			}
			Runnable evenement = BaseField.getEvenementCourant();
			// Outside an event there is nothing to run again, so the default answer is given at
			// once.
			if (evenement == null)
				return defaut;
			// Not cancelable: back cannot dismiss it, so every question leads to a replay.
			constructeur(message)
				.setPositiveButton(android.R.string.yes, (d, w) -> repondre(1, evenement))
				.setNegativeButton(android.R.string.no, (d, w) -> repondre(0, evenement))
				.setCancelable(false)
				.show();
			// Unwinds the running event; code after the question runs only in the replay.
			throw new Attente();
		}
		AlertDialog.Builder b = constructeur(message).setPositiveButton(android.R.string.ok, null);
		if (type == 1)
			b.setIcon(android.R.drawable.ic_dialog_alert);
		b.show();
		// Information and error boxes do not wait; 0 is returned at once.
		return 0;
	}

	private void repondre(int r, Runnable evenement) {
		reponse = r;
		BaseField.lancerEvenement(evenement);
		// Cleared after the replay in case the replayed event asked no question and left it set.
		reponse = null;
	}

	private static AlertDialog.Builder constructeur(String message) {
		WindowOpener f = WindowOpener.getFenetreCourante();
		Context c = f != null && f.getActivite() != null ? f.getActivite() : BaseField.getContexte();
		return new AlertDialog.Builder(c).setMessage(message);
	}
}
