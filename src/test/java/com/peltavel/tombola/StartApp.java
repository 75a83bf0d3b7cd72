/*
 * A run that asserts nothing: it prints the start window's name, title and the texts of its
 * visible controls, then lays out the decor view and draws it into a PNG under target. textes
 * flattens each control's view tree so every control prints on one line.
 */
package com.peltavel.tombola;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.runtime.core.ui.field.BaseField;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app (`mvn -q test -Dtest=StartApp`): runs the launcher, reaches FEN_Tombola, prints its
 * title and each visible control's text, and saves the window as target/FEN_Tombola.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

	/** The texts that a view and its children show. */
	private static String textes(View v) {
		// A TextView's own text is returned without reading further, so only ViewGroups have their
		// children visited.
		if (v instanceof TextView)
			return ((TextView) v).getText().toString();
		StringBuilder s = new StringBuilder();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				String t = textes(((ViewGroup) v).getChildAt(i));
				// Empty texts are skipped so " | " appears only between non-empty ones. For
				// example, children "A", "" and "B" give "A | B".
				if (!t.isEmpty())
					s.append(s.length() > 0 ? " | " : "").append(t);
			}
		return s.toString();
	}

	@Test
	public void start() throws Exception {
		WDActivite activite = Appli.demarrer();
		WDFenetre fenetre = activite.getFenetre();
		System.out.println("Window " + fenetre.getName() + ": " + activite.getTitle());
		// Only visible BaseField controls are printed; any other object in champsParNom is
		// skipped.
		for (WDObjet o : fenetre.champsParNom.values())
			if (o instanceof BaseField && ((BaseField) o).isVisible())
				System.out.println("  " + ((BaseField) o).getName() + ": " + textes(((BaseField) o).getVue()));
		View vue = activite.getWindow().getDecorView();
		// A view with no size yet falls back to 1080 by 1920. Without this, a zero width or height
		// would make Bitmap.createBitmap throw.
		vue.measure(View.MeasureSpec.makeMeasureSpec(vue.getWidth() > 0 ? vue.getWidth() : 1080, View.MeasureSpec.EXACTLY),
			View.MeasureSpec.makeMeasureSpec(vue.getHeight() > 0 ? vue.getHeight() : 1920, View.MeasureSpec.EXACTLY));
		// The layout pass gives the children their positions before draw paints them.
		vue.layout(0, 0, vue.getMeasuredWidth(), vue.getMeasuredHeight());
		Bitmap image = Bitmap.createBitmap(vue.getMeasuredWidth(), vue.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		// The path is relative to the working directory, and the target folder must already exist
		// or the stream fails to open.
		try (FileOutputStream sortie = new FileOutputStream("target/FEN_Tombola.png")) {
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		System.out.println("Saved target/FEN_Tombola.png (" + image.getWidth() + "x" + image.getHeight() + ")");
	}
}
