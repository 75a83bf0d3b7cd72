/*
 * Before each test, demarrer starts the app and writes three raffles straight into the tombola
 * file: Noel with two choices, Ete with one, and Vide with none. It then refreshes the looper.
 * lignes forces a measure and layout pass at 1080 by 1920 so the ListView creates its row views.
 * cliquer clicks one control of a row by position and waits. Assertions compare row texts from
 * textes with file contents from noms, which lists an item's values in the order recordNumbers("")
 * returns the records.
 */
package com.peltavel.tombola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.db.sql.HfQuery;
import com.peltavel.tombola.wdgen.GWDFFEN_Tombola;
import com.peltavel.tombola.wdgen.GWDPTombola;

import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** FEN_Tombola's list of raffles, the Info table, Delete and the draw. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TombolaTest {
	/** Controls of a looper row, in the order the window adds them. */
	private static final int BTN_SUPPRIMER = 4, BTN_INFO = 5;
	/** The delete question (hidden text, shown as given). */
	private static final String QUESTION = "8A7815D28629465BDAEF2BC00A0C0B5A3C07A418ACF0906BF371E159FFB4641FC1BB830AC3A1928A3F6789DB641BF797";

	/**
	 * Its decor view is the root that lignes measures and lays out.
	 */
	private WDActivite activite;

	@Before
	public void demarrer() {
		activite = Appli.demarrer();
		// The id that tombola returns links each choice record to its raffle.
		long noel = tombola("Noel", "Fete de fin d'annee");
		choix(noel, "Velo");
		choix(noel, "Livre");
		long ete = tombola("Ete", "Kermesse");
		choix(ete, "Ballon");
		tombola("Vide", "Sans choix");
		// The looper is refreshed after the inserts so its rows reflect the three records. The
		// extra insert in unNomEnChiffresNeDesignePasUneAutreTombola is followed by the same call.
		app.strings.LooperDisplay.refresh(fenetre().mWD_ZR_Contenu);
	}

	private static GWDFFEN_Tombola fenetre() {
		return GWDPTombola.instance.mWD_FEN_Tombola;
	}

	/**
	 * raz empties the buffer so items of the previous record are not written into the new one.
	 * After a successful add, the buffer holds the new record, so idtombola reads back its
	 * auto-id.
	 */
	private static long tombola(String nom, String description) {
		HfQuery t = WDHF_Manager.getFichier("tombola");
		t.raz();
		t.getRubriqueSansCasseNiAccent("nom").setValeur(nom);
		t.getRubriqueSansCasseNiAccent("description").setValeur(description);
		assertTrue(t.add());
		return t.getRubriqueSansCasseNiAccent("idtombola").getLong();
	}

	/**
	 * The same pattern as tombola, with idtombola holding the raffle's id. No id is needed back.
	 */
	private static void choix(long id, String nom) {
		HfQuery c = WDHF_Manager.getFichier("choix");
		c.raz();
		c.getRubriqueSansCasseNiAccent("idtombola").setValeur(id);
		c.getRubriqueSansCasseNiAccent("nomchoix").setValeur(nom);
		assertTrue(c.add());
	}

	private static List<String> noms(String fichier, String rubrique) {
		HfQuery q = WDHF_Manager.getFichier(fichier);
		List<String> l = new ArrayList<>();
		// A number that read() cannot load is skipped rather than adding a stale buffer value.
		for (long n : q.recordNumbers(""))
			if (q.read(n))
				l.add(q.getRubriqueSansCasseNiAccent(rubrique).getString());
		return l;
	}

	/** The rows shown by a list view, after a layout pass. */
	private List<ViewGroup> lignes(ListView liste) {
		Appli.attendre();
		View racine = activite.getWindow().getDecorView();
		// A ListView creates its row children only during layout. Without this pass, getChildCount
		// could report no rows.
		racine.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		racine.layout(0, 0, 1080, 1920);
		List<ViewGroup> l = new ArrayList<>();
		// Only rows the ListView has created are returned, so rows below the 1920-pixel height
		// would be missing. Three or four rows are used here.
		for (int i = 0; i < liste.getChildCount(); i++)
			l.add((ViewGroup) liste.getChildAt(i));
		return l;
	}

	private List<ViewGroup> lignesZR() {
		return lignes((ListView) fenetre().mWD_ZR_Contenu.vueListe);
	}

	/** The texts of a view and its children. */
	private static List<String> textes(View v) {
		List<String> l = new ArrayList<>();
		// Buttons are left out so a row gives its name and description only. For example, row 0
		// gives [Noel, Fete de fin d'annee], not the Delete or Info labels.
		if (v instanceof TextView && !(v instanceof android.widget.Button))
			l.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				l.addAll(textes(((ViewGroup) v).getChildAt(i)));
		return l;
	}

	private void cliquer(int ligne, int bouton) {
		// Rows are fetched again after a fresh layout on every click. ligne is a display position:
		// 0 is Noel, 1 is Ete and 2 is Vide.
		lignesZR().get(ligne).getChildAt(bouton).performClick();
		Appli.attendre();
	}

	@Test
	public void lesTombolasSontListeesAvecNomEtDescription() {
		List<ViewGroup> l = lignesZR();
		// Vide is listed too, even though it has no choice.
		assertEquals(3, l.size());
		assertEquals(List.of("Noel", "Fete de fin d'annee"), textes(l.get(0)));
		assertEquals(List.of("Ete", "Kermesse"), textes(l.get(1)));
		assertEquals(View.VISIBLE, l.get(0).getChildAt(BTN_INFO).getVisibility());
	}

	@Test
	public void infoMontreLesChoixDeLaLigneCliquee() {
		// Info on row 1 (Ete) must show Ete's single choice in the Info table.
		cliquer(1, BTN_INFO);
		assertTrue(fenetre().mWD_TABLE_Choix.isVisible());
		assertTrue(fenetre().mWD_BTN_FermerInfo.isVisible());
		List<String> choix = new ArrayList<>();
		for (ViewGroup l : lignes((ListView) fenetre().mWD_TABLE_Choix.vueListe))
			choix.addAll(textes(l));
		assertEquals(List.of("Ballon"), choix);
		assertEquals("Les choix", textes(fenetre().mWD_TABLE_Choix.vueEntete.headerLayout).get(0));

		// A second Info click, without closing, replaces the table's rows. Noel's two choices
		// appear in insertion order and Ete's choice is gone.
		cliquer(0, BTN_INFO);
		choix.clear();
		for (ViewGroup l : lignes((ListView) fenetre().mWD_TABLE_Choix.vueListe))
			choix.addAll(textes(l));
		assertEquals(List.of("Velo", "Livre"), choix);

		fenetre().mWD_BTN_FermerInfo.getVue().performClick();
		assertFalse(fenetre().mWD_TABLE_Choix.isVisible());
		assertFalse(fenetre().mWD_BTN_FermerInfo.isVisible());
	}

	@Test
	public void supprimerEnleveLaTombolaEtSesChoix() {
		// Delete asks QUESTION first. A positive answer removes Noel and both of its choices,
		// leaving Ballon as the only choice and two rows.
		cliquer(0, BTN_SUPPRIMER);
		assertEquals(QUESTION, Appli.message(Appli.boite()));
		Appli.repondre(AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("Ete", "Vide"), noms("tombola", "nom"));
		assertEquals(List.of("Ballon"), noms("choix", "nomchoix"));
		List<ViewGroup> l = lignesZR();
		assertEquals(2, l.size());
		assertEquals("Ete", textes(l.get(0)).get(0));
	}

	@Test
	public void nonGardeLaTombolaEtSesChoix() {
		// A negative answer leaves all three raffles, all three choices and all three rows.
		cliquer(0, BTN_SUPPRIMER);
		Appli.repondre(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(List.of("Noel", "Ete", "Vide"), noms("tombola", "nom"));
		assertEquals(3, noms("choix", "nomchoix").size());
		assertEquals(3, lignesZR().size());
	}

	@Test
	public void uneTombolaSansChoixEstSupprimeeAussi() {
		// Vide has no choice records, and it is still removed.
		cliquer(2, BTN_SUPPRIMER);
		Appli.repondre(AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("Noel", "Ete"), noms("tombola", "nom"));
		assertEquals(2, lignesZR().size());
	}

	@Test
	public void unNomEnChiffresNeDesignePasUneAutreTombola() {
		// A raffle named "2" becomes row 3 with the choice Jambon. Deleting it must remove only
		// that raffle, so its numeric-looking name is not taken for another record's id.
		choix(tombola("2", "Loto"), "Jambon");
		app.strings.LooperDisplay.refresh(fenetre().mWD_ZR_Contenu);
		cliquer(3, BTN_SUPPRIMER);
		Appli.repondre(AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("Noel", "Ete", "Vide"), noms("tombola", "nom"));
	}

	@Test
	public void toucherUneLigneLanceLeTirageEtMontreLErreurDeLaBase() {
		cliquer(1, BTN_INFO);
		// Info opens no dialog, so the dialog checked after the tap below comes from the tap
		// itself.
		assertNull(Appli.boite());
		// The tap is on the row itself, not on one of its buttons.
		lignesZR().get(0).performClick();
		Appli.attendre();
		// The draw SQL ends with its hidden tail, so the database refuses it: its error text shows.
		assertEquals(runtime.base.lib.functions.DbHelper.errorInfo(1070).getString(), Appli.message(Appli.boite()));
		// The tapped row's record is the current record of tombola.
		assertEquals("Noel", WDHF_Manager.getFichier("tombola").getRubriqueSansCasseNiAccent("nom").getString());
		// The refused draw removes no row.
		assertEquals(3, lignesZR().size());
	}
}
