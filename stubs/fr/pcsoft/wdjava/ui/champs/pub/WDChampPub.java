// Stand-in for the ad banner control: the ad service (network, ad unit) cannot be had here, so this
// shows a plain empty banner in the control's place, and loads nothing.
package fr.pcsoft.wdjava.ui.champs.pub;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import app.runtime.core.ui.field.BaseField;

public class WDChampPub extends BaseField {
	/** Standard banner sizes (width, height), in the order of the codes getTailleBanniere gives. */
	private static final int[][] TAILLES = { { 320, 50 }, { 320, 100 }, { 300, 250 }, { 468, 60 }, { 728, 90 } };

	@Override
	protected View creerVue(Context c) {
		if (c == null)
			return null;
		View v = new View(c);
		v.setBackgroundColor(Color.LTGRAY);
		return v;
	}

	/** The banner size code of this control. */
	public int getTailleBanniere() {
		return calculerTailleBanniere(largeur, hauteur);
	}

	/** The code of the largest standard banner that fits in the given size (0 when none fits). */
	public int calculerTailleBanniere(int l, int h) {
		int code = 0;
		for (int i = 0; i < TAILLES.length; i++)
			if (TAILLES[i][0] <= l && TAILLES[i][1] <= h && TAILLES[i][0] * TAILLES[i][1] > TAILLES[code][0] * TAILLES[code][1])
				code = i;
		return code;
	}
}
