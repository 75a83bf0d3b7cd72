package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A date, a time or both, held as its text (YYYYMMDD, HHMMSSCC, YYYYMMDDHHMMSSCC); a new one is now. */
public abstract class WDMoment extends WDObjet {
	private String valeur;

	protected WDMoment(String format) {
		// SimpleDateFormat has no pattern for hundredths, so CC becomes milliseconds. Cutting the
		// text to the format's length then drops the last digit: "143005127" gives "14300512".
		String maintenant = new SimpleDateFormat(format.replace("CC", "SSS")).format(new Date());
		valeur = maintenant.substring(0, format.length());
	}

	@Override
	public String getString() {
		return valeur;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		// The text is stored exactly as given, with no format check.
		this.valeur = valeur.getString();
	}
}
