package app.runtime.core.ui;

import app.ui.DismissListener;
import app.ui.window.SourceView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * An element of a window that is not a control of its own (a table column): name, state, window,
 * and its properties, which an element that has them overrides; the others are not available.
 */
public abstract class BaseElement extends WDObjet implements DismissListener
{
	/** Name, type, texts and initial state as the generated code sets them. */
	public String i_3 = "", z = "", A = "";
	public int e_2, p_2, F;
	/** Current state (0 active, 1 read-only, 4 greyed, 5 ...) and the state shown. */
	public int state, displayState;
	public SourceView window;
	public DismissListener parent;
	private boolean fenetreCree;

	@Override
	public String getName()
	{
		return i_3;
	}

	public void setQuid(long quid)
	{
	}

	public void setPere(DismissListener pere)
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
		fenetreCree = true;
	}

	public void setEtat(int etat)
	{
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
		return null;
	}

	public WDObjet appelPCode(int numTraitement)
	{
		return executerTraitement(numTraitement);
	}

	/** The element's i-th part (the cell of a row for a column). */
	public WDObjet get(int indice)
	{
		return nonDisponible("[]");
	}

	public void prendreFocus()
	{
	}

	public void release()
	{
		window = null;
		parent = null;
	}

	/** The value as shown. */
	public WDObjet getValeurAffichee()
	{
		return getValeur();
	}

	public boolean isGroupable()
	{
		return false;
	}

	public DismissListener getMonParent()
	{
		return parent;
	}

	/** Reports that the element has no such property. */
	protected WDObjet nonDisponible(String propriete)
	{
		WDErreurManager.a("Property " + propriete + " is not available on " + getName());
		return null;
	}

	public WDObjet getRetraitGauche()
	{
		return (WDObjet) nonDisponible("RetraitGauche");
	}

	public WDChaine getBulle()
	{
		return (WDChaine) nonDisponible("Bulle");
	}

	public WDEntier4 getCadrageHorizontal()
	{
		return (WDEntier4) nonDisponible("CadrageHorizontal");
	}

	public WDEntier4 getCadrageVertical()
	{
		return (WDEntier4) nonDisponible("CadrageVertical");
	}

	public WDEntier4 getCouleur()
	{
		return (WDEntier4) nonDisponible("Couleur");
	}

	public WDEntier4 getCouleurFond()
	{
		return (WDEntier4) nonDisponible("CouleurFond");
	}

	public WDEntier4 getCurseur()
	{
		return (WDEntier4) nonDisponible("Curseur");
	}

	public WDChaine getCurseurSouris()
	{
		return (WDChaine) nonDisponible("CurseurSouris");
	}

	public WDBooleen getDeplacable()
	{
		return (WDBooleen) nonDisponible("Deplacable");
	}

	public WDEntier4 getEllipse()
	{
		return (WDEntier4) nonDisponible("Ellipse");
	}

	public WDEntier4 getEtat()
	{
		return (WDEntier4) nonDisponible("Etat");
	}

	public WDEntier4 getFinCurseur()
	{
		return (WDEntier4) nonDisponible("FinCurseur");
	}

	public WDChaine getFormatMemorise()
	{
		return (WDChaine) nonDisponible("FormatMemorise");
	}

	public WDEntier4 getHauteur()
	{
		return (WDEntier4) nonDisponible("Hauteur");
	}

	public WDEntier4 getLargeur()
	{
		return (WDEntier4) nonDisponible("Largeur");
	}

	public WDEntier4 getLargeurInitiale()
	{
		return (WDEntier4) nonDisponible("LargeurInitiale");
	}

	public WDEntier4 getLargeurMin()
	{
		return (WDEntier4) nonDisponible("LargeurMin");
	}

	public WDChaine getLibelle()
	{
		return (WDChaine) nonDisponible("Libelle");
	}

	public WDObjet getMasqueAffichage()
	{
		return (WDObjet) nonDisponible("MasqueAffichage");
	}

	public WDObjet getMasqueSaisie()
	{
		return (WDObjet) nonDisponible("MasqueSaisie");
	}

	public WDChaine getMenuContextuel()
	{
		return (WDChaine) nonDisponible("MenuContextuel");
	}

	public WDBooleen getModifie()
	{
		return (WDBooleen) nonDisponible("Modifie");
	}

	public WDObjet getMotDePasse()
	{
		return (WDObjet) nonDisponible("MotDePasse");
	}

	public WDBooleen getMultiligne()
	{
		return (WDBooleen) nonDisponible("Multiligne");
	}

	public WDChaine getNote()
	{
		return (WDChaine) nonDisponible("Note");
	}

	public WDEntier4 getOccurrence()
	{
		return (WDEntier4) nonDisponible("Occurrence");
	}

	public WDBooleen getPoliceBarree()
	{
		return (WDBooleen) nonDisponible("PoliceBarree");
	}

	public WDBooleen getPoliceGras()
	{
		return (WDBooleen) nonDisponible("PoliceGras");
	}

	public WDBooleen getPoliceItalique()
	{
		return (WDBooleen) nonDisponible("PoliceItalique");
	}

	public WDChaine getPoliceNom()
	{
		return (WDChaine) nonDisponible("PoliceNom");
	}

	public WDBooleen getPoliceSoulignee()
	{
		return (WDBooleen) nonDisponible("PoliceSoulignee");
	}

	public WDEntier4 getPoliceTaille()
	{
		return (WDEntier4) nonDisponible("PoliceTaille");
	}

	public WDChaine getPropLiaisonFichier()
	{
		return (WDChaine) nonDisponible("PropLiaisonFichier");
	}

	public WDChaine getFichierParcouru()
	{
		return (WDChaine) nonDisponible("FichierParcouru");
	}

	public WDChaine getFiltre()
	{
		return (WDChaine) nonDisponible("Filtre");
	}

	public void setFichierParcouru(String p_sFichier)
	{
		nonDisponible("FichierParcouru");
	}

	public void setFiltre(WDObjet p_oFiltre)
	{
		nonDisponible("Filtre");
	}

	public WDObjet getVerifieOrthographe()
	{
		return (WDObjet) nonDisponible("VerifieOrthographe");
	}

	public WDEntier4 getTypeSaisie()
	{
		return (WDEntier4) nonDisponible("TypeSaisie");
	}

	public WDEntier4 getTaille()
	{
		return (WDEntier4) nonDisponible("Taille");
	}

	public WDEntier4 getStyleFond()
	{
		return (WDEntier4) nonDisponible("StyleFond");
	}

	public WDEntier4 getTauxAncrageLargeur()
	{
		return (WDEntier4) nonDisponible("TauxAncrageLargeur");
	}

	public WDChaine getTitre()
	{
		return (WDChaine) nonDisponible("Titre");
	}

	public WDChaine getTitreNote()
	{
		return (WDChaine) nonDisponible("TitreNote");
	}

	public WDBooleen getTriable()
	{
		return (WDBooleen) nonDisponible("Triable");
	}

	public WDEntier4 getX()
	{
		return (WDEntier4) nonDisponible("X");
	}

	public WDEntier4 getY()
	{
		return (WDEntier4) nonDisponible("Y");
	}

	public WDBooleen getVisible()
	{
		return (WDBooleen) nonDisponible("Visible");
	}

	public WDBooleen getVisibleInitial()
	{
		return (WDBooleen) nonDisponible("VisibleInitial");
	}

	public void setMultiligne(boolean p_bMultiligne)
	{
		nonDisponible("Multiligne");
	}

	public void setDeplacable(boolean p_bDeplacable)
	{
		nonDisponible("Deplacable");
	}

	public void setTriable(boolean p_bTriable)
	{
		nonDisponible("Triable");
	}

	public void setNote(String p_sNote)
	{
		nonDisponible("Note");
	}

	public void setTitreNote(String p_sTitreNote)
	{
		nonDisponible("TitreNote");
	}

	public void setVisibleInitial(boolean p_bVisible)
	{
		nonDisponible("VisibleInitial");
	}

	public void setVisible(boolean p_bVisible)
	{
		nonDisponible("Visible");
	}

	public void setBulle(String p_sBulle)
	{
		nonDisponible("Bulle");
	}

	public void setCadrageHorizontal(int p_iCadrageHorizontal)
	{
		nonDisponible("CadrageHorizontal");
	}

	public void setCadrageVertical(int p_iCadrageVertical)
	{
		nonDisponible("CadrageVertical");
	}

	public void setLargeur(int largeurPages)
	{
		nonDisponible("Largeur");
	}

	public void setLargeurInitiale(int p_iLargeurInitiale)
	{
		nonDisponible("LargeurInitiale");
	}

	public void setLargeurMin(int p_iLargeurMin)
	{
		nonDisponible("LargeurMin");
	}

	public void setTauxAncrageLargeur(int p_iTaux)
	{
		nonDisponible("TauxAncrageLargeur");
	}

	public void setTitre(String p_sTitre)
	{
		nonDisponible("Titre");
	}

	public void setCurseur(int p_iCurseur)
	{
		nonDisponible("Curseur");
	}

	public void setCurseurSouris(int p_iCurseurSouris)
	{
		nonDisponible("CurseurSouris");
	}

	public void setCurseurSouris(String curseurSouris)
	{
		nonDisponible("CurseurSouris");
	}

	public void setEllipse(int iEllipse)
	{
		nonDisponible("Ellipse");
	}

	public void setFinCurseur(int iFinCurseur)
	{
		nonDisponible("FinCurseur");
	}

	public void setFormatMemorise(String sFormat)
	{
		nonDisponible("FormatMemorise");
	}

	public void setHauteur(int iHauteur)
	{
		nonDisponible("Hauteur");
	}

	public void setLibelle(String sLibelle)
	{
		nonDisponible("Libelle");
	}

	public void setMasqueAffichage(WDObjet objet)
	{
		nonDisponible("MasqueAffichage");
	}

	public void setMasqueSaisie(WDObjet objet)
	{
		nonDisponible("MasqueSaisie");
	}

	public void setMenuContextuel(WDObjet menuCtx)
	{
		nonDisponible("MenuContextuel");
	}

	public void setModifie(boolean modifie)
	{
		nonDisponible("Modifie");
	}

	public void setPoliceBarree(boolean barree)
	{
		nonDisponible("PoliceBarree");
	}

	public void setPoliceGras(boolean gras)
	{
		nonDisponible("PoliceGras");
	}

	public void setPoliceItalique(boolean italique)
	{
		nonDisponible("PoliceItalique");
	}

	public void setPoliceNom(String sNomPolice)
	{
		nonDisponible("PoliceNom");
	}

	public void setPoliceSoulignee(boolean soulignee)
	{
		nonDisponible("PoliceSoulignee");
	}

	public void setPoliceTaille(int iTaille)
	{
		nonDisponible("PoliceTaille");
	}

	public void setPropLiaisonFichier(String sProp)
	{
		nonDisponible("PropLiaisonFichier");
	}

	public void setTypeSaisie(int iTypeSaisie)
	{
		nonDisponible("TypeSaisie");
	}

	public void setTaille(int iTaille)
	{
		nonDisponible("Taille");
	}

	public void setRetraitGauche(int retrait)
	{
		nonDisponible("RetraitGauche");
	}

	public void setStyleFond(int p_iStyle)
	{
		nonDisponible("StyleFond");
	}

	public void setCouleurFond(int pColorJava)
	{
		nonDisponible("CouleurFond");
	}

	public void setCouleur(int pColorJava)
	{
		nonDisponible("Couleur");
	}

	public void setVerifieOrthographe(boolean p_bVerifieOrthographe)
	{
		nonDisponible("VerifieOrthographe");
	}
}
