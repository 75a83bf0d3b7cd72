package fr.pcsoft.wdjava.core.context;

import app.core.runtime.ui.field.window.WindowOpener;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

import java.util.ArrayDeque;

/**
 * The execution context of a procedure, event or runtime function: entered with a name, left with
 * sortir(). It knows the window it runs for (that of the enclosing context when not set).
 */
public class WDContexte {
	/**
	 * One stack per thread, so contexts entered on different threads never mix.
	 */
	private static final ThreadLocal<ArrayDeque<WDContexte>> pile = ThreadLocal.withInitial(ArrayDeque::new);

	/**
	 * Never pushed, so it sits at the bottom of every parent chain.
	 */
	private static final WDContexte racine = new WDContexte(null);

	private final WDContexte parent;
	private WindowOpener fenetre;
	private int mode;

	private WDContexte(WDContexte parent) {
		this.parent = parent;
	}

	/** Enters a new context, inside the current one. */
	public static WDContexte entrer(String nom, int mode) {
		ArrayDeque<WDContexte> contextes = pile.get();
		// The parent is fixed on entry. Lookups walk this chain even after the parent has left.
		WDContexte contexte = new WDContexte(getCourant());
		contexte.mode = mode;
		contextes.push(contexte);
		return contexte;
	}

	/** The innermost context of this thread (the application's own when none was entered). */
	public static WDContexte getCourant() {
		WDContexte contexte = pile.get().peek();
		return contexte != null ? contexte : racine;
	}

	/** Whether this context, or one it runs inside, was entered with that mode. */
	public boolean checkFlag(int mode, Object option) {
		// The root's mode is 0, so checkFlag(0, ...) is always true.
		return this.mode == mode || parent != null && parent.checkFlag(mode, option);
	}

	/** The running project. */
	public WDProjet getApplication() {
		return WDProjet.getInstance();
	}

	/** Leaves this context (and any left open inside it). */
	public void sortir() {
		ArrayDeque<WDContexte> contextes = pile.get();
		// Leaving a context that is not open, or leaving it twice, does nothing.
		if (!contextes.contains(this))
			return;
		// Pops down to this one, inclusive, so contexts left open inside it are closed too.
		while (contextes.pop() != this) {
		}
	}

	/** Whether code runs in this context: the application's own, or one entered and not left yet. */
	public boolean isActif() {
		return this == racine || pile.get().contains(this);
	}

	/** The control that the code runs for: contexts are not told of one, so none (callers name their control). */
	public WDObjet getChampCourant() {
		return null;
	}

	/** The window that the code runs for (the one on top when no context names one). */
	public WindowOpener getFenetre() {
		if (fenetre != null)
			return fenetre;
		// Enclosing contexts answer first. The root asks WindowOpener on every call, so it follows
		// the window on top.
		return parent != null ? parent.getFenetre() : WindowOpener.getFenetreCourante();
	}

	public void setFenetre(WindowOpener fenetre) {
		this.fenetre = fenetre;
	}

	/** Texts are Java (Unicode) strings on Android: never ANSI. */
	public boolean isAnsi() {
		return false;
	}

	/** A hidden text: given back as it is, never decoded. */
	public static String compact(String texte) {
		return texte;
	}
}
