/*
 * Builds a window's screen each time reconstruire runs. It registers the controls afresh and
 * places each control that has a view at its design position and size, converted from dip, in a
 * frame layout. It runs every control's init and gives the activity the content, title and options
 * menu. Title, background colour and image are only stored, so they show on the next rebuild.
 * screenToSource and sourceToScreen copy values between entry fields and their bound file items.
 * initExecProcLocale and finExecProcLocale enter and leave a local procedure context in pairs.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import app.core.runtime.ui.field.window.WindowOpener;
import app.runtime.core.ui.field.BaseField;
import app.ui.util.PropertyUtils;
import d.a.a.b0.q.DesignColor;
import d.a.a.h.d.ProjectImages;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisie;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;

import java.util.LinkedHashMap;

/**
 * A window: its controls by name, laid out at their design position and size in a frame
 * layout that its activity shows; its title goes to the action bar, its main menu to the
 * activity's options menu.
 */
public abstract class WDFenetre extends WindowOpener {

	/** The window's controls and groups by name. */
	public static class Champs extends LinkedHashMap<String, WDObjet> {
		/**
		 * A name added twice replaces the earlier control but keeps its first place in the
		 * iteration order, which drives layout and init.
		 */
		public void ajouter(String nom, WDObjet champ) {
			put(nom, champ);
		}
	}

	public Champs champsParNom = new Champs();
	public int Y0, K1;
	private String titre = "";
	/**
	 * -1 means that no colour was set, and reconstruire then leaves the background alone.
	 */
	private int couleurFond = -1;
	private String imageFond;
	private WDMenuPrincipal menu;
	private FrameLayout racine;

	public abstract void creerChamps();

	public abstract IWDEnsembleElement getEnsemble();

	public abstract WDProjet getProjet();

	@Override
	protected View creerVue(Context c) {
		return null;
	}

	public WDFenetre getWDFenetreThis() {
		return this;
	}

	@Override
	protected void reconstruire() {
		setContexte(activite);
		// A fresh map and no menu, so only what creerChamps registers during this rebuild is
		// shown.
		champsParNom = new Champs();
		menu = null;
		creerChamps();
		initialiserObjet();
		declarerGlobale(null);
		Context c = activite;
		racine = new FrameLayout(c);
		if (couleurFond != -1)
			racine.setBackgroundColor(DesignColor.toArgb(couleurFond));
		int image = ProjectImages.getDrawableId(imageFond);
		// Applied after the colour, so when both are set the image replaces the colour.
		if (image != 0)
			racine.setBackgroundResource(image);
		// Controls without a view, such as groups, take no place in the layout.
		for (WDObjet o : champsParNom.values())
			if (o instanceof BaseField && ((BaseField) o).getVue() != null) {
				BaseField champ = (BaseField) o;
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(PropertyUtils.toPixels(champ.getLargeur(), PropertyUtils.UNIT_DIP), PropertyUtils.toPixels(champ.getHauteur(), PropertyUtils.UNIT_DIP));
				lp.leftMargin = PropertyUtils.toPixels(champ.getX(), PropertyUtils.UNIT_DIP);
				lp.topMargin = PropertyUtils.toPixels(champ.getY(), PropertyUtils.UNIT_DIP);
				racine.addView(champ.getVue(), lp);
			}
		// A second pass, so each init runs only after every view has been added.
		for (WDObjet o : champsParNom.values())
			if (o instanceof BaseField)
				lancerEvenement(((BaseField) o)::init);
		View contenu = racine;
		if (isAvecAscenseurAuto()) {
			ScrollView defilement = new ScrollView(c);
			// Stretches the layout to at least the height of the scroll view.
			defilement.setFillViewport(true);
			defilement.addView(racine);
			contenu = defilement;
		}
		activite.setContentView(contenu);
		activite.setTitle(titre);
		// Makes the activity call onCreateOptionsMenu again, which reads the menu set during this
		// rebuild.
		activite.invalidateOptionsMenu();
	}

	/** Whether the window's activity draws with the GPU (tombola: the table header redraws per cell then). */
	public boolean isHardwareAccelerated() {
		// False before the first rebuild, while racine is still null.
		return racine != null && racine.isHardwareAccelerated();
	}

	@Override
	public WDObjet getChamp(String nom) {
		// The exact registered name is looked up, and the result is null when no control has it.
		return champsParNom.get(nom);
	}

	public void ajouter(String nom, WDObjet champ) {
		champsParNom.ajouter(nom, champ);
	}

	public void ajouterActionBar(WDActionBar barre) {
	}

	public void ajouterMenuPrincipal(WDMenuPrincipal m) {
		menu = m;
	}

	public WDMenuPrincipal getMenuPrincipal() {
		return menu;
	}

	@Override
	public void raz(boolean avecValeurInitiale) {
		for (WDObjet o : champsParNom.values())
			if (o instanceof BaseField)
				((BaseField) o).raz(avecValeurInitiale);
	}

	/** Copies the values of the entry fields bound to file items into those items. */
	@Override
	public void screenToSource(String champs) {
		// The champs argument is not read: every entry field bound to a file is copied, the file
		// being found by name through WDHF_Manager.
		for (WDObjet o : champsParNom.values())
			if (o instanceof WDChampSaisie && ((BaseField) o).getFichierLie() != null) {
				BaseField champ = (BaseField) o;
				WDHF_Manager.getFichier(champ.getFichierLie()).getRubriqueSansCasseNiAccent(champ.getRubriqueLiee()).setValeur(champ.getValeur());
			}
	}

	/** Shows in the entry fields bound to file items the values of those items. */
	@Override
	public void sourceToScreen(String champs) {
		// The reverse of screenToSource, and it also ignores champs.
		for (WDObjet o : champsParNom.values())
			if (o instanceof WDChampSaisie && ((BaseField) o).getFichierLie() != null) {
				BaseField champ = (BaseField) o;
				champ.setValeur(WDHF_Manager.getFichier(champ.getFichierLie()).getRubriqueSansCasseNiAccent(champ.getRubriqueLiee()).getValeur());
			}
	}

	/**
	 * Only the context entered last is kept.
	 */
	private WDContexte contexteLocal;

	/** Enters the context of a local procedure of the window; finExecProcLocale leaves it. */
	public void initExecProcLocale(String nom) {
		contexteLocal = WDContexte.entrer(nom, 0);
		contexteLocal.setFenetre(this);
	}

	public void finExecProcLocale() {
		// The null check lets finExecProcLocale be called without a matching enter, or twice.
		if (contexteLocal != null)
			contexteLocal.sortir();
		contexteLocal = null;
	}

	/** Receives the window's parameters; the generated windows declare their own. */
	public void declarerGlobale(WDObjet[] parametres) {
	}

	public void setTitre(String t) {
		// Kept so that reconstruire sets it on later activities; an activity that is already shown
		// gets it at once.
		titre = t;
		if (activite != null)
			activite.setTitle(t);
	}

	public void setCouleur(int couleur) {
	}

	public void setCouleurFond(int couleur) {
		couleurFond = couleur;
	}

	@Override
	public void setImageFond(String image, int... options) {
		imageFond = image;
	}

	public void setCouleurTexteAutomatique(int couleur) {
	}

	public void setCouleurBarreSysteme(int couleur) {
	}

	/**
	 * These getters return fixed defaults that a generated window can override;
	 * isAvecAscenseurAuto, for example, makes reconstruire wrap the layout in a scroll view.
	 */
	public int getModeBarreSysteme() {
		return 0;
	}

	public int getModeActionBar() {
		return 0;
	}

	public boolean isAvecAscenseurAuto() {
		return false;
	}

	public boolean isGabaritSombre() {
		return false;
	}

	public boolean isIgnoreModeNuit() {
		return false;
	}

	public boolean isAvecBarreDeTitre() {
		return true;
	}

	public boolean isUniteAffichageLogique() {
		return false;
	}

	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}

	public int getModeContexteHF() {
		return 0;
	}

	public String getNomGabarit() {
		return "";
	}
}
