package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDUUID256;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Base of every value, variable, control and item. A plain value is its own value; a control, an
 * item or an attribute overrides getValeur() and the conversions, comparisons and operators then
 * work on the value it holds. Text and numbers convert into each other: "12" equals 12.
 */
public abstract class WDObjet {

	public WDObjet getValeur() {
		return this;
	}

	/**
	 * Null when the object is its own value, which ends the delegation; otherwise the getters
	 * forward to the held value.
	 */
	private WDObjet valeurTenue() {
		WDObjet v = getValeur();
		return v != this ? v : null;
	}

	public String getString() {
		WDObjet v = valeurTenue();
		// An object that holds no other value reads as empty text unless a subclass overrides
		// this.
		return v != null ? v.getString() : "";
	}

	public boolean isNumerique() {
		WDObjet v = valeurTenue();
		return v != null && v.isNumerique();
	}

	public double getDouble() {
		WDObjet v = valeurTenue();
		// For text, this is the leading number: "12 ans" gives 12.0 and "abc" gives 0.
		return v != null ? v.getDouble() : toDouble(getString());
	}

	public long getLong() {
		WDObjet v = valeurTenue();
		// The cast truncates toward zero: "-3.7" gives -3.
		return v != null ? v.getLong() : (long) toDouble(getString());
	}

	public int getInt() {
		// Narrowing keeps the low 32 bits: 4294967297 gives 1.
		return (int) getLong();
	}

	public boolean getBoolean() {
		WDObjet v = valeurTenue();
		if (v != null)
			return v.getBoolean();
		String s = getString().trim();
		// Numeric text is true unless it is zero ("0" and "0.0" are false). Any other non-blank
		// text is true.
		return isNombre(s) ? toDouble(s) != 0 : !s.isEmpty();
	}

	public short getShort() {
		return (short) getLong();
	}

	public byte getByte() {
		return (byte) getLong();
	}

	public BigDecimal getBigDecimal() {
		WDObjet v = valeurTenue();
		if (v != null)
			return v.getBigDecimal();
		try {
			// Exact parse first, so "0.1" stays 0.1 and not the double's binary value. A comma
			// counts as the decimal point.
			return new BigDecimal(getString().trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			// Text that is not a plain number falls back to its leading number: "12 ans" gives 12.
			return BigDecimal.valueOf(getDouble());
		}
	}

	public BigDecimal getCurrency() {
		return getBigDecimal();
	}

	/** A date as YYYYMMDD. */
	public String getDate() {
		WDObjet v = valeurTenue();
		return v != null ? v.getDate() : getString();
	}

	/** A time as HHMMSSCC. */
	public String getHeure() {
		WDObjet v = valeurTenue();
		return v != null ? v.getHeure() : getString();
	}

	/** A date and time as YYYYMMDDHHMMSSCC. */
	public String getDateHeure() {
		WDObjet v = valeurTenue();
		return v != null ? v.getDateHeure() : getString();
	}

	/** A duration in milliseconds. */
	public long getDuree() {
		return getLong();
	}

	public byte[] getDonneeBinaire() {
		WDObjet v = valeurTenue();
		return v != null ? v.getDonneeBinaire() : getString().getBytes(StandardCharsets.UTF_8);
	}

	/** The UUID this value holds, or null when it holds none. */
	public UUID getUUID() {
		try {
			// Only the hyphenated form parses; anything else gives null.
			return UUID.fromString(getString().trim());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public WDUUID256 getUUID256() {
		WDUUID256 uuid = new WDUUID256();
		uuid.setValeur(getString());
		return uuid;
	}

	public boolean isUnicode() {
		WDObjet v = valeurTenue();
		return v != null && v.isUnicode();
	}

	public boolean isMemoBinaire() {
		WDObjet v = valeurTenue();
		return v != null && v.isMemoBinaire();
	}

	/** The value is the database NULL. */
	public boolean isValeurNull() {
		WDObjet v = valeurTenue();
		return v != null && v.isValeurNull();
	}

	/** The object reference is Null (no object). */
	public boolean isNull() {
		WDObjet v = valeurTenue();
		return v != null && v.isNull();
	}

	/** A procedure's result when it returned nothing. */
	public boolean isVoid() {
		return false;
	}

	public boolean isMenuContextuel() {
		return false;
	}

	/** The procedure that this value names. */
	public WDProcedure getProcedure() {
		WDObjet v = valeurTenue();
		return v != null ? v.getProcedure() : new WDProcedure(this);
	}

	/** This object as the given type, or null when it is not one. */
	public <T> T checkType(Class<T> type) {
		return type.isInstance(this) ? type.cast(this) : null;
	}

	public boolean isChamp() {
		return false;
	}

	public boolean isVariableInterne() {
		return false;
	}

	public void setValeur(WDObjet valeur) {
		WDObjet v = valeurTenue();
		// signalerErreur always throws, so v is never null on the next line.
		if (v == null)
			WDErreurManager.signalerErreur("Cannot assign a value to " + getClass().getSimpleName());
		v.setValeur(valeur);
	}

	public void setValeur(String valeur) {
		setValeur(new WDChaineU(valeur));
	}

	public void setValeur(int valeur) {
		setValeur(new WDEntier4(valeur));
	}

	public void setValeur(long valeur) {
		setValeur(new WDEntier8(valeur));
	}

	public void setValeur(double valeur) {
		setValeur(new WDReel(valeur));
	}

	public void setValeur(boolean valeur) {
		setValeur(new WDBooleen(valeur));
	}

	/** PROP_VALEUR is the held value; controls and files answer their own properties. */
	public WDObjet getProp(EWDPropriete propriete) {
		if (propriete == EWDPropriete.PROP_VALEUR)
			return getValeur();
		WDErreurManager.signalerErreur("Property " + propriete.getNom() + " is not available on " + getClass().getSimpleName());
		return null;
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		if (propriete == EWDPropriete.PROP_VALEUR)
			setValeur(valeur);
		else
			WDErreurManager.signalerErreur("Property " + propriete.getNom() + " is not available on " + getClass().getSimpleName());
	}

	public void setProp(EWDPropriete propriete, int valeur) {
		setProp(propriete, new WDEntier4(valeur));
	}

	public void setProp(EWDPropriete propriete, boolean valeur) {
		setProp(propriete, new WDBooleen(valeur));
	}

	public void setProp(EWDPropriete propriete, String valeur) {
		setProp(propriete, new WDChaineU(valeur));
	}

	public boolean opEgal(WDObjet autre) {
		return comparer(this, autre) == 0;
	}

	public boolean opEgal(String autre) {
		return opEgal(new WDChaineU(autre));
	}

	public boolean opEgal(int autre) {
		return opEgal(new WDEntier4(autre));
	}

	public boolean opEgal(boolean autre) {
		// Compares truth values, so opEgal(true) holds for 5 and for "abc".
		return getBoolean() == autre;
	}

	/** A number plus a number (or a text that reads as one) adds; otherwise the texts are joined. */
	public WDObjet opPlus(WDObjet autre) {
		WDObjet a = valeurDe(this), b = valeurDe(autre);
		// Only the left operand must be numeric: 1 + "2" gives 3, but "1" + 2 gives "12".
		if (a.isNumerique() && (b.isNumerique() || isNombre(b.getString()))) {
			// Whole numbers add as long, which wraps on overflow. Otherwise they add as double: 1
			// + "2.5" gives 3.5.
			if (isEntier(a) && isEntier(b))
				return new WDEntier8(a.getLong() + b.getLong());
			return new WDReel(a.getDouble() + b.getDouble());
		}
		return new WDChaineU(a.getString() + b.getString());
	}

	public WDObjet opPlus(String autre) {
		return opPlus(new WDChaineU(autre));
	}

	@Override
	public String toString() {
		return getString();
	}

	/** Numbers (or a number and a text that reads as one) compare by value, everything else as text. */
	public static int comparer(WDObjet a, WDObjet b) {
		a = valeurDe(a);
		// A null right side compares as empty text.
		b = b == null ? new WDChaineU("") : valeurDe(b);
		boolean na = a.isNumerique(), nb = b.isNumerique();
		// Compared as numbers when one side is a number and the other reads as one: 12 equals
		// "12". Two texts, "12" and "12.0", compare as text and differ.
		if ((na || nb) && (na || isNombre(a.getString())) && (nb || isNombre(b.getString()))) {
			if (isEntier(a) && isEntier(b))
				return Long.compare(a.getLong(), b.getLong());
			return Double.compare(a.getDouble(), b.getDouble());
		}
		// Text order goes by UTF-16 code unit and is case-sensitive: "B" sorts before "a".
		return a.getString().compareTo(b.getString());
	}

	private static WDObjet valeurDe(WDObjet o) {
		WDObjet v = o.getValeur();
		// A getValeur that returns null falls back to the object itself.
		return v != null ? v : o;
	}

	private static boolean isEntier(WDObjet v) {
		if (v.isNumerique())
			return v.getDouble() == Math.rint(v.getDouble()) && Math.abs(v.getDouble()) < 9.0E15;
		String s = v.getString().trim();
		// Text is whole unless it has a separator or an exponent: "12" is whole, "1,5" and "1e3"
		// are not.
		return s.indexOf('.') < 0 && s.indexOf(',') < 0 && s.indexOf('e') < 0 && s.indexOf('E') < 0;
	}

	/** True when the whole text (spaces aside) is a number: "12", "-3.5", "1,5". */
	public static boolean isNombre(String s) {
		s = s.trim();
		// The number must cover the whole text, so "12 ans" is not a number.
		return !s.isEmpty() && prefixeNumerique(s) == s.length();
	}

	/** The number a text starts with, like Val(): "12" gives 12, "12 ans" 12, "abc" 0. */
	public static double toDouble(String s) {
		s = s.trim();
		int n = prefixeNumerique(s);
		if (n == 0)
			return 0;
		try {
			// A comma counts as the decimal point: "1,5" gives 1.5.
			return Double.parseDouble(s.substring(0, n).replace(',', '.'));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Length of the leading number: optional sign, digits, optional . or , with digits, then an
	 * optional exponent. "-3.5e2x" gives 6; "." or "-" alone gives 0.
	 */
	private static int prefixeNumerique(String s) {
		int i = 0, n = s.length();
		if (i < n && (s.charAt(i) == '-' || s.charAt(i) == '+'))
			i++;
		int chiffres = 0;
		while (i < n && Character.isDigit(s.charAt(i))) {
			i++;
			chiffres++;
		}
		if (i < n && (s.charAt(i) == '.' || s.charAt(i) == ',')) {
			int j = i + 1, decimales = 0;
			while (j < n && Character.isDigit(s.charAt(j))) {
				j++;
				decimales++;
			}
			// A separator counts only with a digit on one side: "5." and ".5" are numbers, "." is
			// not.
			if (chiffres + decimales > 0) {
				i = j;
				chiffres += decimales;
			}
		}
		if (chiffres == 0)
			return 0;
		if (i < n && (s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
			int j = i + 1;
			if (j < n && (s.charAt(j) == '-' || s.charAt(j) == '+'))
				j++;
			// An exponent without digits is left out: "3e" gives 1 and reads as 3.
			if (j < n && Character.isDigit(s.charAt(j))) {
				while (j < n && Character.isDigit(s.charAt(j)))
					j++;
				i = j;
			}
		}
		return i;
	}
}
