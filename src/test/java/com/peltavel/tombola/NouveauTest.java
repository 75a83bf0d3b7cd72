/*
 * Robolectric tests open the new-raffle window from the list window, fill its name, description
 * and choice fields, and press Add or Validate. They then check the dialog message, the record
 * counts of the tombola and choix files, and whether the window closes. Before each test, demarrer
 * keeps the activity that Appli.demarrer returns in liste. nouveau clicks the list's New button
 * and hands back the activity Appli.suivre gives. ajouter, nombre and affiche serve the
 * assertions.
 */
package com.peltavel.tombola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.db.sql.HfQuery;
import com.peltavel.tombola.wdgen.GWDFFEN_Nouveau;
import com.peltavel.tombola.wdgen.GWDPTombola;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FEN_Nouveau creates a raffle and its choices (the messages are hidden texts, shown as given). */
@RunWith(RobolectricTestRunner.class)
public class NouveauTest {
	/**
	 * These are compared verbatim with Appli.message. Each test below pairs one of them with one
	 * outcome: an empty field, an existing name, an existing choice, a choice added, or Validate
	 * before any choice.
	 */
	private static final String MSG_VIDE = "7DF2F4F3F33FD9298C9A8FA4833ED73B320231E9A126E8EF96555480C3B20B739D72923595A98FA75577327D458057BB";
	private static final String MSG_NOM_EXISTE = "8B18C0246CB20DBB2839C82B743984C1F5A67FED692DD67FE8163B09CD41CBEA1B02612F5CD92C75DBE8FF1C783964CF";
	private static final String MSG_CHOIX_EXISTE = "FF649958851AFFD7BC53A007121947D1C3C101897A3A00019F65CFBCD115E736592A6257888FA2618B60643CBED4AC58";
	private static final String MSG_CHOIX_AJOUTE = "3E0019B549310246A3A7C02696576A6BC09C7C7BFB6EC007D212B9FA8908B580";
	private static final String MSG_VALIDER = "E0FFBF1BF162098CDFF3A18CF7CCB9DE4BF28A3F04CAD6CD19B6773564ABEED18A10F578C25805D151459A6681B529B5";

	/**
	 * The list activity is the starting point for nouveau's Appli.suivre. The first test searches
	 * its views for the new raffle's name.
	 */
	private WDActivite liste;

	@Before
	public void demarrer() {
		liste = Appli.demarrer();
	}

	private WDActivite nouveau() {
		// nouveau can be called twice in one test. The name-exists test reopens the window this
		// way after validating.
		GWDPTombola.instance.mWD_FEN_Tombola.mWD_BTN_Nouveau.getVue().performClick();
		return Appli.suivre(liste);
	}

	private static GWDFFEN_Nouveau fenetre() {
		return GWDPTombola.instance.mWD_FEN_Nouveau;
	}

	/**
	 * All three fields are set on every call, even to empty text, so no value from an earlier call
	 * carries over. Appli.attendre then lets the dialog and the database writes settle before the
	 * caller checks them.
	 */
	private static void ajouter(String nom, String description, String choix) {
		fenetre().mWD_SAI_Nom.vueSaisie.setText(nom);
		fenetre().mWD_SAI_Description.vueSaisie.setText(description);
		fenetre().mWD_SAI_Choix.vueSaisie.setText(choix);
		fenetre().mWD_BTN_Ajouter.getVue().performClick();
		Appli.attendre();
	}

	/**
	 * Counts the named file's records through hNbEnr with option 0. For example, after two Adds of
	 * the same raffle, tombola counts 1 and choix counts 2.
	 */
	private static long nombre(String fichier) {
		HfQuery q = WDHF_Manager.getFichier(fichier);
		return WDHF_Manager.hNbEnr(q, 0);
	}

	/**
	 * Searches the view tree depth first for a TextView whose text equals texte exactly, and stops
	 * at the first match. It returns false only when no view in the tree matches.
	 */
	private static boolean affiche(View v, String texte) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(texte))
			return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (affiche(((ViewGroup) v).getChildAt(i), texte))
					return true;
		return false;
	}

	@Test
	public void uneTombolaEtDeuxChoixSontEnregistresEtListes() {
		WDActivite n = nouveau();
		ajouter("Noel", "Fete de fin d'annee", "Velo");
		assertEquals(MSG_CHOIX_AJOUTE, Appli.message(Appli.boite()));
		// Add empties only the choice field, so the next choice can be typed under the same
		// raffle.
		assertEquals("", fenetre().mWD_SAI_Choix.getString());
		assertTrue(fenetre().mWD_SAI_Nom.getProp(EWDPropriete.PROP_ETAT).opEgal(4));
		// Same name and description again, so only a choice is added: tombola stays at 1 while
		// choix reaches 2.
		ajouter("Noel", "Fete de fin d'annee", "Livre");
		assertEquals(1, nombre("tombola"));
		assertEquals(2, nombre("choix"));
		// Validate after at least one choice ends the window's activity, and the list then shows
		// the new raffle's name.
		fenetre().mWD_BTN_Valider.getVue().performClick();
		Appli.attendre();
		assertTrue(n.isFinishing());
		assertTrue(affiche(liste.getWindow().getDecorView(), "Noel"));
	}

	@Test
	public void unChampVideDonneSonMessageEtNEnregistreRien() {
		nouveau();
		// An empty name and description with a choice, then a name with an empty choice, must each
		// give MSG_VIDE.
		ajouter("", "", "Velo");
		AlertDialog premiere = Appli.boite();
		assertEquals(MSG_VIDE, Appli.message(premiere));
		ajouter("Noel", "", "");
		// assertNotSame proves the second check reads a new dialog rather than the first one still
		// showing.
		assertNotSame(premiere, Appli.boite());
		assertEquals(MSG_VIDE, Appli.message(Appli.boite()));
		assertEquals(0, nombre("tombola"));
		assertEquals(0, nombre("choix"));
	}

	@Test
	public void unNomExistantDonneSonMessageEtNEnregistreRien() {
		nouveau();
		ajouter("Noel", "", "Velo");
		// The first raffle is validated so its window closes, and nouveau then opens a fresh one.
		fenetre().mWD_BTN_Valider.getVue().performClick();
		Appli.attendre();
		nouveau();
		// The same name with another description and choice is refused. The counts stay at the
		// first raffle's 1 and 1.
		ajouter("Noel", "Autre", "Livre");
		assertEquals(MSG_NOM_EXISTE, Appli.message(Appli.boite()));
		assertEquals(1, nombre("tombola"));
		assertEquals(1, nombre("choix"));
	}

	@Test
	public void unChoixExistantDonneSonMessageEtNEnregistreRien() {
		nouveau();
		ajouter("Noel", "", "Velo");
		// An identical name and choice a second time is refused, so choix stays at 1.
		ajouter("Noel", "", "Velo");
		assertEquals(MSG_CHOIX_EXISTE, Appli.message(Appli.boite()));
		assertEquals(1, nombre("choix"));
	}

	@Test
	public void validerAvantToutChoixResteSurLaFenetre() {
		WDActivite n = nouveau();
		// Only the name is set and Add is never pressed, so the raffle has no choice when Validate
		// is clicked.
		fenetre().mWD_SAI_Nom.vueSaisie.setText("Noel");
		fenetre().mWD_BTN_Valider.getVue().performClick();
		Appli.attendre();
		assertEquals(MSG_VALIDER, Appli.message(Appli.boite()));
		assertFalse(n.isFinishing());
	}
}
