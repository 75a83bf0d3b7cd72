package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import app.runtime.core.ui.field.BaseField;
import app.runtime.core.ui.field.list.RowInfo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.List;

/**
 * A looper on a file, read directly: one row a record of the browsed file in key order. Its
 * controls are the pattern of a row: each row shows copies of them, bound to the row's values.
 * A click on a control of a row, or on the row, makes that row current first.
 */
public class WDZoneRepeteeFichierAccesDirect extends WDAbstractZR
{
	/** The controls of a row, in the order they were added. */
	protected final List<BaseField> champs = new ArrayList<>();
	/**
	 * nombreColonnes starts at 1, so the column count counts as fixed; largeurColonne starts at 0,
	 * so the width is not fixed until set above 0.
	 */
	protected int nombreColonnes = 1, largeurColonne;

	@Override
	public void initialiserObjet()
	{
		renderer = new Renderer();
		// Without a list view yet, the renderer is made but not attached.
		if (vueListe != null)
			vueListe.setAdapter(renderer);
	}

	/**
	 * Add controls before any row view is made: each row sizes and fills its copies from champs
	 * when it is made. The name is not kept.
	 */
	public void ajouterChamp(String nom, BaseField champ)
	{
		champs.add(champ);
	}

	/** Each control bound to the browsed file gets an attribute, unless one already carries it. */
	public void creerAttributAuto()
	{
		for (BaseField champ : champs)
		{
			// Skips controls with no bound file and controls already carrying an attribute, so a
			// second call adds nothing.
			if (champ.getFichierLie() == null || attributDe(champ) != null)
				continue;
			WDAttributZR a = new WDAttributZR();
			a.nom = champ.getName();
			a.setLiaisonFichier(champ.getFichierLie(), champ.getRubriqueLiee());
			a.setChampAssocie(champ);
			ajouterAttributZR(a);
		}
	}

	private WDAttributZR attributDe(BaseField champ)
	{
		for (WDAttributZR a : attributs)
			if (a.getChampAssocie() == champ)
				return a;
		return null;
	}

	public void setNombreColonne(int n)
	{
		nombreColonnes = n;
	}

	public void setLargeurColonne(int l)
	{
		largeurColonne = l;
	}

	public boolean isFixedColumnWidth()
	{
		return largeurColonne > 0;
	}

	public boolean isFixedColumnCount()
	{
		return nombreColonnes > 0;
	}

	public boolean isModeMultiColonne()
	{
		return vueListe instanceof GridView;
	}

	public boolean isHorizontale()
	{
		return false;
	}

	/** A row: a copy of each control of the pattern, at its place. */
	class VueLigne extends WDAbstractZRRenderer.AbstractRepetitionView
	{
		/**
		 * Same order as champs: copies[k] is the copy of champs.get(k).
		 */
		final BaseField[] copies = new BaseField[champs.size()];

		VueLigne(Context c)
		{
			super(c);
			for (int k = 0; k < copies.length; k++)
			{
				BaseField copie = champs.get(k).cloneChampForZR(true, false);
				copies[k] = copie;
				View v = copie.getVue();
				// A copy with no view keeps its slot, so indexes still match champs, but is not
				// laid out.
				if (v == null)
					continue;
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(pixels(copie.getLargeur()), pixels(copie.getHauteur()));
				lp.leftMargin = pixels(copie.getX());
				lp.topMargin = pixels(copie.getY());
				addView(v, lp);
				// Only copies that already react to clicks are wrapped; they are made
				// non-focusable so they do not take focus from the row in the list view.
				if (v.hasOnClickListeners())
				{
					v.setFocusable(false);
					v.setOnClickListener(x -> {
						// ligne is read at click time, so a reused view acts on the row it shows
						// now, and that row is current before the click runs.
						setIndiceCourant(ligne);
						lancerEvenement(copie::clicSurBoutonGauche);
					});
				}
			}
			setOnClickListener(x -> selectionner(ligne));
		}
	}

	class Renderer extends WDAbstractZRRenderer
	{
		Renderer()
		{
			super(WDZoneRepeteeFichierAccesDirect.this);
		}

		@Override
		protected AbstractRepetitionView creerVueLigne(Context c)
		{
			return new VueLigne(c);
		}

		@Override
		protected void lier(AbstractRepetitionView vue, RowInfo item, int ligne)
		{
			VueLigne v = (VueLigne) vue;
			for (WDAttributZR a : attributs)
			{
				int k = champs.indexOf(a.getChampAssocie());
				// Attributes bound to no control of the pattern, and rows with no item, change
				// nothing.
				if (k < 0 || item == null)
					continue;
				// The attribute's index picks its value among the row's values.
				WDObjet valeur = item.valeurs[a.indice];
				if (a.propriete == EWDPropriete.PROP_VALEUR)
					v.copies[k].setValeur(valeur);
				else
					v.copies[k].setProp(a.propriete, valeur);
			}
		}
	}
}
