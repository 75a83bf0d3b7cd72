/*
 * Opens the analysis named by an HF context on a new WDHF engine. The analysis file is read fully
 * into memory and handed, with the compacted analysis password, to the native open call. The cache
 * directory is then registered with the engine. Read and open failures are reported through
 * WDErreurManager, and the engine is still returned. A null result comes only from a failing WDHF
 * constructor.
 */
package app.db.sql;

import app.permission.AppContext;
import app.core.resources.ResourceLoader;
import app.core.runtime.util.text.message.MessageFormat;
import app.internal.logging.Logger;
import app.internal.launcher.StreamUtils;
import d.a.a.h.launcher.StringUtils;

import common.lang.text.builder.StringDecoder;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.jni.WDJNIException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AnalysisOpener {

	/**
	 * Entry 0 labels the log record for a failed read; entry 1 is formatted with the analysis path
	 * in both open-failure reports.
	 */
	public static final String[] messages = 
    {
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")) 
            };

    /**
     * Decodes in place: each char is XORed with a five-entry key chosen by i % 5 (index 7 uses the
     * third entry), so the caller's array is overwritten before StringDecoder sees it.
     */
    public static String xorDecode(char[] cipher) {
    	final int len = cipher.length;
    	for(int i = 0; i < len; ++i) {
    		cipher[i] = (char)(cipher[i]^new int[] { 0x006d,0x0060,0x0003,0x005f,0x002f }[i % 5]);
    	}
		return StringDecoder.decode(cipher);
	}

	public static char[] toXorChars(String value) {
		char[] out = value.toCharArray();
		if(out.length == 1) {
			out[0] = (char)(out[0]^0x002f);
		}
		return out;
	}
	
	public static WDHF openAnalysis(WDHF_Contexte context) throws WDJNIException {
		
		WDHF result = null;
		try {
			result = new WDHF();
		} catch(Throwable t) {
			WDErreurManager.signalerErreur(t);
			return null;
		}
		// With a blank path nothing is loaded and the caller receives an engine with no analysis
		// opened.
		String eacPath = context.getFichierAnalyse();
		if(!StringUtils.isBlank(eacPath)) {
			byte[] buffer = null;
			InputStream stream = ResourceLoader.open(eacPath,false);
			if(stream != null) {
				// If reading throws, the error is logged and buffer stays null, so the else branch
				// below also reports the failure.
				try (InputStream in = stream) {
					buffer = StreamUtils.readBytes(in);
				} catch(IOException ioe) {
					Logger.error(messages[0], ioe);
				}
			}
			if(buffer != null) {
				String alias = WDContexte.compact(context.getMotDePasseAnalyse());
				boolean opened;
				// a missing native library is reported as a WDJNIException
				try {
					opened = result.jniHOuvreAnalyse(result.handleMoteur,eacPath,alias,buffer);
				} catch(UnsatisfiedLinkError e) {
					throw new WDJNIException(WDHF.nomsFonctions[180], e);
				}
				// A failed open is reported but not thrown, so the cache substitution below still
				// runs.
				if(!opened) {
					String tmpError = MessageFormat.format(messages[1],eacPath)+"\n"+result.getInfoErreur(1070);
					String dbError = result.getInfoErreur(1089);
					WDErreurManager.signalerErreur(0,new String[] {tmpError,dbError});
				}
				{
					File cacheDir = AppContext.instance.getCacheDir();
					if(!cacheDir.exists()) cacheDir.mkdir();
					String cachePath = cacheDir.getPath();
					try {
						result.jniHSubstRep(result.handleMoteur,"", cachePath);
					} catch(UnsatisfiedLinkError e) {
						throw new WDJNIException(WDHF.nomsFonctions[1], e);
					}
				}
			} else {
				WDErreurManager.signalerErreur(MessageFormat.format(messages[1],eacPath));
			}
		}
		return result;
	}

}
