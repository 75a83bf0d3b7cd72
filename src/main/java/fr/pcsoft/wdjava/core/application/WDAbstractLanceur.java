/*
 * Builds the project and its splash screen by reflection from the subclass's project class and
 * shows the splash. A message posted to the main looper, which runs after onCreate returns, then
 * sets up the database context, declares resources, runs the project's initialisation, opens the
 * first window and closes this launcher.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.runtime.ui.field.window.WindowModes;
import app.core.runtime.ui.field.window.WindowOpener;
import app.permission.AppContext;
import app.runtime.core.ui.field.BaseField;
import d.a.a.b0.q.DesignColor;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

/**
 * The launcher activity: makes the project, shows the splash screen that WDSplashScreenGen (in
 * the project's package) describes, then declares the resources, runs the project's
 * initialisation and opens the first window.
 */
public abstract class WDAbstractLanceur extends Activity {

	public abstract Class<? extends WDProjet> getClasseProjet();

	@Override
	protected void onCreate(Bundle etat) {
		// Made before super.onCreate, which tells the app's lifecycle callbacks that this activity exists.
		if (AppContext.instance == null || AppContext.instance.context != getApplication())
			new AppContext(getApplication());
		super.onCreate(etat);
		// Resets the window stack and gives controls this activity as their context before any
		// window is opened.
		WindowOpener.reinitialiser();
		BaseField.setContexte(this);
		try {
			WDProjet projet = getClasseProjet().getDeclaredConstructor().newInstance();
			// The splash class is looked up by name in the project class's package; a missing
			// class or constructor ends in IllegalStateException.
			IWDSplashScreen splash = (IWDSplashScreen) Class.forName(getClasseProjet().getPackage().getName() + ".WDSplashScreenGen")
				.getDeclaredConstructor().newInstance();
			setContentView(vueSplash(splash));
			new Handler(Looper.getMainLooper()).post(() -> demarrer(projet));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private void demarrer(WDProjet projet) {
		WDHF_Contexte.init(projet.getNomAnalyse());
		projet.declarerRessources();
		projet.trtInitProjet();
		WindowOpener.ouvrirFenetre(projet.getPremiereFenetre(), WindowModes.DEFAULT_MODE, null);
		// The launcher closes once the first window has been asked to open; if the project added
		// no window, null is passed to ouvrirFenetre.
		finish();
	}

	private LinearLayout vueSplash(IWDSplashScreen s) {
		LinearLayout vue = new LinearLayout(this);
		vue.setOrientation(LinearLayout.VERTICAL);
		vue.setGravity(Gravity.CENTER);
		vue.setBackgroundColor(DesignColor.toArgb(s.getCouleurFond()));
		// A nonzero background image replaces the colour set just above.
		if (s.getIdImageFond() != 0)
			vue.setBackgroundResource(s.getIdImageFond());
		ImageView logo = new ImageView(this);
		logo.setImageResource(s.getIdLogo());
		vue.addView(logo);
		for (int id : new int[] { s.getIdNomApplication(), s.getIdInfoVersion(), s.getIdMessageChargement() }) {
			TextView texte = new TextView(this);
			// Each id is a string resource, shown in order: application name, version, then
			// loading message.
			texte.setText(id);
			texte.setTextColor(DesignColor.toArgb(s.getCouleurLibelle()));
			texte.setGravity(Gravity.CENTER);
			vue.addView(texte);
		}
		if (s.isAvecAnimationChargement())
			vue.addView(new ProgressBar(this));
		return vue;
	}
}
