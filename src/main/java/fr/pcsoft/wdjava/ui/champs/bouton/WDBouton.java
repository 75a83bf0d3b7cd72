package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.core.runtime.ui.field.trigger.TriggerField;
import app.runtime.core.ui.field.TableColumn;
import d.a.a.b0.h.a_2;
import d.a.a.b0.s.d_2;
import d.a.a.h.d.b_2;

/** A button: its label and/or its image; a click runs clicSurBoutonGauche. */
public class WDBouton extends TableColumn implements TriggerField {
	public boolean a1;
	private String image = "";

	@Override
	protected View creerVue(Context c) {
		return c == null ? null : new Button(c);
	}

	@Override
	public void terminerInitialisation() {
		super.terminerInitialisation();
		Button b = (Button) vue;
		b.setText(presenceLibelle ? libelle : "");
		b.setAllCaps(false);
		b.setCompoundDrawablesWithIntrinsicBounds(presenceLibelle && !libelle.isEmpty() ? b_2.a(image) : 0,
			presenceLibelle && !libelle.isEmpty() ? 0 : b_2.a(image), 0, 0);
	}

	/** The label is the button's value. */
	@Override
	protected String getTexte() {
		return libelle;
	}

	@Override
	protected void setTexte(String texte) {
		libelle = texte;
		if (vue != null && presenceLibelle)
			((Button) vue).setText(texte);
	}

	public void setImage(String chemin, int a, int b, int c, String d, String e, String f) {
		image = chemin;
	}

	public void setStyleLibelleRepos(int couleur, d_2 police, int a, int b) {
		appliquerStyle(couleur, police);
	}

	public void setStyleLibelleSurvol(int couleur) {
	}

	public void setStyleLibelleEnfonce(int couleur) {
	}

	public void setCadreSurvol(a_2 cadre) {
	}

	public void setCadreEnfonce(a_2 cadre) {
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
