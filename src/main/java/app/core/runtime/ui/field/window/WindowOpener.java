package app.core.runtime.ui.field.window;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.core.runtime.ui.activity.ActivityListener;
import app.runtime.core.ui.field.BaseField;
import app.ui.window.SourceView;
import app.ui.window.WindowEventListener;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.ArrayList;

/**
 * A window and the stack of open windows: each open window lives in its own activity
 * ("<window class>$WDActiviteFenetre"), the last opened on top.
 */
public abstract class WindowOpener extends BaseField implements SourceView {
	/**
	 * The stack of open windows, bottom first. ouvrir removes a window before adding it, so a
	 * window is never in the stack twice.
	 */
	private static final ArrayList<WindowOpener> ouvertes = new ArrayList<>();

	protected Activity activite;
	private WDObjet valeurRenvoyee;
	private final ArrayList<WindowEventListener> ecouteurs = new ArrayList<>();
	private final ArrayList<ActivityListener> ecouteursActivite = new ArrayList<>();

	/** The window on top, or null. */
	public static WindowOpener getFenetreCourante() {
		return ouvertes.isEmpty() ? null : ouvertes.get(ouvertes.size() - 1);
	}

	/** A new start of the application: no window is open. */
	public static void reinitialiser() {
		ouvertes.clear();
	}

	/**
	 * Opens a window given as itself or by its name. A window already open comes back: the windows
	 * above it close (it is told by fermetureFenetreFille); when it is already on top it is built again.
	 */
	public static void ouvrirFenetre(WDObjet quoi, WindowModes mode, WDObjet[] parametres) {
		WindowOpener f = quoi instanceof WindowOpener ? (WindowOpener) quoi : WDProjet.getInstance().getFenetre(quoi.getString());
		if (f == null)
			WDErreurManager.signalerErreur("Window " + quoi.getString() + " not found");
		// i is -1 when the window is not open. When the window is open but lower down, the windows
		// above it close one by one, and each one tells the window below.
		int i = ouvertes.indexOf(f);
		// Already on top: it is rebuilt in its current activity and no new activity starts.
		if (i == ouvertes.size() - 1 && i >= 0)
			f.reconstruire();
		else if (i >= 0)
			while (ouvertes.size() > i + 1)
				getFenetreCourante().ferme(true, true, null);
		else {
			WindowOpener courante = getFenetreCourante();
			// Started from the top window's activity, or from the field context when no window is
			// open.
			Context depuis = courante != null ? courante.activite : getContexte();
			try {
				// Each window class has a nested WDActiviteFenetre activity. The window joins the
				// stack in ouvrir, once that activity is created.
				Intent intent = new Intent(depuis, Class.forName(f.getClass().getName() + "$WDActiviteFenetre"));
				// Without an activity to start from, Android requires FLAG_ACTIVITY_NEW_TASK.
				if (!(depuis instanceof Activity))
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				depuis.startActivity(intent);
			} catch (ClassNotFoundException e) {
				WDErreurManager.signalerErreur(e);
			}
		}
	}

	/** Ends the application: every window closes. */
	public static void terminer() {
		// Closes windows from the top down and tells no parent. The top window is always in the
		// stack, so each ferme call removes one and the loop ends.
		while (!ouvertes.isEmpty())
			getFenetreCourante().ferme(false, false, null);
	}

	/** Called by the window's activity when it is created: the window is built in it. */
	public void ouvrir(Activity a) {
		// Started twice (a double tap): the window stays in the activity that already shows it.
		if (activite != null && activite != a && !activite.isDestroyed()) {
			a.finish();
			return;
		}
		// The window is removed before it is added, so it moves to the top without a duplicate
		// entry.
		activite = a;
		ouvertes.remove(this);
		ouvertes.add(this);
		reconstruire();
		// The listeners are copied, so a listener may add or remove listeners while it is being
		// told.
		for (WindowEventListener e : new ArrayList<>(ecouteurs))
			e.onWindowOpened(this);
	}

	public Activity getActivite() {
		return activite;
	}

	/** Builds (again) the window's controls and views in its activity. */
	protected abstract void reconstruire();

	/** Closes the window and its activity; the window below is told (fermetureFenetreFille). */
	public void ferme(boolean avertirParent, boolean b, Object valeur) {
		// A window that is not open, including one already closed, is left as it is, so closing
		// twice does nothing.
		if (!ouvertes.remove(this))
			return;
		Activity a = activite;
		// activite is cleared before the finish, so the next start of this window is not mistaken
		// for a double start in ouvrir.
		activite = null;
		a.finish();
		for (ActivityListener e : new ArrayList<>(ecouteursActivite))
			e.onFinish(a);
		for (WindowEventListener e : new ArrayList<>(ecouteurs))
			e.onWindowClosed(this);
		// The window is already off the stack, so the new top is the window below it.
		WindowOpener parent = getFenetreCourante();
		// Views made from now on (the rows the window below refreshes) live in that window's activity.
		setContexte(parent != null ? parent.activite : a.getApplicationContext());
		if (parent != null && avertirParent)
			lancerEvenement(parent::fermetureFenetreFille);
	}

	/** Run when a window opened from this one closes. */
	public void fermetureFenetreFille() {
	}

	/** Gives every control of the window its initial value. */
	public void raz(boolean avecValeurInitiale) {
	}

	public abstract WDObjet getChamp(String nom);

	public void setValeurRenvoyee(WDObjet v) {
		valeurRenvoyee = v;
	}

	@Override
	public WDObjet getProp(EWDPropriete p) {
		return p == EWDPropriete.PROP_VALEURRENVOYEE ? valeurRenvoyee : super.getProp(p);
	}

	public void ajouterEcouteurFenetre(WindowEventListener ecouteur) {
		ecouteurs.add(ecouteur);
	}

	/** Follows the life of the window's activity (told when it finishes). */
	public void ajouterEcouteurActivite(ActivityListener ecouteur) {
		ecouteursActivite.add(ecouteur);
	}

	public void supprimerEcouteurActivite(ActivityListener ecouteur) {
		ecouteursActivite.remove(ecouteur);
	}

	public boolean isMaximisee() {
		return true;
	}

	public void maximise() {
	}

	public void restaure() {
	}

	public void iconise() {
		// Sends the whole task to the back. Does nothing when the window has no activity.
		if (activite != null)
			activite.moveTaskToBack(true);
	}

	public void captureEcran() {
	}

	public String getChampPrecedent() {
		return null;
	}

	public String getFichierParcouru() {
		return null;
	}

	public String getRubriqueParcourue() {
		return null;
	}
}
