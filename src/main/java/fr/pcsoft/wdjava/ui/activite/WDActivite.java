package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;

/** The activity that shows one window (getFenetre names it) and its main menu. */
public abstract class WDActivite extends Activity {

	public abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle etat) {
		super.onCreate(etat);
		// The window opens only after the platform has initialised the activity.
		getFenetre().ouvrir(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu m) {
		WDMenuPrincipal menu = getFenetre().getMenuPrincipal();
		// Returning false means the platform shows no options menu.
		if (menu == null)
			return false;
		menu.remplir(m);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		WDMenuPrincipal menu = getFenetre().getMenuPrincipal();
		// The window's menu gets the selection first. The platform handles it only when the menu
		// does not.
		return menu != null && menu.selection(item.getItemId()) || super.onOptionsItemSelected(item);
	}

	/** Back or finish: the window closes, and the window below is told. */
	@Override
	public void finish() {
		WDFenetre f = getFenetre();
		// Only the activity that currently holds the window closes it. Any other activity showing
		// that window just finishes.
		if (f.getActivite() == this)
			f.ferme(true, true, null);
		else
			super.finish();
	}
}
