/*
 * Shows a control's value as an image. The value is a path string kept in cheminImage. setValeur
 * looks that path up in the image registry to set the ImageView's drawable, and
 * terminerInitialisation passes the designed path through setValeur so the view shows it once
 * setup ends.
 */
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.runtime.core.ui.field.BaseField;
import d.a.a.h.d.ProjectImages;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** An image: its value is the image's design path (cheminImage), shown through the image registry. */
public class WDChampImage extends BaseField {
	public String cheminImage = "";
	public int d1;
	public boolean C0;

	@Override
	protected View creerVue(Context c) {
		if (c == null)
			return null;
		ImageView v = new ImageView(c);
		// FIT_CENTER scales the image to fit inside the view, keeping its aspect ratio, and
		// centres it.
		v.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return v;
	}

	@Override
	public void terminerInitialisation() {
		super.terminerInitialisation();
		setValeur(new WDChaineU(cheminImage));
	}

	@Override
	public WDObjet getValeur() {
		return new WDChaineU(cheminImage);
	}

	@Override
	public void setValeur(WDObjet valeur) {
		cheminImage = valeur.getString();
		// Without a view only the path is stored; getValeur still returns it.
		if (vue != null)
			((ImageView) vue).setImageResource(ProjectImages.getDrawableId(cheminImage));
	}

	public void setParamImage(int mode, int a, boolean b, int c) {
	}

	public void setSymetrie(int symetrie) {
	}

	public void setZoneClicage(boolean b) {
	}

	public void setChargementEnTacheDeFond(boolean b) {
	}

	public void setOrientationExif(boolean b) {
	}

	public void setParamAnimation(int a, int b, boolean c, int d, boolean e, boolean f) {
	}

	public void setAnimationInitiale(boolean b) {
	}
}
