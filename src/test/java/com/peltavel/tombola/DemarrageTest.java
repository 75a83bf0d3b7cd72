/*
 * Checks the app under Robolectric through the Appli driver. At start the Tombola window shows
 * with its title, visible controls and five menu options. About opens its window, and that
 * window's link button starts a view intent. Quit asks for confirmation and finishes the activity
 * only on the positive answer.
 */
package com.peltavel.tombola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.peltavel.tombola.wdgen.GWDFFEN_Apropos;
import com.peltavel.tombola.wdgen.GWDFFEN_Tombola;
import com.peltavel.tombola.wdgen.GWDPTombola;

import fr.pcsoft.wdjava.ui.activite.WDActivite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start, About and Quit. */
@RunWith(RobolectricTestRunner.class)
public class DemarrageTest {

	@Test
	public void leDemarrageOuvreFenTombolaAvecSonTitreEtSesChamps() {
		WDActivite a = Appli.demarrer();
		// The window object comes from the project's shared instance. It matches the activity only
		// if the start ended on that window, which the next assertion checks.
		GWDFFEN_Tombola f = GWDPTombola.instance.mWD_FEN_Tombola;
		assertTrue(a instanceof GWDFFEN_Tombola.WDActiviteFenetre);
		assertEquals("Tombola", a.getTitle().toString());
		assertEquals(View.VISIBLE, f.mWD_BTN_Nouveau.getVue().getVisibility());
		assertEquals(View.VISIBLE, f.mWD_PUB_PubDown.getVue().getVisibility());
		// The close-info button is checked through the field's own visibility flag, not its
		// view's.
		assertFalse(f.mWD_BTN_FermerInfo.isVisible());
		assertEquals(5, f.getMenuPrincipal().getOptions().size());
		// Option 0 is Quit because the menu keeps options in the order they were added.
		assertEquals("Quitter", f.getMenuPrincipal().getOptions().get(0).getLibelle());
	}

	@Test
	public void aProposOuvreFenAproposEtSonLienOuvreLAdresse() {
		WDActivite a = Appli.demarrer();
		// Appli.menu clicks by index, which works because remplir uses each option's index as its
		// item id.
		Appli.menu(a, "À propos...");
		WDActivite apropos = Appli.suivre(a);
		assertTrue(apropos instanceof GWDFFEN_Apropos.WDActiviteFenetre);
		assertEquals("À propos...", apropos.getTitle().toString());
		GWDPTombola.instance.mWD_FEN_Apropos.mWD_BTN_Lien.getVue().performClick();
		// The link intent is taken from the About activity's shadow, since the button click
		// started it from there.
		Intent lien = shadowOf(apropos).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, lien.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.tombola", lien.getDataString());
	}

	@Test
	public void quitterDemandeEtSurOuiTermine() {
		WDActivite a = Appli.demarrer();
		Appli.menu(a, "Quitter");
		assertEquals("Confirmez-vous la sortie de l'application ?", Appli.message(Appli.boite()));
		assertFalse(a.isFinishing());
		// The negative answer must leave the activity running. Quit is chosen again because the
		// answer closed the first box.
		Appli.repondre(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(a.isFinishing());
		Appli.menu(a, "Quitter");
		Appli.repondre(AlertDialog.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
		// After finishing, no window is current any more.
		assertNull(fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre.getFenetreCourante());
	}
}
