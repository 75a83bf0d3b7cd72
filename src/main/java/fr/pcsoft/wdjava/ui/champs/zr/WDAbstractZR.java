package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.graphics.Paint;
import android.widget.AbsListView;
import android.widget.ListView;

import app.db.sql.HfQuery;
import app.framework.core.ui.binding.ItemSelectionHost;
import app.runtime.core.common.link.DataBinding;
import app.runtime.core.ui.field.SelectionModel;
import app.runtime.core.ui.field.BaseField;
import app.runtime.core.ui.field.list.RowInfo;
import d.a.a.b0.h.Frame;
import d.a.a.b0.j.LooperSetting;
import d.a.a.b0.q.DesignColor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

import java.util.ArrayList;
import java.util.List;

/**
 * What loopers and tables share: rows read from a file or query (one value an attribute a row),
 * the current row, and the list view that shows them through a row renderer.
 */
public abstract class WDAbstractZR extends BaseField
{
	/** The list view; made with the control's view. */
	public AbsListView vueListe;
	public boolean i1, r1, h1;
	public String D1, R1;
	public int couleurTexteLignesImpaires, couleurTexteLignesPaires, couleurFondLignesImpaires, couleurFondLignesPaires, couleurTexteSelection, M1, N1, m1;
	/** Column and line separators. */
	public Paint separateurColonnes, separateurLignes;
	public LooperSetting t1;
	public SelectionModel modeleSelection = new SelectionModel();
	/** Display mode host of a paged or grid list; null for a plain list. */
	public ItemSelectionHost<?> hoteModeAffichage;

	/**
	 * A row's values are indexed by attribute indice. An attribute added later appears only in
	 * rows read by the next remplir.
	 */
	protected final List<WDAttributZR> attributs = new ArrayList<>();
	protected final List<RowInfo> lignes = new ArrayList<>();
	protected int indiceCourant = -1;
	protected String fichierParcouru = "", cleParcours = "";
	protected int hauteurLigne;
	protected WDAbstractZRRenderer renderer;

	@Override
	protected android.view.View creerVue(Context c)
	{
		if (c == null)
			return null;
		// A table overrides this to hold the list in its header view.
		vueListe = new ListView(c);
		return vueListe;
	}

	/** Rows come from a file (browsed on a key) or a query. */
	public void setSourceRemplissage(String fichier, String cle, String filtre, String rubriqueRecherche, boolean auto, String options, boolean b)
	{
		// Only the file and key are kept, and they take effect at the next remplir.
		fichierParcouru = fichier;
		cleParcours = cle;
	}

	public WDChaine getFichierParcouru()
	{
		return new WDChaine(fichierParcouru);
	}

	public void setFichierParcouru(String fichier)
	{
		fichierParcouru = fichier;
	}

	public void ajouterAttributZR(WDAttributZR attribut)
	{
		attribut.zone = this;
		// The index is the attribute's place in the list: the first attribute gets 0, the second
		// 1.
		attribut.indice = attributs.size();
		attributs.add(attribut);
	}

	/** Reads the rows again from the browsed file or query and shows them. */
	public void remplir()
	{
		lignes.clear();
		// An empty file name leaves no rows. Records that cannot be read are skipped.
		HfQuery source = fichierParcouru.isEmpty() ? null : WDHF_Manager.getFichier(fichierParcouru);
		if (source != null)
			for (long numero : source.recordNumbers(cleParcours))
				if (source.read(numero))
				{
					WDObjet[] valeurs = new WDObjet[attributs.size()];
					for (WDAttributZR a : attributs)
					{
						DataBinding l = a.getLiaisonDataBinding();
						// A value comes from the record only when the attribute's binding names
						// the browsed file, case ignored. Otherwise it takes the attribute's
						// default.
						valeurs[a.indice] = l != null && l.fichier.equalsIgnoreCase(fichierParcouru)
							? source.getValeurRubrique(l.rubrique) : a.getValeurDefautAttribut();
					}
					lignes.add(new RowInfo(numero, valeurs));
				}
		// The current row is kept in range: 5 rows with current 7 give 4, no rows give -1, and -1
		// with rows gives 0.
		if (indiceCourant >= lignes.size())
			indiceCourant = lignes.size() - 1;
		if (indiceCourant < 0 && !lignes.isEmpty())
			indiceCourant = 0;
		if (renderer != null)
			renderer.rafraichir();
	}

	public int getItemCount()
	{
		return lignes.size();
	}

	public RowInfo getItem(int indice)
	{
		return indice >= 0 && indice < lignes.size() ? lignes.get(indice) : null;
	}

	public RowInfo getItemCourant()
	{
		return getItem(indiceCourant);
	}

	/** The current row, 0-based; -1 when none. */
	public int getIndiceCourant()
	{
		return indiceCourant;
	}

	/** The current row as the code counts it, from 1; -1 when none. */
	public int getIndiceElementCourant()
	{
		return indiceCourant < 0 ? -1 : indiceCourant + 1;
	}

	/** Makes a row current: its record becomes the current record of the browsed file. */
	public void setIndiceCourant(int indice)
	{
		// An index out of range is still stored and selected, but no record is read.
		indiceCourant = indice;
		RowInfo ligne = getItem(indice);
		if (ligne != null && !fichierParcouru.isEmpty())
			WDHF_Manager.getFichier(fichierParcouru).read(ligne.numEnr);
		modeleSelection.selectRange(indice, indice);
	}

	public WDObjet getValeurAttribut(WDAttributZR attribut, int indice)
	{
		RowInfo ligne = getItem(indice);
		return ligne == null ? null : ligne.valeurs[attribut.indice];
	}

	/** Puts the row's values in the properties of the attributes' controls. */
	public void affecterAttributVersPropChamp(RowInfo ligne, Object options)
	{
		for (WDAttributZR a : attributs)
		{
			BaseField champ = a.getChampAssocie();
			if (champ == null)
				continue;
			// The value attribute goes through setValeur and the others through setProp.
			// Attributes with no control are skipped.
			if (a.propriete == fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR)
				champ.setValeur(ligne.valeurs[a.indice]);
			else
				champ.setProp(a.propriete, ligne.valeurs[a.indice]);
		}
	}

	public void setValeurAttribut(WDAttributZR attribut, int indice, WDObjet valeur)
	{
		RowInfo ligne = getItem(indice);
		if (ligne != null)
		{
			// Only the row in memory changes. The file is not written, and the next remplir reads
			// the row back.
			ligne.valeurs[attribut.indice] = valeur;
			if (renderer != null)
				renderer.rafraichir();
		}
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDEntier4(getIndiceElementCourant());
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// The code counts from 1, so 0 makes no row current. valeur must not be null.
		setIndiceCourant(valeur.getInt() - 1);
	}

	/** Runs the row selection of the code; the row is already current. */
	public void selectionLigne()
	{
	}

	/** Makes the row current, then runs the code's row selection. */
	protected void selectionner(int ligne)
	{
		// The row is made current first, so the selection code sees it and its record.
		setIndiceCourant(ligne);
		lancerEvenement(this::selectionLigne);
	}

	@Override
	public void init()
	{
		// Rows are read when the control's init runs, which a window does after laying out all its
		// controls.
		remplir();
	}

	public void setHauteurLigne(int hauteur)
	{
		hauteurLigne = hauteur;
	}

	public int getHauteurLigne()
	{
		return hauteurLigne;
	}

	public boolean isChangementAgencementEnCours()
	{
		return false;
	}

	public boolean isNightModeChangeInProgress()
	{
		return false;
	}

	public void setScrollRapide(boolean rapide, String image)
	{
		if (vueListe != null)
			vueListe.setFastScrollEnabled(rapide);
	}

	public void setSwipe(int mode, String a, boolean b, boolean c, String d, boolean e, boolean f)
	{
	}

	/** Line separators: a line of that colour between rows (style 0: none). */
	public void setStyleSeparateurHorizontaux(int style, int couleur)
	{
		separateurLignes = style == 0 ? null : creerPaintSeparateur(DesignColor.toArgb(couleur), false);
		if (vueListe instanceof ListView)
		{
			ListView l = (ListView) vueListe;
			l.setDivider(separateurLignes == null ? null : new android.graphics.drawable.ColorDrawable(separateurLignes.getColor()));
			// A 1-pixel divider of that colour is used, and style 0 removes it.
			l.setDividerHeight(separateurLignes == null ? 0 : 1);
		}
	}

	public Paint creerPaintSeparateur(int couleur, boolean pointille)
	{
		Paint p = new Paint();
		p.setColor(couleur);
		p.setStrokeWidth(1);
		return p;
	}

	public void setCadreFondLigne(Frame cadre)
	{
	}

	public void setCouleur(int couleur)
	{
	}

	/** Sizes are designed in density-independent pixels. */
	public int getDisplayUnit()
	{
		return app.ui.util.PropertyUtils.UNIT_DIP;
	}

	/** The window's parent: the one holding the element. */
	public app.ui.ControlElement getMonParent()
	{
		// Null when the window is not a ControlElement.
		return fenetre instanceof app.ui.ControlElement ? (app.ui.ControlElement) fenetre : null;
	}

	/** A designed size in pixels. */
	public int pixels(int taille)
	{
		return app.ui.util.PropertyUtils.toPixels(taille, getDisplayUnit());
	}

	public void repeindreChamp()
	{
		if (vueListe != null)
			vueListe.invalidateViews();
	}
}
