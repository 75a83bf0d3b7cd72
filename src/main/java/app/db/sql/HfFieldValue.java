/*
 * Exposes one field of a query as a WDObjet-style value without holding the data: every read and
 * write goes to the WDHF engine at the moment it is called. The owning ColumnDef supplies the
 * query (and through it the engine) and the conversions fromValue and toValue, while index is
 * passed unchanged to the engine. Each typed getter and is-check re-reads through getValeur. Each
 * primitive setValeur wraps its argument and goes through setValeur(WDObjet).
 */
package app.db.sql;

import app.wd.runtime.common.AbstractWDValue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDUUID256;
import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;

import java.math.BigDecimal;
import java.util.UUID;

public class HfFieldValue extends AbstractWDValue {
	/**
	 * Passed as is to getValeurRubrique and setValeurRubrique; it is public and not final, so a
	 * caller can point this object at another index after construction.
	 */
	public int index;
	public final ColumnDef owner;

	public HfFieldValue(ColumnDef facet, int index) {
		this.owner = facet;
		this.index = index;
	}

	/**
	 * Reads the raw engine value for the owner's query, the owner column and index, then converts
	 * it with owner.fromValue.
	 */
	@Override
	public WDObjet getValeur() {
		WDObjet value;
		WDHF hf = owner.query.getHf();
		try {
			value = owner.fromValue(hf.getValeurRubrique(owner.query, owner, index));
		} catch (WDJNIException e) {
			// The engine error is reported to WDHF_Manager and the method returns null instead of
			// throwing, so callers receive null on failure.
			WDHF_Manager.signalerErreurMoteur(e, owner.query.getHf());
			value = null;
		}
		
		return value;
	}

	/**
	 * Unwraps obj with getValeur, converts it with owner.toValue and writes it at index; obj is
	 * dereferenced, so it must not be null.
	 */
	@Override
	public void setValeur(WDObjet obj) {
		WDHF hf = owner.query.getHf();
		try {
			hf.setValeurRubrique(owner.query, owner, owner.toValue(obj.getValeur()), index);
		} catch (WDJNIException e) {
			// The error is reported and otherwise swallowed, so the caller gets no exception and
			// cannot tell from the return whether the write happened.
			WDHF_Manager.signalerErreurMoteur(e, hf);
		}
	}

	/**
	 * This getter and the ones after it each make a fresh engine read through getValeur, then
	 * leave the conversion to the returned WDObjet.
	 */
	@Override
	public BigDecimal getBigDecimal() {
		return getValeur().getBigDecimal();
	}

	@Override
	public boolean getBoolean() {
		return getValeur().getBoolean();
	}

	@Override
	public byte getByte() {
		return getValeur().getByte();
	}

	@Override
	public String getDate() {
		return getValeur().getDate();
	}

	@Override
	public String getDateHeure() {
		return getValeur().getDateHeure();
	}

	@Override
	public byte[] getDonneeBinaire() {
		return getValeur().getDonneeBinaire();
	}

	@Override
	public double getDouble() {
		return getValeur().getDouble();
	}

	@Override
	public long getDuree() {
		return getValeur().getDuree();
	}

	@Override
	public String getHeure() {
		return getValeur().getHeure();
	}

	@Override
	public int getInt() {
		return getValeur().getInt();
	}

	@Override
	public long getLong() {
		return getValeur().getLong();
	}

	@Override
	public WDProcedure getProcedure() {
		return getValeur().getProcedure();
	}

	@Override
	public WDObjet getRefProxy() {
		return getValeur();
	}

	@Override
	public short getShort() {
		return getValeur().getShort();
	}

	@Override
	public String getString() {
		return getValeur().getString();
	}

	@Override
	public UUID getUUID() {
		return getValeur().getUUID();
	}

	@Override
	public WDUUID256 getUUID256() {
		return getValeur().getUUID256();
	}

	@Override
	public boolean isMemoBinaire() {
		return getValeur().isMemoBinaire();
	}

	@Override
	public boolean isNull() {
		return getValeur().isNull();
	}

	@Override
	public boolean isUnicode() {
		return getValeur().isUnicode();
	}

	@Override
	public boolean isValeurNull() {
		return getValeur().isValeurNull();
	}

	/**
	 * The object holds only a column reference and an index, so there is nothing to free.
	 */
	@Override
	public void release() {
	}

	/**
	 * Each primitive setter wraps its argument in the matching WD type and writes through
	 * setValeur(WDObjet). For example, 3 becomes new WDEntier4(3) and true becomes new
	 * WDBooleen(true).
	 */
	@Override
	public void setValeur(double valeur) {
		setValeur(new WDReel(valeur));
	}

	@Override
	public void setValeur(int valeur) {
		setValeur(new WDEntier4(valeur));
	}

	@Override
	public void setValeur(long valeur) {
		setValeur(new WDEntier8(valeur));
	}

	@Override
	public void setValeur(String valeur) {
		setValeur(new WDChaine(valeur));
	}

	@Override
	public void setValeur(boolean valeur) {
		setValeur(new WDBooleen(valeur));
	}

}
