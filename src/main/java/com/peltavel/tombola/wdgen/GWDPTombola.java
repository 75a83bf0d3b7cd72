/*
 * Defines the application's project object. Its constructor stores itself in a static field, sets
 * up the project languages and the template colour palette, and registers the three windows and
 * the REQ_Info query. declarerRessources links each source image path to a generated drawable id.
 * trtInitProjet reads the "langue" data file to choose the active nation and charset, adding a
 * record first if the file is empty. The remaining getters pass fixed configuration values to the
 * WDProjet base class, and the nested WDLanceur returns this class to a launcher.
 */
package com.peltavel.tombola.wdgen;

import com.peltavel.tombola.R;

import runtime.base.lib.functions.DbHelper;
import d.a.a.e.Nation;
import d.a.a.h.d.ProjectImages;
import app.core.context.ContextPool;
import app.db.sql.HfQuery;

import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

public class GWDPTombola extends WDProjet
{
	/**
	 * Set by the constructor to the object being built, so it holds the most recently constructed
	 * project; it stays null until one is created.
	 */
	public static GWDPTombola instance = null;
	
	/**
	 * These window objects are created by field initializers, which Java runs before the
	 * constructor body, so ajouterFenetre in the constructor always receives non-null instances.
	 */
	public GWDFFEN_Tombola mWD_FEN_Tombola=new GWDFFEN_Tombola();
	public GWDFFEN_Nouveau mWD_FEN_Nouveau=new GWDFFEN_Nouveau();
	public GWDFFEN_Apropos mWD_FEN_Apropos=new GWDFFEN_Apropos();
	
	
	/**
	 * Each call pairs a source image path, some with a suffix after '?', with a generated drawable
	 * resource id, and passes an empty string as the third argument. icon_2, registered last, is
	 * also the id returned by getIdIconeApplication and used as the splash-screen logo.
	 */
	public void declarerRessources()
	{
		
		// Enregistrement des images du projet
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\USA.PNG",R.drawable.usa_28,"");			// Identifiant : 28
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\IOS_ZR_ARROW.PNG",R.drawable.ios_zr_arrow_27,"");			// Identifiant : 27
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\INFO.PNG",R.drawable.info_26,"");			// Identifiant : 26
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\GABARITS\\WM\\200 ACTIVFOX\\ACTIVFOX_TABLE_COLTITLE.PNG?E5_3NP_4_4_4_4",R.drawable.activfox_table_coltitle_25_np3_4_4_4_4_selector,"");			// Identifiant : 25
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\GABARITS\\WM\\200 ACTIVFOX\\ACTIVFOX_TABLE_COLPICT.PNG",R.drawable.activfox_table_colpict_24,"");			// Identifiant : 24
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\GABARITS\\WM\\200 ACTIVFOX\\ACTIVFOX_SELECT.PNG?E5_3NP_4_4_4_4",R.drawable.activfox_select_23_np3_4_4_4_4_selector,"");			// Identifiant : 23
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\GABARITS\\WM\\200 ACTIVFOX\\ACTIVFOX_ROLLOVER.PNG",R.drawable.activfox_rollover_22,"");			// Identifiant : 22
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\GABARITS\\WM\\200 ACTIVFOX\\ACTIVFOX_CBOX_TABLE.PNG",R.drawable.activfox_cbox_table_21,"");			// Identifiant : 21
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\GABARITS\\WM\\200 ACTIVFOX\\ACTIVFOX_BTN_CANCEL.PNG?E5_A1A6A1A6A1_3NP_8_8_10_10",R.drawable.activfox_btn_cancel_20_np3_8_8_10_10_selector_animh1t0h6t150h1t0h6t150h1t0,"");			// Identifiant : 20
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\GABARITS\\WM\\200 ACTIVFOX\\ACTIVFOX_BREAK_PICT.PNG?E2_4O",R.drawable.activfox_break_pict_19_selector,"");			// Identifiant : 19
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\GABARITS\\WM\\200 ACTIVFOX\\ACTIVFOX_BREAK.PNG",R.drawable.activfox_break_18,"");			// Identifiant : 18
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\FRENCH.PNG",R.drawable.french_17,"");			// Identifiant : 17
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\ARABE.PNG",R.drawable.arabe_16,"");			// Identifiant : 16
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\ACTIVFOX_PICT_NEW_16_5.PNG?E5",R.drawable.activfox_pict_new_16_5_15_selector,"");			// Identifiant : 15
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\ACTIVFOX_PICT_HELP_16_5.PNG?E5",R.drawable.activfox_pict_help_16_5_14_selector,"");			// Identifiant : 14
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\ACTIVFOX_PICT_DELETE_16_5.PNG?E5",R.drawable.activfox_pict_delete_16_5_13_selector,"");			// Identifiant : 13
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\ACTIVFOX_PICT_CLOSE_16_5.PNG?E5",R.drawable.activfox_pict_close_16_5_12_selector,"");			// Identifiant : 12
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\GABARITS\\WM\\200 ACTIVFOX\\ACTIVFOX_EDT.PNG?E5_3NP_8_8_8_8",R.drawable.activfox_edt_11_np3_8_8_8_8_selector,"");			// Identifiant : 11
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\GABARITS\\WM\\200 ACTIVFOX\\ACTIVFOX_BTN_STD.PNG?E5_A1A6A1A6A1_3NP_8_8_10_10",R.drawable.activfox_btn_std_10_np3_8_8_10_10_selector_animh1t0h6t150h1t0h6t150h1t0,"");			// Identifiant : 10
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\GABARITS\\WM\\200 ACTIVFOX\\ACTIVFOX_BTN_BRW.PNG?E5_A1A6A1A6A1_3NP_8_8_8_8",R.drawable.activfox_btn_brw_9_np3_8_8_8_8_selector_animh1t0h6t150h1t0h6t150h1t0,"");			// Identifiant : 9
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\GABARITS\\WM\\200 ACTIVFOX\\ACTIVFOX_BTN_APP_MAIN.PNG?E5_A1A6A1A6A1_3NP_8_8_10_10",R.drawable.activfox_btn_app_main_8_np3_8_8_10_10_selector_animh1t0h6t150h1t0h6t150h1t0,"");			// Identifiant : 8
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\ACTIVFOX_PICT_OK_16_5.PNG?E5",R.drawable.activfox_pict_ok_16_5_7_selector,"");			// Identifiant : 7
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\ACTIVFOX_PICT_ADD_16_5.PNG?E5",R.drawable.activfox_pict_add_16_5_6_selector,"");			// Identifiant : 6
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\FAVICON.ICO",R.drawable.favicon_5,"");			// Identifiant : 5
		ProjectImages.register("C:\\USERS\\DEVELOPER\\DEVS\\MES PROJETS MOBILE\\TOMBOLA\\ABOUT.JPG",R.drawable.about_4,"");			// Identifiant : 4
		ProjectImages.register("C:\\Users\\developer\\Devs\\Mes Projets Mobile\\Tombola\\Documents\\icon.png",R.drawable.icon_2,"");			// Identifiant : 2
	}
	
	
	public void trtInitProjet()
	{
		// Counts the records of the "langue" file through a query; that count decides between
		// adding a first record and reading the stored language.
		HfQuery hfQuery=DbHelper.openQuery("langue");
		// The context entered here is left in the finally block, so it is released even when
		// hNbEnr throws; in that case the exception propagates and wdEntier8 is never read.
		WDContexte context=ContextPool.enter(DbHelper.contextNames[113]);
		WDEntier8 wdEntier8;
		try
		{
			wdEntier8=new WDEntier8(WDHF_Manager.hNbEnr(hfQuery,0));
		}
		finally
		{
			context.sortir();
		}
		// Empty file: one record with nomdulangue set to "FR" is written, and no Nation setting is
		// made on this pass.
		if(wdEntier8.opEgal(0))
		{
			WDHF_Manager.getFichier("langue").getRubriqueSansCasseNiAccent("nomdulangue").setValeur("FR");
			DbHelper.addRecord(WDHF_Manager.getFichier("langue"));
		}
		else
		{
			// The three lookups run one after another and each match overwrites the nation and
			// charset. If several codes are stored, the last one found in the order FR, AR, US
			// wins; for example, records FR and AR together leave the AR settings (19, 178). If
			// none matches, Nation is left untouched.
			DbHelper.seekFirst(WDHF_Manager.getFichier("langue"),DbHelper.getField("nomdulangue"),new WDChaineU("FR"));
			if(DbHelper.isFound().opEgal(true))
			{
				 Nation.setNation(5);
				 Nation.setCharset(0);
			}
			DbHelper.seekFirst(WDHF_Manager.getFichier("langue"),DbHelper.getField("nomdulangue"),new WDChaineU("AR"));
			if(DbHelper.isFound().opEgal(true))
			{
				 Nation.setNation(19);
				 Nation.setCharset(178);
			}
			DbHelper.seekFirst(WDHF_Manager.getFichier("langue"),DbHelper.getField("nomdulangue"),new WDChaineU("US"));
			if(DbHelper.isFound().opEgal(true))
			{
				 Nation.setNation(3);
				 Nation.setCharset(0);
			}
		}
	}

	
	/**
	 * These getters return fixed values that the WDProjet base class reads as project
	 * configuration; none of them depends on state.
	 */
	public String getFichierWDM() { return null;}

	public int getIdNomApplication() {return R.string.app_name;}
 
	public int getIdIconeApplication() {return R.drawable.icon_2;}

	public String getIdentifiantAdMob() { return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; }
	
	public boolean isAssistanceAutoHFActive() { return true; }
	
	public boolean isUniteAffichageLogique() { return false; }
	
	public boolean isIgnoreErreurCertificatHTTPS() { return false; }

	public boolean isModeAnsi() { return false; }

	public boolean isModeGestionFichierMultiUtilisateur() { return true; }

	public boolean isActiveThemeMaterialDesign() { return true; }

	public boolean isCreationAutoFichierDonnees() { return true; }

	public boolean isAffectationTableauParCopie() { return true; }

	public String getMotDePasseAnalyse() { return ""; }

	public String getNomAnalyse() { return "tombola"; }
	
	public String getVersionApplication() { return "7.1.0.0"; }

	public String getAdresseEmail() { return "contact@studio.example"; }

	public String getNomAPK() { return "Tombola"; }

	public String getNomProjet() { return "Tombola"; }

	public String getNomSociete() { return "Example Studio"; }

	public String getPackageRacine() { return "com.peltavel.tombola"; }

	/**
	 * Nested launcher whose only shown member returns this project's class object to the
	 * WDAbstractLanceur base.
	 */
	public static class WDLanceur extends WDAbstractLanceur
	{
		public Class<? extends WDProjet> getClasseProjet()
		{
			return GWDPTombola.class;
		}
	}
	
	public GWDPTombola()
	{
		instance = this;
		
	    // Builds two three-element arrays index for index and passes them together to
	    // setLangueProjet, along with 1 and false.
	    int[] ids = new int[3];
	    ids[0] = 1;
	    ids[1] = 2;
	    ids[2] = 31;
	    
	    int[] charsets = new int[3];
	    charsets[0] = 0;
	    charsets[1] = 0;
	    charsets[2] = 178;
	    
	    setLangueProjet(ids, charsets, 1, false);
		// Passes eleven integer colour values as the template palette.
		setPaletteCouleurGabarit(new int[] {3754721,2531578,7191649,8759296,13806676,13206059,11099384,12084626,12012126,6639172,10855829});
		
			    // Each logical window name is paired with the instance created in the matching
			    // field.
			    ajouterFenetre("FEN_Tombola",mWD_FEN_Tombola);
			    ajouterFenetre("FEN_Nouveau",mWD_FEN_Nouveau);
			    ajouterFenetre("FEN_Apropos",mWD_FEN_Apropos);
	
			    // Registers the query described by GWDRREQ_Info, which lists the choices of one
			    // tombola.
			    ajouterRequeteWDR(new com.peltavel.tombola.wdgen.GWDRREQ_Info());
	}
	
}
