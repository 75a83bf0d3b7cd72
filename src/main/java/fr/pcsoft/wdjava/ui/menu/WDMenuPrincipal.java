package fr.pcsoft.wdjava.ui.menu;

import android.view.Menu;
import android.view.MenuItem;

import app.runtime.core.ui.field.BaseField;
import d.a.a.h.d.ProjectImages;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.ArrayList;

/** A window's main menu, shown as its activity's options menu (options in the order added). */
public class WDMenuPrincipal extends WDObjet {
	public WDFenetre fenetre;
	public String nom = "";
	public int typeChamp;
	private final ArrayList<WDOptionMenu> options = new ArrayList<>();

	public void setQuid(long quid) {
	}

	public void ajouterMenu(WDOptionMenu option) {
		options.add(option);
	}

	public ArrayList<WDOptionMenu> getOptions() {
		return options;
	}

	/** Puts the options in an Android menu; an option's item id is its index. */
	public void remplir(Menu menu) {
		for (int i = 0; i < options.size(); i++) {
			WDOptionMenu o = options.get(i);
			// Item id and order are both the option's index; selection relies on the id to find
			// the option again.
			MenuItem item = menu.add(Menu.NONE, i, i, o.libelle);
			// An id of 0 means no drawable for that image, so no icon is set.
			if (ProjectImages.getDrawableId(o.image) != 0)
				item.setIcon(ProjectImages.getDrawableId(o.image));
			item.setVisible(o.visible);
			// Only state 0 is enabled.
			item.setEnabled(o.etat == 0);
			item.setCheckable(o.cochee).setChecked(o.cochee);
		}
	}

	/** Runs the option of that item id; false when there is none. */
	public boolean selection(int id) {
		// Unknown ids return false so the caller can handle them.
		if (id < 0 || id >= options.size())
			return false;
		WDOptionMenu o = options.get(id);
		// The event runs only once its listener was activated; the selection is reported handled
		// either way.
		if (o.ecoute)
			BaseField.lancerEvenement(o::selectionOptionMenu);
		return true;
	}
}
