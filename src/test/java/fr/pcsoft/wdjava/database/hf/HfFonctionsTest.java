/*
 * Each test creates an AppContext on the Robolectric application and initialises the HF context on
 * the tombola analysis. It then calls the DbHelper functions on the tombola and choix files
 * directly, without any window. ajouterTombola resets the buffer with the "*" option before
 * setting the name, adds the record and returns its auto-id. ajouterChoix fills both items of a
 * choice. The tests cover auto-id order, the new-record flag, seeks on a single and a composite
 * key, the current record after a failed seek, and query errors read through errorInfo(1070).
 */
package fr.pcsoft.wdjava.database.hf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.db.sql.HfQuery;
import app.permission.AppContext;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import runtime.base.lib.functions.DbHelper;

/** The H functions the jobs rest on, on the analysis "tombola". */
@RunWith(RobolectricTestRunner.class)
public class HfFonctionsTest {

	@Before
	public void ouvrir() {
		new AppContext(RuntimeEnvironment.getApplication());
		WDHF_Contexte.init("tombola");
	}

	private static long ajouterTombola(String nom) {
		HfQuery t = WDHF_Manager.getFichier("tombola");
		DbHelper.resetFiles(t, new WDChaineU("*"));
		t.getRubriqueSansCasseNiAccent("nom").setValeur(nom);
		assertTrue(DbHelper.addRecord(t));
		return t.getRubriqueSansCasseNiAccent("idtombola").getLong();
	}

	private static void ajouterChoix(long id, String nom) {
		HfQuery c = WDHF_Manager.getFichier("choix");
		c.getRubriqueSansCasseNiAccent("idtombola").setValeur(new WDEntier8(id));
		c.getRubriqueSansCasseNiAccent("nomchoix").setValeur(nom);
		assertTrue(DbHelper.addRecord(c));
	}

	@Test
	public void ajoutRazEtRecherche() {
		HfQuery t = WDHF_Manager.getFichier("tombola");
		// The new-record flag is true before any add. After the adds it is false, because the
		// buffer holds the last added record.
		assertTrue(t.getProp(EWDPropriete.PROP_NOUVELENREGISTREMENT).getBoolean());
		long a = ajouterTombola("Noel"), b = ajouterTombola("Kermesse");
		// Auto-ids are consecutive: the second add gives the first id plus 1.
		assertEquals(a + 1, b);
		assertFalse(t.getProp(EWDPropriete.PROP_NOUVELENREGISTREMENT).getBoolean());

		DbHelper.seekFirst(t, DbHelper.getField("nom"), new WDChaineU("Noel"));
		// isFound reports the outcome of the last seek.
		assertTrue(DbHelper.isFound().getBoolean());
		assertEquals(a, t.getRubriqueSansCasseNiAccent("IdTombola").getLong());
		// A failed seek leaves the buffer on the record found before, so the name still reads
		// Noel.
		DbHelper.seekFirst(t, DbHelper.getField("nom"), new WDChaineU("Paques"));
		assertFalse(DbHelper.isFound().getBoolean());
		assertEquals("Noel", t.getRubriqueSansCasseNiAccent("nom").getString());

		// readLast on the idtombola key lands on the highest id, which is Kermesse.
		DbHelper.readLast(t, DbHelper.getField("idtombola"), 0L);
		assertEquals("Kermesse", t.getRubriqueSansCasseNiAccent("nom").getString());

		// A null file with "*" also empties t's buffer and sets its new-record flag again.
		DbHelper.resetFiles(null, new WDChaineU("*"));
		assertEquals("", t.getRubriqueSansCasseNiAccent("nom").getString());
		assertTrue(t.getProp(EWDPropriete.PROP_NOUVELENREGISTREMENT).getBoolean());
		// the current record stays: a later HModifie writes over it (the language menu after a refused name)
		t.getRubriqueSansCasseNiAccent("nom").setValeur("Paques");
		assertTrue(DbHelper.modifyRecord(t));
		DbHelper.seekFirst(t, DbHelper.getField("nom"), new WDChaineU("Paques"));
		// The seek finds id b, which proves that modifyRecord rewrote Kermesse's record instead of
		// adding one.
		assertEquals(b, t.getRubriqueSansCasseNiAccent("idtombola").getLong());
	}

	@Test
	public void choixParCleComposee() {
		long a = ajouterTombola("Noel"), b = ajouterTombola("Kermesse");
		ajouterChoix(a, "Velo");
		ajouterChoix(a, "Livre");
		ajouterChoix(b, "Velo");
		HfQuery c = WDHF_Manager.getFichier("choix");
		WDObjet cle = DbHelper.getField("nomchoixidtombola");
		// Composite key values go in key order: the choice name, then the raffle id as text. Velo
		// exists for both raffles, and the seek must find b's record.
		DbHelper.seekFirst(c, (app.db.sql.ColumnDef) cle, new WDSerie(new WDObjet[] {new WDChaineU("Velo"), new WDChaineU(String.valueOf(b))}));
		assertTrue(DbHelper.isFound().getBoolean());
		assertEquals(b, c.getRubriqueSansCasseNiAccent("idtombola").getLong());
		// Livre exists only under a, so the seek under b fails.
		DbHelper.seekFirst(c, (app.db.sql.ColumnDef) cle, new WDSerie(new WDObjet[] {new WDChaineU("Livre"), new WDChaineU(String.valueOf(b))}));
		assertFalse(DbHelper.isFound().getBoolean());
	}

	@Test
	public void sqlRefuseeEtAcceptee() {
		WDSourceDonnees source = new WDSourceDonnees();
		source.setNomSource("SQL");
		// The unclosed quote makes the query refused: executeSql returns false and errorInfo(1070)
		// gives a non-empty message.
		assertFalse(DbHelper.executeSql(source, new WDEntier4(0), new WDChaineU("SELECT NomChoix FROM Choix WHERE IDTombola = '1")).getBoolean());
		assertFalse(DbHelper.errorInfo(1070).getString().isEmpty());

		ajouterChoix(ajouterTombola("Noel"), "Velo");
		assertTrue(DbHelper.executeSql(source, new WDEntier4(0), new WDChaineU("SELECT NomChoix AS Resultat FROM Choix")).getBoolean());
		// After a successful query, the column alias Resultat can be read by name from the source.
		assertEquals("Velo", source.get("Resultat").getString());
	}
}
