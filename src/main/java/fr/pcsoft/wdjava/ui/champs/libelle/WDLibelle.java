package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.runtime.core.ui.field.BaseField;

/** A label: its text is its value (blank for a zero when asked). */
public class WDLibelle extends BaseField {

	/** The label's display mask. */
	public static class Masque {
		public void definir(String m) {
		}
	}

	public final TextView vueTexte = (TextView) vue;
	public final Masque masque = new Masque();
	public boolean f0;
	private boolean blancSiZero;

	@Override
	protected View creerVue(Context c) {
		return c == null ? null : new TextView(c);
	}

	@Override
	public void setLibelle(String l) {
		super.setLibelle(l);
		setTexte(l);
	}

	@Override
	protected void setTexte(String texte) {
		// Only a text that trims to "0" is blanked: " 0 " shows nothing, while "00" and "0.0"
		// still show. texte must not be null.
		super.setTexte(blancSiZero && texte.trim().equals("0") ? "" : texte);
	}

	public void setMiseABlancSiZero(boolean b) {
		blancSiZero = b;
	}
}
