package app.strings;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.zr.WDAbstractZR;

/** Looper display: reads a looper's rows again from its file and shows them. */
public class LooperDisplay
{
	/**
	 * The zone must be a WDAbstractZR; any other object makes the cast throw.
	 */
	public static void refresh(WDObjet zone)
	{
		((WDAbstractZR) zone).remplir();
	}
}
