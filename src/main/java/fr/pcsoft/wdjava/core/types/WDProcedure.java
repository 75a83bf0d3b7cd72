/*
 * Holds a procedure's name and runs it by reflection on the current context's window. executer
 * keeps only the part after the last dot, prefixes it with fWD_, and calls the first public method
 * of the window's class with that name, in any case, and as many parameters as given.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A procedure variable: the name of a procedure of the current window (generated as fWD_name). */
public class WDProcedure extends WDObjet {
	private String nom = "";

	public WDProcedure() {
	}

	public WDProcedure(WDObjet valeur) {
		setValeur(valeur);
	}

	@Override
	public String getString() {
		return nom;
	}

	@Override
	public WDProcedure getProcedure() {
		return this;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		// A value that holds a procedure gives that procedure's name; any other value gives its
		// text.
		nom = valeur.getValeur() instanceof WDProcedure ? ((WDProcedure) valeur.getValeur()).nom : valeur.getString();
	}

	/** Runs the procedure with these parameters; gives its result, or null when it returns none. */
	public WDObjet executer(WDObjet[] parametres) {
		Object cible = WDContexte.getCourant().getFenetre();
		// With no dot, lastIndexOf gives -1 and the whole name is kept, so "Calculer" and
		// "FEN_Main.Calculer" both look for fWD_Calculer.
		String methode = "fWD_" + nom.substring(nom.lastIndexOf('.') + 1);
		if (cible != null) {
			for (Method m : cible.getClass().getMethods()) {
				// After a failed call the error is reported and the search goes on, so "Unknown
				// procedure" can follow it.
				if (m.getName().equalsIgnoreCase(methode) && m.getParameterCount() == parametres.length) {
					try {
						Object resultat = m.invoke(cible, (Object[]) parametres);
						return resultat instanceof WDObjet ? (WDObjet) resultat : null;
					} catch (InvocationTargetException e) {
						WDErreurManager.signalerErreur(e.getCause());
					} catch (ReflectiveOperationException e) {
						WDErreurManager.signalerErreur(e);
					}
				}
			}
		}
		WDErreurManager.signalerErreur("Unknown procedure: " + nom);
		return null;
	}
}
