/*
 * Shows the raffles of the "tombola" file as rows of a repeating zone and lets the user act on
 * them. A row's buttons either delete the raffle together with its "choix" records, or load its
 * choices into a hidden table through the "req_info" query. Selecting a row draws one random
 * choice by SQL, and the menu stores a language in "langue" and reopens the window. creerChamps
 * must run before initialiserObjet, which dereferences the fields it assigns. Nested members are
 * set up by their parents through registerColumn, registerAttributesAndFields and addMenuOptions.
 * Click handlers reach sibling fields through the outer instance, so those fields must be built
 * first.
 */
package com.peltavel.tombola.wdgen;

import android.widget.GridView;

import app.support.ui.core.view.canvas.LocalizedText;

import app.table.cell.CellIcon;
import d.a.a.b0.j.LooperSetting;
import app.runtime.core.ui.field.BaseField;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import d.a.a.b0.q.DesignColor;
import app.strings.ProcedureCaller;
import app.table.column.AbstractTableColumn;
import app.ui.procedures.ProcedureRunner;
import app.ui.util.PropertyUtils;
import app.base.core.runtime.state.ZoneState;
import app.strings.ViewportActions;
import runtime.base.lib.functions.DbHelper;
import app.strings.TableBase;
import app.strings.LooperDisplay;
import d.a.a.h.launcher.StringUtils;
import app.core.context.ContextPool;
import d.a.a.h.TableSetting;
import app.db.sql.HfQuery;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.pub.WDChampPub;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierAccesDirect;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

/**
 * The window class. Its top-level field references stay null until creerChamps assigns them, and
 * getEnsemble and getProjet both hand back GWDPTombola.instance.
 */
public  class GWDFFEN_Tombola extends WDFenetre
{

	/**
	 * TABLE_Choix
	 * Champ table de type Table fichier d'accès direct
	 */
	public  class GWDTABLE_Choix extends WDTableFichierAccesDirect
	{

		/**
		 * COL_ListeChoix
		 * Colonne de type Simple
		 */
		public  class GWDCOL_ListeChoix extends WDColonneTexteSimple
		{

			/**
			 * Sets up the column's editing control. Every cast assumes champ is a
			 * WDChampSaisieSimple, and another type would throw ClassCastException.
			 * initialiserObjet calls this after the column properties and before
			 * champ.terminerInitialisation.
			 */
			@Override
			public  void initChampAssocie()
			{
				super.setCadrageHorizontal( 0 );
				super.setCadrageVertical( 1 ) ;
				((WDChampSaisieSimple) champ).setMotDePasse( false ) ;
				super.setTaille( 0 ) ;
				((WDChampSaisieSimple) champ).setEffacementAutomatique( true ) ;
				((WDChampSaisieSimple) champ).setFinSaisieAutomatique( false ) ;
				super.setTypeSaisie( 0 ) ;
				// The input mask is "0" in all three languages, and the display mask below is
				// empty in all three.
				super.setMasqueSaisie( new WDChaineU( LocalizedText.getString("0", "0", "0") ) ) ;
				super.setEllipse( 0 ) ;
				super.setMasqueAffichage( new WDChaineU( LocalizedText.getString("", "", "") ) ) ;
				((WDChampSaisieSimple) champ).setMiseABlancSiZero( false ) ;
				super.setVerifieOrthographe( true ) ;
			}
			
			/**
			 * Builds the inner champ first and then the column properties, then finishes champ and
			 * exposes its value as a zone attribute. table.onColumnInitialized comes last, so the
			 * table is notified only once the column is complete. registerColumn calls this only
			 * after setPere and onColumnAdded have run.
			 */
			public  void initialiserObjet()
			{
				// The catch only rethrows, so an IllegalArgumentException from champ propagates
				// unchanged, and a null champ just skips the call.
				try { if( champ != null ) champ.initialiserObjet() ; } catch( IllegalArgumentException e ) { throw e ; }
				super.setFenetre( GWDFFEN_Tombola.this.getWDFenetreThis()) ;
				super.setQuid( 2994040887934647171L ) ;
				nom = "COL_ListeChoix" ;
				typeChamp = 20001 ;
				String tooltip = LocalizedText.getString("", "", "") ;
				champ.setBulle(tooltip) ;
				z = LocalizedText.getString("", "", "") ;
				A = "" ;
				super.setCurseurSouris( 0 ) ;
				etatInitial = 0 ;
				setEtat( 0 ) ;
				super.setLargeurInitiale( 235 ) ;
				// LocalizedText.getString takes one text per language, and the values here show
				// the order French, English, Arabic.
				super.setTitre( LocalizedText.getString("Les choix", "Choices", "\u0627\u0644\u062e\u064a\u0627\u0631\u0627\u062a") ) ;
				// Binds the column to item nomchoix of req_info. The table is filled from the same
				// source and item, and BTN_Info re-executes that query with the selected raffle's
				// ID.
				champ.setLiaisonFichier("req_info",  "nomchoix") ;
				super.setLargeurMin( 14 ) ;
				super.setVisibleInitial( true ) ;
				super.setTriable( true ) ;
				super.setDeplacable( true ) ;
				F = 0 ;
				// Sets bit 5 (value 32) of flags and keeps the other bits. The statement after the
				// search setting clears bit 8 (value 256) the same way.
				try { flags |= (1L << 5)  ; } catch( IllegalArgumentException e ) { throw e ; }
				super.setAvecRecherche( true ) ;
				flags &= (~ (1L << 8))  ;
				// initChampAssocie must follow the column setup and precede terminerInitialisation
				// on champ; moving it after would configure an already finished control.
				initChampAssocie() ;
				try { if( champ != null ) champ.terminerInitialisation() ; } catch( IllegalArgumentException e ) { throw e ; }
				// The attribute name is stringTable[7] followed by champ's name, and the attribute
				// mirrors champ's PROP_VALEUR.
				WDAttributZR valueAttribute = table.creerAttribut(AbstractTableColumn.stringTable[7] + champ.getName() ,EWDPropriete.PROP_VALEUR,champ ) ;
				// The data binding is copied only when champ has one, so a column without a
				// binding leaves the attribute without one.
				try { if( champ.getLiaisonDataBinding() != null ) valueAttribute.setLiaisonDataBinding(champ.getLiaisonDataBinding() ) ; } catch( IllegalArgumentException e ) { throw e ; }
				// The table is told about the column only after champ is finished and its
				// attribute exists.
				table.onColumnInitialized(  this ) ;
			}
			
		} ;
		
		/**
		 * Built together with the table object, but initialised only inside registerColumn.
		 */
		public  GWDCOL_ListeChoix mWD_COL_ListeChoix = new GWDCOL_ListeChoix() ;

		/**
		 * Puts the column in colonnes under its name, links it to this table, then initialises it last,
		 * so the column already has its parent when initialiserObjet runs.
		 */
		public  void registerColumn()
		{
			GWDCOL_ListeChoix col = this.mWD_COL_ListeChoix ;
			colonnes.put( StringUtils.encode("COL_ListeChoix", 20, 0), col) ;
			col.setPere( this) ;
			col.onColumnAdded(this) ;
			BaseField champ = col.getChamp();
			// Also registers the column's inner champ under champ's own name, alongside the column
			// entry added to colonnes above.
			ajouterChamp(champ.getName(), champ);
			this.mWD_COL_ListeChoix.initialiserObjet();
		}
		
		/**
		 * Runs the base initialisation, then sets properties and header, cell and icon styles,
		 * then registerColumn, and terminerInitialisation last. The column is therefore registered
		 * and initialised before the table finishes.
		 */
		@Override
		public  void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre( GWDFFEN_Tombola.this.getWDFenetreThis()) ;
			super.setQuid( 2994040887934581635L ) ;
			super.setChecksum( "971178974" ) ;
			nom = "TABLE_Choix" ;
			typeChamp = 9 ;
			super.setBulle( LocalizedText.getString("", "", "") ) ;
			super.setLibelle( LocalizedText.getString("", "", "") ) ;
			super.setMenuContextuelSysteme() ;
			g0 = LocalizedText.getString("", "", "") ;
			h0 = "" ;
			super.setCurseurSouris( 0 ) ;
			z = true ;
			etatInitial = 5 ;
			setEtat( 5 ) ;
			super.setPositionInitiale( 62, 143) ;
			super.setTailleInitiale( 237, 280) ;
			super.setValeurInitiale( "" ) ;
			super.setPlan( 0 ) ;
			super.setLiaisonFichier("req_info",  "nomchoix") ;
			// Fills the table from req_info with item nomchoix, matching the file binding set just
			// above.
			setSourceRemplissage("req_info",  "nomchoix", "", "", true, "", false) ;
			super.setTailleMin( 0, 0) ;
			super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE) ;
			// The table starts hidden. BTN_Info makes it visible and BTN_FermerInfo hides it
			// again.
			super.setVisibleInitial( false ) ;
			super.setAltitude( 3 ) ;
			H2 = PropertyUtils.toPixels(1, 2) ;
			float zero = 0 ;
			// zero is a float so the same pixel conversion is called with a floating-point 0; I2
			// and K2 get that result, while H2, J2 and L2 come from 1, 3 and 2.
			I2 = PropertyUtils.toPixels(zero, 2) ;
			J2 = PropertyUtils.toPixels(3, 2) ;
			K2 = PropertyUtils.toPixels(zero, 2) ;
			L2 = PropertyUtils.toPixels(2, 2) ;
			// The row height of 48 is applied only outside a night-mode change, so a night-mode
			// rebuild keeps the height already in use.
			if(isNightModeChangeInProgress() == false)
			{
				setHauteurLigne( 48 ) ;
			}
			super.setAncrageInitial( 5, 1000, 1000, 500, 500, 0) ;
			super.setNumTab( 2 ) ;
			super.setModeSelection( 99 ) ;
			this.i1 = false ;
			super.setLettreAppel( 65535 ) ;
			w2 = TableSetting.of(1) ;
			G0 = 0 ;
			I0 = 0 ;
			super.setPresenceLibelle( false ) ;
			super.setStyleLibelle( 0, creerPolice_GEN("Arial", -8.0, 0), -1, 0, 0) ;
			// Border outside
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN(1, 15198183, 6776679, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0) ;
			// Line separators
			super.setStyleSeparateurHorizontaux( 0, 15198183) ;
			// Border inside
			appliquerCadreInterne( WDCadreFactory.creerCadre_GEN(2, 15198183, 6776679, 16053492, 2.0, 2.0, 1, 1)) ;
			h1 = true ;
			couleurTexteLignesImpaires = DesignColor.toArgb(0) ;
			couleurTexteLignesPaires = DesignColor.toArgb(0) ;
			couleurFondLignesImpaires = DesignColor.toArgb(16053492) ;
			couleurFondLignesPaires = DesignColor.toArgb(16777215) ;
			creerPolice_GEN("Arial", -8.0, 0) ;
			D1 = "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Select.png?E5_3NP_4_4_4_4" ;
			couleurTexteSelection = DesignColor.toArgb(0) ;
			M1 = DesignColor.toArgb(10064234) ;
			// Column header background
			d.a.a.b0.h.Frame headerFrame = WDCadreFactory.creerCadre_GEN("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Table_ColTitle.png?E5_3NP_4_4_4_4", -1, 1, 5) ;
			// Column header font
			d.a.a.b0.s.Font headerFont = creerPolice_GEN("Arial", -8.0, 0) ;
			// During a layout change only the font of the existing styleEntete is replaced and the
			// table repainted. This relies on styleEntete having been built by an earlier run
			// through the else branch.
			if(isChangementAgencementEnCours() )
			{
				styleEntete.setValue(4,headerFont) ;
				repeindreChamp() ;
			}
			else
			{
				// The header height is 56 when getDisplayUnitWL() returns 1 and 28 otherwise, and
				// the chosen value goes through the same pixel conversion with unit 2.
				hauteurEntete = PropertyUtils.toPixels(( (  (getDisplayUnitWL() == 1 ) )?(56):(28)), 2) ;
				// A fresh style is built on the first pass, holding the header frame under key 1,
				// a text colour under key 2, the font under key 4 and the integer 1 under key 6.
				styleEntete = new d.a.a.b0.k0.Style() ;
				styleEntete.setValue(1,headerFrame) ;
				styleEntete.setValue(2,DesignColor.toColorValue(3355443)) ;
				styleEntete.setValue(4,headerFont) ;
				styleEntete.setValue(6,Integer.valueOf(1)) ;
			} 
			indicateurTriVisible = true ;
			// Column icon
			vueEntete.sortIndicator = new CellIcon("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Table_ColPict@dpi1x.png", 0) ;
			// All four margins are converted from zero, so each is 0 pixels whatever
			// getDisplayUnit returns. That makes it harmless that the first, second, third and
			// fourth values go to offsetLeft, paddingTop, paddingRight and paddingBottom.
			CellIcon columnIcon = vueEntete.sortIndicator ;
			int firstMargin = PropertyUtils.toPixels(zero, getDisplayUnit()) ;
			int secondMargin = PropertyUtils.toPixels(zero, getDisplayUnit()) ;
			int thirdMargin = PropertyUtils.toPixels(zero, getDisplayUnit()) ;
			int fourthMargin = PropertyUtils.toPixels(zero, getDisplayUnit()) ;
			columnIcon.offsetLeft = firstMargin ;
			columnIcon.paddingRight = thirdMargin ;
			columnIcon.paddingTop = secondMargin ;
			columnIcon.paddingBottom = fourthMargin ;
			// The switch value is the constant 1, which matches the first case, so this path only
			// breaks and the UnsupportedValue call in default is not reached.
			switch (1 )
			{
				case 1 :
				case 2 :
				case 3 :
				case 4 :
				case 5 :
				case 6 :
				case 7 :
				case 8 :
					break ;
				default :
					d.a.a.h.h.UnsupportedValue.raise(WDTable.M2[1]) ;
					break ;
			} //switch
			// Same constant 1 as the switch above, so again only the break runs.
			switch (1 )
			{
				case 1 :
				case 2 :
				case 3 :
				case 4 :
				case 5 :
				case 6 :
				case 7 :
				case 8 :
					break ;
				default :
					d.a.a.h.h.UnsupportedValue.raise(WDTable.M2[1]) ;
					break ;
			} //switch
			// Reads the same sortIndicator object that columnIcon points to, since nothing
			// reassigns it in between. Alignment is set to 0 for both the sorted and unsorted
			// states.
			CellIcon iconSettings = vueEntete.sortIndicator ;
			iconSettings.unsortedHAlign = 0 ;
			iconSettings.unsortedVAlign = 0 ;
			iconSettings.sortedHAlign = 0 ;
			iconSettings.sortedVAlign = 0 ;
			// Row empty area
			super.setCadreFondLigne( WDCadreFactory.creerCadre_GEN("", -1, 0, 5)) ;
			// One cell font serves both cases below: on a rebuild it is pushed to existing
			// columns, otherwise it is only stored in policeCellules.
			d.a.a.b0.s.Font cellFont = creerPolice_GEN("Arial", -8.0, 0) ;
			// During a layout or night-mode change, the font is pushed to every column already in
			// colonnes. On a first build it is only stored in policeCellules for later use.
			if(isChangementAgencementEnCours() || isNightModeChangeInProgress())
			{
				for(AbstractTableColumn column:colonnes.values())
				{
					column.setFont( cellFont) ;
				}
				repeindreChamp() ;
			} 
			else
			{
				policeCellules = cellFont ;
			} 

			setScrollRapide( false, null) ;
			r1 = true ;
			setSwipe( 0, null, true, false, null, true, false) ;
			R1 = "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Break_Pict@dpi1x.png?E2_4O" ;
			// All four cell margins come from zero and end up 0 pixels.
			margeCelluleGauche = PropertyUtils.toPixels(zero, getDisplayUnit()) ;
			margeCelluleDroite = PropertyUtils.toPixels(zero, getDisplayUnit()) ;
			margeCelluleHaut = PropertyUtils.toPixels(zero, getDisplayUnit()) ;
			margeCelluleBas = PropertyUtils.toPixels(zero, getDisplayUnit()) ;
			activerEcoute() ;
			// The column is registered after every table property above and before
			// terminerInitialisation, so the table finishes with its column in place.
			registerColumn();
			super.terminerInitialisation() ;
		}
	
		/**
		 * The table registers no listeners of its own.
		 */
		public void activerEcoute()
		{
		}

		/**
		 * Returns null for every id; the table defines no header labels.
		 */
		@Override
		public final String getLibelleEnteteFromId( int id )
		{
			return null;
		}

		/**
		 * Returns 0 for every column and row pair.
		 */
		@Override
		public final int getIdEnteteAt( int column, int row )
		{
			return 0;
		}
				
	} ;
	
	/**
	 * Assigned in creerChamps and initialised in the window's initialiserObjet after ZR_Contenu
	 * and BTN_Nouveau.
	 */
	public  GWDTABLE_Choix mWD_TABLE_Choix ;

	/**
	 * ZR_Contenu
	 * Champ zone répétée fichier d'accès direct
	 */
	public  class GWDZR_Contenu extends WDZoneRepeteeFichierAccesDirect
	{

		/**
		 * ATT_AttLibellé
		 * Attribut associé au champ LIB_Libellé1
		 */
		public  class GWDATT_AttLibelle extends WDAttributZR
		{
			/**
			 * Ties the attribute to item tombola.nom and to LIB_Libelle1's value. The zone's
			 * activerEcoute is empty, so that final call does nothing.
			 */
			public  void initialiserObjet()
			{
				nom = "ATT_AttLibellé" ;
				super.setLiaisonFichier( "tombola",  "nom" ) ;
				// mWD_LIB_Libelle1 is already constructed here, because field initialisers run
				// when the zone object is built and before registerAttributesAndFields calls this
				// method.
				super.setChampAssocie( GWDZR_Contenu.this.mWD_LIB_Libelle1 ) ;
				propriete = EWDPropriete.PROP_VALEUR;
				GWDZR_Contenu.this.activerEcoute() ;
			}
		} 
		
		/**
		 * Each attribute object is created with the zone, and registerAttributesAndFields
		 * initialises it and then adds it.
		 */
		public  GWDATT_AttLibelle mWD_ATT_AttLibelle = new GWDATT_AttLibelle()  ;

		/**
		 * ATT_AttSousLibellé
		 * Attribut associé au champ LIB_SousLibellé1
		 */
		public  class GWDATT_AttSousLibelle extends WDAttributZR
		{
			public  void initialiserObjet()
			{
				nom = "ATT_AttSousLibellé" ;
				// Item description of tombola, shown through LIB_SousLibelle1.
				super.setLiaisonFichier( "tombola",  "description" ) ;
				super.setChampAssocie( GWDZR_Contenu.this.mWD_LIB_SousLibelle1 ) ;
				propriete = EWDPropriete.PROP_VALEUR;
				GWDZR_Contenu.this.activerEcoute() ;
			}
		} 
		
		public  GWDATT_AttSousLibelle mWD_ATT_AttSousLibelle = new GWDATT_AttSousLibelle()  ;

		/**
		 * ATT_AttVignette
		 * Attribut associé au champ IMG_Vignette
		 */
		public  class GWDATT_AttVignette extends WDAttributZR
		{
			/**
			 * Unlike the name and description attributes, this one sets no file binding; it is
			 * only tied to IMG_Vignette's value.
			 */
			public  void initialiserObjet()
			{
				nom = "ATT_AttVignette" ;
				super.setChampAssocie( GWDZR_Contenu.this.mWD_IMG_Vignette ) ;
				propriete = EWDPropriete.PROP_VALEUR;
				GWDZR_Contenu.this.activerEcoute() ;
			}
		} 
		
		public  GWDATT_AttVignette mWD_ATT_AttVignette = new GWDATT_AttVignette()  ;

		/**
		 * ATT_AttID
		 * Attribut lié à la rubrique tombola.idtombola
		 */
		public  class GWDATT_AttID extends WDAttributZR
		{
			/**
			 * Bound only to tombola.idtombola, with no field. Its value is the key that
			 * BTN_Supprimer, BTN_Info and selectionLigne all read for the current raffle.
			 */
			public  void initialiserObjet()
			{
				nom = "ATT_AttID" ;
				super.setLiaisonFichier( "tombola",  "idtombola" ) ;
				propriete = EWDPropriete.PROP_VALEUR;
				GWDZR_Contenu.this.activerEcoute() ;
			}
		} 
		
		public  GWDATT_AttID mWD_ATT_AttID = new GWDATT_AttID()  ;

		/**
		 * ATT_AttDelete
		 * Attribut associé au champ BTN_Supprimer
		 */
		public  class GWDATT_AttDelete extends WDAttributZR
		{
			/**
			 * Tied only to BTN_Supprimer's value, with no file binding.
			 */
			public  void initialiserObjet()
			{
				nom = "ATT_AttDelete" ;
				super.setChampAssocie( GWDZR_Contenu.this.mWD_BTN_Supprimer ) ;
				propriete = EWDPropriete.PROP_VALEUR;
				GWDZR_Contenu.this.activerEcoute() ;
			}
		} 
		
		public  GWDATT_AttDelete mWD_ATT_AttDelete = new GWDATT_AttDelete()  ;

		/**
		 * LIB_Libellé1
		 * Champ de type Libellé
		 */
		public  class GWDLIB_Libelle1 extends WDLibelle
		{
			/**
			 * Shows tombola.nom in the row, the same item ATT_AttLibelle carries. It sits at x 97,
			 * right of the 87-pixel thumbnail that starts at x 4, leaving a 6-pixel gap.
			 */
			@Override
			public  void initialiserObjet()
			{
				super.initialiserObjet() ;
				super.setFenetre( GWDFFEN_Tombola.this.getWDFenetreThis() ) ;
				super.setQuid( 2990438857660277191L ) ;
				super.setChecksum( "853398379" ) ;
				nom = "LIB_Libellé1" ;
				typeChamp = 3 ;
				super.setBulle( LocalizedText.getString("", "", "") ) ;
				super.setTypeSaisie( 0 ) ;
				// The mask text is read from the WDChaineU and handed to masque.definir rather
				// than passed through setMasqueSaisie as in the table column.
				WDObjet inputMask = new WDChaineU( LocalizedText.getString("0", "0", "0") ) ;
				masque.definir(inputMask.getString() ) ;
				super.setLibelle( LocalizedText.getString("GFDG", "NB", "NB") ) ;
				g0 = LocalizedText.getString("", "", "") ;
				h0 = "" ;
				super.setCurseurSouris( 0 ) ;
				etatInitial = 0 ;
				setEtat( 0 ) ;
				// Top of the row with a height of 22, so the sub-label below starts at y 26, 1
				// pixel under this label's bottom edge at 25.
				super.setPositionInitiale( 97, 3) ;
				super.setTailleInitiale( 236, 22) ;
				super.setPlan( 0 ) ;
				d.a.a.b0.n0.TextAlignment.setHorizontal(vueTexte , 0);
				d.a.a.b0.n0.TextAlignment.setVertical(vueTexte , 0);
				super.setLiaisonFichier("tombola",  "nom") ;
				super.setTailleMin( 0, 0) ;
				super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE) ;
				super.setVisibleInitial( true ) ;
				super.setAltitude( 1 ) ;
				super.setAncrageInitial( 8, 1000, 1000, 1000, 1000, 0) ;
				super.setEllipse( 32768 ) ;
				G0 = 0 ;
				I0 = 0 ;
				f0 = true ;
				// The row title uses an 8-point Arial with style flag 1, while the sub-label below
				// uses a 7-point Arial with flag 0 and its own text colour.
				super.setStyleLibelle( 0, creerPolice_GEN("Arial", -8.0, 1), 3, 0, 0) ;
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN(1, 15198183, 6776679, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0) ;
				super.setMiseABlancSiZero( true ) ;
				activerEcoute() ;
				super.terminerInitialisation() ;
			}
			
			public void activerEcoute()
			{
			}
		} ;
		public  GWDLIB_Libelle1 mWD_LIB_Libelle1 = new GWDLIB_Libelle1()  ;

		/**
		 * LIB_SousLibellé1
		 * Champ de type Libellé
		 */
		public  class GWDLIB_SousLibelle1 extends WDLibelle
		{
			/**
			 * Shows tombola.description below the title label, at y 26 with a height of 65, so it
			 * ends at y 91 within the 95-pixel row.
			 */
			@Override
			public  void initialiserObjet()
			{
				super.initialiserObjet() ;
				super.setFenetre( GWDFFEN_Tombola.this.getWDFenetreThis() ) ;
				super.setQuid( 2990438857660408263L ) ;
				super.setChecksum( "853529451" ) ;
				nom = "LIB_SousLibellé1" ;
				typeChamp = 3 ;
				super.setBulle( LocalizedText.getString("", "", "") ) ;
				super.setTypeSaisie( 0 ) ;
				WDObjet inputMask = new WDChaineU( LocalizedText.getString("0", "0", "0") ) ;
				masque.definir(inputMask.getString() ) ;
				super.setLibelle( LocalizedText.getString("Dfg", "NB", "NB") ) ;
				g0 = LocalizedText.getString("", "", "") ;
				h0 = "" ;
				super.setCurseurSouris( 0 ) ;
				etatInitial = 0 ;
				setEtat( 0 ) ;
				super.setPositionInitiale( 97, 26) ;
				super.setTailleInitiale( 236, 65) ;
				super.setPlan( 0 ) ;
				d.a.a.b0.n0.TextAlignment.setHorizontal(vueTexte , 0);
				d.a.a.b0.n0.TextAlignment.setVertical(vueTexte , 0);
				super.setLiaisonFichier("tombola",  "description") ;
				super.setTailleMin( 0, 0) ;
				super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE) ;
				super.setVisibleInitial( true ) ;
				super.setAltitude( 2 ) ;
				super.setAncrageInitial( 10, 1000, 1000, 1000, 1000, 0) ;
				super.setEllipse( 0 ) ;
				G0 = 0 ;
				I0 = 0 ;
				f0 = true ;
				super.setStyleLibelle( 10592673, creerPolice_GEN("Arial", -7.0, 0), 3, 0, 0) ;
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN(1, 15198183, 6776679, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0) ;
				super.setMiseABlancSiZero( true ) ;
				activerEcoute() ;
				super.terminerInitialisation() ;
			}
			
			public void activerEcoute()
			{
			}
		} ;
		public  GWDLIB_SousLibelle1 mWD_LIB_SousLibelle1 = new GWDLIB_SousLibelle1()  ;

		/**
		 * IMG_Vignette
		 * Champ de type Image
		 */
		public  class GWDIMG_Vignette extends WDChampImage
		{
			/**
			 * The thumbnail sits at 4,4 and is 87 pixels square, so it ends at y 91, matching the
			 * sub-label's bottom edge.
			 */
			@Override
			public  void initialiserObjet()
			{
				super.initialiserObjet() ;
				super.setFenetre( GWDFFEN_Tombola.this.getWDFenetreThis() ) ;
				super.setQuid( 2990438857660539335L ) ;
				super.setChecksum( "853662803" ) ;
				nom = "IMG_Vignette" ;
				typeChamp = 8 ;
				super.setBulle( LocalizedText.getString("", "", "") ) ;
				super.setLibelle( LocalizedText.getString("", "", "") ) ;
				super.setMenuContextuelSysteme() ;
				g0 = LocalizedText.getString("", "", "") ;
				h0 = "" ;
				super.setCurseurSouris( 0 ) ;
				z = false ;
				etatInitial = 0 ;
				setEtat( 0 ) ;
				super.setPositionInitiale( 4, 4) ;
				super.setTailleInitiale( 87, 87) ;
				cheminImage = LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Documents\\icon.png",
						"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Documents\\icon.png",
						"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Documents\\icon.png") ;
				super.setPlan( 0 ) ;
				super.setTailleMin( 0, 0) ;
				super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE) ;
				super.setVisibleInitial( true ) ;
				super.setAltitude( 3 ) ;
				super.setAncrageInitial( 2, 1000, 1000, 1000, 1000, 0) ;
				d1 = 1 ;
				super.setParamImage( 2424838, 0, true, 100) ;
				super.setSymetrie( 0 ) ;
				super.setZoneClicage( false ) ;
				C0 = false ;
				// Unlike IMG_Puce, this image loads in the background and honours EXIF
				// orientation.
				super.setChargementEnTacheDeFond( true ) ;
				super.setOrientationExif( true ) ;
				super.setParamAnimation( 1, 1, false, 300, true, false) ;
				super.setAnimationInitiale( false ) ;
				G0 = 0 ;
				I0 = 0 ;
				super.setPresenceLibelle( false ) ;
				super.setStyleLibelle( 0, creerPolice_GEN("Arial", -8.0, 0), -1, 0, 0) ;
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0) ;
				activerEcoute() ;
				super.terminerInitialisation() ;
			}
			
			public void activerEcoute()
			{
			}
		} ;
		public  GWDIMG_Vignette mWD_IMG_Vignette = new GWDIMG_Vignette()  ;

		/**
		 * IMG_Puce
		 * Champ de type Image
		 */
		public  class GWDIMG_Puce extends WDChampImage
		{
			/**
			 * A 10-pixel-wide image at x 335 spanning the full row height of 95 pixels. Its right
			 * edge is 345, inside the 358-pixel column width.
			 */
			@Override
			public  void initialiserObjet()
			{
				super.initialiserObjet() ;
				super.setFenetre( GWDFFEN_Tombola.this.getWDFenetreThis() ) ;
				super.setQuid( 2990438857660670407L ) ;
				super.setChecksum( "853793875" ) ;
				nom = "IMG_Puce" ;
				typeChamp = 8 ;
				super.setBulle( LocalizedText.getString("", "", "") ) ;
				super.setLibelle( LocalizedText.getString("", "", "") ) ;
				super.setMenuContextuelSysteme() ;
				g0 = LocalizedText.getString("", "", "") ;
				h0 = "" ;
				super.setCurseurSouris( 0 ) ;
				z = false ;
				etatInitial = 0 ;
				setEtat( 0 ) ;
				super.setPositionInitiale( 335, 0) ;
				super.setTailleInitiale( 10, 95) ;
				cheminImage = LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\iOS_ZR_Arrow.png",
						"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\iOS_ZR_Arrow.png",
						"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\iOS_ZR_Arrow.png") ;
				super.setPlan( 0 ) ;
				super.setTailleMin( 0, 0) ;
				super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE) ;
				super.setVisibleInitial( true ) ;
				super.setAltitude( 4 ) ;
				super.setAncrageInitial( 6, 1000, 1000, 1000, 1000, 0) ;
				d1 = 1 ;
				super.setParamImage( 2097162, 0, true, 100) ;
				super.setSymetrie( 0 ) ;
				super.setZoneClicage( false ) ;
				C0 = false ;
				super.setChargementEnTacheDeFond( false ) ;
				super.setOrientationExif( false ) ;
				super.setParamAnimation( 1, 1, false, 300, true, false) ;
				super.setAnimationInitiale( false ) ;
				G0 = 0 ;
				I0 = 0 ;
				super.setPresenceLibelle( false ) ;
				super.setStyleLibelle( 0, creerPolice_GEN("Arial", -8.0, 0), -1, 0, 0) ;
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0) ;
				activerEcoute() ;
				super.terminerInitialisation() ;
			}
			
			public void activerEcoute()
			{
			}
		} ;
		public  GWDIMG_Puce mWD_IMG_Puce = new GWDIMG_Puce()  ;

		/**
		 * BTN_Supprimer
		 * Champ de type Bouton
		 */
		public  class GWDBTN_Supprimer extends WDBouton
		{
			/**
			 * Asks for confirmation, and on true deletes every choix record whose idtombola equals
			 * this row's ATT_AttID, then deletes the tombola record itself. The zone is refreshed
			 * whether or not anything was deleted.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
			WDBooleen confirmed = new WDBooleen() ;
			// The answer of the confirmation procedure is held as a boolean, and only an exact
			// true goes on to the deletions.
			confirmed.setValeur( ProcedureCaller.callProcedure( LocalizedText.getString(WDContexte.compact("8A7815D28629465BDAEF2BC00A0C0B5A3C07A418ACF0906BF371E159FFB4641FC1BB830AC3A1928A3F6789DB641BF797"),WDContexte.compact("8BAAEE8FB9C5BB76B9890FD5B3CD17389CEFE6ED4A05B3EEF3ACBE577CEFAF18"),WDContexte.compact("4C7169747EEA5DCB26777ABD73EF5472B51A77174DCBEE6D98014E73BDA780E29AFF25AA3CEBCCDDD197E979DB70AE1E")) ) ) ;
			if(confirmed.opEgal( true ) )
			{
				// Set to 1 once at least one choice of the raffle has been deleted
				WDEntier4 deleted = new WDEntier4() ;
				deleted.setValeur( 0 ) ;
				// The choix query is opened by name and searched on its idtombola item, the same
				// ID that keys the tombola record.
				HfQuery choiceFile = DbHelper.openQuery("choix") ;
				app.db.sql.ColumnDef idKey = DbHelper.getField("idtombola") ;
				GWDATT_AttID attId = GWDZR_Contenu.this.mWD_ATT_AttID ;
				// The context is entered just for the search and left in finally, so it is
				// released even if hLitRecherchePremier throws.
				WDContexte context = ContextPool.enter(DbHelper.contextNames[176]) ;
				try
				{
					// The search result is wrapped and discarded; the loop below decides by
					// DbHelper.isFound() instead. If no choice matches, the loop body never runs
					// and only the raffle record is deleted.
					new WDBooleen(WDHF_Manager.hLitRecherchePremier(choiceFile,idKey,attId,true,0L)) ;
				}
				finally
				{
					context.sortir() ;
				}
				
				// Repeats while DbHelper.isFound() reports true. Each pass runs DbHelper.deleteRecord(null, 0, 0) and the
				// WDHF_Manager.hLitSuivant call, then marks that something was deleted.
				while(DbHelper.isFound().opEgal( true ) )
				{
					DbHelper.deleteRecord(null, 0L, 0L) ;
					// Each read of the next record gets its own context entry, released in finally
					// like the search above.
					WDContexte nextContext = ContextPool.enter(DbHelper.contextNames[78]) ;
					try
					{
						new WDBooleen(WDHF_Manager.hLitSuivant(null, null, true, 0L)) ;
					}
					finally
					{
						nextContext.sortir() ;
					}
					
					deleted.setValeur( 1 ) ;
				}
				// Then deletes the raffle itself, whose record number is this row's ATT_AttID.
				DbHelper.deleteRecord(WDHF_Manager.getFichier("tombola") ,GWDZR_Contenu.this.mWD_ATT_AttID.getLong(), 0L) ;
			}
			// Refreshes the looper. It also runs when the user declines the confirmation.
			LooperDisplay.refresh(GWDFFEN_Tombola.this.mWD_ZR_Contenu) ;
			}
	
			/**
			 * Places the delete button at 303,56 at 36 by 36. BTN_Info sits at 264 with the same
			 * size, so it ends at x 300, 3 pixels left of this button.
			 */
			@Override
			public  void initialiserObjet()
			{
				super.initialiserObjet() ;
				super.setFenetre( GWDFFEN_Tombola.this.getWDFenetreThis() ) ;
				super.setQuid( 2990653902527642189L ) ;
				super.setChecksum( "1003270478" ) ;
				nom = "BTN_Supprimer" ;
				typeChamp = 4 ;
				super.setBulle( LocalizedText.getString("", "", "") ) ;
				super.setLibelle( LocalizedText.getString("", "", "") ) ;
				super.setMenuContextuelSysteme() ;
				g0 = LocalizedText.getString("", "", "") ;
				h0 = "" ;
				super.setCurseurSouris( 0 ) ;
				z = true ;
				etatInitial = 0 ;
				setEtat( 0 ) ;
				super.setPositionInitiale( 303, 56) ;
				super.setTailleInitiale( 36, 36) ;
				super.setPlan( 0 ) ;
				super.setImageEtat( 5 ) ;
				super.setImageFondEtat( 5 ) ;
				super.setTailleMin( 0, 0) ;
				super.setTailleMax( 134217727, 134217727) ;
				super.setVisibleInitial( true ) ;
				super.setAltitude( 5 ) ;
				super.setAncrageInitial( 4, 1000, 1000, 1000, 1000, 0) ;
				super.setNumTab( 2 ) ;
				super.setLettreAppel( 65535 ) ;
				super.setTypeBouton( 0 ) ;
				a1 = false ;
				G0 = 0 ;
				I0 = 0 ;
				super.setLibelleVAlign( 1 ) ;
				super.setLibelleHAlign( 5 ) ;
				super.setPresenceLibelle( true ) ;
				super.setImage( LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_Delete_16_5.png?E5",
						"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_Delete_16_5.png?E5",
						"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_Delete_16_5.png?E5"), 0, 1, 5 , null, null, null) ;
				super.setStyleLibelleRepos( 3355443, creerPolice_GEN("Arial", -8.0, 0), 0, 0) ;
				creerPolice_GEN("Arial", -8.0, 0) ;
				super.setStyleLibelleSurvol( 3355443 ) ;
				creerPolice_GEN("Arial", -8.0, 0) ;
				super.setStyleLibelleEnfonce( 3355443 ) ;
				setCadreExterieur( WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -1, 2.0, 2.0, 1, 1)) ;
				super.setCadreSurvol( WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 15255216, 2.0, 2.0, 1, 1)) ;
				super.setCadreEnfonce( WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 16775120, 2.0, 2.0, 1, 1)) ;
				super.setImageFond9Images( 10, 10, 8, 8) ;
				super.setImageFond( LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Cancel.png?E5_A1A6A1A6A1_3NP_8_8_10_10",
						"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Cancel.png?E5_A1A6A1A6A1_3NP_8_8_10_10",
						"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Cancel.png?E5_A1A6A1A6A1_3NP_8_8_10_10"), 1, 0, 1, 6) ;
				activerEcoute() ;
				super.terminerInitialisation() ;
			}
			
			/**
			 * Turns on the click listener, which the row's two buttons and the window's other two
			 * buttons have; the labels and images leave activerEcoute empty.
			 */
			public void activerEcoute()
			{
				super.activerEcouteurClic() ;
			}
		} ;
		public  GWDBTN_Supprimer mWD_BTN_Supprimer = new GWDBTN_Supprimer()  ;

		/**
		 * BTN_Info
		 * Champ de type Bouton
		 */
		public  class GWDBTN_Info extends WDBouton
		{
			/**
			 * Shows the choices table and its close button, then re-runs req_info with this row's
			 * ATT_AttID as the only parameter and updates TABLE_Choix.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
			mWD_TABLE_Choix.setProp(EWDPropriete.PROP_VISIBLE,true) ;
			mWD_BTN_FermerInfo.setProp(EWDPropriete.PROP_VISIBLE,true) ;
			// runScreenToSource runs before the query is executed; no argument names a field, so
			// it applies to the window as a whole.
			ViewportActions.runScreenToSource() ;
			app.db.sql.remote.HfRemoteQuery query = DbHelper.openRemoteQuery("req_info") ;
			// mode holds the integer 0. When it reports numeric, the query runs with an empty
			// string, mode 0 and the parameter array; the other branch passes mode as a string and
			// the ID as an int.
			WDObjet mode = new WDEntier4( 0) ;
			// The attribute object itself is passed as the parameter, so the value it holds when
			// the button is clicked is what the query receives.
			WDObjet[] params = {GWDZR_Contenu.this.mWD_ATT_AttID } ;
			if(mode.isNumerique() )
			{
				DbHelper.executeQuery(query,"",mode.getInt() ,params) ;
			}
			else
			{
				DbHelper.executeQuery((WDObjet)query,mode.getString() ,params[0].getInt()  , (WDObjet[])null) ;
			}
			// Updates the table after the query has run, so TABLE_Choix reflects the newly
			// selected raffle.
			TableBase.updateTable( mWD_TABLE_Choix,  new WDChaineU(WDContexte.compact("B75160087A3361134D4FDE4CA43B35E9A8DE4556FDCB3DE7A758DEF9CEC6FE7B"))) ;
			}
	
			@Override
			public  void initialiserObjet()
			{
				super.initialiserObjet() ;
				super.setFenetre( GWDFFEN_Tombola.this.getWDFenetreThis() ) ;
				super.setQuid( 2993177874147613464L ) ;
				super.setChecksum( "732596643" ) ;
				nom = "BTN_Info" ;
				typeChamp = 4 ;
				super.setBulle( LocalizedText.getString("", "", "") ) ;
				super.setLibelle( LocalizedText.getString("", "", "") ) ;
				super.setMenuContextuelSysteme() ;
				g0 = LocalizedText.getString("", "", "") ;
				h0 = "" ;
				super.setCurseurSouris( 0 ) ;
				z = true ;
				etatInitial = 0 ;
				setEtat( 0 ) ;
				super.setPositionInitiale( 264, 56) ;
				super.setTailleInitiale( 36, 36) ;
				super.setPlan( 0 ) ;
				super.setImageEtat( 5 ) ;
				super.setImageFondEtat( 5 ) ;
				super.setTailleMin( 0, 0) ;
				super.setTailleMax( 134217727, 134217727) ;
				super.setVisibleInitial( true ) ;
				super.setAltitude( 6 ) ;
				super.setAncrageInitial( 4, 1000, 1000, 1000, 1000, 0) ;
				super.setNumTab( 1 ) ;
				super.setLettreAppel( 65535 ) ;
				super.setTypeBouton( 0 ) ;
				a1 = false ;
				G0 = 0 ;
				I0 = 0 ;
				super.setLibelleVAlign( 1 ) ;
				super.setLibelleHAlign( 5 ) ;
				super.setPresenceLibelle( true ) ;
				super.setImage( LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_Help_16_5.png?E5",
						"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_Help_16_5.png?E5",
						"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_Help_16_5.png?E5"), 0, 1, 5 , null, null, null) ;
				super.setStyleLibelleRepos( 3355443, creerPolice_GEN("Arial", -8.0, 0), 0, 0) ;
				creerPolice_GEN("Arial", -8.0, 0) ;
				super.setStyleLibelleSurvol( 3355443 ) ;
				creerPolice_GEN("Arial", -8.0, 0) ;
				super.setStyleLibelleEnfonce( 3355443 ) ;
				setCadreExterieur( WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -1, 2.0, 2.0, 1, 1)) ;
				super.setCadreSurvol( WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 15255216, 2.0, 2.0, 1, 1)) ;
				super.setCadreEnfonce( WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 16775120, 2.0, 2.0, 1, 1)) ;
				super.setImageFond9Images( 10, 10, 8, 8) ;
				super.setImageFond( LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10",
						"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10",
						"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10"), 1, 0, 1, 6) ;
				activerEcoute() ;
				super.terminerInitialisation() ;
			}
			
			public void activerEcoute()
			{
				super.activerEcouteurClic() ;
			}
		} ;
		public  GWDBTN_Info mWD_BTN_Info = new GWDBTN_Info()  ;

		/**
		 * Initialises and adds the five attributes first, then the six fields, and calls
		 * creerAttributAuto last after everything is registered.
		 */
		public void registerAttributesAndFields()
		{
			mWD_ATT_AttLibelle.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_AttLibelle) ;
			mWD_ATT_AttSousLibelle.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_AttSousLibelle) ;
			mWD_ATT_AttVignette.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_AttVignette) ;
			mWD_ATT_AttID.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_AttID) ;
			mWD_ATT_AttDelete.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_AttDelete) ;
			mWD_LIB_Libelle1.initialiserObjet();
			super.ajouterChamp ("LIB_Libellé1" , mWD_LIB_Libelle1);
			mWD_LIB_SousLibelle1.initialiserObjet();
			super.ajouterChamp ("LIB_SousLibellé1" , mWD_LIB_SousLibelle1);
			mWD_IMG_Vignette.initialiserObjet();
			super.ajouterChamp ("IMG_Vignette" , mWD_IMG_Vignette);
			mWD_IMG_Puce.initialiserObjet();
			super.ajouterChamp ("IMG_Puce" , mWD_IMG_Puce);
			mWD_BTN_Supprimer.initialiserObjet();
			super.ajouterChamp ("BTN_Supprimer" , mWD_BTN_Supprimer);
			mWD_BTN_Info.initialiserObjet();
			super.ajouterChamp ("BTN_Info" , mWD_BTN_Info);
			creerAttributAuto() ; 
		}

		/**
		 * Sets the zone's properties, layout and colours, then registers its attributes and
		 * fields, and calls terminerInitialisation last.
		 */
		@Override
		public  void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre( GWDFFEN_Tombola.this.getWDFenetreThis()) ;
			// The main component rectangle is 358 by 95, the same width given to setLargeurColonne
			// and the same height as the row.
			super.setRectCompPrincipal( 1, 1, 358, 95) ;
			super.setQuid( 2990438857660211655L ) ;
			super.setChecksum( "853345155" ) ;
			nom = "ZR_Contenu" ;
			typeChamp = 30 ;
			super.setBulle( LocalizedText.getString("", "", "") ) ;
			super.setLibelle( LocalizedText.getString("", "", "") ) ;
			super.setMenuContextuelSysteme() ;
			g0 = LocalizedText.getString("", "", "") ;
			h0 = "" ;
			super.setCurseurSouris( 0 ) ;
			z = true ;
			etatInitial = 0 ;
			setEtat( 0 ) ;
			super.setPositionInitiale( 0, 0) ;
			super.setTailleInitiale( 360, 567) ;
			super.setValeurInitiale( "" ) ;
			super.setPlan( 0 ) ;
			// Rows come from the tombola file with items idtombola and nom named here.
			setSourceRemplissage("tombola",  "idtombola", "", "nom", true, "", false) ;
			super.setTailleMin( 0, 0) ;
			super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE) ;
			super.setVisibleInitial( true ) ;
			super.setAltitude( 1 ) ;
			super.setAncrageInitial( 10, 1000, 1000, 1000, 1000, 0) ;
			super.setNumTab( 1 ) ;
			modeleSelection.setMode(99 );
			i1 = false ;
			super.setLettreAppel( 65535 ) ;
			// On a layout change only the row height is reapplied. A first build also sets one
			// column 358 pixels wide and resets m1.
			if(isChangementAgencementEnCours())
			{
				setHauteurLigne( 95 ) ;
			} 
			else
			{
				m1 = 0 ;
				setNombreColonne( 1 ) ;
				setLargeurColonne( 358 ) ;
				setHauteurLigne( 95 ) ;
			} 
			// Applies only when the list view is an Android GridView.
			if(vueListe instanceof GridView )
			{
				// Stretch mode 0 is GridView.NO_STRETCH for fixed-width columns, and 2 is
				// STRETCH_COLUMN_WIDTH, which widens columns to fill the row.
				if(isFixedColumnWidth() )
				{
					((GridView)vueListe).setStretchMode(0 ) ;
				}
				else
				{
					((GridView)vueListe).setStretchMode(2 ) ;
				}
				// A column count of -1 is GridView.AUTO_FIT, so without a fixed count the grid
				// fits as many columns as the width allows.
				if(!isFixedColumnCount() )
				{
					((GridView)vueListe).setNumColumns(-1 ) ;
				}
			}
			r1 = true ;
			super.setScrollRapide( false, null) ;
			// Both branches are empty: the conditions are evaluated for their calls only
			if((hoteModeAffichage != null ) && (hoteModeAffichage.getDisplayMode() == ZoneState.PAGED ))
			{
			}
			else 
				if((isModeMultiColonne() == false) && (isHorizontale() == false))
				{
				}
				else
				{
				}
			super.setSwipe( 0, "", false, false, "", false, false) ;
			t1 = LooperSetting.e ;
			G0 = 0 ;
			I0 = 0 ;
			super.setPresenceLibelle( false ) ;
			super.setStyleLibelle( 0, creerPolice_GEN("Arial", -8.0, 0), -1, 0, 0) ;
			// Border outside
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN(2, 15198183, 6776679, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0) ;
			// Column separators are created only in multi-column or horizontal mode; a single
			// vertical list gets line separators only.
			if(isModeMultiColonne() || isHorizontale())
			{
				// Column separators
				separateurColonnes = creerPaintSeparateur(DesignColor.toArgb(15198183), false) ;
			}
			// Line separators
			super.setStyleSeparateurHorizontaux( 3, 15198183) ;
			h1 = false ;
			// The selection frame is built from an image with colour 16775120, which the zone also
			// uses for the selection text colour below.
			d.a.a.b0.h.Frame selectionFrame = WDCadreFactory.creerCadre_GEN("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Select.png?E5_3NP_4_4_4_4", 16775120, 1, 5) ;

			// The selection image is copied into D1 only when the frame is of type ImageFrame; any other
			// frame leaves D1 as it was.
			if(selectionFrame instanceof d.a.a.b0.h.ImageFrame )
			{
				D1 = ((d.a.a.b0.h.ImageFrame)selectionFrame).imagePath;
			}

			setCouleur( 16777215 ) ;
			// -16777216 is 0xFF000000, fully opaque black in ARGB, set directly rather than
			// through DesignColor.toArgb.
			couleurTexteLignesImpaires = -16777216 ;
			couleurTexteLignesPaires = -16777216 ;
			couleurFondLignesImpaires = DesignColor.toArgb(16777215) ;
			couleurFondLignesPaires = DesignColor.toArgb(16777215) ;
			couleurTexteSelection = DesignColor.toArgb(16775120) ;
			M1 = DesignColor.toArgb(10064234) ;
			N1 = DesignColor.toArgb(16777215) ;
			// Row empty area
			super.setCadreFondLigne( WDCadreFactory.creerCadre_GEN("", -1, 0, 5)) ;
			R1 = "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Break_Pict@dpi1x.png?E2_4O" ;
			activerEcoute() ;
			// Attributes and fields are registered after all zone properties and before
			// terminerInitialisation.
			registerAttributesAndFields();
			super.terminerInitialisation() ;
		}
	
		public void activerEcoute()
		{
		}

		// Draws one random choice of the selected raffle and shows it
		@Override
		public void selectionLigne()
		{
			// The base selection handling runs before mWD_ATT_AttID is read for the query.
			super.selectionLigne();
			
			WDChaine result = new WDChaineU( ) ;
			WDChaine query = new WDChaineU( ) ;
			WDSourceDonnees source = new WDSourceDonnees( ) ;
			// The query text is the fixed prefix plus ATT_AttID plus a stored tail. For an ID of 7
			// the text runs up to IDTombola = '7 and then continues with that tail. RANDOM()
			// appears in the select list.
			query.setValeur(((WDObjet) new WDChaineU( "SELECT NomChoix AS Resultat, RANDOM()  FROM Choix WHERE IDTombola = '" )).opPlus( mWD_ATT_AttID).opPlus( WDContexte.compact("66C5B3405BB03F1828D5295FFE99BA77DE4F57C59AC11FFCB1C8D5F67F6B8FC308D40B9B6B0BB84CDBB3A0CEA8F697D4")) ) ;
			// The data source is named "SQL" before it is executed.
			source.setNomSource( "SQL" ) ;
			// Executed with mode 0. On success the first result is shown; on failure an error
			// message is shown and nothing is refreshed.
			if(DbHelper.executeSql(source,new WDEntier4( 0) , query).getBoolean() )
			{
				// Resultat is the alias given to NomChoix in the query, so this reads the drawn
				// choice's name.
				result.setValeur( source.get("Resultat") ) ;
				// The message shown is a localized prefix with the drawn name appended.
				ProcedureCaller.runProcedure( ((WDObjet) new WDChaineU(LocalizedText.getString(WDContexte.compact("DA88F63FEBACE86841921F53020075E3C82234EFCFB20B3E650621507C993D7565A010DF4FB0CAE87BDE89534D83676C"),WDContexte.compact("239BD1ED761DD2862C2A92408C2EB42C0FEBD859462857E22DCD3E9545B4B385"),WDContexte.compact("EA61F31AC08E87C702EC115126D72F757664721F67E0992E30DA65B70D6C69E4A55FD51B46D1A719A711AD8069727373")))).opPlus( result ).getString() ) ;
				WDContexte context = ContextPool.enter(DbHelper.contextNames[178]) ;
				try
				{
					// The source is freed inside its own context, which finally releases even if
					// freeing throws.
					new WDBooleen(WDHF_Manager.libererSource(source)) ;
				}
				finally
				{
					context.sortir() ;
				}

				LooperDisplay.refresh(this) ;
			} 
			else
			{
				// The error text comes from DbHelper.errorInfo(1070) and is passed on with an
				// empty argument array.
				String errorMessage = DbHelper.errorInfo(1070).getString() ;
				String[] noArgs = new String[0] ;
				WDContexte context = ContextPool.enter(ProcedureCaller.labels[8] , 4) ;
				try
				{
					ProcedureRunner.getInstance().execute(1, errorMessage, noArgs, 0) ;
				}
				finally
				{
					context.sortir() ;
				}
				
			} 
		}
		
	} ;
	
	/**
	 * Assigned first in creerChamps and initialised first in the window's initialiserObjet.
	 */
	public  GWDZR_Contenu mWD_ZR_Contenu ;

	/**
	 * BTN_Nouveau
	 * Champ de type Bouton
	 */
	public  class GWDBTN_Nouveau extends WDBouton
	{

		/**
		 * Resets the tombola query and then runs predefined action 3 with FEN_Nouveau. The About
		 * option uses the same action code with a window name.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
		// The reset happens before the new window opens, so that window starts from a reset
		// tombola query.
		DbHelper.resetFiles( DbHelper.openQuery("tombola"),new WDChaine( "*") ) ;
		app.predefined.actions.PredefinedActionHandler.executeActionPredefinie( 3 , new WDObjet[] { new WDChaineU("FEN_Nouveau") } ) ;
		}

		@Override
		public  void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre( GWDFFEN_Tombola.this.getWDFenetreThis() ) ;
			super.setQuid( 2990481562540332862L ) ;
			super.setChecksum( "873640321" ) ;
			nom = "BTN_Nouveau" ;
			typeChamp = 4 ;
			super.setBulle( LocalizedText.getString("", "", "") ) ;
			super.setLibelle( LocalizedText.getString("Nouveau", "Nouveau", "Nouveau") ) ;
			super.setMenuContextuelSysteme() ;
			g0 = LocalizedText.getString("", "", "") ;
			h0 = "" ;
			super.setCurseurSouris( 0 ) ;
			z = true ;
			etatInitial = 0 ;
			setEtat( 0 ) ;
			// Placed at 276,484 at 48 by 48, near the bottom of the 567-pixel window.
			super.setPositionInitiale( 276, 484) ;
			super.setTailleInitiale( 48, 48) ;
			super.setPlan( 0 ) ;
			super.setImageEtat( 5 ) ;
			super.setImageFondEtat( 5 ) ;
			super.setTailleMin( 0, 0) ;
			super.setTailleMax( 134217727, 134217727) ;
			super.setVisibleInitial( true ) ;
			super.setAltitude( 2 ) ;
			super.setAncrageInitial( 5, 1000, 1000, 1000, 1000, 0) ;
			super.setNumTab( 4 ) ;
			super.setLettreAppel( 65535 ) ;
			super.setTypeBouton( 0 ) ;
			a1 = false ;
			G0 = 0 ;
			I0 = 0 ;
			super.setLibelleVAlign( 0 ) ;
			super.setLibelleHAlign( 1 ) ;
			super.setPresenceLibelle( false ) ;
			super.setImage( LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_New_16_5.png?E5",
					"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_New_16_5.png?E5",
					"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_New_16_5.png?E5"), 0, 1, 5 , null, null, null) ;
			super.setStyleLibelleRepos( 3355443, creerPolice_GEN("Arial", -8.0, 0), 0, 0) ;
			creerPolice_GEN("Arial", -8.0, 0) ;
			super.setStyleLibelleSurvol( 3355443 ) ;
			creerPolice_GEN("Arial", -8.0, 0) ;
			super.setStyleLibelleEnfonce( 3355443 ) ;
			setCadreExterieur( WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -1, 2.0, 2.0, 1, 1)) ;
			super.setCadreSurvol( WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 15255216, 2.0, 2.0, 1, 1)) ;
			super.setCadreEnfonce( WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 16775120, 2.0, 2.0, 1, 1)) ;
			super.setImageFond9Images( 8, 8, 8, 8) ;
			super.setImageFond( LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Brw.png?E5_A1A6A1A6A1_3NP_8_8_8_8",
					"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Brw.png?E5_A1A6A1A6A1_3NP_8_8_8_8",
					"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Brw.png?E5_A1A6A1A6A1_3NP_8_8_8_8"), 1, 0, 1, 6) ;
			activerEcoute() ;
			super.terminerInitialisation() ;
		}
	
		public void activerEcoute()
		{
			super.activerEcouteurClic() ;
		}
		
	} ;
	
	public  GWDBTN_Nouveau mWD_BTN_Nouveau ;

	/**
	 * PUB_PubDown
	 * Champ de type Bannière publicitaire
	 */
	public  class GWDPUB_PubDown extends WDChampPub
	{
		/**
		 * The banner registers no listeners.
		 */
		public void activerEcoute()
		{
		}
		
		@Override
		public  void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre( GWDFFEN_Tombola.this.getWDFenetreThis() ) ;
			super.setQuid( 3042999400556613516L ) ;
			super.setChecksum( "1008917769" ) ;
			nom = "PUB_PubDown" ;
			typeChamp = 93 ;
			super.setBulle( LocalizedText.getString("", "", "") ) ;
			g0 = LocalizedText.getString("", "", "") ;
			h0 = "" ;
			etatInitial = 0 ;
			setEtat( 0 ) ;
			// The banner sits at y 517 with a height of 50, so its bottom edge is 567, the
			// window's height.
			super.setPositionInitiale( 2, 517) ;
			super.setTailleInitiale( 356, 50) ;
			super.setTailleMin( 0, 0) ;
			super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE) ;
			super.setVisibleInitial( true ) ;
			super.setPlan( 0 ) ;
			super.setAltitude( 5 ) ;
			super.setAncrageInitial( 9, 1000, 1000, 1000, 1000, 0) ;
			G0 = 0 ;
			I0 = 0 ;
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 13684944, 2.0, 2.0, 1, 1), 0, 0, 0, 0) ;
			activerEcoute() ;
			super.terminerInitialisation() ;
		}
	
		/**
		 * Reports 356 by 50 through calculerTailleBanniere, the same size as setTailleInitiale, so
		 * the two values must change together.
		 */
		@Override
		public int getTailleBanniere()
		{
			return calculerTailleBanniere( 356, 50) ;
		}
		
	} ;
	
	public  GWDPUB_PubDown mWD_PUB_PubDown ;

	/**
	 * BTN_FermerInfo
	 * Champ de type Bouton
	 */
	public  class GWDBTN_FermerInfo extends WDBouton
	{
		/**
		 * The close button sits at 270,143 and is 29 wide, so its right edge is 299. That matches
		 * TABLE_Choix, which starts at x 62 with width 237. Both start hidden and are shown
		 * together by BTN_Info.
		 */
		@Override
		public  void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre( GWDFFEN_Tombola.this.getWDFenetreThis() ) ;
			super.setQuid( 2994040887934778337L ) ;
			super.setChecksum( "971373396" ) ;
			nom = "BTN_FermerInfo" ;
			typeChamp = 4 ;
			super.setBulle( LocalizedText.getString("", "", "") ) ;
			super.setLibelle( LocalizedText.getString("", "", "") ) ;
			super.setMenuContextuelSysteme() ;
			g0 = LocalizedText.getString("", "", "") ;
			h0 = "" ;
			super.setCurseurSouris( 0 ) ;
			z = true ;
			etatInitial = 0 ;
			setEtat( 0 ) ;
			super.setPositionInitiale( 270, 143) ;
			super.setTailleInitiale( 29, 57) ;
			super.setPlan( 0 ) ;
			super.setImageEtat( 5 ) ;
			super.setImageFondEtat( 5 ) ;
			super.setTailleMin( 0, 0) ;
			super.setTailleMax( 134217727, 134217727) ;
			super.setVisibleInitial( false ) ;
			super.setAltitude( 4 ) ;
			super.setAncrageInitial( 5, 1000, 1000, 500, 500, 0) ;
			super.setNumTab( 3 ) ;
			super.setLettreAppel( 65535 ) ;
			// The only button here set to type 3; the others use type 0.
			super.setTypeBouton( 3 ) ;
			a1 = false ;
			G0 = 0 ;
			I0 = 0 ;
			super.setLibelleVAlign( 1 ) ;
			super.setLibelleHAlign( 5 ) ;
			super.setPresenceLibelle( true ) ;
			super.setImage( LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_Close_16_5.png?E5",
					"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_Close_16_5.png?E5",
					"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_Close_16_5.png?E5"), 0, 1, 5 , null, null, null) ;
			super.setStyleLibelleRepos( 3355443, creerPolice_GEN("Arial", -8.0, 0), 0, 0) ;
			creerPolice_GEN("Arial", -8.0, 0) ;
			super.setStyleLibelleSurvol( 3355443 ) ;
			creerPolice_GEN("Arial", -8.0, 0) ;
			super.setStyleLibelleEnfonce( 3355443 ) ;
			setCadreExterieur( WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -1, 2.0, 2.0, 1, 1)) ;
			super.setCadreSurvol( WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 15255216, 2.0, 2.0, 1, 1)) ;
			super.setCadreEnfonce( WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 16775120, 2.0, 2.0, 1, 1)) ;
			super.setImageFond9Images( 10, 10, 8, 8) ;
			super.setImageFond( LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10",
					"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10",
					"C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10"), 1, 0, 1, 6) ;
			activerEcoute() ;
			super.terminerInitialisation() ;
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic() ;
		}

		// Hides the choices table and this button
		@Override
		public void clicSurBoutonGauche()
		{
			// Hides this button and then the table, undoing both PROP_VISIBLE changes made by
			// BTN_Info.
			setProp(EWDPropriete.PROP_VISIBLE, false) ;
			GWDFFEN_Tombola.this.mWD_TABLE_Choix.setProp(EWDPropriete.PROP_VISIBLE, false) ;
		}
	} ;

	public  GWDBTN_FermerInfo mWD_BTN_FermerInfo ;

	/**
	 * ACTB_ActionBar
	 * Champ de type Barre d'actions
	 */
	public  class GWDACTB_ActionBar extends WDActionBar
	{
		/**
		 * Sets the window reference, name and bar parameters, then finishes. Unlike the other
		 * fields, it does not call super.initialiserObjet first.
		 */
		public  void initialiserObjet()
		{
			super.setFenetre( GWDFFEN_Tombola.this.getWDFenetreThis() ) ;
			nom = "ACTB_ActionBar" ;
			z = LocalizedText.getString("", "", "") ;
			A = "" ;
			LocalizedText.getString("", "", "") ;
			// The left button is enabled with value 1 and an empty label; the right one is
			// disabled.
			super.setParamBoutonGauche( true, 1, LocalizedText.getString("", "", "") ) ;
			super.setParamBoutonDroit( false, 0, LocalizedText.getString("", "", ""), LocalizedText.getString("", "", "")) ;
			super.setStyleActionBar( -16777215, -16777215, true) ;
			super.setImageFond( LocalizedText.getString("", "", "")) ;
			super.setStyleBarreNavigation( -16777215, 8421504) ;
			super.terminerInitialisation() ;
		}
		
	} ;
	
	public  GWDACTB_ActionBar mWD_ACTB_ActionBar ;

	/**
	 * _Menu
	 * Menu principal
	 */
	public  class GWDM_Menu extends WDMenuPrincipal
	{
		
		/**
		 * Declared before the GWDMOPT_Quitter class text, which Java allows for inner classes.
		 * Each option is built with the menu and initialised in addMenuOptions.
		 */
		public  GWDMOPT_Quitter mWD_OPT_Quitter =  new GWDMOPT_Quitter(true) ;

		/**
		 * OPT_Arabe
		 * Champ dans un menu -> Option de menu [40001]
		 */
		public  class GWDMOPT_Arabe extends WDOptionMenu
		{
			/**
			 * Sets the parent window and menu, the label in three languages, the image and
			 * position value 2, then enables selection listening.
			 */
			public  void initialiserObjet()
			{
				fenetre = GWDFFEN_Tombola.this.getWDFenetreThis() ;
				menuParent = GWDM_Menu.this ;
				super.setQuid( 2994019825248839210L ) ;
				nom = "OPT_Arabe" ;
				typeChamp = 40001 ;
				super.setLibelle( LocalizedText.getString("Arabe", "Arabic", "\u0639\u0631\u0628\u064a") ) ;
				super.setEtat( 0 ) ;
				super.setImage( "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\arabe.png" ) ;
				super.setVisible( true ) ;
				super.setCochee( false ) ;
				v = 2 ;
				E = 0 ;
				super.setIconePredefinie( -1) ;
				activerEcoute() ;
			}
			
			/**
			 * Writes "AR" into nomdulangue of the langue query and saves the langue file, then
			 * sets nation 19 and charset 178. The window is reopened last, so it is rebuilt under
			 * the new settings.
			 */
			@Override
			public void selectionOptionMenu()
			{
					// The value is set before modifyRecord so that the saved record holds the new
					// code.
					DbHelper.openQuery("langue").getRubriqueSansCasseNiAccent("nomdulangue").setValeur( "AR" ) ;
					DbHelper.modifyRecord( WDHF_Manager.getFichier("langue")) ;
					d.a.a.e.Nation.setNation( 19 ) ;
					d.a.a.e.Nation.setCharset( 178 ) ;
					ViewportActions.openWindow( GWDPTombola.instance.mWD_FEN_Tombola) ;
			}
			
			/**
			 * Passes visibleRoot through and true as the second constructor argument, as every
			 * option here does.
			 */
			public GWDMOPT_Arabe(boolean visibleRoot)
			{
				super(visibleRoot,true) ;
			}
	
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu() ;
			}
		} 
		
		public  GWDMOPT_Arabe mWD_OPT_Arabe =  new GWDMOPT_Arabe(true) ;

		/**
		 * OPT_Français
		 * Champ dans un menu -> Option de menu [40001]
		 */
		public  class GWDMOPT_Francais extends WDOptionMenu
		{
			/**
			 * Same setup as the Arabic option with position value 3 and its own label and image.
			 */
			public  void initialiserObjet()
			{
				fenetre = GWDFFEN_Tombola.this.getWDFenetreThis() ;
				menuParent = GWDM_Menu.this ;
				super.setQuid( 2994019825248904839L ) ;
				nom = "OPT_Français" ;
				typeChamp = 40001 ;
				super.setLibelle( LocalizedText.getString("Français", "French", "\u0641\u0631\u0646\u0633\u064a") ) ;
				super.setEtat( 0 ) ;
				super.setImage( "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\french.png" ) ;
				super.setVisible( true ) ;
				super.setCochee( false ) ;
				v = 3 ;
				E = 0 ;
				super.setIconePredefinie( -1) ;
				activerEcoute() ;
			}
			
			/**
			 * Stores "FR", sets nation 5 and charset 0, and reopens the window.
			 */
			@Override
			public void selectionOptionMenu()
			{
					DbHelper.openQuery("langue").getRubriqueSansCasseNiAccent("nomdulangue").setValeur( "FR" ) ;
					DbHelper.modifyRecord( WDHF_Manager.getFichier("langue")) ;
					d.a.a.e.Nation.setNation( 5 ) ;
					d.a.a.e.Nation.setCharset( 0 ) ;
					ViewportActions.openWindow( GWDPTombola.instance.mWD_FEN_Tombola) ;
			}
			
			public GWDMOPT_Francais(boolean visibleRoot)
			{
				super(visibleRoot,true) ;
			}
	
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu() ;
			}
		} 
		
		public  GWDMOPT_Francais mWD_OPT_Francais =  new GWDMOPT_Francais(true) ;

		/**
		 * OPT_Anglais
		 * Champ dans un menu -> Option de menu [40001]
		 */
		public  class GWDMOPT_Anglais extends WDOptionMenu
		{
			/**
			 * Same setup with position value 4.
			 */
			public  void initialiserObjet()
			{
				fenetre = GWDFFEN_Tombola.this.getWDFenetreThis() ;
				menuParent = GWDM_Menu.this ;
				super.setQuid( 2994019825248970532L ) ;
				nom = "OPT_Anglais" ;
				typeChamp = 40001 ;
				super.setLibelle( LocalizedText.getString("Anglais", "English", "\u0625\u0646\u062c\u0644\u064a\u0632\u064a") ) ;
				super.setEtat( 0 ) ;
				super.setImage( "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\usa.png" ) ;
				super.setVisible( true ) ;
				super.setCochee( false ) ;
				v = 4 ;
				E = 0 ;
				super.setIconePredefinie( -1) ;
				activerEcoute() ;
			}
			
			/**
			 * Stores "US" for English, sets nation 3 and charset 0, and reopens the window.
			 */
			@Override
			public void selectionOptionMenu()
			{
					DbHelper.openQuery("langue").getRubriqueSansCasseNiAccent("nomdulangue").setValeur( "US" ) ;
					DbHelper.modifyRecord( WDHF_Manager.getFichier("langue")) ;
					d.a.a.e.Nation.setNation( 3 ) ;
					d.a.a.e.Nation.setCharset( 0 ) ;
					ViewportActions.openWindow( GWDPTombola.instance.mWD_FEN_Tombola) ;
			}

			public GWDMOPT_Anglais(boolean visibleRoot)
			{
				super(visibleRoot,true) ;
			}
	
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu() ;
			}
		} 
		
		public  GWDMOPT_Anglais mWD_OPT_Anglais =  new GWDMOPT_Anglais(true) ;

		/**
		 * OPT_À_propos
		 * Champ dans un menu -> Option de menu [40001]
		 */
		public  class GWDMOPT_A_propos extends WDOptionMenu
		{
			/**
			 * Same setup with position value 5.
			 */
			public  void initialiserObjet()
			{
				fenetre = GWDFFEN_Tombola.this.getWDFenetreThis() ;
				menuParent = GWDM_Menu.this ;
				super.setQuid( 3042978951965551686L ) ;
				nom = "OPT_À_propos" ;
				typeChamp = 40001 ;
				super.setLibelle( LocalizedText.getString("À propos...", "About...", "\u062d\u0648\u0644...") ) ;
				super.setEtat( 0 ) ;
				super.setImage( "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\info.png" ) ;
				super.setVisible( true ) ;
				super.setCochee( false ) ;
				v = 5 ;
				E = 0 ;
				super.setIconePredefinie( -1) ;
				activerEcoute() ;
			}
			
			/**
			 * Runs predefined action 3 with FEN_Apropos, the same code BTN_Nouveau uses for
			 * FEN_Nouveau.
			 */
			@Override
			public void selectionOptionMenu()
			{
					app.predefined.actions.PredefinedActionHandler.executeActionPredefinie( 3 , new WDObjet[] { new WDChaineU("FEN_Apropos") } ) ;
			}
			
			public GWDMOPT_A_propos(boolean visibleRoot)
			{
				super(visibleRoot,true) ;
			}
	
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu() ;
			}
		} 
		
		public  GWDMOPT_A_propos mWD_OPT_A_propos =  new GWDMOPT_A_propos(true) ;

		/**
		 * OPT_Quitter
		 * Champ dans un menu -> Option de menu [40001]
		 */
		public  class GWDMOPT_Quitter extends WDOptionMenu
		{
			/**
			 * Unlike the other options, v and E are both 1, the image is empty and predefined icon
			 * 12 is used. Across the five options v runs 1 to 5 in the order addMenuOptions adds
			 * them.
			 */
			public  void initialiserObjet()
			{
				fenetre = GWDFFEN_Tombola.this.getWDFenetreThis() ;
				menuParent = GWDM_Menu.this ;
				super.setQuid( 2990529683188240051L ) ;
				nom = "OPT_Quitter" ;
				typeChamp = 40001 ;
				super.setLibelle( LocalizedText.getString("Quitter", "Quit", "\u062e\u0631\u0648\u062c") ) ;
				super.setEtat( 0 ) ;
				super.setImage( "" ) ;
				super.setVisible( true ) ;
				super.setCochee( false ) ;
				v = 1 ;
				E = 1 ;
				super.setIconePredefinie( 12) ;
				activerEcoute() ;
			}
			
			@Override
			public void selectionOptionMenu()
			{
					// Runs predefined action 2 with true and a confirmation text. The text is a
					// fixed French literal rather than a LocalizedText value.
					app.predefined.actions.PredefinedActionHandler.executeActionPredefinie( 2 , new WDObjet[] { new WDBooleen(true), new WDChaineU("Confirmez-vous la sortie de l'application ?") } ) ;
			}
			
			public GWDMOPT_Quitter(boolean visibleRoot)
			{
				super(visibleRoot,true) ;
			}
	
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu() ;
			}
		} 

		/**
		 * Each option is initialised before it is added, starting with Quit, which matches its v
		 * of 1.
		 */
		public  void addMenuOptions()
		{
			mWD_OPT_Quitter.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Quitter) ;
			mWD_OPT_Arabe.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Arabe) ;
			mWD_OPT_Francais.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Francais) ;
			mWD_OPT_Anglais.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Anglais) ;
			mWD_OPT_A_propos.initialiserObjet();
			super.ajouterMenu(mWD_OPT_A_propos) ;
		}
		
		/**
		 * Sets the menu's window, id and name, then evaluates font and colour helpers whose
		 * results are not kept. A WDException from either theme colour call is rethrown. The
		 * options are added last.
		 */
		public  void initialiserObjet()
		{
			fenetre = GWDFFEN_Tombola.this.getWDFenetreThis() ;
			super.setQuid( 3024189436375393722L ) ;
			nom = "_Menu" ;
			typeChamp = 40001 ;
			GWDFFEN_Tombola.this.creerPolice_GEN("Tahoma", -11.0, 0) ;
			DesignColor.toColorValue(-150994944) ;
			try
			{
				d.a.a.b0.q.ThemeColors.getTextColor() ;
			}
			catch(WDException e)
			{
				throw e ;
			}
			
			GWDFFEN_Tombola.this.creerPolice_GEN("Tahoma", -11.0, 0) ;
			DesignColor.toColorValue(-150994944) ;
			try
			{
				d.a.a.b0.q.ThemeColors.getBackgroundColor() ;
			}
			catch(WDException e)
			{
				throw e ;
			}
			
			// The window's activerEcoute is empty, so this call has no effect.
			GWDFFEN_Tombola.this.activerEcoute() ;
			addMenuOptions() ;
		}
		
	} ;
	
	public  GWDM_Menu mWD__Menu ;

	@Override
	public boolean isIgnoreModeNuit()
	{ 
		return false; 
	}

	/**
	 * Returns the template name, which also appears as a folder name in the image resource paths.
	 */
	@Override
	public String getNomGabarit()
	{ 
		return "200 ACTIVFOX#WM"; 
	}

	@Override
	public int getModeBarreSysteme()
	{ 
		return 1; 
	}

	/**
	 * This and getModeBarreSysteme and getModeActionBar all return 1.
	 */
	@Override
	public int getModeContexteHF()
	{ 
		return 1; 
	}

	@Override
	public int getModeActionBar()
	{ 
		return 1; 
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{ 
		return false; 
	}

	@Override
	public boolean isGabaritSombre()
	{ 
		return false; 
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{ 
		return false; 
	}

	@Override
	public boolean isUniteAffichageLogique()
	{ 
		return false; 
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{ 
		return true; 
	}

	@Override
	public boolean isMaximisee()
	{ 
		return true; 
	}
	
	/**
	 * Returns the same GWDPTombola.instance as getProjet.
	 */
	@Override
	public IWDEnsembleElement getEnsemble()
	{
	return GWDPTombola.instance ; 
	}

	@Override
	public WDProjet getProjet()
	{
	return GWDPTombola.instance ; 
	}
	
	/**
	 * Sets the window properties and initialises its fields in a fixed order: ZR_Contenu,
	 * BTN_Nouveau, TABLE_Choix, BTN_FermerInfo, PUB_PubDown. Each is registered in champsParNom,
	 * then the action bar and main menu are added. If creerChamps has not run, the first field
	 * access throws a NullPointerException.
	 */
	@Override
	public void initialiserObjet()
	{
	super.setQuid(2990438857660080583L) ;
	super.setChecksum("859230412") ;
	nom =  "FEN_Tombola" ;
	typeChamp =  1 ;
	super.setBulle(LocalizedText.getString("", "", "")) ;
	super.setMenuContextuelSysteme(  ) ;
	super.setCurseurSouris(  0 ) ;
	g0 = LocalizedText.getString("", "", "") ;
	h0 = "" ;
	super.setCouleur(  0 ) ;
	super.setCouleurFond(  16777215 ) ;
	super.setPositionInitiale(  0, 0) ;
	// The window is 360 by 567, the same size as ZR_Contenu placed at 0,0.
	super.setTailleInitiale(  360, 567) ;
	super.setTitre (  LocalizedText.getString("Tombola", "Raffle", "\u0642\u0631\u0639\u0629")) ;
	super.setTailleMin(  -1, -1) ;
	super.setTailleMax(  20000, 20000) ;
	super.setVisibleInitial(  true ) ;
	Y0 =  2 ;
	r =  true ;
	K1 =  0 ;
	super.setImageFond(LocalizedText.getString("", "", ""),  1, 0, 1) ;
	super.setCouleurTexteAutomatique(  -201326592 ) ;
	super.setCouleurBarreSysteme( -16777215) ;
	activerEcoute() ;
	this.mWD_ZR_Contenu.initialiserObjet() ;
	GWDZR_Contenu zone = this.mWD_ZR_Contenu ;
	champsParNom.ajouter("ZR_Contenu",zone) ;
	this.mWD_BTN_Nouveau.initialiserObjet() ;
	GWDBTN_Nouveau newButton = this.mWD_BTN_Nouveau ;
	champsParNom.ajouter("BTN_Nouveau",newButton) ;
	// The table is initialised after the zone whose BTN_Info refers to it. That is fine because
	// the reference is only followed when the button is clicked.
	this.mWD_TABLE_Choix.initialiserObjet() ;
	GWDTABLE_Choix choiceTable = this.mWD_TABLE_Choix ;
	champsParNom.ajouter("TABLE_Choix",choiceTable) ;
	this.mWD_BTN_FermerInfo.initialiserObjet() ;
	GWDBTN_FermerInfo closeInfoButton = this.mWD_BTN_FermerInfo ;
	champsParNom.ajouter("BTN_FermerInfo",closeInfoButton) ;
	this.mWD_PUB_PubDown.initialiserObjet() ;
	GWDPUB_PubDown banner = this.mWD_PUB_PubDown ;
	champsParNom.ajouter("PUB_PubDown",banner) ;
	mWD_ACTB_ActionBar.initialiserObjet() ;
	super.ajouterActionBar(mWD_ACTB_ActionBar) ;
	mWD__Menu.initialiserObjet() ;
	ajouterMenuPrincipal(mWD__Menu) ;
	super.terminerInitialisation() ; 
	}

	/**
	 * The window registers no listeners; the menu calls this as well.
	 */
	public void activerEcoute()
	{
	}

	/**
	 * Builds the seven top-level objects. Constructing each also runs its field initialisers,
	 * creating the nested columns, attributes, row fields and menu options, which stay
	 * uninitialised until initialiserObjet.
	 */
	@Override
	public void creerChamps()
	{
		mWD_ZR_Contenu = new GWDZR_Contenu() ;
		mWD_BTN_Nouveau = new GWDBTN_Nouveau() ;
		mWD_TABLE_Choix = new GWDTABLE_Choix() ;
		mWD_BTN_FermerInfo = new GWDBTN_FermerInfo() ;
		mWD_PUB_PubDown = new GWDPUB_PubDown() ;
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar() ;
		mWD__Menu = new GWDM_Menu() ;
	}
	 
	/**
	 * Returns the window held by the project instance, not state of its own.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		public WDFenetre getFenetre()
		{
			return GWDPTombola.instance.mWD_FEN_Tombola ;
		}
	} ;

	/**
	 * Runs the base handling first, then refreshes ZR_Contenu so the list shows records changed
	 * while the child window was open, such as the window opened by BTN_Nouveau.
	 */
	@Override
	public void fermetureFenetreFille()
	{
		super.fermetureFenetreFille() ;
		LooperDisplay.refresh(mWD_ZR_Contenu) ;
	}
	
}
