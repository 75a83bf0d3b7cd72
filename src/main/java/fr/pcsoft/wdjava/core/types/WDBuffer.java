/*
 * Holds raw bytes: a null array becomes empty, and a text is stored as its UTF-8 bytes.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.StandardCharsets;

/** A buffer of bytes; as a text its bytes are read as UTF-8. */
public class WDBuffer extends WDObjet {
	private byte[] valeur;

	public WDBuffer() {
		this(new byte[0]);
	}

	public WDBuffer(byte[] valeur) {
		this.valeur = valeur != null ? valeur : new byte[0];
	}

	public WDBuffer(WDObjet valeur) {
		this();
		setValeur(valeur);
	}

	@Override
	public String getString() {
		return new String(valeur, StandardCharsets.UTF_8);
	}

	@Override
	public byte[] getDonneeBinaire() {
		return valeur;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		// Another buffer's bytes are copied, so the two never share an array; any other value goes
		// through its text.
		this.valeur = valeur instanceof WDBuffer ? ((WDBuffer) valeur).valeur.clone() : valeur.getString().getBytes(StandardCharsets.UTF_8);
	}
}
