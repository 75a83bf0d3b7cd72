package app.table.column;

import android.view.View;
import android.widget.TextView;

import app.runtime.core.util.ValueParser;
import app.runtime.core.common.link.BindingDefinition;
import app.runtime.core.common.link.BindingType;
import app.runtime.core.common.link.DataBinding;
import app.runtime.core.common.resource.message.Messages;
import app.runtime.core.data.query.QueryField;
import app.runtime.core.data.query.QueryFieldInfo;
import app.runtime.core.data.query.sql.SqlBinding;
import app.runtime.core.data.query.sql.SqlBindingBase;
import threading.UiHandler;
import app.runtime.core.ui.BaseElement;
import app.ui.ControlElement;
import app.runtime.core.ui.binding.attribute.AttributeBinding;
import app.runtime.core.ui.color.ColorConverter;
import app.runtime.core.ui.field.Attribute;
import app.runtime.core.ui.field.BaseField;
import app.runtime.core.ui.field.cell.CellEditor;
import app.runtime.core.ui.field.cell.ColumnPropertyBase;
import app.runtime.core.ui.field.cell.StartEditRunnable;
import app.table.cell.TableHeaderView;
import app.ui.window.SourceView;
import d.a.a.b0.s.Font;
import app.runtime.core.ui.menu.ContextMenu;
import app.ui.util.PropertyUtils;
import app.runtime.core.ui.util.ViewUtils;
import common.lang.text.builder.StringDecoder;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;

/**
 * Classe mère de toutes les colonnes
 * 
 */
public abstract class AbstractTableColumn<T extends BaseField> extends BaseElement
		implements TableColumnSource
{

	public static final String[] stringTable = {
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
	};
	
	/** Table associée à la colonne */
	public WDTable table = null;
	/** Index de création */
	public int creationIndex = 0;
	/** Note de la colonne */
	public String note = null;
	/** Titre de la note */
	public String titleNote = null;
	/**
	 * La largeur de la colonne en pixels
	 */
	public int width = 0;
	/** Largeur initiale (affectée à la construction de la colonne) */
	public int initialWidth = 0;
	/** Largeur minimale de la colonne */
	public int minWidth = 0;
	/** X de la colonne dans la liste des colonnes */
	public int columnX = 0;
	/** Taux d'ancrage horizontal */
	public int anchorRateWidth = 0;
	
	/**
	 * Le menu contextuel associé à l'entête de colonne
	 */
	public ContextMenu contextMenu = null;
	
	/** Indique si on peut utiliser le menu contextuel */
	public boolean contextMenuEnabled = true;

	/** Le titre de la colonne */
	public String title;

	public int textColor = -9999;

	public int backgroundColor = 0;

	public int fillStyle = 0;

	/**
	 * Voir {@link #isVisible()}, {@link #getVisibleInitial()},
	 * {@link #isWithSearchAndFilter()}, {@link #isSortable()},
	 * {@link #isAdjustable()}, {@link #getDeplacable()},
	 * {@link #getMultiligne()}, {@link #isCustomCellBackgroundColor()},
	 * {@link #getModifie()}, {@link #isSelectorNotDrawn()},
	 * {@link #isWithNumericValues()}
	 */
	public int flags = 0;

	/** Définition de la cellule associée à la colonne */
	public T champ;

	/**
	 * Constructeur de la colonne
	 */
	public AbstractTableColumn()
	{
		champ = createChamp();
	}

	/**
	 * Décode une chaîne encodée
	 */
	public static String decode(char[] chars)
	{
		int length = chars.length;
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int i1 = i % 5;
			chars[i] = (char) (c ^ (i1 != 0 ? i1 != 1 ? i1 != 2 ? i1 != 3 ? 63 : 110 : 31 : 113 : 55));
		}
		return StringDecoder.decode(chars);
	}

	/**
	 * Prépare les caractères d'une chaîne encodée
	 */
	public static char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length == 1)
		{
			chars[0] ^= 0x3f;
		}
		return chars;
	}

	@Override
	public void applyState(int iState)
	{
		// Si la table est dans l'état 4, la colonne prend cet état
		if (table != null
				&& table._getEtat() == 4)
		{
			iState = 4;
		}
		champ.setEtat(iState);
		if (table == null)
			return;
		TableHeaderView tableView = table.getTableView();
		boolean enable = isEnabled();
		// Récupération de l'entête de la colonne
		View entete = tableView.findHeaderCell(this);
		// Activation de l'entête
		if (entete!=null)
			ViewUtils.setEnabled(entete, enable);
		// Actualisation de l'affichage
		table.updateContenu();
	}

	public T getChamp()
	{
		return champ;
	}

	@Override
	public final void setFenetre(SourceView p_Fenetre)
	{
		this.window = p_Fenetre;
		champ.setFenetre(p_Fenetre);
	}
	
	public final DataBinding getLiaisonDataBinding()
	{
		DataBinding liaison = champ.getLiaisonDataBinding();
		if (liaison instanceof SqlBinding
				&& ((SqlBindingBase) liaison).fileName.equals(""))
		{
			SqlBindingBase liaisonSQL = (SqlBindingBase) liaison;
			liaisonSQL.setFileName(table.getFichierParcouru().getString());
		}
		return liaison;
	}

	/**
	 * Crée une instance de la cellule associée à la colonne
	 * @return Une nouvelle cellule
	 */
	public abstract T createChamp();
	
	/**
	 * Retourne une nouvelle instance du champ associé à la colonne
	 * @return Une nouvelle instance du champ associé à la colonne
	 */
	@Override
	public BaseField createChampForColumn()
	{
		return createChamp();
	}

	@Override
	public WDObjet executerTraitement(int iNumTraitement)
	{
		WDObjet result = null;
		switch (iNumTraitement)
		{
			// Clic sur l'entête de colonne
			case 280:
			{
				result = trtClicEnteteColonne();
				break;
			}
			default:
			{
				result = super.executerTraitement(iNumTraitement);
				break;
			}
		}
		return result;
	}

	/**
	 * Retourne le proxy de la colonne (utilisé dans les cellules)
	 * 
	 * @return Le proxy de la colonne
	 */
	@Override
	public final ColumnPropertyBase getProxy(int row)
	{
		return new ColumnPropertyHandler(this, table, champ, row);
	}

	/**
	 * Retourne le proxy de la cellule pour la ligne indiquée
	 */
	@Override
	public final WDObjet get(int row)
	{
		return getProxy(ValueParser.convert(row));
	}

	/**
	 * Indique la valeur d'une propriété pour une colonne
	 * Si la colonne n'a pas de valeur définie alors on récupère si possible la valeur
	 * de la propriété associée au champ de la colonne
	 * 
	 * @param prop
	 *            Code de la propriété
	 * @return Valeur de la propriété de colonne
	 */
	public final WDObjet getColumnPropertyValue(EWDPropriete prop)
	{
		WDObjet result = null;
		Attribute attribut = champ.getAttribut(prop);
		if (attribut != null)
			result = attribut.getValeurDefautAttribut();
		else result = champ.getProp(prop);
		return result;
	}
	
	/**
	 * Initialise une liaison associée à la colonne via l'éditeur de liaison sur les colonnes
	 * 
	 * @param p_Attribut
	 *            Un attribut associé à la colonne
	 */
	public final void initLiaison(BindingDefinition p_Attribut)
	{
		if (p_Attribut != null && p_Attribut instanceof AttributeBinding
				&& p_Attribut.getType() == BindingType.COLUMN)
		{
			BaseField champ = getChamp();
			if (champ != null)
			{
				DataBinding liaison = champ.getLiaisonDataBinding();
				if (liaison instanceof SqlBinding)
				{
					QueryField sql = ((SqlBinding)liaison).getQueryField();
					if (sql!=null)
					{
						QueryFieldInfo info = (QueryFieldInfo) sql;
						if(!info.isSearchable())
						{
							setAvecRecherche(false);
							setTriable(false);
						}
						if(info.isNumeric())
						{
							if(state!=4)
								setEtat(1);
							flags|=0x200;
						}
						else
							flags&=~0x200;
					}
				}
			}			
		}
	}
	
	/**
	 * Associe les attributs au champ associé à la colonne (rien par défaut)
	 */
	public void initChampAssocie()
	{
	}

	/**
	 * Initialisation spécifique pour le cas particulier d'un clone
	 * 
	 * @param p_Colonne
	 *            Une colonne fraichement initialisée pour le clonage
	 */
	@Override
	public void initColumnForClone(BaseField p_Colonne)
	{
		// On remplace la colonne par celle passée en paramètre
		T oldChamp = champ;
		champ = (T) p_Colonne;
		// et on restore juste après l'original pour que la fonction ne bourine que la nouvelle colonne
		try
		{
			// Permet d'initialiser le champ (new)
			p_Colonne.initialiserObjet();
			// Association des attributs au champ associé à la colonne
			initChampAssocie();
			// La fenêtre mère est la même que celle où se trouve la table
			p_Colonne.setFenetre(getFenetreMere());
			// La police de caractères de la colonne
			setFont(table.getColumnFont());
			p_Colonne.terminerInitialisation();
		}
		finally
		{
			// On restore la colonne originale
			champ = oldChamp;	
		}
	}

	/**
	 * {@inheritDoc}.<br/>
	 */
	@Override
	public void prendreFocus()
	{
		editCell(-1);
	}

	/**
	 * Permet d'initialiser la valeur du champ associée à la cellule pour une ligne donnée de de la colonne
	 * 
	 * @param p_iRow
	 *            Index de la ligne (si négatif alors on modifie la ligne courante)
	 * @return true si on a blindé le focus pour faire entrer un curseur dans la cellule
	 */
	@Override
	public boolean editCell(int p_iRow)
	{
		int indexLineToEdit = p_iRow;
		// Si c'est la ligne courante à modifier
		if (indexLineToEdit<0)
			indexLineToEdit = ValueParser.convert(table.getIndiceElementCourant());
		boolean result = false;
		if (indexLineToEdit>=0 && indexLineToEdit<table.getItemCount() && isEditable() && !isToggleValueOnClick())
		{
			// On est pas dans le cas d'une colonne en clic pur
			// On sélectionne la ligne (c'est plus naturel du point de vue de l'utilisateur => Si on ne sélectionne pas
			// la ligne, c'est sur la ligne sélectionnée
			// qu'on fait entrer le curseur et cela peut paraitre bizarre vu qu'au final la ligne qui entre en saisie
			// n'est pas sélectionnée et que c'est la ligne sélectionnée qui reçoit le curseur !
			if (!table.getSelectionModel().isSelected(indexLineToEdit))
				table.getSelectionModel().selectRange(indexLineToEdit, indexLineToEdit);
			// si la ligne a éditer n'est pas celle en cours d'affichage
			if (indexLineToEdit<table.getFirstVisibleElement()
					|| indexLineToEdit>table.getLastVisibleElement())
				// On s'y positionne d'office
				table.getPosition(ValueParser.toUserIndex(indexLineToEdit));
			table.getEditor().prepareEdit(indexLineToEdit, null, this.getChamp());
			CellEditor editeur = table.getEditor();
			editeur.editRequested = true;
			// L'entrée en saisie est lancée sur le thread principal
			UiHandler.getHandler().post(new StartEditRunnable(editeur));
			result = true;
		}
		return result;
	}

	/**
	 * Indique si la colonne est multilignes
	 * 
	 * @return La valeur
	 */
	public boolean isMultiline()
	{
		return false;
	}

	/**
	 * Indique si la colonne est une colonne toggle en clic pur (pas de style saisie)
	 * 
	 * @return La valeur
	 */
	@Override
	public boolean isToggleValueOnClick()
	{
		return false;
	}

	/**
	 * Retourne l'index de création de la colonne
	 * 
	 * @return L'index de la colonne
	 */
	public final int getCreationIndex()
	{
		return creationIndex;
	}

	/**
	 * Le titre de la colonne
	 * 
	 * @return Valeur du titre
	 */
	public final String getTitle()
	{
		return title;
	}
	
	/**
	 * Applique la police au composant principal de la colonne
	 */
	public final void setFont(Font p_Font)
	{
		View compPrincipal = champ.getCompPrincipal();
		if (compPrincipal instanceof TextView)
		{
			p_Font.applyTo((TextView) compPrincipal);
		}
	}
	
	/**
	 * Retourne le retrait gauche de la colonne
	 * @return Le retrait gauche (toujours 0)
	 */
	@Override
	public WDObjet getRetraitGauche()
	{
		return new WDEntier4(0);
	}

	/**
	 * Modifie l'état de la colonne
	 */
	@Override
	public final void setEtat(int p_iEtat)
	{
		if (state != p_iEtat)
		{
			super.setEtat(p_iEtat);
		}
		// Même état : on le réapplique si la fenêtre n'est pas créée et que la table est dans l'état 4
		else if (!isFenetreCree()
				&& table != null
				&& table._getEtat() == 4)
		{
			applyState(state);
		}
	}

	/**
	 * Remet à jour la colonne
	 */
	public final void onTableStateChanged(int state)
	{
		applyState(state);
	}

	/**
	 * Réinitialise les propriétés de la colonne en fonction de la valeur indiquée en paramètre
	 * 
	 * @param p_Prop
	 *            Code de la propriété
	 * @param valeurOfProp
	 *            Valeur de la propriété
	 */
	public void onColumnPropertyChanged(EWDPropriete p_Prop, WDObjet valeurOfProp)
	{
		// Fait de noter uniquement la propriété dans le champ associé à la colonne (notamment pour la
		// valeur qui peut être utilisée lorsqu'on clone) 
		champ.setProp(p_Prop, valeurOfProp);
		// puis demander au table d'effectuer le traitement nécessaire pour réinitialiser la propriété concernée
		table.onChampPropertyValueChanged(champ, p_Prop, valeurOfProp);
	}

	/**
	 * Retourne l'attribut associé à la valeur de la colonne
	 */
	public final WDAttributZR getAttributeForValue()
	{
		return (WDAttributZR) champ.getPremierAttribut();
	}

	/**
	 * Libère l'objet
	 */
	@Override
	public void release()
	{
		super.release();
		// On libère la référence sur la table
		this.table = null;
		// On libère le champ
		if (champ != null)
		{
			champ.release();
			champ = null;
		}
		// On libère les chaines
		this.note = null;
		this.titleNote = null;
	}

	/**
	 * Retourne le nom du type de l'élément
	 * 
	 * @return Le nom du type
	 */
	@Override
	public final String getNomType()
	{
		return Messages.format(stringTable[6], new String[0]);
	}

	/**
	 * Execute le traitement standard associé à un clic sur l'entete de colonne
	 * 
	 * @return Le texte renvoyé par le traitement
	 */
	public WDObjet trtClicEnteteColonne()
	{
		// Pas de traitement standard par défaut
		// Il faut redéfinir et effectuer le traitement
		return null;
	}

	/**
	 * Retourne la valeur de la propriété "Bulle" de la colonne
	 * 
	 * @return Bulle associée à la colonne
	 */
	@Override
	public final WDChaine getBulle()
	{
		return champ.getBulle();
	}

	/**
	 * Retourne la valeur de la propriété "Cadrage horizontal" de la colonne
	 * 
	 * @return Cadrage horizontal associé à la colonne
	 */
	@Override
	public final WDEntier4 getCadrageHorizontal()
	{
		WDEntier4 result = null;
		View view = champ.getCompPrincipal();
		if (view instanceof TextView)
			result = new WDEntier4(ViewUtils.getHorizontalAlignment((TextView) view));
		else result = super.getCadrageHorizontal();
		return result;
	}

	/**
	 * Retourne la valeur de la propriété "Cadrage vertical" de la colonne
	 * 
	 * @return Cadrage vertical associé à la colonne
	 */
	@Override
	public final WDEntier4 getCadrageVertical()
	{
		WDEntier4 result = null;
		View view = champ.getCompPrincipal();
		if (view instanceof TextView)
			result = new WDEntier4(ViewUtils.getVerticalAlignment((TextView) view));
		else result = super.getCadrageVertical();
		return result;
	}

	/**
	 * Retourne la valeur de la propriété "Couleur" de la colonne
	 * 
	 * @return Couleur associée à la colonne
	 */
	@Override
	public final WDEntier4 getCouleur()
	{
		WDEntier4 result = null;
		int textColor = getTextColor();
		if (textColor!=-9999)
			result = new WDEntier4(ColorConverter.toExternal(textColor));
		else result = table.getCouleur();
		return result;
	}

	/**
	 * Retourne la valeur de la propriété "Couleur de fond" de la colonne
	 * 
	 * @return Couleur de fond associée à la colonne
	 */
	@Override
	public final WDEntier4 getCouleurFond()
	{
		return champ.getCouleurFond();
	}

	/**
	 * Retourne la valeur de la propriété "Curseur" de la colonne
	 * 
	 * @return Curseur associé à la colonne
	 */
	@Override
	public final WDEntier4 getCurseur()
	{
		return champ.getCurseur();
	}

	/**
	 * Retourne la valeur de la propriété "Curseur souris" de la colonne
	 * 
	 * @return Curseur souris associé à la colonne
	 */
	@Override
	public WDChaine getCurseurSouris()
	{
		return champ.getCurseurSouris();
	}

	/**
	 * Retourne la valeur de la propriété "Déplacable" de la colonne
	 * 
	 * @return Déplacable associé à la colonne
	 */
	@Override
	public final WDBooleen getDeplacable()
	{
		return new WDBooleen((flags&0x10)==0x10);
	}

	/**
	 * Retourne la valeur de la propriété "Ellipse" de la colonne
	 * 
	 * @return Ellipse associé à la colonne
	 */
	@Override
	public final WDEntier4 getEllipse()
	{
		WDObjet objet = getColumnPropertyValue(EWDPropriete.PROP_ELLIPSE);
		WDEntier4 result = null;
		if (objet instanceof WDEntier4)
			result = (WDEntier4) objet;
		else result = new WDEntier4(objet.getInt());
		return result;
	}

	/**
	 * Retourne la valeur de la propriété "Etat" de la colonne
	 * 
	 * @return Etat associé à la colonne
	 */
	@Override
	public final WDEntier4 getEtat()
	{
		return new WDEntier4(state);
	}

	/**
	 * Retourne la valeur de la propriété "Fin curseur" de la colonne
	 * 
	 * @return Fin curseur associé à la colonne
	 */
	@Override
	public final WDEntier4 getFinCurseur()
	{
		return champ.getFinCurseur();
	}

	/**
	 * Retourne la valeur de la propriété "Format mémorisé" de la colonne
	 * 
	 * @return Format mémorisé associé à la colonne
	 */
	@Override
	public final WDChaine getFormatMemorise()
	{
		WDChaine result = null;
		WDObjet obj = getColumnPropertyValue(EWDPropriete.PROP_FORMATMEMORISE);
		if (obj instanceof WDChaine)
			result = (WDChaine) obj;
		else result = new WDChaine(obj.getString());
		return result;
	}

	/**
	 * Retourne la valeur de la propriété "Hauteur" de la colonne
	 * 
	 * @return Hauteur associé à la colonne
	 */
	@Override
	public final WDEntier4 getHauteur()
	{
		return new WDEntier4(table.getHauteur());
	}
	
	/**
	 * Indique si on peut ajuster la largeur de la colonne
	 * @return La valeur
	 */
	public final boolean isAdjustable() 
	{
		return (flags&0x20)==0x20;
	}
	
	/**
	 * Retourne la valeur de la propriété "Largeur" de la colonne
	 * 
	 * @return Largeur associé à la colonne
	 */
	@Override
	public final WDEntier4 getLargeur()
	{
		return new WDEntier4(PropertyUtils.convert(width, 1, table.getDisplayUnit()));
	}

	/**
	 * Retourne la valeur de la propriété "Largeur initiale" de la colonne
	 * 
	 * @return Largeur initiale associée à la colonne
	 */
	@Override
	public final WDEntier4 getLargeurInitiale()
	{
		return new WDEntier4(PropertyUtils.convert(initialWidth, 1, table.getDisplayUnit()));
	}

	/**
	 * Retourne la valeur de la propriété "Largeur min" de la colonne
	 * 
	 * @return Largeur min
	 */
	@Override
	public final WDEntier4 getLargeurMin()
	{
		return new WDEntier4(PropertyUtils.convert(minWidth, 1, table.getDisplayUnit()));
	}

	/**
	 * Retourne la valeur de la propriété "Libellé" de la colonne
	 * 
	 * @return Libellé associé à la colonne
	 */
	@Override
	public final WDChaine getLibelle()
	{
		return super.getTitre();
	}

	/**
	 * Retourne la valeur de la propriété "Masque d'affichage" de la colonne
	 * 
	 * @return Masque d'affichage associé à la colonne
	 */
	@Override
	public final WDObjet getMasqueAffichage()
	{
		return getColumnPropertyValue(EWDPropriete.PROP_MASQUEAFFICHAGE);
	}

	/**
	 * Retourne la valeur de la propriété "Masque de saisie" de la colonne
	 * 
	 * @return Masque de saisie associé à la colonne
	 */
	@Override
	public final WDObjet getMasqueSaisie()
	{
		return getColumnPropertyValue(EWDPropriete.PROP_MASQUESAISIE);
	}

	/**
	 * Retourne la valeur de la propriété "Menu contextuel" associé à la colonne
	 * @return Le menu contextuel associé à la colonne
	 */
	@Override
	public WDChaine getMenuContextuel()
	{
		WDChaine e = new WDChaine();
		if (!contextMenuEnabled)
			e.setValeur(stringTable[4]);
		else if (contextMenu != null)
			e.setValeur(contextMenu.getName());
		return e;
	}

	public final int getMinWidth()
	{
		return minWidth;
	}
	
	/**
	 * Retourne la valeur de la propriété "Modifié" de la colonne
	 * 
	 * @return Etat associé à la propriété modifié de la colonne
	 */
	@Override
	public final WDBooleen getModifie()
	{
		return new WDBooleen((flags&0x80)==0x80);
	}

	/**
	 * Retourne le parent de la table qui contient la colonne
	 * @return Le parent
	 */
	@Override
	public ControlElement getMonParent()
	{
		return table.getMonParent();
	}

	/**
	 * Retourne la valeur de la propriété "Mot de passe" de la colonne
	 * 
	 * @return Mot de passe associé à la colonne
	 */
	@Override
	public final WDObjet getMotDePasse()
	{
		return champ.getMotDePasse();
	}

	/**
	 * Retourne la valeur de la propriété "Multiligne" de la colonne
	 * 
	 * @return Multiligne associé à la colonne
	 */
	@Override
	public final WDBooleen getMultiligne()
	{
		return new WDBooleen((flags&0x1)==0x1);
	}

	/**
	 * Retourne la valeur de la propriété "Note" de la colonne
	 * 
	 * @return Note associée à la colonne
	 */
	@Override
	public final WDChaine getNote()
	{
		return new WDChaine(note);
	}

	/**
	 * Retourne la valeur de la propriété "Occurence" de la colonne
	 * @return Occurence associé à la colonne
	 */
	@Override
	public final WDEntier4 getOccurrence()
	{
		return table.getOccurrence();
	}

	/**
	 * Retourne la valeur de la propriété "Police barrée" de la colonne
	 * 
	 * @return Police barrée associée à la colonne
	 */
	@Override
	public final WDBooleen getPoliceBarree()
	{
		WDBooleen result = null;
		WDObjet obj = getColumnPropertyValue(EWDPropriete.PROP_POLICEBARREE);
		if (obj instanceof WDBooleen)
			result = (WDBooleen) obj;
		else result = new WDBooleen(obj.getBoolean());
		return result;
	}

	/**
	 * Retourne la valeur de la propriété "Police gras" de la colonne
	 * 
	 * @return Police gras associée à la colonne
	 */
	@Override
	public final WDBooleen getPoliceGras()
	{
		WDBooleen result = null;
		WDObjet obj = getColumnPropertyValue(EWDPropriete.PROP_POLICEGRAS);
		if (obj instanceof WDBooleen)
			result = (WDBooleen) obj;
		else
			result = new WDBooleen(obj.getBoolean());
		return result;
	}

	/**
	 * Retourne la valeur de la propriété "Police italique" de la colonne
	 * 
	 * @return Police italique associée à la colonne
	 */
	@Override
	public final WDBooleen getPoliceItalique()
	{
		WDBooleen result = null;
		WDObjet obj = getColumnPropertyValue(EWDPropriete.PROP_POLICEITALIQUE);
		if (obj instanceof WDBooleen)
			result = (WDBooleen) obj;
		else result = new WDBooleen(obj.getBoolean());
		return result;
	}

	/**
	 * Retourne la valeur de la propriété "Police nom" de la colonne
	 * 
	 * @return Police nom associée à la colonne
	 */
	@Override
	public final WDChaine getPoliceNom()
	{
		WDChaine result = null;
		WDObjet obj = getColumnPropertyValue(EWDPropriete.PROP_POLICENOM);
		if (obj instanceof WDChaine)
			result = (WDChaine) obj;
		else result = new WDChaine(obj.getString());
		return result;
	}

	/**
	 * Retourne la valeur de la propriété "Police soulignée" de la colonne
	 * 
	 * @return Police soulignée associée à la colonne
	 */
	@Override
	public final WDBooleen getPoliceSoulignee()
	{
		WDBooleen result = null;
		WDObjet obj = getColumnPropertyValue(EWDPropriete.PROP_POLICESOULIGNEE);
		if (obj instanceof WDBooleen)
			result = (WDBooleen) obj;
		else result = new WDBooleen(obj.getBoolean());
		return result;
	}

	/**
	 * Retourne la valeur de la propriété "Police taille" de la colonne
	 * 
	 * @return Police taille associée à la colonne
	 */
	@Override
	public final WDEntier4 getPoliceTaille()
	{
		WDEntier4 result = null;
		WDObjet obj = getColumnPropertyValue(EWDPropriete.PROP_POLICETAILLE);
		if (obj instanceof WDEntier4)
			result = (WDEntier4) obj;
		else result = new WDEntier4(obj.getInt());
		return result;
	}

	/**
	 * Retourne la valeur de la propriété "PropLiaisonFichier" de la colonne
	 * 
	 * @return PropLiaisonFichier associée à la colonne
	 */
	@Override
	public final WDChaine getPropLiaisonFichier()
	{
		return champ.getPropLiaisonFichier();
	}
	
	/**
	 * Retourne le fichier parcouru de la table de la colonne
	 * 
	 * @return Fichier parcouru
	 */
	@Override
	public WDChaine getFichierParcouru()
	{
		return table.getFichierParcouru(); 
	}

	/**
	 * Retourne le filtre de la table de la colonne
	 * 
	 * @return Le filtre
	 */
	@Override
	public WDChaine getFiltre()
	{
		return table.getFiltre(); 
	}
	
	/**
	 * Indique de nouveau fichier à parcourir
	 */
	@Override
	public void setFichierParcouru(String p_sFichier)
	{
		table.setFichierParcouru(p_sFichier);
	}

	/**
	 * Indique de nouveau filtre
	 */
	@Override
	public void setFiltre(WDObjet p_oFiltre)
	{
		table.setFiltre(p_oFiltre);
	}

	/**
	 * Retourne la valeur affichée dans la cellule du tableau
	 * 
	 * @return La valeur affichée
	 */
	@Override
	public final WDObjet getValeurAffichee()
	{
		int row = table.getIndiceElementCourant();
		if (row >= 0)
		{
			return getProxy(ValueParser.convert(row)).getValeurAffichee();
		}
		return new WDChaine("");
	}

	/**
	 * Modifie la valeur de la colonne pour la cellule courante
	 * 
	 * @param p_ValeurColonne
	 *            Valeur à affecter
	 */
	@Override
	public final void setValeur(WDObjet p_ValeurColonne)
	{
		int row = table.getIndiceElementCourant();
		if (row >= 0)
		{
			getProxy(ValueParser.convert(row)).setValeur(p_ValeurColonne);
		}
	}

	/**
	 * Retourne la valeur d'une cellule
	 * 
	 * @return Valeur de la cellule
	 */
	@Override
	public final WDObjet getValeur()
	{
		int row = table.getIndiceElementCourant();
		if (row >= 0)
			return getProxy(ValueParser.convert(row)).getValeur();
		return new WDChaine("");
	}

	/**
	 * Retourne la propriété "Vérifie orthographe" de la cellule
	 * @return La valeur de la propriété
	 */
	@Override
	public WDObjet getVerifieOrthographe()
	{
		WDBooleen result = null;
		WDObjet obj = getColumnPropertyValue(EWDPropriete.PROP_VERIFIEORTHOGRAPHE);
		if (obj instanceof WDBooleen)
			result = (WDBooleen) obj;
		else result = new WDBooleen(obj.getBoolean());
		return result;
	}

	public final int getTextColor()
	{
		return textColor;
	}

	public final int getBackgroundColor()
	{
		return backgroundColor;
	}

	/**
	 * Retourne la valeur de la propriété "Type de saisie" de la colonne
	 * @return Le type de saisie associé à la colonne
	 */
	@Override
	public final WDEntier4 getTypeSaisie()
	{
		WDEntier4 result = null;
		WDObjet obj = getColumnPropertyValue(EWDPropriete.PROP_TYPESAISIE);
		if (obj instanceof WDEntier4)
			result = (WDEntier4) obj;
		else result = new WDEntier4(obj.getInt());
		return result;
	}

	/**
	 * Retourne la valeur de la propriété "Taille" de la colonne
	 * @return La taille associée à la colonne
	 */
	@Override
	public final WDEntier4 getTaille()
	{
		WDEntier4 result = null;
		WDObjet obj = getColumnPropertyValue(EWDPropriete.PROP_TAILLE);
		if (obj instanceof WDEntier4)
			result = (WDEntier4) obj;
		else result = new WDEntier4(obj.getInt());
		return result;
	}

	/**
	 * Retourne la table associée à la colonne
	 * @return La table
	 */
	@Override
	public final WDTable getTable()
	{
		return table;
	}

	/**
	 * Retourne la valeur de la propriété "Style de fond" de la colonne
	 * @return Le style de fond
	 */
	@Override
	public final WDEntier4 getStyleFond()
	{
		return new WDEntier4(fillStyle);
	}

	/**
	 * Retourne la valeur de la propriété "Taux d'ancrage en largeur" de la colonne
	 * @return Le taux d'ancrage
	 */
	@Override
	public final WDEntier4 getTauxAncrageLargeur()
	{
		return new WDEntier4(getAnchorRateWidth());
	}

	/**
	 * Retourne la valeur de la propriété "Titre" de la colonne
	 * @return Le titre de la colonne
	 */
	@Override
	public final WDChaine getTitre()
	{
		return new WDChaine(getTitle());
	}

	/**
	 * Retourne la valeur de la propriété "Titre de la note" de la colonne
	 * @return Le titre de la note de la colonne
	 */
	@Override
	public final WDChaine getTitreNote()
	{
		return new WDChaine(titleNote);
	}

	public final int getWidth()
	{
		return width;
	}

	/**
	 * Retourne la valeur de la propriété "Triable" de la colonne
	 * 
	 * @return Etat associé à la propriété triable de la colonne
	 */
	@Override
	public final WDBooleen getTriable()
	{
		return new WDBooleen((flags&0x8)==0x8);
	}

	public final int getColumnX()
	{
		return columnX;
	}

	/**
	 * Retourne la valeur de la propriété "Abscisse" de la colonne
	 * 
	 * @return Abscisse associé à la colonne
	 */
	@Override
	public final WDEntier4 getX()
	{
		return new WDEntier4(getColumnX());
	}

	/**
	 * Retourne la valeur de la propriété "Ordonnée" de la colonne
	 * 
	 * @return Ordonnée associé à la colonne
	 */
	@Override
	public final WDEntier4 getY()
	{
		return new WDEntier4(0);
	}

	/**
	 * Indique si la colonne est modifiable ou pas
	 * 
	 * @return true si modifiable sinon false
	 */
	@Override
	public boolean isEditable()
	{
		return state == 0;
	}
	
	/**
	 * Indique si la colonne est activée ou non
	 * 
	 * @return true si activée sinon false
	 */
	public boolean isEnabled()
	{
		return state != 4
				&& table != null
				&& table._getEtat() != 4;
	}

	/**
	 * Indique si la colonne est une colonne à recherche
	 * 
	 * @return true si colonne à recherche sinon false
	 */
	public boolean isWithSearchAndFilter()
	{
		return (flags&0x40)==0x40
				&& state!=4;
	}

	/**
	 * Indique si la colonne est une colonne de regroupement
	 * @return La valeur
	 */
	@Override
	public final boolean isGroupable()
	{
		return true;
	}

	/**
	 * Retourne la valeur de la propriété "Visible" de la colonne
	 * 
	 * @return La visibilité de la colonne
	 */
	@Override
	public final WDBooleen getVisible()
	{
		return new WDBooleen(isVisible());
	}

	/**
	 * Indique si la colonne est visible au départ
	 * 
	 * @return <code>true</code> si la colonne est visible au départ
	 */
	@Override
	public final WDBooleen getVisibleInitial()
	{
		return new WDBooleen((flags&0x4)!=0x4);
	}
	
	/**
	 * Indique si la table est entrain d'être resizée relativement à cette colonne
	 * @return La valeur
	 */
	public final boolean isResizing() 
	{
		return table.getResizingColumn() == this;
	}

	/**
	 * Indique si la colonne a un fond spécifique 
	 * @return La valeur
	 */
	public boolean isCustomCellBackgroundColor() 
	{
		return (flags&0x400)>0;
	}

	public final boolean isSortable() 
	{
		return (flags&0x8)==0x8;
	}

	/**
	 * Indique si la colonne a des valeurs numérique
	 * @return La valeur
	 */
	public boolean isWithNumericValues() 
	{
		return (flags&0x200)==0x200;
	}
	
	/**
	 * Indique si la colonne doit être affichée comme visible
	 * @return La valeur
	 */
	public final boolean isVisible()
	{
		return (flags&0x2)!=0x2;
	}

	public final boolean isSelectorNotDrawn() 
	{
		return (flags&0x100)==0x100;
	}
	
	/**
	 * Indique si la colonne est une colonne
	 * @return true (c'est le cas)
	 */
	@Override
	public final boolean isColonne() 
	{
		return true;
	}

	/**
	 * Affecte la valeur indiquée pour la propriété "Multiligne" de la colonne
	 * 
	 * @param p_bMultiligne
	 *            Valeur de la propriété (vrai ou faux)
	 */
	@Override
	public final void setMultiligne(boolean p_bMultiligne)
	{
		if (p_bMultiligne)
			flags |= 0x1;
		else
			flags &= ~0x1;
		table.updateContenu();
	}

	/**
	 * Affecte la valeur indiquée pour la propriété "Déplacable" de la colonne
	 * 
	 * @param p_bDeplacable
	 *            Valeur de la propriété (vrai ou faux)
	 */
	@Override
	public final void setDeplacable(boolean p_bDeplacable)
	{
		if (p_bDeplacable)
			flags |= 0x10;
		else
			flags &= ~0x10;
	}

	/**
	 * Affecte la valeur indiquée pour la propriété "Triable" de la colonne
	 * 
	 * @param p_bTriable
	 *            Valeur de la propriété (vrai ou faux)
	 */
	@Override
	public final void setTriable(boolean p_bTriable)
	{
		if (p_bTriable)
			flags |= 0x8;
		else
			flags &= ~0x8;
		table.updateContenu();
	}

	/**
	 * Indique la nouvelle valeur de la note
	 * @param p_sNote La note
	 */
	@Override
	public final void setNote(String p_sNote) 
	{
		note = p_sNote;
	}

	/**
	 * Indique la nouvelle valeur du titre de la note
	 * @param p_sTitreNote Le titre de la note
	 */
	@Override
	public final void setTitreNote(String p_sTitreNote) 
	{
		titleNote = p_sTitreNote;
	}

	/**
	 * Initialise la visibilité de la colonne au départ
	 * @param p_bVisible true ou false
	 */
	@Override
	public final void setVisibleInitial(boolean p_bVisible)
	{
		if (isFenetreCree())
			WDErreurManager.signalerErreur(Messages.format(stringTable[2], Messages.format(stringTable[3])));
		setVisible(p_bVisible);
		if (!p_bVisible)
			flags|=0x4;
		else flags&=~0x4;
	}

	/**
	 * Rend la colonne visible ou non
	 * @param p_bVisible
	 *            Indique si la colonne doit être rendue visible ou non
	 */
	@Override
	public final void setVisible(boolean p_bVisible)
	{
		boolean visible = p_bVisible;
		if (visible && displayState == 4)
			visible = false;
		if (isVisible()!=visible) //on ne sert de cette méthode QUE si qq chose a changé
		{
			if (!visible)
				flags|=0x2;
			else flags&=~0x2;
			getView().setVisibility((visible) ? View.VISIBLE : View.GONE);
			table.onColumnVisibilityChanged(this);
		}		
	}
	
	/**
	 * Retourne la vue de la colonne 
	 * @return La vue de la colonne
	 */
	public View getView()
	{
		return champ.getCompPrincipal();
	}

	/**
	 * Définit la valeur de la propriété "Bulle" de la colonne
	 * @param p_sBulle La nouvelle valeur
	 */
	@Override
	public final void setBulle(String p_sBulle)
	{
		champ.setBulle(p_sBulle);
	}

	/**
	 * Définit la valeur de la propriété "Cadrage horizontal" de la colonne
	 * @param p_iCadrageHorizontal La nouvelle valeur
	 */
	@Override
	public final void setCadrageHorizontal(int p_iCadrageHorizontal)
	{
		View view = champ.getCompPrincipal();
		if (view instanceof TextView)
			ViewUtils.setHorizontalAlignment((TextView) view, p_iCadrageHorizontal);
		else
			super.setCadrageHorizontal(p_iCadrageHorizontal);
		table.updateContenu();
	}

	/**
	 * Définit la valeur de la propriété "Cadrage vertical" de la colonne
	 * @param p_iCadrageVertical La nouvelle valeur
	 */
	@Override
	public final void setCadrageVertical(int p_iCadrageVertical)
	{
		View view = champ.getCompPrincipal();
		if (view instanceof TextView)
			ViewUtils.setVerticalAlignment((TextView) view, p_iCadrageVertical);
		else
			super.setCadrageVertical(p_iCadrageVertical);
		table.updateContenu();
	}

	/**
	 * Définit la valeur de la propriété "Largeur"  de la colonne
	 * @param largeurPages La nouvelle valeur
	 */
	@Override
	public final void setLargeur(int largeurPages)
	{
		setWidth(PropertyUtils.toPixels(largeurPages, table.getDisplayUnit()), false);
	}

	public final void setColumnX(int x)
	{
		this.columnX = x;
	}

	/**
	 * Définit la valeur de la propriété "Largeur initiale" de la colonne
	 * @param p_iLargeurInitiale La nouvelle valeur
	 */
	@Override
	public final void setLargeurInitiale(int p_iLargeurInitiale)
	{
		initialWidth = PropertyUtils.toPixels(p_iLargeurInitiale, table.getDisplayUnit());
		if (!isFenetreCree())
			setWidth(initialWidth, false);
	}

	/**
	 * Définit la valeur de la propriété "Largeur min" de la colonne
	 * @param p_iLargeurMin La nouvelle valeur
	 */
	@Override
	public final void setLargeurMin(int p_iLargeurMin)
	{
		minWidth = PropertyUtils.toPixels(p_iLargeurMin, table.getDisplayUnit());
		if (minWidth > width)
			setWidth(minWidth, false);
	}
	
	/**
	 * Permet d'initialiser la largeur de la colonne
	 * @param bCallBack Si vrai, la table n'est pas notifiée du changement
	 */
	public final void setWidth(int p_iLargeur, boolean bCallBack)
	{
		int oldWidth = width;
		width = Math.max(minWidth, p_iLargeur);
		if (width!=oldWidth && !bCallBack)
			table.onColunnSizeChanged(this, oldWidth, width);
	}

	public final int getAnchorRateWidth()
	{
		return anchorRateWidth;
	}
	
	/**
	 * Initialise le taux d'ancrage horizontal de la colonne
	 * @param p_iTaux Le taux d'ancrage horizontal
	 */
	@Override
	public final void setTauxAncrageLargeur(int p_iTaux)
	{
		anchorRateWidth = p_iTaux;
	}
	
	/**
	 * Initialise le titre de la colonne table
	 * @param p_sTitre
	 *            Le titre de la colonne de table
	 */
	@Override
	public final void setTitre(String p_sTitre)
	{
		title = p_sTitre;
		if (isFenetreCree())
			table.setColumnTitle(this, title);
	}

	/**
	 * Indique si la colonne permet la recherche
	 * @param p_bAvecRecherche Vrai ou faux
	 */
	public final void setAvecRecherche(boolean p_bAvecRecherche) 
	{
		if (p_bAvecRecherche)
			flags|=0x40;
		else flags&=~0x40;
	}

	/**
	 * Définit la valeur de la propriété "Curseur" de la colonne
	 * 
	 * @param p_iCurseur Nouvelle valeur
	 */
	@Override
	public final void setCurseur(int p_iCurseur)
	{
		champ.setCurseur(p_iCurseur);
	}

	/**
	 * Définit la valeur de la propriété "Curseur souris" de la colonne
	 * 
	 * @param p_iCurseurSouris Nouvelle valeur
	 */
	@Override
	public void setCurseurSouris(int p_iCurseurSouris)
	{
		champ.setCurseurSouris(p_iCurseurSouris);
	}

	/**
	 * Définit la valeur de la propriété "Curseur souris" de la colonne
	 * 
	 * @param curseurSouris Nouvelle valeur
	 */
	@Override
	public void setCurseurSouris(String curseurSouris)
	{
		champ.setCurseurSouris(curseurSouris);
	}

	/**
	 * Redéfinit la valeur de la propriété "Ellipse" pour la colonne
	 * 
	 * @param iEllipse
	 *            Nouvelle valeur
	 */
	@Override
	public final void setEllipse(int iEllipse)
	{
		if (isFenetreCree())
		{
			onColumnPropertyChanged(EWDPropriete.PROP_ELLIPSE, new WDEntier4(iEllipse));
		}
		else champ.setEllipse(iEllipse);
	}

	/**
	 * Redéfinit la valeur de la propriété "Fin curseur" pour la colonne
	 * 
	 * @param iFinCurseur
	 *            Nouvelle valeur
	 */
	@Override
	public final void setFinCurseur(int iFinCurseur)
	{
		champ.setFinCurseur(iFinCurseur);
	}

	/**
	 * Redéfinit la valeur de la propriété "Format mémorisé" pour la colonne
	 * 
	 * @param sFormat
	 *            Nouvelle valeur
	 */
	@Override
	public final void setFormatMemorise(String sFormat)
	{
		if (isFenetreCree())
		{
			onColumnPropertyChanged(EWDPropriete.PROP_FORMATMEMORISE, new WDChaine(sFormat));
		}
		else champ.setFormatMemorise(sFormat);
	}

	/**
	 * Redéfinit la valeur de la propriété "hauteur" pour la colonne
	 * 
	 * @param iHauteur
	 *            Nouvelle valeur
	 */
	@Override
	public final void setHauteur(int iHauteur)
	{
		WDErreurManager.signalerErreur(Messages.format(stringTable[2], EWDPropriete.PROP_HAUTEUR.getNom()));
	}

	/**
	 * Redéfinit la valeur de la propriété "Libellé" pour la colonne
	 * 
	 * @param sLibelle
	 *            Nouvelle valeur
	 */
	@Override
	public final void setLibelle(String sLibelle)
	{
		setTitre(sLibelle);
	}

	/**
	 * Redéfinit la valeur de la propriété "Masque affichage" pour la colonne
	 * 
	 * @param objet
	 *            Nouvelle valeur
	 */
	@Override
	public final void setMasqueAffichage(WDObjet objet)
	{
		if (isFenetreCree())
		{
			onColumnPropertyChanged(EWDPropriete.PROP_MASQUEAFFICHAGE, objet);
		}
		else champ.setMasqueAffichage(objet);
	}

	/**
	 * Redéfinit la valeur de la propriété "Masque de saisie" pour la colonne
	 * 
	 * @param objet
	 *            Nouvelle valeur
	 */
	@Override
	public final void setMasqueSaisie(WDObjet objet)
	{
		if (isFenetreCree())
		{
			onColumnPropertyChanged(EWDPropriete.PROP_MASQUESAISIE, objet);
		}
		else champ.setMasqueSaisie(objet);
	}

	/**
	 * Définit le menu contextuel associé à la colonne
	 * @param menuCtx
	 *            Le menu à associer
	 */
	@Override
	public void setMenuContextuel(WDObjet menuCtx)
	{
		if (menuCtx == null)
			return;
		if (menuCtx.isMenuContextuel())
		{
			contextMenu = (ContextMenu) menuCtx;
			contextMenuEnabled = true;
			table.activerEcouteurClic();
		}
		else
		{
			String inMenu = menuCtx.getString();
			if (inMenu.equals(stringTable[4]))
			{
				contextMenu = null;
				contextMenuEnabled = false;
			}
			else
			{
				contextMenu = null;
				contextMenuEnabled = true;
			}
		}
	}

	/**
	 * Redéfinit la valeur de la propriété "Modifié" pour la colonne
	 * 
	 * @param modifie
	 *            Nouvelle valeur
	 */
	@Override
	public final void setModifie(boolean modifie)
	{
		if (modifie)
			flags|=0x80;
		else flags&=~0x80;
	}

	/**
	 * Redéfinit la valeur de la propriété "Police barrée" pour la colonne
	 * 
	 * @param barree
	 *            Nouvelle valeur
	 */
	@Override
	public final void setPoliceBarree(boolean barree)
	{
		if (isFenetreCree())
		{
			onColumnPropertyChanged(EWDPropriete.PROP_POLICEBARREE, new WDBooleen(barree));
		}
		else champ.setPoliceBarree(barree);
	}

	/**
	 * Redéfinit la valeur de la propriété "Police gras" pour la colonne
	 * 
	 * @param gras
	 *            Nouvelle valeur
	 */
	@Override
	public final void setPoliceGras(boolean gras)
	{
		if (isFenetreCree())
		{
			onColumnPropertyChanged(EWDPropriete.PROP_POLICEGRAS, new WDBooleen(gras));
		}
		else champ.setPoliceGras(gras);
	}

	/**
	 * Redéfinit la valeur de la propriété "Police italique" pour la colonne
	 * 
	 * @param italique
	 *            Nouvelle valeur
	 */
	@Override
	public final void setPoliceItalique(boolean italique)
	{
		if (isFenetreCree())
		{
			onColumnPropertyChanged(EWDPropriete.PROP_POLICEITALIQUE, new WDBooleen(italique));
		}
		else champ.setPoliceItalique(italique);
	}

	/**
	 * Redéfinit la valeur de la propriété "Police nom" pour la colonne
	 * 
	 * @param sNomPolice
	 *            Nouvelle valeur
	 */
	@Override
	public final void setPoliceNom(String sNomPolice)
	{
		if (isFenetreCree())
		{
			onColumnPropertyChanged(EWDPropriete.PROP_POLICENOM, new WDChaine(sNomPolice));
		}
		else champ.setPoliceNom(sNomPolice);
	}

	/**
	 * Redéfinit la valeur de la propriété "Police soulignée" pour la colonne
	 * 
	 * @param soulignee
	 *            Nouvelle valeur
	 */
	@Override
	public final void setPoliceSoulignee(boolean soulignee)
	{
		if (isFenetreCree())
		{
			onColumnPropertyChanged(EWDPropriete.PROP_POLICESOULIGNEE, new WDBooleen(soulignee));
		}
		else champ.setPoliceSoulignee(soulignee);
	}

	/**
	 * Redéfinit la valeur de la propriété "Police taille" pour la colonne
	 * 
	 * @param iTaille
	 *            Nouvelle valeur
	 */
	@Override
	public final void setPoliceTaille(int iTaille)
	{
		if (isFenetreCree())
		{
			onColumnPropertyChanged(EWDPropriete.PROP_POLICETAILLE, new WDEntier4(iTaille));
		}
		else champ.setPoliceTaille(iTaille);
	}

	/**
	 * Redéfinit la valeur de la propriété "PropLiaisonFichier" pour la colonne
	 * 
	 * @param sProp
	 *            Nouvelle valeur
	 */
	@Override
	public final void setPropLiaisonFichier(String sProp)
	{
		champ.setPropLiaisonFichier(sProp);
	}

	/**
	 * Redéfinit la valeur de la propriété "Type de saisie" pour la colonne
	 * 
	 * @param iTypeSaisie
	 *            Nouvelle valeur
	 */
	@Override
	public final void setTypeSaisie(int iTypeSaisie)
	{
		if (isFenetreCree())
		{
			onColumnPropertyChanged(EWDPropriete.PROP_TYPESAISIE, new WDEntier4(iTypeSaisie));
		}
		else champ.setTypeSaisie(iTypeSaisie);
	}

	/**
	 * Redéfinit la valeur de la propriété "Taille" pour la colonne
	 * 
	 * @param iTaille
	 *            Nouvelle valeur
	 */
	@Override
	public final void setTaille(int iTaille)
	{
		if (isFenetreCree())
		{
			onColumnPropertyChanged(EWDPropriete.PROP_TAILLE, new WDEntier4(iTaille));
		}
		else champ.setTaille(iTaille);
	}

	/**
	 * Modifie le retrait gauche (sans effet sur une colonne)
	 * @param retrait
	 *            Le retrait
	 */
	@Override
	public void setRetraitGauche(int retrait)
	{
	}

	/**
	 * Indique le style de remplissage du fond associé à la colonne
	 * @param p_iStyle La style
	 */
	@Override
	public final void setStyleFond(int p_iStyle) 
	{
		fillStyle = p_iStyle;
	}

	/**
	 * Indique la nouvelle couleur de fond de la colonne
	 * @param pColorJava 
	 */
	@Override
	public final void setCouleurFond(int pColorJava) 
	{
		backgroundColor = ColorConverter.fromExternal(pColorJava);
		table.updateContenu();
	}

	/**
	 * Indique la nouvelle couleur de text
	 * @param pColorJava La couleur de text
	 */
	@Override
	public final void setCouleur(int pColorJava) 
	{
		textColor = ColorConverter.fromExternal(pColorJava);
		table.updateContenu();
	}

	/**
	 * Redéfinit la valeur de la propriété "Vérifie orthographe" pour la cellule
	 * @param p_bVerifieOrthographe nouvelle valeur
	 */
	@Override
	public void setVerifieOrthographe(boolean p_bVerifieOrthographe)
	{
		if (isFenetreCree())
		{
			onColumnPropertyChanged(EWDPropriete.PROP_VERIFIEORTHOGRAPHE, new WDBooleen(p_bVerifieOrthographe));
		}
		else champ.setVerifieOrthographe(p_bVerifieOrthographe);
	}

	public final void onColumnAdded(WDTable p_table)
	{
		table = p_table;
		this.creationIndex = table.getColumnCount()-1;
		champ.setNom(stringTable[5]+creationIndex);
		setFont(table.getColumnFont());		
	}

}
