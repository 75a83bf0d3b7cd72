/*
 * Builds a maximised window for creating a tombola record and attaching choice records to it.
 * creerChamps creates the controls, and initialiserObjet then configures the window and registers
 * each control. A click on BTN_Ajouter checks that the name and choice fields are filled. It may
 * insert a tombola record when the name is not already taken, then calls fWD_ajouteChoix to store
 * the choice under the last tombola's id. After a choice is stored, SAI_Nom and SAI_Description
 * are set to state 4 and the GR_RAZ group is cleared. BTN_Valider tests for exactly that state
 * before it opens the FEN_Tombola window.
 */
package com.peltavel.tombola.wdgen;

import app.support.ui.core.view.canvas.LocalizedText;

import app.strings.ChampHelper;
import runtime.base.lib.functions.DbHelper;
import app.strings.ProcedureCaller;
import app.strings.ViewportActions;
import app.db.sql.ColumnDef;
import app.db.sql.HfQuery;
import runtime.base.lib.widgets.input.InputFieldHelper;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.pub.WDChampPub;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Holds its controls as inner classes so each one can reach the outer window's fields through
 * GWDFFEN_Nouveau.this, for example when a button reads a sibling field.
 */
public class GWDFFEN_Nouveau
  extends WDFenetre
{
  public GWDACTB_ActionBar mWD_ACTB_ActionBar;
  public GWDBTN_Ajouter mWD_BTN_Ajouter;
  public GWDBTN_Valider mWD_BTN_Valider;
  public GWDBTN_image mWD_BTN_image;
  /**
   * Kept as a plain WDGroupe with no subclass. SAI_Choix is the only shown control that joins it
   * through setGroupe, so resetting this group after a choice is added empties the choice field
   * and leaves the name and description as they are.
   */
  public WDGroupe mWD_GR_RAZ;
  public GWDPUB_PubDown mWD_PUB_PubDown;
  public GWDSAI_Choix mWD_SAI_Choix;
  public GWDSAI_Description mWD_SAI_Description;
  public GWDSAI_Nom mWD_SAI_Nom;
  
  /**
   * Adds the text of SAI_Choix as a choice record under the most recent tombola, unless the same
   * text is already stored for that tombola. On success it locks in the name and description by
   * setting their state, and clears the choice field for the next entry.
   */
  public void fWD_ajouteChoix()
  {
    // Opens a local execution context that the finally block closes, so every exit from the try,
    // including an early exception, is paired with finExecProcLocale.
    initExecProcLocale("AjouteChoix");
    try
    {
      // Receives the id of the current tombola record. It is used both as part of the duplicate
      // search key and as the foreign value written into the new choice record.
      WDChaine idTombola = new WDChaineU();
      HfQuery requeteTombola = DbHelper.openQuery("tombola");
      // Two readLast signatures are used depending on what getField returns. A numeric value that
      // is not a ColumnDef is passed as an int with a null item. Any other value, including a
      // ColumnDef, is passed as the item itself with 0.
      WDObjet valeurId = DbHelper.getField("idtombola");
      if (!(valeurId instanceof ColumnDef) && valeurId.isNumerique()) {
        DbHelper.readLast(requeteTombola, null, valeurId.getInt());
      } else {
        DbHelper.readLast(requeteTombola, valeurId, 0L);
      }
      // Copies idtombola from the tombola file's current record, which the readLast above has just
      // positioned on the last record.
      idTombola.setValeur(WDHF_Manager.getFichier("tombola").getRubriqueSansCasseNiAccent("idtombola"));
      // Searches on the composite key nomchoixidtombola with the pair (choice text, tombola id). A
      // choice such as "Lot 1" counts as a duplicate only if it has the same tombola id, so the
      // same text may appear under different tombolas.
      DbHelper.seekFirst(WDHF_Manager.getFichier("choix"), DbHelper.getField("nomchoixidtombola"), new WDSerie(new WDObjet[] { this.mWD_SAI_Choix, idTombola }));
      // On a match, only a localized message is passed to runProcedure. No record is written, and
      // the fields keep their values so the user can correct the choice.
      if (DbHelper.isFound().getBoolean()) {
        ProcedureCaller.runProcedure(LocalizedText.getString(WDContexte.compact("FF649958851AFFD7BC53A007121947D1C3C101897A3A00019F65CFBCD115E736592A6257888FA2618B60643CBED4AC58"), WDContexte.compact("5D6EE14F211A47BD9992B5590EC7A418EB9687FD49A338C1AE3C9DDDA252203DD503FA157B563A5894FA60B1D45337BF"), WDContexte.compact("C339222B72869B86260B04537DB05D08985A23673E2274DA06B7D450BD97A08C6AAA508AA21B10FC65CF4EC85DBABE3B859C4AD1144938CAC3D4254C1C816965")));
      } else {
        // The id is written before addRecord, because addRecord stores whatever values the choix
        // file's items hold at that moment.
        WDHF_Manager.getFichier("choix").getRubriqueSansCasseNiAccent("idtombola").setValeur(idTombola);
        WDHF_Manager.getFichier("choix").getRubriqueSansCasseNiAccent("nomchoix").setValeur(this.mWD_SAI_Choix);
        DbHelper.addRecord(WDHF_Manager.getFichier("choix"));
        ProcedureCaller.runProcedure(LocalizedText.getString(WDContexte.compact("3E0019B549310246A3A7C02696576A6BC09C7C7BFB6EC007D212B9FA8908B580"), WDContexte.compact("557A151B6757CBC3316A8F042AF9578E693239A461DAA90737DDF1F8CEA0DF7B"), WDContexte.compact("D3BD1ACD7B01E60179B624E9D7EFB94E0A96A176F46FE3A7E332DED5010A98590D1E2DA1EBB2A0F5BCC338B5603B7A8A")));
        // State 4 on SAI_Nom is the exact value BTN_Valider tests for, so this line is what later
        // allows the window to be validated. The same state on SAI_Description keeps the two
        // tombola fields consistent with each other.
        this.mWD_SAI_Nom.setProp(EWDPropriete.PROP_ETAT, 4);
        this.mWD_SAI_Description.setProp(EWDPropriete.PROP_ETAT, 4);
        // Empties the members of GR_RAZ, which is the choice field, so BTN_Valider's empty-choice
        // test can pass and a new choice can be typed.
        ChampHelper.resetChamps(this.mWD_GR_RAZ, true);
        ChampHelper.focusChamp(this.mWD_SAI_Choix);
      }
    }
    finally
    {
      // Runs even when a database call throws, so the context opened by initExecProcLocale never
      // stays open.
      finExecProcLocale();
    }
  }
  
  /**
   * Both this method and getProjet return the same GWDPTombola singleton, which acts as the owning
   * element set and as the project.
   */
  @Override
  public IWDEnsembleElement getEnsemble()
  {
    return GWDPTombola.instance;
  }
  
  @Override
  public WDProjet getProjet()
  {
    return GWDPTombola.instance;
  }
  
  /**
   * Dereferences every field that creerChamps assigns, so those controls must already exist when
   * this runs. Window properties are set first, then each control is initialised and registered by
   * name, and terminerInitialisation comes last.
   */
  @Override
  public void initialiserObjet()
  {
    super.setQuid(2990540184424323772L);
    super.setChecksum("755049961");
    this.nom = "FEN_Nouveau";
    this.typeChamp = 1;
    super.setBulle(LocalizedText.getString("", "", ""));
    super.setMenuContextuelSysteme();
    super.setCurseurSouris(0);
    this.g0 = LocalizedText.getString("", "", "");
    this.h0 = "";
    super.setCouleur(0);
    super.setCouleurFond(16777215);
    super.setPositionInitiale(0, 0);
    // The 567 height equals the bottom edge of PUB_PubDown, which sits at y 517 with a height of
    // 50 (517 + 50 = 567). Its width of 356 at x 2 ends at 358, inside the 360 width.
    super.setTailleInitiale(360, 567);
    super.setTitre(LocalizedText.getString("Nouveau", "New", "جديد"));
    super.setTailleMin(-1, -1);
    super.setTailleMax(20000, 20000);
    super.setVisibleInitial(true);
    this.Y0 = 1;
    this.r = true;
    this.K1 = 0;
    super.setImageFond(LocalizedText.getString("", "", ""), 1, 0, 1);
    super.setCouleurTexteAutomatique(-201326592);
    super.setCouleurBarreSysteme(-16777215);
    activerEcoute();
    // The group has no initialiserObjet of its own, so its name and type are set here and it is
    // registered through ajouter. The controls below are registered through champsParNom instead.
    this.mWD_GR_RAZ.nom = "GR_RAZ";
    // GR_RAZ is registered before SAI_Choix is initialised, and SAI_Choix's initialiserObjet calls
    // setGroupe with this group.
    this.mWD_GR_RAZ.typeChamp = 58;
    ajouter("GR_RAZ", this.mWD_GR_RAZ);
    this.mWD_BTN_image.initialiserObjet();
    champsParNom.ajouter("BTN_image", this.mWD_BTN_image);
    this.mWD_SAI_Nom.initialiserObjet();
    champsParNom.ajouter("SAI_Nom", this.mWD_SAI_Nom);
    this.mWD_BTN_Valider.initialiserObjet();
    champsParNom.ajouter("BTN_Valider", this.mWD_BTN_Valider);
    this.mWD_SAI_Description.initialiserObjet();
    champsParNom.ajouter("SAI_Description", this.mWD_SAI_Description);
    this.mWD_BTN_Ajouter.initialiserObjet();
    champsParNom.ajouter("BTN_Ajouter", this.mWD_BTN_Ajouter);
    this.mWD_SAI_Choix.initialiserObjet();
    champsParNom.ajouter("SAI_Choix", this.mWD_SAI_Choix);
    this.mWD_PUB_PubDown.initialiserObjet();
    champsParNom.ajouter("PUB_PubDown", this.mWD_PUB_PubDown);
    this.mWD_ACTB_ActionBar.initialiserObjet();
    // The action bar is attached through ajouterActionBar rather than champsParNom, so it cannot
    // be looked up by name like the other controls.
    super.ajouterActionBar(this.mWD_ACTB_ActionBar);
    super.terminerInitialisation();
  }
  
  /**
   * Empty at window level, so the window itself registers no listeners.
   */
  public void activerEcoute() {}
  
  @Override
  public void creerChamps()
  {
    // Every field used by initialiserObjet and by the click handlers is assigned here. Leaving one
    // out would cause a NullPointerException when initialiserObjet reaches it.
    this.mWD_GR_RAZ = new WDGroupe();
    this.mWD_BTN_image = new GWDBTN_image();
    this.mWD_SAI_Nom = new GWDSAI_Nom();
    this.mWD_BTN_Valider = new GWDBTN_Valider();
    this.mWD_SAI_Description = new GWDSAI_Description();
    this.mWD_BTN_Ajouter = new GWDBTN_Ajouter();
    this.mWD_SAI_Choix = new GWDSAI_Choix();
    this.mWD_PUB_PubDown = new GWDPUB_PubDown();
    this.mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
  }
  
  @Override
  public int getModeActionBar()
  {
    return 1;
  }
  
  @Override
  public int getModeBarreSysteme()
  {
    return 1;
  }
  
  @Override
  public int getModeContexteHF()
  {
    return 1;
  }
  
  @Override
  public String getNomGabarit()
  {
    return "200 ACTIVFOX#WM";
  }
  
  @Override
  public boolean isAvecAscenseurAuto()
  {
    return true;
  }
  
  @Override
  public boolean isAvecBarreDeTitre()
  {
    return true;
  }
  
  @Override
  public boolean isGabaritSombre()
  {
    return false;
  }
  
  @Override
  public boolean isIgnoreModeNuit()
  {
    return false;
  }
  
  @Override
  public boolean isMasquageAutomatiqueActionBar()
  {
    return false;
  }
  
  @Override
  public boolean isMaximisee()
  {
    return true;
  }
  
  @Override
  public boolean isUniteAffichageLogique()
  {
    return false;
  }
  
  /**
   * Returns the window instance held by the project singleton rather than creating a new window,
   * so the activity and the project share one FEN_Nouveau.
   */
  public static class WDActiviteFenetre
    extends WDActivite
  {
    @Override
    public WDFenetre getFenetre()
    {
      return GWDPTombola.instance.mWD_FEN_Nouveau;
    }
  }
  
  /**
   * Configures the window's action bar; setFenetre binds it to the enclosing window before any
   * style is applied.
   */
  public class GWDACTB_ActionBar
    extends WDActionBar
  {
    public void initialiserObjet()
    {
      super.setFenetre(GWDFFEN_Nouveau.this.getWDFenetreThis());
      this.nom = "ACTB_ActionBar";
      this.z = LocalizedText.getString("", "", "");
      this.A = "";
      LocalizedText.getString("", "", "");
      super.setParamBoutonGauche(true, 1, LocalizedText.getString("", "", ""));
      super.setParamBoutonDroit(false, 0, LocalizedText.getString("", "", ""), LocalizedText.getString("", "", ""));
      super.setStyleActionBar(-16777215, -16777215, true);
      super.setImageFond(LocalizedText.getString("", "", ""));
      super.setStyleBarreNavigation(-16777215, 8421504);
      super.terminerInitialisation();
    }
  }
  
  /**
   * Configures the advertising banner anchored at the bottom of the window. Its empty
   * activerEcoute means it has no event handlers.
   */
  public class GWDPUB_PubDown
    extends WDChampPub
  {
    public void activerEcoute() {}
    
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Nouveau.this.getWDFenetreThis());
      super.setQuid(2533459212012327814L);
      super.setChecksum("605610217");
      this.nom = "PUB_PubDown";
      this.typeChamp = 93;
      super.setBulle(LocalizedText.getString("", "", ""));
      this.g0 = LocalizedText.getString("", "", "");
      this.h0 = "";
      this.etatInitial = 0;
      setEtat(0);
      // Placed at y 517 with a height of 50, it fills the last 50 units of the 567-high window.
      super.setPositionInitiale(2, 517);
      super.setTailleInitiale(356, 50);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setPlan(0);
      super.setAltitude(7);
      super.setAncrageInitial(9, 1000, 1000, 1000, 1000, 0);
      this.G0 = 0;
      this.I0 = 0;
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 13684944, 2.0D, 2.0D, 1, 1), 0, 0, 0, 0);
      activerEcoute();
      super.terminerInitialisation();
    }
    
    @Override
    public int getTailleBanniere()
    {
      // Uses the same 356 by 50 size as setTailleInitiale, so the banner size and the control size
      // agree.
      return calculerTailleBanniere(356, 50);
    }
  }
  
  /**
   * Configures the single-line choice field, which is the only member of GR_RAZ among the shown
   * controls.
   */
  public class GWDSAI_Choix
    extends WDChampSaisieSimple
  {
    public void activerEcoute() {}
    
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Nouveau.this.getWDFenetreThis());
      super.setRectLibelle(0, 2, 55, 40);
      super.setRectCompPrincipal(55, 2, 223, 40);
      // Membership in GR_RAZ is what makes ChampHelper.resetChamps in fWD_ajouteChoix clear this
      // field.
      super.setGroupe(GWDFFEN_Nouveau.this.mWD_GR_RAZ);
      super.setQuid(2993634300313508671L);
      super.setChecksum("724051288");
      this.nom = "SAI_Choix";
      this.typeChamp = 20001;
      super.setBulle(LocalizedText.getString("", "", ""));
      super.setLibelle(LocalizedText.getString("Choix", "Choice", "خيار"));
      super.setMenuContextuelSysteme();
      this.g0 = LocalizedText.getString("", "", "");
      this.h0 = "";
      super.setCurseurSouris(0);
      this.W0 = 50;
      this.z = true;
      this.etatInitial = 0;
      setEtat(0);
      // Placed at y 264, just under SAI_Nom, which ends at 216 + 44 = 260. It ends at 264 + 44 =
      // 308, before SAI_Description starts at 310.
      super.setPositionInitiale(41, 264);
      super.setTailleInitiale(278, 44);
      super.setValeurInitiale(LocalizedText.getString("", "", ""));
      super.setPlan(0);
      InputFieldHelper.applyLineMode(this.vueSaisie, 1);
      super.setMotDePasse(false);
      // Bound to the choix file's nomchoix item, the same item fWD_ajouteChoix fills before
      // addRecord.
      super.setLiaisonFichier("choix", "nomchoix");
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU(LocalizedText.getString("1", "1", "1")));
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(6);
      super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
      super.setEllipse(0);
      String str = LocalizedText.getString("", "", "");
      this.vueSaisie.setHint(str);
      // The tab order runs BTN_image 1, SAI_Nom 2, SAI_Choix 3, SAI_Description 4, BTN_Ajouter 5,
      // BTN_Valider 6.
      super.setNumTab(3);
      super.setEffacementAutomatique(true);
      this.X0 = false;
      super.setLettreAppel(65535);
      this.r = false;
      this.i1 = true;
      super.setMasqueAffichage(new WDChaineU(LocalizedText.getString("", "", "")));
      super.setParamBtnActionClavier(0, LocalizedText.getString("", "", ""));
      super.setRetraitGauche(2);
      this.h1 = false;
      super.setVerifieOrthographe(true);
      this.G0 = 0;
      this.I0 = 0;
      super.setBoutonSuppression(0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(0, creerPolice_GEN("Arial", -8.0D, 0), -2, 0, 0);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15198183, 6776679, -1, 2.0D, 2.0D, 1, 1), 0, 0, 0, 0);
      appliquerCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Edt.png?E5_3NP_8_8_8_8", -1, 1, 5));
      super.setStyleSaisie(0, creerPolice_GEN("Arial", -11.0D, 0));
      creerPolice_GEN("Arial", -11.0D, 0);
      super.setStyleTexteIndication(10592673);
      WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -1, 4.0D, 4.0D, 1, 1);
      activerEcoute();
      super.terminerInitialisation();
    }
  }
  
  /**
   * The button that creates the tombola, when needed, and then adds the typed choice.
   */
  public class GWDBTN_Ajouter
    extends WDBouton
  {
    public void activerEcoute()
    {
      // Registers the click listener. Without it clicSurBoutonGauche would never be called, as
      // with BTN_image, whose activerEcoute is empty.
      super.activerEcouteurClic();
    }
    
    @Override
    public void clicSurBoutonGauche()
    {
      // Called before any field is read or any file item is written, so what follows works on the
      // values the user has just entered.
      ViewportActions.runScreenToSource();
      // The non-short-circuit | evaluates both tests; either an empty name or an empty choice is
      // enough to reject. An empty description is accepted.
      if (GWDFFEN_Nouveau.this.mWD_SAI_Nom.getProp(EWDPropriete.PROP_VALEUR).opEgal("")
          | GWDFFEN_Nouveau.this.mWD_SAI_Choix.getProp(EWDPropriete.PROP_VALEUR).opEgal(""))
      {
        ProcedureCaller.runProcedure(LocalizedText.getString(WDContexte.compact("7DF2F4F3F33FD9298C9A8FA4833ED73B320231E9A126E8EF96555480C3B20B739D72923595A98FA75577327D458057BB"), WDContexte.compact("33D0158D9460520AB880F7DD4CF71B2BE6F2960690057FC950C0F7E4A7C0E80B"), WDContexte.compact("A042DBAB041B82A6D1346F88557AA00008112B7CCA2A6833882562C626A8BB289FA608D25EE142920E05CDEE9423766C")));
      }
      else
      {
        HfQuery requeteTombola = DbHelper.openQuery("tombola");
        // The tombola is inserted only when the tombola query reports a new record. Otherwise the
        // insert is skipped and the choice is attached to the last existing tombola.
        if (requeteTombola.getProp(EWDPropriete.PROP_NOUVELENREGISTREMENT).getBoolean())
        {
          // Looks up an existing tombola with the same name, so two tombolas cannot share a name
          // through this path.
          DbHelper.seekFirst(WDHF_Manager.getFichier("tombola"), DbHelper.getField("nom"), GWDFFEN_Nouveau.this.mWD_SAI_Nom);
          if (DbHelper.isFound().getBoolean())
          {
            ProcedureCaller.runProcedure(LocalizedText.getString(WDContexte.compact("8B18C0246CB20DBB2839C82B743984C1F5A67FED692DD67FE8163B09CD41CBEA1B02612F5CD92C75DBE8FF1C783964CF"), WDContexte.compact("2FCF625132935B5481C260B8E8F4C42221401F4C8259617B709B11174C614627D4D2526D7D7696BD92A91CEBFFE1D9A7"), WDContexte.compact("FCF72CCF125AC7D2844B4E4E7AC728BEF739596BE123D565AECE918BA5F45DD4CBDEEE2D6AD3100F329E154FE1643FE1")));
            // On a duplicate name the file buffers are reset with "*" and the handler returns, so
            // fWD_ajouteChoix is not called and no choice is stored.
            DbHelper.resetFiles(null, new WDChaine("*"));
            return;
          }
          // Name and description are copied into the tombola items before addRecord, which stores
          // those buffered values.
          WDHF_Manager.getFichier("tombola").getRubriqueSansCasseNiAccent("nom").setValeur(GWDFFEN_Nouveau.this.mWD_SAI_Nom);
          WDHF_Manager.getFichier("tombola").getRubriqueSansCasseNiAccent("description").setValeur(GWDFFEN_Nouveau.this.mWD_SAI_Description);
          DbHelper.addRecord(WDHF_Manager.getFichier("tombola"));
        }
        // Runs after the tombola insert, or in place of it when no new record is pending. A first
        // valid click therefore stores both the tombola and its first choice.
        GWDFFEN_Nouveau.this.fWD_ajouteChoix();
      }
    }
    
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Nouveau.this.getWDFenetreThis());
      super.setQuid(2993633999665661993L);
      super.setChecksum("723916172");
      this.nom = "BTN_Ajouter";
      this.typeChamp = 4;
      super.setBulle(LocalizedText.getString("", "", ""));
      super.setLibelle(LocalizedText.getString("Ajouter", "Add", "إضافة"));
      super.setMenuContextuelSysteme();
      this.g0 = LocalizedText.getString("", "", "");
      this.h0 = "";
      super.setCurseurSouris(0);
      this.z = true;
      this.etatInitial = 0;
      setEtat(0);
      super.setPositionInitiale(29, 459);
      super.setTailleInitiale(131, 48);
      super.setPlan(0);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(5);
      super.setAncrageInitial(1, 1000, 1000, 1000, 1000, 0);
      super.setNumTab(5);
      super.setLettreAppel(65535);
      super.setTypeBouton(1);
      this.a1 = false;
      this.G0 = 0;
      this.I0 = 0;
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(5);
      super.setPresenceLibelle(true);
      super.setImage(LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_Add_16_5.png?E5", "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_Add_16_5.png?E5", "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_Add_16_5.png?E5"), 0, 1, 5, null, null, null);
      super.setStyleLibelleRepos(3355443, creerPolice_GEN("Arial", -8.0D, 0), 0, 0);
      creerPolice_GEN("Arial", -8.0D, 0);
      super.setStyleLibelleSurvol(3355443);
      creerPolice_GEN("Arial", -8.0D, 0);
      super.setStyleLibelleEnfonce(3355443);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -1, 2.0D, 2.0D, 1, 1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 15255216, 2.0D, 2.0D, 1, 1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 16775120, 2.0D, 2.0D, 1, 1));
      super.setImageFond9Images(10, 10, 8, 8);
      super.setImageFond(LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10"), 1, 0, 1, 6);
      activerEcoute();
      super.terminerInitialisation();
    }
  }
  
  /**
   * Configures the multi-line description field, bound to the tombola file's description item.
   */
  public class GWDSAI_Description
    extends WDChampSaisieMultiLigne
  {
    public void activerEcoute() {}
    
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Nouveau.this.getWDFenetreThis());
      // The label sits above the input here, 21 units high, with the input below from y 21 to 98.
      // The single-line fields put the label on the left instead.
      super.setRectLibelle(0, 0, 278, 21);
      super.setRectCompPrincipal(0, 21, 278, 77);
      super.setQuid(2990540184424651452L);
      super.setChecksum("749356402");
      this.nom = "SAI_Description";
      this.typeChamp = 20001;
      super.setBulle(LocalizedText.getString("", "", ""));
      super.setLibelle(LocalizedText.getString("Description", "Description", "الوصف"));
      super.setMenuContextuelSysteme();
      this.g0 = LocalizedText.getString("", "", "");
      this.h0 = "";
      super.setCurseurSouris(0);
      this.W0 = 50;
      this.z = true;
      this.etatInitial = 0;
      setEtat(0);
      // Placed at y 310, below SAI_Choix, which ends at 308. It ends at 410, above the buttons at
      // y 459.
      super.setPositionInitiale(41, 310);
      super.setTailleInitiale(278, 100);
      super.setValeurInitiale(LocalizedText.getString("", "", ""));
      super.setPlan(0);
      // Passes line mode 0, while SAI_Nom and SAI_Choix pass 1, which matches this field being the
      // multi-line one.
      InputFieldHelper.applyLineMode(this.vueSaisie, 0);
      super.setMotDePasse(false);
      // BTN_Ajouter writes this field into the same tombola description item before addRecord.
      super.setLiaisonFichier("tombola", "description");
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU(LocalizedText.getString("1", "1", "1")));
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(4);
      super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
      super.setEllipse(0);
      String str = LocalizedText.getString("", "", "");
      this.vueSaisie.setHint(str);
      super.setNumTab(4);
      super.setEffacementAutomatique(false);
      this.X0 = false;
      super.setLettreAppel(65535);
      this.r = false;
      this.i1 = true;
      super.setMasqueAffichage(new WDChaineU(LocalizedText.getString("", "", "")));
      super.setParamBtnActionClavier(0, LocalizedText.getString("", "", ""));
      super.setRetraitGauche(2);
      this.h1 = false;
      super.setVerifieOrthographe(true);
      this.G0 = 0;
      this.I0 = 0;
      super.setBoutonSuppression(0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(0, creerPolice_GEN("Arial", -8.0D, 0), 3, 0, 0);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15198183, 6776679, -1, 2.0D, 2.0D, 1, 1), 0, 0, 0, 0);
      appliquerCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Edt.png?E5_3NP_8_8_8_8", -1, 1, 5));
      super.setStyleSaisie(0, creerPolice_GEN("Arial", -8.0D, 0));
      creerPolice_GEN("Arial", -8.0D, 0);
      super.setStyleTexteIndication(10592673);
      WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -1, 4.0D, 4.0D, 1, 1);
      activerEcoute();
      super.terminerInitialisation();
    }
  }
  
  /**
   * The button that leaves this window for FEN_Tombola once the entry is complete.
   */
  public class GWDBTN_Valider
    extends WDBouton
  {
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
    
    @Override
    public void clicSurBoutonGauche()
    {
      // The non-short-circuit & evaluates both tests. For example, after a choice is added,
      // SAI_Nom is in state 4 and the choice field is empty, so the window opens. If the user then
      // types "Lot 2" without adding it, the message is shown instead.
      if (GWDFFEN_Nouveau.this.mWD_SAI_Nom.getProp(EWDPropriete.PROP_ETAT).opEgal(4)
          & GWDFFEN_Nouveau.this.mWD_SAI_Choix.getProp(EWDPropriete.PROP_VALEUR).opEgal("")) {
        ViewportActions.openWindow(GWDPTombola.instance.mWD_FEN_Tombola);
      } else {
        ProcedureCaller.runProcedure(LocalizedText.getString(WDContexte.compact("E0FFBF1BF162098CDFF3A18CF7CCB9DE4BF28A3F04CAD6CD19B6773564ABEED18A10F578C25805D151459A6681B529B5"), WDContexte.compact("CE00B252EBA12ACCCB1F2EF87F5A96302C705BA279ECACE60175AA7195A563DC9AFC600E6959604D485C229FEE98092A"), WDContexte.compact("5FFA8076B8D1F5E1924F08671555F99F9FD04E067F339230DF3A537A64FC0644C730ECAD39C47B9C0C01820F0AD6E8CE")));
      }
    }
    
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Nouveau.this.getWDFenetreThis());
      super.setQuid(2990540184424520380L);
      super.setChecksum("749218384");
      this.nom = "BTN_Valider";
      this.typeChamp = 4;
      super.setBulle(LocalizedText.getString("", "", ""));
      super.setLibelle(LocalizedText.getString("Valider", "OK", "تأكيد"));
      super.setMenuContextuelSysteme();
      this.g0 = LocalizedText.getString("", "", "");
      this.h0 = "";
      super.setCurseurSouris(0);
      this.z = true;
      this.etatInitial = 0;
      setEtat(0);
      // Placed at x 200, beside BTN_Ajouter at x 29; both buttons are 131 wide and sit at y 459.
      super.setPositionInitiale(200, 459);
      super.setTailleInitiale(131, 48);
      super.setPlan(0);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(3);
      super.setAncrageInitial(5, 1000, 1000, 1000, 1000, 0);
      super.setNumTab(6);
      super.setLettreAppel(65535);
      super.setTypeBouton(1);
      this.a1 = false;
      this.G0 = 0;
      this.I0 = 0;
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(5);
      super.setPresenceLibelle(true);
      super.setImage(LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_ok_16_5.png?E5", "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_ok_16_5.png?E5", "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\ActivFox_Pict_ok_16_5.png?E5"), 0, 1, 5, null, null, null);
      super.setStyleLibelleRepos(3355443, creerPolice_GEN("Arial", -8.0D, 0), 0, 0);
      creerPolice_GEN("Arial", -8.0D, 0);
      super.setStyleLibelleSurvol(3355443);
      creerPolice_GEN("Arial", -8.0D, 0);
      super.setStyleLibelleEnfonce(3355443);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -1, 2.0D, 2.0D, 1, 1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 15255216, 2.0D, 2.0D, 1, 1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 16775120, 2.0D, 2.0D, 1, 1));
      super.setImageFond9Images(10, 10, 8, 8);
      super.setImageFond(LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_App_Main.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_App_Main.png?E5_A1A6A1A6A1_3NP_8_8_10_10", "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_App_Main.png?E5_A1A6A1A6A1_3NP_8_8_10_10"), 1, 0, 1, 6);
      activerEcoute();
      super.terminerInitialisation();
    }
  }
  
  /**
   * Configures the single-line name field, bound to the tombola file's nom item. That item is the
   * key BTN_Ajouter searches for duplicates, and BTN_Valider reads this field's state.
   */
  public class GWDSAI_Nom
    extends WDChampSaisieSimple
  {
    public void activerEcoute() {}
    
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Nouveau.this.getWDFenetreThis());
      super.setRectLibelle(0, 2, 44, 40);
      super.setRectCompPrincipal(44, 2, 234, 40);
      super.setQuid(2990540184424454844L);
      super.setChecksum("749151936");
      this.nom = "SAI_Nom";
      this.typeChamp = 20001;
      super.setBulle(LocalizedText.getString("", "", ""));
      super.setLibelle(LocalizedText.getString("Nom", "Name", "الإسم"));
      super.setMenuContextuelSysteme();
      this.g0 = LocalizedText.getString("", "", "");
      this.h0 = "";
      super.setCurseurSouris(0);
      this.W0 = 50;
      this.z = true;
      this.etatInitial = 0;
      setEtat(0);
      // The top field of the form at y 216, below BTN_image, which ends at 25 + 160 = 185.
      super.setPositionInitiale(41, 216);
      super.setTailleInitiale(278, 44);
      super.setValeurInitiale(LocalizedText.getString("", "", ""));
      super.setPlan(0);
      InputFieldHelper.applyLineMode(this.vueSaisie, 1);
      super.setMotDePasse(false);
      // BTN_Ajouter fills the same nom item from this field before addRecord.
      super.setLiaisonFichier("tombola", "nom");
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU(LocalizedText.getString("2", "2", "2")));
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(2);
      super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
      super.setEllipse(0);
      String str = LocalizedText.getString("", "", "");
      this.vueSaisie.setHint(str);
      super.setNumTab(2);
      super.setEffacementAutomatique(true);
      this.X0 = false;
      super.setLettreAppel(65535);
      this.r = false;
      this.i1 = true;
      super.setMasqueAffichage(new WDChaineU(LocalizedText.getString("", "", "")));
      super.setParamBtnActionClavier(0, LocalizedText.getString("", "", ""));
      super.setRetraitGauche(2);
      this.h1 = false;
      super.setVerifieOrthographe(true);
      this.G0 = 0;
      this.I0 = 0;
      super.setBoutonSuppression(0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(0, creerPolice_GEN("Arial", -8.0D, 0), -2, 0, 0);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15198183, 6776679, -1, 2.0D, 2.0D, 1, 1), 0, 0, 0, 0);
      appliquerCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Edt.png?E5_3NP_8_8_8_8", -1, 1, 5));
      super.setStyleSaisie(0, creerPolice_GEN("Arial", -11.0D, 0));
      creerPolice_GEN("Arial", -11.0D, 0);
      super.setStyleTexteIndication(10592673);
      WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -1, 4.0D, 4.0D, 1, 1);
      activerEcoute();
      super.terminerInitialisation();
    }
  }
  
  /**
   * Configures the image button at the top of the form. Its activerEcoute is empty, so it has no
   * click handler, and its label is hidden.
   */
  public class GWDBTN_image
    extends WDBouton
  {
    public void activerEcoute() {}
    
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Nouveau.this.getWDFenetreThis());
      super.setQuid(2990540184424389308L);
      super.setChecksum("749087312");
      this.nom = "BTN_image";
      this.typeChamp = 4;
      super.setBulle(LocalizedText.getString("", "", ""));
      super.setLibelle(LocalizedText.getString("", "", ""));
      super.setMenuContextuelSysteme();
      this.g0 = LocalizedText.getString("", "", "");
      this.h0 = "";
      super.setCurseurSouris(0);
      this.z = true;
      this.etatInitial = 0;
      setEtat(0);
      // Centred horizontally: x 101 plus width 158 ends at 259, which leaves 101 units on the
      // right of the 360-wide window.
      super.setPositionInitiale(101, 25);
      super.setTailleInitiale(158, 160);
      super.setPlan(0);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(1);
      super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
      super.setNumTab(1);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      this.a1 = false;
      this.G0 = 0;
      this.I0 = 0;
      super.setLibelleVAlign(0);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(false);
      super.setImage(LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Documents\\icon.png", "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Documents\\icon.png", "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Documents\\icon.png"), 0, 1, 1, null, null, null);
      super.setStyleLibelleRepos(3355443, creerPolice_GEN("Arial", -8.0D, 0), 0, 0);
      creerPolice_GEN("Arial", -8.0D, 0);
      super.setStyleLibelleSurvol(3355443);
      creerPolice_GEN("Arial", -8.0D, 0);
      super.setStyleLibelleEnfonce(3355443);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -1, 2.0D, 2.0D, 1, 1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 15255216, 2.0D, 2.0D, 1, 1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 16775120, 2.0D, 2.0D, 1, 1));
      super.setImageFond9Images(8, 8, 8, 8);
      super.setImageFond(LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Brw.png?E5_A1A6A1A6A1_3NP_8_8_8_8", "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Brw.png?E5_A1A6A1A6A1_3NP_8_8_8_8", "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\Gabarits\\WM\\200 ActivFox\\ActivFox_Btn_Brw.png?E5_A1A6A1A6A1_3NP_8_8_8_8"), 1, 0, 1, 6);
      activerEcoute();
      super.terminerInitialisation();
    }
  }
}
