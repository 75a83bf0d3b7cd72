package app.runtime.core.ui.field;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.core.errors.ControlException;
import app.ui.ControlElement;
import app.ui.window.SourceView;
import app.ui.procedures.ProcedureRunner;
import d.a.a.b0.h.Frame;
import d.a.a.b0.q.DesignColor;
import d.a.a.b0.s.Font;
import d.a.a.h.d.ProjectImages;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

/**
 * The generic control (field): name, type, position and size, state, value, and the Android view
 * that shows it, made when the control is made (the window sets the context first).
 */
public abstract class BaseField extends WDObjet implements ControlElement {
	/**
	 * Static: one context for every control made after setContexte. A control made while it is
	 * null has no view, and the methods that touch the view then skip it.
	 */
	private static Context contexte;
	/**
	 * The event running now; lancerEvenement puts back the one before on exit, so nested events
	 * unwind in order.
	 */
	private static Runnable evenementCourant;

	public String nom = "";
	public int typeChamp;
	public String g0 = "", h0 = "";
	public boolean z, r;
	public int etatInitial, G0, I0;

	protected SourceView fenetre;
	/**
	 * Made once in the constructor and never replaced; may be null.
	 */
	protected final View vue;
	protected int x, y, largeur, hauteur;
	protected boolean visible = true, presenceLibelle = true;
	protected int etat;
	protected String libelle = "", valeurInitiale = "", fichierLie, rubriqueLiee;
	protected int[] rectLibelle, rectCompPrincipal;
	private Frame cadre;
	private String imageFond;

	protected BaseField() {
		// An overridable call in the constructor: a subclass's fields are not yet set when
		// creerVue runs, so an override can rely only on its argument.
		vue = creerVue(contexte);
	}

	/** The context in which the views of the controls made from now on live. */
	public static void setContexte(Context c) {
		contexte = c;
	}

	public static Context getContexte() {
		return contexte;
	}

	/** The Android view of this control; made once, when the control is made. */
	protected View creerVue(Context c) {
		return c == null ? null : new View(c);
	}

	public View getVue() {
		return vue;
	}

	/** The text view that the label style and font apply to, if any. */
	protected TextView getVueTexte() {
		return vue instanceof TextView ? (TextView) vue : null;
	}

	/**
	 * Runs an event of the code (click, menu option, row selection). A ControlException ends it
	 * quietly and gives the focus to its control; ProcedureRunner.Attente ends it while a question
	 * waits for its answer (the event then runs again and the question returns the answer).
	 */
	public static void lancerEvenement(Runnable evenement) {
		// Restored in finally, so after an event started from inside another the outer one is
		// current again, also when an exception leaves.
		Runnable precedent = evenementCourant;
		evenementCourant = evenement;
		// ControlException and Attente end the event here; any other exception reaches the caller.
		try {
			evenement.run();
		} catch (ControlException e) {
			// Only a BaseField gets the focus; any other control named by the exception does not.
			if (e.getChamp() instanceof BaseField)
				((BaseField) e.getChamp()).donnerFocus();
		} catch (ProcedureRunner.Attente e) {
		} finally {
			evenementCourant = precedent;
		}
	}

	public static Runnable getEvenementCourant() {
		return evenementCourant;
	}

	/** Event number of a click, for appelPCode. */
	public static final int PCODE_CLIC = 18;
	/**
	 * One code per event number; ecouter for a number already recorded replaces its code.
	 */
	private final java.util.HashMap<Integer, Runnable> evenements = new java.util.HashMap<>();

	/** Records the code run for an event number (appelPCode). */
	protected void ecouter(int pcode, Runnable code) {
		evenements.put(pcode, code);
	}

	/** Runs the control's code for that event number, if it has some. */
	public void appelPCode(int pcode) {
		Runnable code = evenements.get(pcode);
		// A number with no code runs nothing.
		if (code != null)
			lancerEvenement(code);
	}

	public void activerEcouteurClic() {
		// Recorded before the view's listener, which goes through appelPCode, can fire. Without a
		// view only appelPCode can run it.
		ecouter(PCODE_CLIC, this::clicSurBoutonGauche);
		if (vue != null)
			vue.setOnClickListener(v -> appelPCode(PCODE_CLIC));
	}

	/** Copies the control's text to the clipboard. */
	public void copier() {
		((android.content.ClipboardManager) vue.getContext().getSystemService(Context.CLIPBOARD_SERVICE))
			.setPrimaryClip(android.content.ClipData.newPlainText(nom, getTexte()));
	}

	/** Copies the control's text to the clipboard and empties it. */
	public void couper() {
		// Copied before emptying, else the clipboard would get the empty text.
		copier();
		setTexte("");
	}

	/** Puts the clipboard's text in the control. */
	public void coller() {
		android.content.ClipData clip = ((android.content.ClipboardManager) vue.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
		// An empty or missing clipboard leaves the text as it is; an item with no text puts the
		// string "null".
		if (clip != null && clip.getItemCount() > 0)
			setTexte(String.valueOf(clip.getItemAt(0).getText()));
	}

	public void clicSurBoutonGauche() {
	}

	public void initialiserObjet() {
	}

	/** Applies the settings made during initialiserObjet to the view. */
	public void terminerInitialisation() {
		// Without a view nothing is applied; background, visibility and state stay only in the
		// fields.
		if (vue == null)
			return;
		// A background image wins over the frame's colour; a frame colour of 0 leaves the view's
		// background as it is.
		int image = ProjectImages.getDrawableId(imageFond);
		if (image != 0)
			vue.setBackgroundResource(image);
		else if (cadre != null && cadre.getCouleurFond() != 0)
			vue.setBackgroundColor(cadre.getCouleurFond());
		// Visibility and state set before this point are shown here.
		appliquerVisible();
		appliquerEtat();
	}

	/** The control's own initialisation code, run once its window is built. */
	public void init() {
	}

	public void setFenetre(SourceView f) {
		fenetre = f;
	}

	public SourceView getFenetre() {
		return fenetre;
	}

	/** The container of that type holding the control: controls sit directly in their window. */
	public <T> T getParentOfType(Class<T> type) {
		// Only the window is looked at: a null window, or one of another type, gives null.
		return type.isInstance(fenetre) ? type.cast(fenetre) : null;
	}

	/** The control belongs to an internal window: its window is the one holding that internal window. */
	public void setFenetreInterne(BaseField fenetreInterne) {
		// Takes that window as it is now; a later change of the internal window's window is not
		// followed.
		setFenetre(fenetreInterne.getFenetre());
	}

	@Override
	public boolean isChamp() {
		return true;
	}

	@Override
	public String getName() {
		return nom;
	}

	public String getFichierLie() {
		return fichierLie;
	}

	public String getRubriqueLiee() {
		return rubriqueLiee;
	}

	/** The control's value: its text by default. */
	@Override
	public WDObjet getValeur() {
		// A new object on each call, from the text view; "" when there is none.
		return new WDChaineU(getTexte());
	}

	@Override
	public void setValeur(WDObjet valeur) {
		// Null empties the text.
		setTexte(valeur == null ? "" : valeur.getString());
	}

	protected String getTexte() {
		TextView t = getVueTexte();
		return t == null ? "" : t.getText().toString();
	}

	protected void setTexte(String texte) {
		TextView t = getVueTexte();
		if (t != null)
			t.setText(texte);
	}

	/** Gives the control back its initial value. */
	public void raz(boolean avecValeurInitiale) {
		// The argument has no effect here: the initial value is always restored.
		setValeur(new WDChaineU(valeurInitiale));
	}

	@Override
	public WDObjet getProp(EWDPropriete p) {
		if (p == EWDPropriete.PROP_VISIBLE)
			return new WDBooleen(visible);
		if (p == EWDPropriete.PROP_ETAT)
			return new WDEntier4(etat);
		return super.getProp(p);
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet valeur) {
		if (p == EWDPropriete.PROP_VISIBLE)
			setVisible(valeur.getBoolean());
		else if (p == EWDPropriete.PROP_ETAT)
			setEtat(valeur.getInt());
		else
			super.setProp(p, valeur);
	}

	public void setVisible(boolean v) {
		visible = v;
		appliquerVisible();
	}

	public boolean isVisible() {
		return visible;
	}

	private void appliquerVisible() {
		if (vue != null)
			vue.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	/** State: 0 active, 4 greyed (not editable). */
	public void setEtat(int e) {
		etat = e;
		appliquerEtat();
	}

	private void appliquerEtat() {
		// Only state 4 passes false; every other state passes true.
		app.runtime.core.ui.util.ViewUtils.setEnabled(vue, etat != 4);
	}

	/** Gives the focus to the control. */
	public void donnerFocus() {
		if (vue != null)
			vue.requestFocus();
	}

	public void setVisibleInitial(boolean v) {
		setVisible(v);
	}

	public void setPositionInitiale(int px, int py) {
		x = px;
		y = py;
	}

	public void setTailleInitiale(int l, int h) {
		largeur = l;
		hauteur = h;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getLargeur() {
		return largeur;
	}

	public int getHauteur() {
		return hauteur;
	}

	public void setLibelle(String l) {
		libelle = l;
	}

	public void setValeurInitiale(String v) {
		valeurInitiale = v;
		// Also shown at once, and raz later returns to this text.
		setValeur(new WDChaineU(v));
	}

	public void setLiaisonFichier(String fichier, String rubrique) {
		fichierLie = fichier;
		rubriqueLiee = rubrique;
	}

	public void setGroupe(WDGroupe groupe) {
		groupe.membres.add(this);
	}

	public void setPresenceLibelle(boolean p) {
		presenceLibelle = p;
	}

	public void setRectLibelle(int px, int py, int l, int h) {
		// Order: x, y, width, height.
		rectLibelle = new int[] { px, py, l, h };
	}

	public void setRectCompPrincipal(int px, int py, int l, int h) {
		rectCompPrincipal = new int[] { px, py, l, h };
	}

	public void setBulle(String bulle) {
		// An empty text keeps the tooltip already set; with a view, a null text throws.
		if (vue != null && !bulle.isEmpty())
			vue.setTooltipText(bulle);
	}

	public void setImageFond(String image, int... options) {
		// Only kept; terminerInitialisation applies it.
		imageFond = image;
	}

	public void setCadreExterieur(Frame c, int... marges) {
		cadre = c;
	}

	/** Label colour and font on the control's text view. */
	public void setStyleLibelle(int couleur, Font police, int cadrage, int options, int couleurFond) {
		appliquerStyle(couleur, police);
	}

	protected void appliquerStyle(int couleur, Font police) {
		TextView t = getVueTexte();
		if (t == null)
			return;
		// The code's colour form is turned into ARGB first; a null font keeps the current one.
		t.setTextColor(DesignColor.toArgb(couleur));
		if (police != null)
			police.applyTo(t);
	}

	public Font creerPolice_GEN(String nom, double taille, int style) {
		return new Font(nom, taille, style);
	}

	public void setQuid(long quid) {
	}

	public void setChecksum(String checksum) {
	}

	public void setMenuContextuelSysteme() {
	}

	public void setCurseurSouris(int curseur) {
	}

	public void setPlan(int plan) {
	}

	/** The control is in several planes of its window (planes are kept as setPlan keeps them). */
	public void setPlans(int[] plans) {
		// Each plan goes through setPlan, in the array's order.
		for (int plan : plans)
			setPlan(plan);
	}

	public void setAltitude(int altitude) {
	}

	public void setAncrageInitial(int ancrage, int a, int b, int c, int d, int e) {
	}

	public void setNumTab(int numTab) {
	}

	public void setLettreAppel(int lettre) {
	}

	public void setTailleMin(int l, int h) {
	}

	public void setTailleMax(int l, int h) {
	}

	public void setTypeSaisie(int type) {
	}

	public void setEllipse(int ellipse) {
	}

	public void setMasqueSaisie(WDObjet masque) {
	}

	public void setMasqueAffichage(WDObjet masque) {
	}

	// What a table column asks of the control of its cells (tombola).
	private app.runtime.core.ui.field.Attribute attribut;
	private String propLiaisonFichier = "";
	private int curseur, finCurseur;

	public app.runtime.core.common.link.DataBinding getLiaisonDataBinding() {
		// A new binding on each call; null when no file is linked.
		return fichierLie == null ? null : new app.runtime.core.common.link.DataBinding(fichierLie, rubriqueLiee);
	}

	/** The attribute that carries this control's value in the rows of its looper or table. */
	public void setAttribut(app.runtime.core.ui.field.Attribute a) {
		attribut = a;
	}

	public app.runtime.core.ui.field.Attribute getPremierAttribut() {
		return attribut;
	}

	public app.runtime.core.ui.field.Attribute getAttribut(EWDPropriete p) {
		// Only a WDAttributZR for that very property matches; anything else gives null.
		return attribut instanceof fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR && ((fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR) attribut).propriete == p ? attribut : null;
	}

	public View getCompPrincipal() {
		return vue;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public void release() {
		// Drops the window and attribute links; the view is kept.
		fenetre = null;
		attribut = null;
	}

	public WDChaineU getBulle() {
		// "" when there is no view or no tooltip.
		return new WDChaineU(vue == null || vue.getTooltipText() == null ? "" : vue.getTooltipText().toString());
	}

	public WDEntier4 getCouleurFond() {
		// 0 when there is no frame.
		return new WDEntier4(cadre == null ? 0 : cadre.getCouleurFond());
	}

	public WDEntier4 getCurseur() {
		return new WDEntier4(curseur);
	}

	public void setCurseur(int c) {
		curseur = c;
	}

	public WDEntier4 getFinCurseur() {
		return new WDEntier4(finCurseur);
	}

	public void setFinCurseur(int c) {
		finCurseur = c;
	}

	public WDChaineU getCurseurSouris() {
		return new WDChaineU("");
	}

	public void setCurseurSouris(String curseur) {
	}

	public WDObjet getMotDePasse() {
		return new WDBooleen(false);
	}

	public WDChaineU getPropLiaisonFichier() {
		return new WDChaineU(propLiaisonFichier);
	}

	public void setPropLiaisonFichier(String p) {
		propLiaisonFichier = p;
	}

	public void setFormatMemorise(String f) {
	}

	/** Maximum length of the text (0: none). */
	public void setTaille(int t) {
		TextView v = getVueTexte();
		if (v != null)
			v.setFilters(t > 0 ? new android.text.InputFilter[] { new android.text.InputFilter.LengthFilter(t) } : new android.text.InputFilter[0]);
	}

	public void setVerifieOrthographe(boolean b) {
	}

	public void setPoliceGras(boolean b) {
		policeStyle(Typeface.BOLD, b);
	}

	public void setPoliceItalique(boolean b) {
		policeStyle(Typeface.ITALIC, b);
	}

	private void policeStyle(int style, boolean b) {
		TextView t = getVueTexte();
		if (t != null) {
			// Keeps the other style bits: italic set on bold text gives bold italic. A null
			// typeface counts as normal (0).
			int s = t.getTypeface() == null ? 0 : t.getTypeface().getStyle();
			t.setTypeface(Typeface.create(t.getTypeface(), b ? s | style : s & ~style));
		}
	}

	public void setPoliceSoulignee(boolean b) {
		policeFlag(android.graphics.Paint.UNDERLINE_TEXT_FLAG, b);
	}

	public void setPoliceBarree(boolean b) {
		policeFlag(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG, b);
	}

	private void policeFlag(int flag, boolean b) {
		TextView t = getVueTexte();
		if (t != null)
			t.setPaintFlags(b ? t.getPaintFlags() | flag : t.getPaintFlags() & ~flag);
	}

	public void setPoliceNom(String nom) {
		TextView t = getVueTexte();
		if (t != null)
			t.setTypeface(Typeface.create(nom, t.getTypeface() == null ? 0 : t.getTypeface().getStyle()));
	}

	public void setPoliceTaille(int points) {
		TextView t = getVueTexte();
		if (t != null)
			t.setTextSize(TypedValue.COMPLEX_UNIT_SP, points * 4f / 3);
	}

	/**
	 * A new control of the same class, for a row of a looper (or a table's editor): made like this one
	 * (same enclosing object), then initialised as this one was when init is true.
	 */
	public BaseField cloneChampForZR(boolean init, boolean avecValeur) {
		try {
			Class<?> cls = getClass();
			Class<?> englobante = cls.getEnclosingClass();
			java.lang.reflect.Constructor<?> ctor;
			Object copie;
			// A non-static inner class needs its enclosing instance as its constructor's argument;
			// it is read from the synthetic field that holds it.
			if (englobante != null && !java.lang.reflect.Modifier.isStatic(cls.getModifiers())) {
				Object externe = null;
				for (java.lang.reflect.Field f : cls.getDeclaredFields())
					if (f.isSynthetic() && f.getType() == englobante) {
						f.setAccessible(true);
						// If several synthetic fields match, the last one wins; if none does, null
						// is passed.
						externe = f.get(this);
					}
				ctor = cls.getDeclaredConstructor(englobante);
				ctor.setAccessible(true);
				copie = ctor.newInstance(externe);
			} else {
				ctor = cls.getDeclaredConstructor();
				ctor.setAccessible(true);
				copie = ctor.newInstance();
			}
			BaseField c = (BaseField) copie;
			if (init)
				c.initialiserObjet();
			if (avecValeur)
				c.setValeur(getValeur());
			return c;
		} catch (ReflectiveOperationException e) {
			// Any reflective failure (no such constructor, no access) becomes an unchecked
			// exception.
			throw new IllegalStateException(e);
		}
	}

	/** A copy of the control to edit a table cell with, holding this one's value. */
	public BaseField getCloneForEdition() {
		// Initialised, and holding this control's current value.
		return cloneChampForZR(true, true);
	}

	/** Tells the listener when the text of the control changes. */
	public void addChampListener(app.runtime.core.ui.field.FieldListener l) {
		View v = getCompPrincipal();
		// Only a main view that is a TextView gets the watcher; otherwise the listener is never
		// told.
		if (v instanceof TextView)
			((TextView) v).addTextChangedListener(new android.text.TextWatcher() {
				public void beforeTextChanged(CharSequence s, int a, int b, int c) {
				}

				public void onTextChanged(CharSequence s, int a, int b, int c) {
				}

				public void afterTextChanged(android.text.Editable e) {
					// Called after every change of the text, setTexte from code included.
					l.onModification(BaseField.this);
				}
			});
	}
}
