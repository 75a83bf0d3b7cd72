/*
 * Checks that choosing a language from the main menu stores its code in the single record of the
 * langue file. The title and option labels are translated at once. A second start in the same test
 * uses the stored language. Arabic stores its own code and gets its own title.
 */
package com.peltavel.tombola;

import static org.junit.Assert.assertEquals;

import app.db.sql.HfQuery;

import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The language chosen from the menu turns the texts and is kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class LangueTest {

	/** The code stored in the one record of `langue` (read back from the file, not the buffer the option set). */
	private static String langueEnregistree() {
		HfQuery langue = WDHF_Manager.getFichier("langue");
		// recordNumbers with an empty key lists the record numbers, and the first is read because
		// the file is expected to hold one record.
		langue.read(langue.recordNumbers("").get(0));
		return langue.getRubriqueSansCasseNiAccent("nomdulangue").getString();
	}

	private static String options(WDActivite a) {
		StringBuilder s = new StringBuilder();
		for (WDOptionMenu o : a.getFenetre().getMenuPrincipal().getOptions())
			s.append(o.getLibelle()).append('|');
		return s.toString();
	}

	@Test
	public void premierDemarrageEnFrancaisPuisAnglaisGardeAuDemarrageSuivant() {
		WDActivite a = Appli.demarrer();
		// The first start stores FR before any choice is made.
		assertEquals("FR", langueEnregistree());
		assertEquals("Tombola", a.getTitle().toString());
		assertEquals("Quitter|Arabe|Français|Anglais|À propos...|", options(a));

		Appli.menu(a, "Anglais");
		assertEquals("US", langueEnregistree());
		// Choosing a language replaces the record rather than adding one, so hNbEnr stays at 1.
		assertEquals(1, WDHF_Manager.hNbEnr(WDHF_Manager.getFichier("langue"), 0));
		assertEquals("Raffle", a.getTitle().toString());
		assertEquals("Quit|Arabic|French|English|About...|", options(a));

		// This second start keeps the file written above, so it opens in English.
		WDActivite b = Appli.demarrer();
		assertEquals("Raffle", b.getTitle().toString());
		assertEquals("Quit|Arabic|French|English|About...|", options(b));
	}

	@Test
	public void arabeDonneLesTextesArabes() {
		WDActivite a = Appli.demarrer();
		Appli.menu(a, "Arabe");
		assertEquals("AR", langueEnregistree());
		// The title is compared as escaped code points.
		assertEquals("\u0642\u0631\u0639\u0629", a.getTitle().toString());
	}
}
