package fr.pcsoft.wdjava.ui.cadre;

import d.a.a.b0.h.Frame;
import d.a.a.b0.h.ImageFrame;

/** Makes the frames that the generated code describes. */
public final class WDCadreFactory {
	/** A drawn frame: type, border colours, background colour, corner radii, options. */
	public static Frame creerCadre_GEN(int type, int couleurBord, int couleurBordFonce, int couleurFond, double rayonX, double rayonY, int a, int b) {
		return new Frame(couleurFond);
	}

	/** A drawn frame with the default options. */
	public static Frame creerCadre_GEN(int type, int couleurBord, int couleurBordFonce, int couleurFond, double rayonX, double rayonY) {
		// Both options default to 0.
		return creerCadre_GEN(type, couleurBord, couleurBordFonce, couleurFond, rayonX, rayonY, 0, 0);
	}

	/** A frame made of an image ("" for none) over a background colour. */
	public static Frame creerCadre_GEN(String image, int couleurFond, int a, int b) {
		return new ImageFrame(image, couleurFond);
	}
}
