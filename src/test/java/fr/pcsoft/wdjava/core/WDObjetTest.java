package fr.pcsoft.wdjava.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;

import org.junit.Test;

/** The value rules the jobs rest on: text and numbers, comparison, concatenation. */
public class WDObjetTest {

	/** Like a looper attribute or a file item: it holds a value of its own. */
	private static WDObjet tenant(WDObjet valeur) {
		// Only getValeur is overridden, so each check shows the base class reading through the
		// held value.
		return new WDObjet() {
			@Override
			public WDObjet getValeur() {
				return valeur;
			}
		};
	}

	@Test
	public void texteVersNombreEtRetour() {
		// a raffle id read from a text attribute
		WDObjet attribut = tenant(new WDChaineU("12"));
		assertEquals(12, attribut.getInt());
		assertEquals(12L, attribut.getLong());
		WDEntier4 id = new WDEntier4();
		id.setValeur(attribut);
		assertEquals(12, id.getInt());
		// and back to text
		WDChaineU texte = new WDChaineU();
		texte.setValeur(new WDEntier8(12));
		assertEquals("12", texte.getString());
		// a name read as a number: its leading number, else 0
		assertEquals(0, new WDChaineU("Tombola de Noel").getInt());
		assertEquals(3, new WDChaineU(" 3 lots").getInt());
		// booleans as text
		assertEquals("1", new WDBooleen(true).getString());
		assertTrue(new WDChaineU("1").getBoolean());
		assertFalse(new WDChaineU("0").getBoolean());
	}

	@Test
	public void comparaison() {
		assertTrue(new WDChaineU("12").opEgal(12));
		assertTrue(new WDEntier4(12).opEgal("12"));
		// A number compared with a text ignores the spaces around the number in the text.
		assertTrue(new WDEntier4(12).opEgal(" 12 "));
		assertTrue(tenant(new WDEntier8(7)).opEgal(new WDChaineU("7")));
		assertFalse(new WDChaineU("12").opEgal(13));
		// two texts compare as texts, exactly
		assertFalse(new WDChaineU("12").opEgal("12.0"));
		assertFalse(new WDChaineU("Noel").opEgal("noel"));
		// a text that is not a number is not equal to a number
		assertFalse(new WDChaineU("abc").opEgal(0));
		// an empty field
		assertTrue(tenant(new WDChaineU("")).opEgal(""));
		assertFalse(tenant(new WDChaineU("x")).opEgal(""));
		assertTrue(new WDEntier8(0).opEgal(0));
		assertTrue(new WDBooleen(true).opEgal(true));
	}

	@Test
	public void concatenationEtAddition() {
		// the draw SQL: a text plus the row's id attribute plus a text
		WDObjet sql = new WDChaineU("SELECT x FROM Choix WHERE IDTombola = '").opPlus(tenant(new WDEntier8(5))).opPlus("'");
		assertEquals("SELECT x FROM Choix WHERE IDTombola = '5'", sql.getString());
		// A text on the left concatenates: "12" + 3 gives "123".
		assertEquals("123", new WDChaineU("12").opPlus(new WDEntier4(3)).getString());
		// numbers add, also with a text that reads as a number
		assertEquals(15, new WDEntier4(3).opPlus(new WDChaineU("12")).getInt());
		assertEquals("3abc", new WDEntier4(3).opPlus("abc").getString());
	}
}
