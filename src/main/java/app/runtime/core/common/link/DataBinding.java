package app.runtime.core.common.link;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

/** A link between a control (or attribute) and an item of a file or query. */
public class DataBinding
{
	public final String fichier, rubrique;

	public DataBinding(String fichier, String rubrique)
	{
		this.fichier = fichier;
		this.rubrique = rubrique;
	}

	/** The item's value in the file buffer. */
	public WDObjet lire()
	{
		// The file is looked up by name on each call, and the value read from its current buffer.
		return WDHF_Manager.getFichier(fichier).getValeurRubrique(rubrique);
	}
}
