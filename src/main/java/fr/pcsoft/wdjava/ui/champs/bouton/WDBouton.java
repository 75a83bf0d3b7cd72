package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.core.runtime.ui.field.trigger.TriggerField;
import app.runtime.core.ui.field.BaseField;
import d.a.a.b0.h.Frame;
import d.a.a.b0.s.Font;
import d.a.a.h.d.ProjectImages;

/** A button: its label and/or its image; a click runs clicSurBoutonGauche. */
public class WDBouton extends BaseField implements TriggerField {
	public boolean a1;
	private String image = "";

	@Override
	protected View creerVue(Context c) {
		// Without a context, no view is made.
		if (c == null)
			return null;
		Button b = new Button(c);
		// Only the button's own background image or frame colour shows (terminerInitialisation),
		// and it stays at its window's altitude (no raised look over the controls above it).
		b.setBackground(null);
		b.setStateListAnimator(null);
		return b;
	}

	@Override
	public void terminerInitialisation() {
		super.terminerInitialisation();
		// Assumes the view is the Button built by creerVue.
		Button b = (Button) vue;
		// Shows the text only when the label is present, and otherwise clears it.
		b.setText(presenceLibelle ? libelle : "");
		// Keeps the label's case as written instead of the platform's capitals.
		b.setAllCaps(false);
		boolean avecTexte = presenceLibelle && !libelle.isEmpty();
		// With a label, the image sits left of the text. An id of 0 means no drawable.
		b.setCompoundDrawablesWithIntrinsicBounds(avecTexte ? ProjectImages.getDrawableId(image) : 0, 0, 0, 0);
		// An image without a label sits in the middle of the button.
		b.setForeground(avecTexte || ProjectImages.getDrawableId(image) == 0 ? null : b.getContext().getDrawable(ProjectImages.getDrawableId(image)));
		// Centres the foreground image within the button.
		b.setForegroundGravity(android.view.Gravity.CENTER);
	}

	/** The label is the button's value. */
	@Override
	protected String getTexte() {
		return libelle;
	}

	@Override
	protected void setTexte(String texte) {
		libelle = texte;
		// The value is always kept. The view changes only once it exists and shows a label.
		if (vue != null && presenceLibelle)
			((Button) vue).setText(texte);
	}

	public void setImage(String chemin, int a, int b, int c, String d, String e, String f) {
		// The path is read only in terminerInitialisation. A change made after that point does not
		// reach the view.
		image = chemin;
	}

	public void setStyleLibelleRepos(int couleur, Font police, int a, int b) {
		// Applies the resting label colour and font.
		appliquerStyle(couleur, police);
	}

	public void setStyleLibelleSurvol(int couleur) {
	}

	public void setStyleLibelleEnfonce(int couleur) {
	}

	public void setCadreSurvol(Frame cadre) {
	}

	public void setCadreEnfonce(Frame cadre) {
	}

	public void setImageFond9Images(int gauche, int haut, int droite, int bas) {
	}

	public void setImageEtat(int etats) {
	}

	public void setImageFondEtat(int etats) {
	}

	public void setTypeBouton(int type) {
	}

	public void setLibelleVAlign(int cadrage) {
	}

	public void setLibelleHAlign(int cadrage) {
	}
}
