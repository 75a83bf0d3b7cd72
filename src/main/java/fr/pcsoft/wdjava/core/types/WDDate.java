package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/** A date, as YYYYMMDD; a new one is today. */
public class WDDate extends WDMoment {
	public WDDate() {
		super("yyyyMMdd");
	}

	public WDDate(WDObjet valeur) {
		this();
		setValeur(valeur);
	}

	/** True when the value is a real date of the calendar. */
	public boolean isDateValide() {
		String s = getString();
		// Exactly eight digits first, because parse(String) accepts text with extra characters
		// after the date.
		if (!s.matches("\\d{8}"))
			return false;
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Non-lenient, so day 30 of month 02 fails instead of rolling over into the next month.
		format.setLenient(false);
		try {
			format.parse(s);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	@Override
	public String getDateHeure() {
		// Midnight: the HHMMSSCC part is all zeros.
		return getString() + "00000000";
	}
}
