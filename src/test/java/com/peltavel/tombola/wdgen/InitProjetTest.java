package com.peltavel.tombola.wdgen;

import static org.junit.Assert.assertEquals;

import app.permission.AppContext;
import app.strings.j;
import d.a.a.e.u;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** trtInitProjet on the "langue" file: the first start saves FR, later starts apply the saved language. */
@RunWith(RobolectricTestRunner.class)
public class InitProjetTest {

	@Test
	public void langueVideePuisRemplie() {
		new AppContext(RuntimeEnvironment.getApplication());
		GWDPTombola projet = new GWDPTombola();
		WDHF_Contexte.init(projet.getNomAnalyse());

		projet.trtInitProjet();
		assertEquals(1, WDHF_Manager.a(WDHF_Manager.b("langue"), 0));
		assertEquals("FR", WDHF_Manager.b("langue").getRubriqueSansCasseNiAccent("nomdulangue").getString());

		// The language option's calls: store AR over the one record; the next start applies it.
		j.a("langue").getRubriqueSansCasseNiAccent("nomdulangue").setValeur("AR");
		j.b(WDHF_Manager.b("langue"));
		WDHF_Contexte.init(projet.getNomAnalyse());
		projet.trtInitProjet();
		assertEquals(1, WDHF_Manager.a(WDHF_Manager.b("langue"), 0));
		assertEquals(31, u.getLangue());
		assertEquals(178, u.getCharset());
	}
}
