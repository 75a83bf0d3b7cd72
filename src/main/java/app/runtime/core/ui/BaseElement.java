/*
 * Holds the shared state of a window element that is not a control of its own, and leaves nearly
 * every property getter and setter to subclasses. The window and parent are attached by setFenetre
 * and setPere and both dropped by release. terminerInitialisation marks the window as built, which
 * isFenetreCree then reports. setEtat stores the state before handing it to applyState, an empty
 * hook here. A property the element lacks goes through nonDisponible, which reports an error
 * naming the property and the element and returns null.
 */
package app.runtime.core.ui;

import app.ui.ControlElement;
import app.ui.window.SourceView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * An element of a window that is not a control of its own (a table column): name, state, window,
 * and its properties, which the element gives; the cadrage and title ones report by default that
 * they are not available.
 */
public abstract class BaseElement extends WDObjet implements ControlElement
{
	/** Name, type, texts and initial state as the generated code sets them. */
	public String nom = "", z = "", A = "";
	public int typeChamp, etatInitial, F;
	/** Current state (0 active, 1 read-only, 4 greyed, 5 ...) and the state shown. */
	public int state, displayState;
	/**
	 * Set by setFenetre and read by getFenetreMere; null before setFenetre and again after
	 * release.
	 */
	public SourceView window;
	public ControlElement parent;
	/**
	 * False until terminerInitialisation; nothing in this class sets it back, so release leaves it
	 * true.
	 */
	private boolean fenetreCree;

	@Override
	public String getName()
	{
		return nom;
	}

	/**
	 * The quid is ignored here.
	 */
	public void setQuid(long quid)
	{
	}

	public void setPere(ControlElement pere)
	{
		parent = pere;
	}

	public void setFenetre(SourceView fenetre)
	{
		window = fenetre;
	}

	public SourceView getFenetreMere()
	{
		return window;
	}

	/** Whether the window holding the element is built (its setters then act on the shown element). */
	public boolean isFenetreCree()
	{
		return fenetreCree;
	}

	public void terminerInitialisation()
	{
		// One-way switch: after this call isFenetreCree returns true.
		fenetreCree = true;
	}

	public void setEtat(int etat)
	{
		// Both fields hold the same value after this call. They are written before applyState
		// runs, so an override of applyState can already read them.
		state = etat;
		displayState = etat;
		applyState(etat);
	}

	/** Shows the state. */
	public void applyState(int etat)
	{
	}

	/** Runs an event of the code on the element; null when it has none. */
	public WDObjet executerTraitement(int numTraitement)
	{
		// The base element has no events, so every event number gives null until a subclass
		// overrides this.
		return null;
	}

	public WDObjet appelPCode(int numTraitement)
	{
		// Only forwards, so overriding executerTraitement changes what appelPCode runs too.
		return executerTraitement(numTraitement);
	}

	/** The element's i-th part (the cell of a row for a column). */
	public WDObjet get(int indice)
	{
		// Indexing is unsupported by default: it reports "[]" as the missing property and returns
		// null.
		return nonDisponible("[]");
	}

	public void prendreFocus()
	{
	}

	public void release()
	{
		// Only the links to window and parent are cleared; the name, the states and the built flag
		// stay as they were.
		window = null;
		parent = null;
	}

	/** The value as shown. */
	public WDObjet getValeurAffichee()
	{
		// Falls back on getValeur as inherited from WDObjet, so the shown and stored values are
		// the same unless a subclass overrides one of them.
		return getValeur();
	}

	public boolean isGroupable()
	{
		// Never groupable.
		return false;
	}

	public ControlElement getMonParent()
	{
		// Same reference as the parent field set by setPere.
		return parent;
	}

	/** Reports that the element has no such property. */
	protected WDObjet nonDisponible(String propriete)
	{
		// The message uses getName, so with the property "Titre" and nom "COL_A" it reads
		// "Property Titre is not available on COL_A"; with an empty nom it ends with "on ".
		WDErreurManager.signalerErreur("Property " + propriete + " is not available on " + getName());
		// Returning null lets callers cast the result to any type, as getCadrageHorizontal does,
		// and pass null on to their own callers.
		return null;
	}

	public abstract WDObjet getRetraitGauche();
	public abstract WDChaine getBulle();

	public WDEntier4 getCadrageHorizontal()
	{
		// Not available unless a subclass overrides it: reports the error and returns null.
		return (WDEntier4) nonDisponible("CadrageHorizontal");
	}

	public WDEntier4 getCadrageVertical()
	{
		return (WDEntier4) nonDisponible("CadrageVertical");
	}

	public abstract WDEntier4 getCouleur();
	public abstract WDEntier4 getCouleurFond();
	public abstract WDEntier4 getCurseur();
	public abstract WDChaine getCurseurSouris();
	public abstract WDBooleen getDeplacable();
	public abstract WDEntier4 getEllipse();
	public abstract WDEntier4 getEtat();
	public abstract WDEntier4 getFinCurseur();
	public abstract WDChaine getFormatMemorise();
	public abstract WDEntier4 getHauteur();
	public abstract WDEntier4 getLargeur();
	public abstract WDEntier4 getLargeurInitiale();
	public abstract WDEntier4 getLargeurMin();
	public abstract WDChaine getLibelle();
	public abstract WDObjet getMasqueAffichage();
	public abstract WDObjet getMasqueSaisie();
	public abstract WDChaine getMenuContextuel();
	public abstract WDBooleen getModifie();
	public abstract WDObjet getMotDePasse();
	public abstract WDBooleen getMultiligne();
	public abstract WDChaine getNote();
	public abstract WDEntier4 getOccurrence();
	public abstract WDBooleen getPoliceBarree();
	public abstract WDBooleen getPoliceGras();
	public abstract WDBooleen getPoliceItalique();
	public abstract WDChaine getPoliceNom();
	public abstract WDBooleen getPoliceSoulignee();
	public abstract WDEntier4 getPoliceTaille();
	public abstract WDChaine getPropLiaisonFichier();
	public abstract WDChaine getFichierParcouru();
	public abstract WDChaine getFiltre();
	public abstract void setFichierParcouru(String p_sFichier);
	public abstract void setFiltre(WDObjet p_oFiltre);
	public abstract WDObjet getVerifieOrthographe();
	public abstract WDEntier4 getTypeSaisie();
	public abstract WDEntier4 getTaille();
	public abstract WDEntier4 getStyleFond();
	public abstract WDEntier4 getTauxAncrageLargeur();

	public WDChaine getTitre()
	{
		// Like the cadrage getters, the title is reported as unavailable and null is returned
		// unless a subclass overrides it.
		return (WDChaine) nonDisponible("Titre");
	}

	public abstract WDChaine getTitreNote();
	public abstract WDBooleen getTriable();
	public abstract WDEntier4 getX();
	public abstract WDEntier4 getY();
	public abstract WDBooleen getVisible();
	public abstract WDBooleen getVisibleInitial();
	public abstract void setMultiligne(boolean p_bMultiligne);
	public abstract void setDeplacable(boolean p_bDeplacable);
	public abstract void setTriable(boolean p_bTriable);
	public abstract void setNote(String p_sNote);
	public abstract void setTitreNote(String p_sTitreNote);
	public abstract void setVisibleInitial(boolean p_bVisible);
	public abstract void setVisible(boolean p_bVisible);
	public abstract void setBulle(String p_sBulle);

	public void setCadrageHorizontal(int p_iCadrageHorizontal)
	{
		// The given value is dropped; the only effect is the error report.
		nonDisponible("CadrageHorizontal");
	}

	public void setCadrageVertical(int p_iCadrageVertical)
	{
		nonDisponible("CadrageVertical");
	}

	public abstract void setLargeur(int largeurPages);
	public abstract void setLargeurInitiale(int p_iLargeurInitiale);
	public abstract void setLargeurMin(int p_iLargeurMin);
	public abstract void setTauxAncrageLargeur(int p_iTaux);
	public abstract void setTitre(String p_sTitre);
	public abstract void setCurseur(int p_iCurseur);
	public abstract void setCurseurSouris(int p_iCurseurSouris);
	public abstract void setCurseurSouris(String curseurSouris);
	public abstract void setEllipse(int iEllipse);
	public abstract void setFinCurseur(int iFinCurseur);
	public abstract void setFormatMemorise(String sFormat);
	public abstract void setHauteur(int iHauteur);
	public abstract void setLibelle(String sLibelle);
	public abstract void setMasqueAffichage(WDObjet objet);
	public abstract void setMasqueSaisie(WDObjet objet);
	public abstract void setMenuContextuel(WDObjet menuCtx);
	public abstract void setModifie(boolean modifie);
	public abstract void setPoliceBarree(boolean barree);
	public abstract void setPoliceGras(boolean gras);
	public abstract void setPoliceItalique(boolean italique);
	public abstract void setPoliceNom(String sNomPolice);
	public abstract void setPoliceSoulignee(boolean soulignee);
	public abstract void setPoliceTaille(int iTaille);
	public abstract void setPropLiaisonFichier(String sProp);
	public abstract void setTypeSaisie(int iTypeSaisie);
	public abstract void setTaille(int iTaille);
	public abstract void setRetraitGauche(int retrait);
	public abstract void setStyleFond(int p_iStyle);
	public abstract void setCouleurFond(int pColorJava);
	public abstract void setCouleur(int pColorJava);
	public abstract void setVerifieOrthographe(boolean p_bVerifieOrthographe);
}
