/*
 * Installs an alphabet setting in the WDHF engine: setAlphabet parses the given text with
 * AlphabetParser.parse and passes the result to WDHF.setAlphabet, reporting any engine exception
 * through WDErreurManager.
 */
package app.db.sql;

import d.a.a.h.launcher.AlphabetParser;
import app.permission.AbstractAlphabetSetting;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.jni.WDJNIException;

public final class AlphabetConfigurator extends AbstractAlphabetSetting {
    
	@Override
	public void setAlphabet(String alphabet) {
		try {
			WDHF.setAlphabet(AlphabetParser.parse(alphabet));
		} catch (WDJNIException e) {
			WDErreurManager.signalerErreur(e);
			throw null;
		}
	}

}
