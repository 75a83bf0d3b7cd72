package com.peltavel.tombola;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.peltavel.tombola.wdgen.GWDPTombola;

import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 7: the language chosen from the menu turns the texts and is kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class LangueTest {

	/** Starts the app from its launcher and gives the activity of the first window. */
	@SuppressWarnings("unchecked")
	private static WDActivite demarrer() throws ClassNotFoundException {
		Activity lanceur = Robolectric.buildActivity(GWDPTombola.WDLanceur.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(lanceur).getNextStartedActivity();
		Class<? extends Activity> classe = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return (WDActivite) Robolectric.buildActivity(classe, intent).setup().get();
	}

	private static void menu(WDActivite a, String libelle) {
		List<WDOptionMenu> options = a.getFenetre().getMenuPrincipal().getOptions();
		for (int i = 0; i < options.size(); i++)
			if (options.get(i).getLibelle().equals(libelle)) {
				shadowOf(a).clickMenuItem(i);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		throw new AssertionError("no option " + libelle);
	}

	private static String langueEnregistree() {
		return WDHF_Manager.b("langue").getRubriqueSansCasseNiAccent("nomdulangue").getString();
	}

	private static String options(WDActivite a) {
		StringBuilder s = new StringBuilder();
		List<WDOptionMenu> options = a.getFenetre().getMenuPrincipal().getOptions();
		for (WDOptionMenu o : options)
			s.append(o.getLibelle()).append('|');
		return s.toString();
	}

	@Test
	public void premierDemarrageEnFrancaisPuisAnglaisGardeAuDemarrageSuivant() throws Exception {
		WDActivite a = demarrer();
		assertEquals("FR", langueEnregistree());
		assertEquals("Tombola", a.getTitle().toString());
		assertEquals("Quitter|Arabe|Français|Anglais|À propos...|", options(a));

		menu(a, "Anglais");
		assertEquals("US", langueEnregistree());
		assertEquals("Raffle", a.getTitle().toString());
		assertEquals("Quit|Arabic|French|English|About...|", options(a));

		WDActivite b = demarrer();
		assertEquals("Raffle", b.getTitle().toString());
		assertEquals("Quit", GWDPTombola.instance.mWD_FEN_Tombola.getMenuPrincipal().getOptions().get(0).getLibelle());
	}

	@Test
	public void arabePuisFrancais() throws Exception {
		WDActivite a = demarrer();
		menu(a, "Arabe");
		assertEquals("AR", langueEnregistree());
		assertEquals("\u0642\u0631\u0639\u0629", a.getTitle().toString());
		menu(a, "\u0641\u0631\u0646\u0633\u064a");
		assertEquals("FR", langueEnregistree());
		assertEquals("Tombola", a.getTitle().toString());
	}
}
