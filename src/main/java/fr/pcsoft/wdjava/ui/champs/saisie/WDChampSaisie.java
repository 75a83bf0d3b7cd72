/*
 * Builds an entry field as a FrameLayout holding a label TextView and an EditText. After the base
 * initialisation, each child is placed by its design rectangle, converted from dip to pixels. The
 * field's text is the EditText's content, while getVueTexte hands back the label. Style, focus and
 * background calls act on the edit box and do nothing before it exists. An input type and a mask
 * string are also kept for table columns.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.runtime.core.ui.field.BaseField;
import d.a.a.b0.h.Frame;
import d.a.a.b0.q.DesignColor;
import d.a.a.b0.s.Font;
import app.ui.util.PropertyUtils;

/** An entry field: its label and its edit box (vueSaisie) placed by their design rectangles. */
public abstract class WDChampSaisie extends BaseField implements app.runtime.core.ui.field.input.TextInputField, app.runtime.core.ui.field.input.TypedInputField {
	public EditText vueSaisie;
	public int W0;
	public boolean X0, i1, h1;
	private TextView etiquette;

	@Override
	protected View creerVue(Context c) {
		if (c == null)
			return null;
		FrameLayout cadre = new FrameLayout(c);
		etiquette = new TextView(c);
		vueSaisie = new EditText(c);
		// The edit box is added after the label, so it is drawn above it where they overlap.
		cadre.addView(etiquette);
		cadre.addView(vueSaisie);
		return cadre;
	}

	@Override
	public void terminerInitialisation() {
		super.terminerInitialisation();
		// With no label the rectangle passed is null, so placer hides the label.
		placer(etiquette, presenceLibelle ? rectLibelle : null);
		placer(vueSaisie, rectCompPrincipal);
		etiquette.setText(libelle);
		etiquette.setGravity(android.view.Gravity.CENTER_VERTICAL);
	}

	private static void placer(View v, int[] r) {
		if (r == null) {
			// The edit box is never hidden; without a rectangle it only keeps its default layout.
			if (!(v instanceof EditText))
				v.setVisibility(View.GONE);
			return;
		}
		// r is {x, y, width, height} in dip; for example {10, 0, 100, 30} gives a 100 by 30 dip
		// box, 10 dip from the left edge.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(PropertyUtils.toPixels(r[2], PropertyUtils.UNIT_DIP), PropertyUtils.toPixels(r[3], PropertyUtils.UNIT_DIP));
		lp.leftMargin = PropertyUtils.toPixels(r[0], PropertyUtils.UNIT_DIP);
		lp.topMargin = PropertyUtils.toPixels(r[1], PropertyUtils.UNIT_DIP);
		v.setLayoutParams(lp);
	}

	@Override
	protected TextView getVueTexte() {
		return etiquette;
	}

	@Override
	protected String getTexte() {
		// Before the view exists the text is empty.
		return vueSaisie == null ? "" : vueSaisie.getText().toString();
	}

	@Override
	protected void setTexte(String texte) {
		if (vueSaisie != null)
			vueSaisie.setText(texte);
	}

	@Override
	public void donnerFocus() {
		if (vueSaisie != null)
			vueSaisie.requestFocus();
	}

	public void setStyleSaisie(int couleur, Font police) {
		if (vueSaisie == null)
			return;
		vueSaisie.setTextColor(DesignColor.toArgb(couleur));
		// police is used without a null check, so it must be given whenever the edit box exists.
		police.applyTo(vueSaisie);
	}

	public void setStyleTexteIndication(int couleur) {
		if (vueSaisie != null)
			vueSaisie.setHintTextColor(DesignColor.toArgb(couleur));
	}

	/** The inner frame: the edit box's background image. */
	public void appliquerCadreInterne(Frame cadre) {
		// Only an image frame supplies a background; any other frame leaves the edit box's
		// background as it was.
		android.graphics.drawable.Drawable image = cadre instanceof d.a.a.b0.h.ImageFrame ? ((d.a.a.b0.h.ImageFrame) cadre).getDrawable() : null;
		if (vueSaisie != null && image != null)
			vueSaisie.setBackground(image);
	}

	public void setMotDePasse(boolean b) {
	}

	public void setEffacementAutomatique(boolean b) {
	}

	public void setParamBtnActionClavier(int action, String libelle) {
	}

	public void setRetraitGauche(int retrait) {
	}

	public void setVerifieOrthographe(boolean b) {
	}

	public void setBoutonSuppression(int mode) {
	}

	// What a table column and its search editor ask of an entry field (tombola).
	private int typeSaisie;
	private String masque = "";

	@Override
	public View getCompPrincipal() {
		return vueSaisie;
	}

	@Override
	public void setTypeSaisie(int type) {
		typeSaisie = type;
	}

	@Override
	public fr.pcsoft.wdjava.core.WDObjet getTypeSaisie() {
		return new fr.pcsoft.wdjava.core.types.WDEntier4(typeSaisie);
	}

	@Override
	public void setMasqueSaisie(fr.pcsoft.wdjava.core.WDObjet m) {
		// A null mask is stored as an empty string, which counts as no mask.
		masque = m == null ? "" : m.getString();
	}

	/** "0" is the code of no mask. */
	@Override
	public boolean isAvecMasqueDeSaisie() {
		// For example "" and "0" give false, while any other mask text gives true.
		return !masque.isEmpty() && !masque.equals("0");
	}

	/** Whether the entry ends by itself once the field is full. */
	public void setFinSaisieAutomatique(boolean b) {
	}

	public void setMiseABlancSiZero(boolean b) {
	}
}
