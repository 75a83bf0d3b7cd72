package fr.pcsoft.wdjava.ui.champs.table;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.drawing.Renderer;
import app.framework.core.ui.binding.ItemSelectionHost;
import app.runtime.core.common.link.DataBinding;
import app.runtime.core.ui.field.BaseField;
import app.runtime.core.ui.field.cell.CellEditor;
import app.runtime.core.ui.field.list.RowInfo;
import app.table.RenderingMode;
import app.table.cell.TableHeaderView;
import app.table.cell.TableModel;
import app.table.column.AbstractTableColumn;
import app.ui.controls.TableControl;
import app.ui.window.SourceView;
import d.a.a.b0.h.Frame;
import d.a.a.b0.k0.Style;
import d.a.a.b0.s.Font;
import d.a.a.h.TableSetting;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.zr.WDAbstractZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDAbstractZRRenderer;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A table: columns (in creation order) over the rows of a file or query, a header (the
 * table's view, holding the list view) and a row per line of the source.
 */
public abstract class WDTable extends WDAbstractZR implements TableControl, TableModel
{
	/** Texts of the table's messages (hidden). */
	public static final String[] M2 = { "", "" };

	/** The columns by (encoded) name, in creation order. */
	public LinkedHashMap<String, AbstractTableColumn> colonnes = new LinkedHashMap<>();
	/** Header view: the table's view, holding the list view. */
	public TableHeaderView vueEntete;
	/** Header style (1 frame, 2 text colour, 4 font, 6 shadow) and height. */
	public Style styleEntete = new Style();
	public int hauteurEntete;
	/** Whether the sort indicator is drawn in the header. */
	public boolean indicateurTriVisible;
	/** The column whose width is being dragged in the header. */
	public AbstractTableColumn colonneRedimensionnee;
	/** Font of the columns' cells. */
	public Font policeCellules;
	/** Header effect (its frame). */
	public Renderer effetEntete;
	/** Cell paddings (left, top, right, bottom); row paddings (H2-L2). */
	public int margeCelluleGauche, margeCelluleHaut, margeCelluleDroite, margeCelluleBas, H2, I2, J2, K2, L2;
	public TableSetting w2;
	/** The window of the table. */
	public SourceView fenetreTable;
	/** The cell editing under way. */
	public final CellEditor editeurCellule = new CellEditor(this);
	public WDAbstractZRRenderer rendererTable;

	/**
	 * A column counts as sorted only while it is colonneTri. The sort and the filter are applied
	 * again at every remplir.
	 */
	private AbstractTableColumn colonneTri, colonneFiltre;
	private boolean triCroissant = true;
	/**
	 * Empty means no filter. setFiltre only stores it, so it shows at the next remplir.
	 */
	private String filtre = "";

	@Override
	protected View creerVue(Context c)
	{
		if (c == null)
			return null;
		// The list view is made first because the header view holds it. The header is the
		// control's view.
		vueListe = new ListView(c);
		vueEntete = new TableHeaderView(this, c, vueListe, null);
		return vueEntete;
	}

	@Override
	public void initialiserObjet()
	{
		// One renderer object is kept under both fields. The adapter is set only when a list view
		// exists.
		rendererTable = renderer = new RendererTable();
		if (vueListe != null)
			vueListe.setAdapter(renderer);
	}

	@Override
	public void setFenetre(SourceView f)
	{
		super.setFenetre(f);
		fenetreTable = f;
	}

	/** Adds a control of the table (a column's cell control). */
	public void ajouterChamp(String nom, BaseField champ)
	{
	}

	/** The value attribute of a column: one value a row, read from the column control's item. */
	public WDAttributZR creerAttribut(String nom, EWDPropriete propriete, BaseField champ)
	{
		WDAttributZR a = new WDAttributZR();
		a.nom = nom;
		a.propriete = propriete;
		DataBinding l = champ.getLiaisonDataBinding();
		// Only a control bound to a file item reads its value from the file. The attribute's index
		// is its place in the attribute list.
		if (l != null)
			a.setLiaisonFichier(l.fichier, l.rubrique);
		a.setChampAssocie(champ);
		ajouterAttributZR(a);
		return a;
	}

	/** A column is set up: it takes its place after the columns before it. */
	public void onColumnInitialized(AbstractTableColumn colonne)
	{
		placerColonnes();
	}

	private void placerColonnes()
	{
		// Hidden columns take no width and share the x of the next visible one. For example,
		// widths 80, 50 (hidden) and 60 give x 0, 80 and 80.
		int x = 0;
		for (AbstractTableColumn c : colonnes.values())
		{
			c.setColumnX(x);
			if (c.isVisible())
				x += c.getWidth();
		}
	}

	public int getColumnCount()
	{
		return colonnes.size();
	}

	public Font getColumnFont()
	{
		return policeCellules;
	}

	@Override
	public void terminerInitialisation()
	{
		super.terminerInitialisation();
		// Columns are finished before the header is rebuilt, so the header sees their final state.
		for (AbstractTableColumn col : colonnes.values())
			col.terminerInitialisation();
		if (vueEntete != null)
			vueEntete.rebuildHeader();
	}

	/** The text of a header spanning several columns; none here. */
	public abstract String getLibelleEnteteFromId(int id);

	/** The id of the header over a column and header row; 0 when headers are the column titles. */
	public abstract int getIdEnteteAt(int column, int row);

	public void setModeSelection(int mode)
	{
		modeleSelection.setMode(mode);
	}

	/** The inner frame: the rows' background. */
	public void appliquerCadreInterne(Frame cadre)
	{
		if (vueListe != null && cadre.getCouleurFond() != 0)
			vueListe.setBackgroundColor(cadre.getCouleurFond());
	}

	/** 1 when the window counts in logical units; these windows count in pixels. */
	public int getDisplayUnitWL()
	{
		return 0;
	}

	@Override
	public void _tableAffiche(int ligne)
	{
		remplir();
		// ligne counts from 1. A value of 0 or less keeps the current row that remplir left.
		if (ligne > 0)
			setIndiceCourant(ligne - 1);
	}

	@Override
	public void _tableAffiche(String mode)
	{
		remplir();
	}

	@Override
	public void remplir()
	{
		super.remplir();
		// Filtering needs a column with a value attribute and a non-empty text. It keeps the rows
		// whose value contains the text, case ignored.
		WDAttributZR a = colonneFiltre == null ? null : colonneFiltre.getAttributeForValue();
		if (a != null && !filtre.isEmpty())
		{
			String f = filtre.toLowerCase();
			final WDAttributZR attribut = a;
			lignes.removeIf(l -> !l.valeurs[attribut.indice].getString().toLowerCase().contains(f));
			if (renderer != null)
				renderer.rafraichir();
		}
		// The sort is applied again so a refill keeps the rows in the chosen order.
		if (colonneTri != null)
			trier();
	}

	/** Sorts the rows on a column (the header's sort). */
	public void trierColonne(AbstractTableColumn colonne, boolean croissant, boolean garderSelection)
	{
		colonneTri = colonne;
		triCroissant = croissant;
		trier();
	}

	private void trier()
	{
		WDAttributZR attribut = colonneTri.getAttributeForValue();
		if (attribut == null)
			return;
		Collator collator = Collator.getInstance();
		Collections.sort(lignes, (l1, l2) -> {
			WDObjet v1 = l1.valeurs[attribut.indice], v2 = l2.valeurs[attribut.indice];
			// Two numbers compare as numbers, so 9 comes before 10. Otherwise values compare as
			// text in the default locale's collation. Collections.sort is stable, so equal rows
			// keep their read order.
			int r = v1.isNumerique() && v2.isNumerique() ? Double.compare(v1.getDouble(), v2.getDouble())
				: collator.compare(v1.getString(), v2.getString());
			return triCroissant ? r : -r;
		});
		if (renderer != null)
			renderer.rafraichir();
	}

	/** The sort of a column: 0 none, 1 ascending, 2 descending. */
	public static int getSensTri(WDTable table, AbstractTableColumn colonne)
	{
		return table.colonneTri != colonne ? 0 : table.triCroissant ? 1 : 2;
	}

	/** The window of the table, when it has one. */
	public static SourceView getFenetreTable(WDTable table)
	{
		return table.fenetreTable;
	}

	/** The last visible column: it gives or takes the width a resize changes. */
	public static AbstractTableColumn getDerniereColonneVisible(WDTable table)
	{
		AbstractTableColumn derniere = null;
		// Null when no column is visible.
		for (AbstractTableColumn col : table.colonnes.values())
			if (col.isVisible())
				derniere = col;
		return derniere;
	}

	/** The display mode host of a paged or grid table; null for a plain one. */
	public static ItemSelectionHost<?> getHoteModeAffichage(WDTable table)
	{
		return table.hoteModeAffichage;
	}

	/** The column separator, when columns are separated. */
	public static android.graphics.Paint getSeparateurColonnes(WDTable table)
	{
		return table.separateurColonnes;
	}

	/** The animation of rows coming and going in the table. */
	public static anim.LayoutAnimator getAnimateurLignes(WDTable table)
	{
		return anim.LayoutAnimator.getInstance();
	}

	/** The row renderer, to show the rows again. */
	public static WDAbstractZRRenderer getRenderer(WDTable table)
	{
		return table.rendererTable;
	}

	public static WDAbstractZRRenderer getRendererLignes(WDTable table)
	{
		return table.rendererTable;
	}

	/** The table's view. */
	public static View getVueTable(WDTable table)
	{
		return table.vueEntete;
	}

	public static android.widget.AbsListView getVueListe(WDTable table)
	{
		return table.vueListe;
	}

	public static app.runtime.core.ui.field.SelectionModel getModeleSelection(WDTable table)
	{
		return table.modeleSelection;
	}

	/** Redraws the rows. */
	public void invalidateDrawCache()
	{
		repeindreChamp();
	}

	/** The first row (from 1, from row debut) whose attribute's value starts with the text; -1 when none. */
	public int chercherElementSurAttribut(WDAttributZR attribut, String texte, int debut, int mode)
	{
		// debut is a 0-based row index, and a negative value counts as 0. The result counts from
		// 1, so a match at index 2 returns 3. An empty text matches the first row from debut.
		for (int k = Math.max(0, debut); k < lignes.size(); k++)
			if (lignes.get(k).valeurs[attribut.indice].getString().toLowerCase().startsWith(texte.toLowerCase()))
				return k + 1;
		return -1;
	}

	/** Keeps the rows whose value in the column holds the text (all of them for an empty text). */
	public void filter(AbstractTableColumn colonne, int mode, String texte, boolean b)
	{
		colonneFiltre = colonne;
		filtre = texte;
		remplir();
	}

	/** Whether a cell is being edited. */
	public static boolean isEditionEnCours(WDTable table)
	{
		return table.isEditingCell();
	}

	public boolean isEditingCell()
	{
		return editeurCellule.editRequested;
	}

	public boolean isEditingCell(int ligne)
	{
		return editeurCellule.editRequested && editeurCellule.row == ligne;
	}

	/** Whether a cell's editing was asked for. */
	public static boolean isEditionDemandee(WDTable table)
	{
		return table.editeurCellule.editRequested;
	}

	/** The cell editing, to end it. */
	public static CellEditor getEditeur(WDTable table)
	{
		return table.editeurCellule;
	}

	public static CellEditor getEditeurCellule(WDTable table)
	{
		return table.editeurCellule;
	}

	public AbstractTableColumn getResizingColumn()
	{
		return colonneRedimensionnee;
	}

	/** The width of the column being resized, where the finger is. */
	public int getLargeurRedimensionnee()
	{
		// The finger's x minus the column's x, but at least the column's minimum. With x 80 and a
		// minimum of 40, a finger at 200 gives 120 and a finger at 100 gives 40.
		return colonneRedimensionnee == null ? 0 : Math.max(colonneRedimensionnee.getMinWidth(), vueEntete.touchX - colonneRedimensionnee.getColumnX());
	}

	/** The width left to the last column when the resized column goes from width to newWidth. */
	public int getLargeurDerniereColonne(int width, int newWidth)
	{
		AbstractTableColumn derniere = getDerniereColonneVisible(this);
		// The last visible column gives up what the resized one gains. A last column 100 wide,
		// after a resize from 60 to 90, keeps 70, never below its minimum.
		return derniere == null ? 0 : Math.max(derniere.getMinWidth(), derniere.getWidth() - (newWidth - width));
	}

	/** 1 when the first column comes after the second in display order, -1 before, 0 same. */
	public int compareColumnDisplayOrder(AbstractTableColumn c1, AbstractTableColumn c2)
	{
		// Hidden columns share x with the next visible column, so they compare as equal to it.
		return Integer.compare(c1.getColumnX(), c2.getColumnX());
	}

	/** Width of all the visible columns. */
	public int getCellWidth()
	{
		int l = 0;
		for (AbstractTableColumn col : colonnes.values())
			if (col.isVisible())
				l += col.getWidth();
		return l;
	}

	public int getCellHeight()
	{
		return pixels(hauteurLigne);
	}

	public void onColunnSizeChanged(AbstractTableColumn colonne, int ancienne, int nouvelle)
	{
		// Positions are redone first, so the header and rows see the new x of every following
		// column.
		placerColonnes();
		if (vueEntete != null)
			vueEntete.updateColumnWidths();
		updateContenu();
	}

	public void onColumnVisibilityChanged(AbstractTableColumn colonne)
	{
		onColunnSizeChanged(colonne, 0, 0);
	}

	public void setColumnTitle(AbstractTableColumn colonne, String titre)
	{
		if (vueEntete != null)
			vueEntete.rebuildHeader();
	}

	public void onChampPropertyValueChanged(BaseField champ, EWDPropriete propriete, WDObjet valeur)
	{
		updateContenu();
	}

	/** Shows the rows again. */
	public void updateContenu()
	{
		if (renderer != null)
			renderer.rafraichir();
	}

	public int _getEtat()
	{
		return etat;
	}

	public TableHeaderView getTableView()
	{
		return vueEntete;
	}

	public android.widget.AbsListView getListView()
	{
		return vueListe;
	}

	public app.runtime.core.ui.field.SelectionModel getSelectionModel()
	{
		return modeleSelection;
	}

	public CellEditor getEditor()
	{
		return editeurCellule;
	}

	public int getFirstVisibleElement()
	{
		return vueListe == null ? 0 : vueListe.getFirstVisiblePosition();
	}

	public int getLastVisibleElement()
	{
		// Without a list view no row is visible: first gives 0, last gives -1.
		return vueListe == null ? -1 : vueListe.getLastVisiblePosition();
	}

	/** Shows the row (from 1). */
	public void getPosition(int ligne)
	{
		// ligne counts from 1, and the list is scrolled to that row.
		if (vueListe != null)
			vueListe.setSelection(ligne - 1);
	}

	public WDChaine getFiltre()
	{
		return new WDChaine(filtre);
	}

	public void setFiltre(WDObjet f)
	{
		filtre = f.getString();
	}

	public WDEntier4 getOccurrence()
	{
		return new WDEntier4(getItemCount());
	}

	public WDEntier4 getCouleur()
	{
		return new WDEntier4(couleur);
	}

	@Override
	public void setCouleur(int c)
	{
		couleur = c;
	}

	private int couleur;

	/** Row colours (ARGB): text and background of odd and even rows, text of the selected row. */
	public int getOddCellBackgroundColor()
	{
		return couleurFondLignesImpaires;
	}

	public int getEvenCellBackgroundColor()
	{
		return couleurFondLignesPaires;
	}

	public int getOddCellTextColor()
	{
		return couleurTexteLignesImpaires;
	}

	public int getEvenCellTextColor()
	{
		return couleurTexteLignesPaires;
	}

	public int getSelectedCellTextColor()
	{
		return couleurTexteSelection;
	}

	/** Height of a row shown with the item. */
	public int measureRowHeightForItem(RowInfo item, View vue)
	{
		// A laid-out view gives its measured height. Without one, the design height in pixels is
		// used.
		return vue != null ? vue.getHeight() : getCellHeight();
	}

	public Iterator<AbstractTableColumn> getColumnsInDisplayOrderIterator()
	{
		// This is a sorted copy: ties keep creation order, and later changes to the columns are
		// not reflected.
		List<AbstractTableColumn> l = new ArrayList<>(colonnes.values());
		Collections.sort(l, this::compareColumnDisplayOrder);
		return l.iterator();
	}

	@Override
	public WDObjet getCellAt(int ligne, int colonne)
	{
		// colonne is the index in creation order, and an index out of range throws. Null when the
		// row is out of range or the column has no value attribute.
		AbstractTableColumn col = new ArrayList<>(colonnes.values()).get(colonne);
		WDAttributZR a = col.getAttributeForValue();
		RowInfo item = getItem(ligne);
		return item == null || a == null ? null : item.valeurs[a.indice];
	}

	@Override
	public RenderingMode getRenderingMode()
	{
		return RenderingMode.ROWS;
	}

	/** A row: a text a column, each as wide as its column. */
	class RendererTable extends WDAbstractZRRenderer
	{
		RendererTable()
		{
			super(WDTable.this);
		}

		@Override
		protected AbstractRepetitionView creerVueLigne(Context c)
		{
			AbstractRepetitionView v = new AbstractRepetitionView(c)
			{
			};
			LinearLayout ligne = new LinearLayout(c);
			ligne.setOrientation(LinearLayout.HORIZONTAL);
			for (AbstractTableColumn col : colonnes.values())
			{
				TextView t = new TextView(c);
				t.setGravity(Gravity.CENTER_VERTICAL);
				t.setPadding(margeCelluleGauche, margeCelluleHaut, margeCelluleDroite, margeCelluleBas);
				if (policeCellules != null)
					policeCellules.applyTo(t);
				// Hidden columns keep a zero-width cell so the cell index matches the column order
				// lier walks.
				ligne.addView(t, new LinearLayout.LayoutParams(col.isVisible() ? col.getWidth() : 0, LinearLayout.LayoutParams.MATCH_PARENT));
			}
			v.addView(ligne);
			// A tap makes the row current, then runs the row selection code.
			v.setOnClickListener(x -> selectionner(((AbstractRepetitionView) x).getLigne()));
			return v;
		}

		@Override
		protected void lier(AbstractRepetitionView vue, RowInfo item, int ligne)
		{
			LinearLayout l = (LinearLayout) vue.getChildAt(0);
			// Odd rows (the first, the third...) and even rows have their own colours; 0 is none.
			boolean impaire = ligne % 2 == 0;
			// ligne is 0-based, so index 0, the first row, takes the odd-row colours.
			int fond = impaire ? couleurFondLignesImpaires : couleurFondLignesPaires, texte = impaire ? couleurTexteLignesImpaires : couleurTexteLignesPaires;
			if (fond != 0)
				vue.setBackgroundColor(fond);
			// k walks the columns in the same order creerVueLigne added their cells.
			int k = 0;
			for (AbstractTableColumn col : colonnes.values())
			{
				WDAttributZR a = col.getAttributeForValue();
				TextView t = (TextView) l.getChildAt(k++);
				// Cells with no row or no value attribute show empty.
				t.setText(item == null || a == null ? "" : item.valeurs[a.indice].getString());
				if (texte != 0)
					t.setTextColor(texte);
			}
		}
	}
}
