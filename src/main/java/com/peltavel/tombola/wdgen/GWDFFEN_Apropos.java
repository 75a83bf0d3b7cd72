package com.peltavel.tombola.wdgen;

import android.os.Build;

import app.support.ui.core.view.canvas.LocalizedText;

import app.strings.ChampHelper;
import d.a.a.b0.n0.TextAlignment;
import app.strings.ConstantStrings;
import app.core.context.ContextPool;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Holds one field per child control. The inner control classes are non-static, so every control
 * instance is tied to the window instance that created it.
 */
public class GWDFFEN_Apropos extends WDFenetre {
   /**
    * These fields stay null until creerChamps runs. initialiserObjet dereferences each of them, so
    * calling it first would throw a NullPointerException.
    */
   public GWDFFEN_Apropos.GWDACTB_ActionBar mWD_ACTB_ActionBar;
   public GWDLIB_Version mWD_LIB_Version;
   public GWDBTN_Lien mWD_BTN_Lien;
   public GWDLIB_copyright mWD_LIB_copyright;
   public GWDIMG_Favicon mWD_IMG_Favicon;

   /**
    * Like the overrides below it, this returns a constant, so the window's display options are
    * fixed and cannot change from one call to the next.
    */
   @Override
   public boolean isMaximisee() {
      return true;
   }

   @Override
   public int getModeBarreSysteme() {
      return 1;
   }

   @Override
   public int getModeActionBar() {
      return 1;
   }

   @Override
   public boolean isAvecAscenseurAuto() {
      return true;
   }

   @Override
   public boolean isGabaritSombre() {
      return false;
   }

   @Override
   public boolean isIgnoreModeNuit() {
      return false;
   }

   @Override
   public boolean isAvecBarreDeTitre() {
      return true;
   }

   @Override
   public boolean isUniteAffichageLogique() {
      return false;
   }

   @Override
   public boolean isMasquageAutomatiqueActionBar() {
      return false;
   }

   @Override
   public int getModeContexteHF() {
      return 1;
   }

   @Override
   public String getNomGabarit() {
      // The template name is a fixed string and is the same for every language.
      return "200 ACTIVFOX#WM";
   }

   /**
    * Accepts a null array as zero parameters. No element is read or stored, so any values passed
    * when the window opens are ignored here.
    */
   @Override
   public void declarerGlobale(WDObjet[] objets) {
      try {
         int nbParametres = objets != null ? objets.length : 0;
         if (nbParametres < 0) {
            WDErreurManager.signalerErreur(app.core.runtime.util.text.message.MessageFormat.format(ChampHelper.labels[7], this.getName(), String.valueOf(0), String.valueOf(0)));
         }

         if (objets != null) {
            int length = objets.length;
         }
      } catch (WDException ex) {
         // A WDException is rethrown unchanged, so callers see the same exception that was
         // signalled inside the block.
         throw ex;
      }
   }

   /**
    * getEnsemble and getProjet both return the same GWDPTombola singleton, so the window's set and
    * its project are one object.
    */
   @Override
   public IWDEnsembleElement getEnsemble() {
      return GWDPTombola.instance;
   }

   @Override
   public WDProjet getProjet() {
      return GWDPTombola.instance;
   }

   @Override
   public void initialiserObjet() {
      super.setQuid(3042977989885312490L);
      super.setChecksum("755569919");
      // This name is how the window identifies itself. Controls are registered under their own
      // names in champsParNom further down.
      this.nom = "FEN_Apropos";
      this.typeChamp = 1;
      super.setBulle(LocalizedText.getString("", "", ""));
      super.setMenuContextuelSysteme();
      super.setCurseurSouris(0);
      this.g0 = LocalizedText.getString("", "", "");
      this.h0 = "";
      super.setCouleur(0);
      super.setCouleurFond(16777215);
      super.setPositionInitiale(0, 0);
      super.setTailleInitiale(360, 567);
      // LocalizedText.getString receives one title per language here: French, English and Arabic.
      super.setTitre(LocalizedText.getString("\u00c0 propos...", "About...", "\u062d\u0648\u0644..."));
      super.setTailleMin(-1, -1);
      super.setTailleMax(20000, 20000);
      super.setVisibleInitial(true);
      this.Y0 = 2;
      this.r = true;
      this.K1 = 0;
      // The same image path is passed in all three language slots, so the background does not vary
      // with the language.
      super.setImageFond(LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\about.jpg",
            "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\about.jpg",
            "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\about.jpg"), 327683, 0, 1);
      super.setCouleurTexteAutomatique(-201326592);
      super.setCouleurBarreSysteme(-16777215);
      // activerEcoute is empty for the window itself, so this call registers no listeners at
      // window level.
      this.activerEcoute();
      // Each control is initialised before it is added to champsParNom, so a name lookup only
      // finds a control that is already configured.
      this.mWD_LIB_Version.initialiserObjet();
      this.champsParNom.ajouter("LIB_Version", this.mWD_LIB_Version);
      this.mWD_BTN_Lien.initialiserObjet();
      this.champsParNom.ajouter("BTN_Lien", this.mWD_BTN_Lien);
      this.mWD_LIB_copyright.initialiserObjet();
      this.champsParNom.ajouter("LIB_copyright", this.mWD_LIB_copyright);
      this.mWD_IMG_Favicon.initialiserObjet();
      this.champsParNom.ajouter("IMG_Favicon", this.mWD_IMG_Favicon);
      // The action bar does not go into the name table. It is attached through ajouterActionBar,
      // and terminerInitialisation is called only after all children are set up.
      this.mWD_ACTB_ActionBar.initialiserObjet();
      super.ajouterActionBar(this.mWD_ACTB_ActionBar);
      super.terminerInitialisation();
   }

   /**
    * Left empty because the window reacts to no events of its own. The controls register their own
    * listeners.
    */
   public void activerEcoute() {
   }

   /**
    * Only constructs the controls, and all configuration waits for initialiserObjet. Construction
    * needs this enclosing instance because the control classes are inner classes.
    */
   @Override
   public void creerChamps() {
      this.mWD_LIB_Version = new GWDLIB_Version();
      this.mWD_BTN_Lien = new GWDBTN_Lien();
      this.mWD_LIB_copyright = new GWDLIB_copyright();
      this.mWD_IMG_Favicon = new GWDIMG_Favicon();
      this.mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
   }

   /**
    * Holds no window reference of its own. getFenetre reads mWD_FEN_Apropos from the project
    * singleton on every call, so it returns whatever that field holds at the time.
    */
   public static class WDActiviteFenetre extends WDActivite {
      @Override
      public WDFenetre getFenetre() {
         return GWDPTombola.instance.mWD_FEN_Apropos;
      }
   }

   /**
    * Configures the title action bar. The left button is enabled with mode 1, and the right button
    * is disabled with mode 0 and empty texts.
    */
   public class GWDACTB_ActionBar extends WDActionBar {
      public void initialiserObjet() {
         // The owning window is set first, before any other property of the bar.
         super.setFenetre(GWDFFEN_Apropos.this.getWDFenetreThis());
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
    * A text button that shows the site address as its caption. Its left-click handler opens a
    * separate store page instead.
    */
   public class GWDBTN_Lien extends WDBouton {
      /**
       * Turns on click listening, which lets clicSurBoutonGauche be reached. initialiserObjet
       * calls this just before terminerInitialisation.
       */
      public void activerEcoute() {
         super.activerEcouteurClic();
      }

      @Override
      public void initialiserObjet() {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_Apropos.this.getWDFenetreThis());
         super.setQuid(3042985647885284565L);
         super.setChecksum("822826824");
         this.nom = "BTN_Lien";
         this.typeChamp = 4;
         super.setBulle(LocalizedText.getString("", "", ""));
         // The caption is the same in all three language slots, so the button text never changes
         // with the language.
         super.setLibelle(LocalizedText.getString("https://tombola.example/", "https://tombola.example/",
               "https://tombola.example/"));
         super.setMenuContextuelSysteme();
         this.g0 = LocalizedText.getString("", "", "");
         this.h0 = "";
         super.setCurseurSouris(32649);
         this.z = true;
         this.etatInitial = 0;
         // The initial state and the current state are both set to 0, so the button starts in the
         // same state it would be reset to.
         this.setEtat(0);
         super.setPositionInitiale(63, 369);
         super.setTailleInitiale(240, 34);
         super.setPlan(0);
         super.setImageEtat(1);
         super.setImageFondEtat(1);
         super.setTailleMin(0, 0);
         super.setTailleMax(134217727, 134217727);
         super.setVisibleInitial(true);
         super.setAltitude(2);
         super.setAncrageInitial(5, 1000, 1000, 500, 1000, 0);
         super.setNumTab(1);
         super.setLettreAppel('\uffff');
         super.setTypeBouton(0);
         this.a1 = true;
         this.G0 = 0;
         this.I0 = 0;
         super.setLibelleVAlign(1);
         super.setLibelleHAlign(6);
         super.setPresenceLibelle(true);
         super.setImage(LocalizedText.getString("", "", ""), 0, 1, 1, null, null, null);
         super.setStyleLibelleRepos(15911424, creerPolice_GEN("Arial", -8.0, 4), 0, 0);
         creerPolice_GEN("Arial", -8.0, 4);
         super.setStyleLibelleSurvol(15911424);
         creerPolice_GEN("Arial", -8.0, 4);
         super.setStyleLibelleEnfonce(15911424);
         // The outer, hover and pressed frames are built from identical arguments, so the border
         // looks the same in every button state.
         this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15198183, 6776679, -1, 2.0, 2.0, 0, 1));
         super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, 15198183, 6776679, -1, 2.0, 2.0, 0, 1));
         super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, 15198183, 6776679, -1, 2.0, 2.0, 0, 1));
         super.setImageFond(LocalizedText.getString("", "", ""), 1, 0, 1, 1);
         this.activerEcoute();
         super.terminerInitialisation();
      }

      @Override
      public void clicSurBoutonGauche() {
         app.predefined.actions.PredefinedActionHandler.executeActionPredefinie(21, new WDObjet[]{new WDChaineU("https://play.google.com/store/apps/details?id=com.example.tombola")});
      }
   }


   public class GWDIMG_Favicon extends WDChampImage {
      @Override
      public void initialiserObjet() {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_Apropos.this.getWDFenetreThis());
         super.setQuid(3042989869855437716L);
         super.setChecksum("840130814");
         this.nom = "IMG_Favicon";
         this.typeChamp = 30001;
         super.setBulle(LocalizedText.getString("", "", ""));
         super.setLibelle(LocalizedText.getString("", "", ""));
         super.setMenuContextuelSysteme();
         this.g0 = LocalizedText.getString("", "", "");
         this.h0 = "";
         super.setCurseurSouris(0);
         this.z = false;
         this.etatInitial = 0;
         this.setEtat(0);
         super.setPositionInitiale(98, 536);
         super.setTailleInitiale(16, 16);
         // As with the background, the image path is identical for every language.
         this.cheminImage = LocalizedText.getString("C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\favicon.ico",
               "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\favicon.ico",
               "C:\\Users\\devuser\\Devs\\Mes Projets Mobile\\Tombola\\favicon.ico");
         super.setPlan(0);
         super.setTailleMin(0, 0);
         super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         super.setVisibleInitial(true);
         super.setAltitude(4);
         super.setAncrageInitial(9, 1000, 1000, 1000, 1000, 0);
         this.d1 = 1;
         super.setParamImage(6, 0, true, 100);
         super.setSymetrie(0);
         this.setZoneClicage(true);
         this.C0 = false;
         // Background loading is disabled, so the image is loaded in the foreground during
         // initialisation.
         super.setChargementEnTacheDeFond(false);
         super.setOrientationExif(false);
         super.setParamAnimation(1, 1, false, 300, true, false);
         this.setAnimationInitiale(false);
         this.G0 = 0;
         this.I0 = 0;
         super.setPresenceLibelle(false);
         super.setStyleLibelle(0, creerPolice_GEN("Arial", -8.0, 0), -1, 0, 0);
         super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
         this.activerEcoute();
         super.terminerInitialisation();
      }

      /**
       * Empty, so the image registers no event listeners.
       */
      public void activerEcoute() {
      }
   }

   /**
    * A read-only label whose text is not a fixed caption. init computes it at runtime from project
    * or device information.
    */
   public class GWDLIB_Version extends WDLibelle {
      public void activerEcoute() {
      }

      @Override
      public void initialiserObjet() {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_Apropos.this.getWDFenetreThis());
         super.setQuid(3042984514002447203L);
         super.setChecksum("811354886");
         this.nom = "LIB_Version";
         this.typeChamp = 3;
         super.setBulle(LocalizedText.getString("", "", ""));
         super.setTypeSaisie(0);
         // Builds the input mask from the localised string "0", which is the same in all
         // languages.
         WDObjet objet = new WDChaineU(LocalizedText.getString("0", "0", "0"));
         this.masque.definir(objet.getString());
         super.setLibelle(LocalizedText.getString("", "", ""));
         this.g0 = LocalizedText.getString("", "", "");
         this.h0 = "";
         super.setCurseurSouris(0);
         this.etatInitial = 0;
         this.setEtat(0);
         super.setPositionInitiale(93, 322);
         super.setTailleInitiale(175, 34);
         super.setPlan(0);
         // Text alignment is set directly on the underlying text view, both horizontally and
         // vertically with value 1.
         TextAlignment.setHorizontal(this.vueTexte, 1);
         TextAlignment.setVertical(this.vueTexte, 1);
         super.setTailleMin(0, 0);
         super.setTailleMax(134217727, 134217727);
         super.setVisibleInitial(true);
         super.setAltitude(1);
         super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
         super.setEllipse(0);
         this.G0 = 0;
         this.I0 = 0;
         this.f0 = true;
         super.setStyleLibelle(16777215, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 3, 0, 8421504);
         super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
         super.setMiseABlancSiZero(true);
         this.activerEcoute();
         super.terminerInitialisation();
      }

      // The compacted key selects which project or system value is shown; the context is released afterwards.
      @Override
      public void init() {
         String cle = WDContexte.compact("0AC9C9E9ACD728C338D9D78C98B7C45DFFDD15D8534537E1BBB69D4C185061E3");
         // The context entered here must be left on every path. The finally block below guarantees
         // that even when a branch throws.
         WDContexte contexte = ContextPool.enter(ConstantStrings.strings[4]);
         WDChaine chaine;
         try {
            WDProjet projet = WDProjet.getInstance();
            // The key is compared case-insensitively against constant entries in a fixed order,
            // and the first match wins. If two entries held equal text, only the earlier branch
            // would ever run.
            if (cle.equalsIgnoreCase(ConstantStrings.strings[8])) {
               // Appends a constant suffix to the APK name rather than showing the name alone.
               chaine = new WDChaine(projet.getNomAPK() + ConstantStrings.strings[5]);
            } else if (cle.equalsIgnoreCase(ConstantStrings.strings[15])) {
               chaine = new WDChaine(projet.getVersionApplication());
            } else if (cle.equalsIgnoreCase(ConstantStrings.strings[3])) {
               chaine = new WDChaine(d.a.a.h.k.Device.getModel());
            } else if (cle.equalsIgnoreCase(ConstantStrings.strings[10])) {
               chaine = new WDChaine(Build.VERSION.RELEASE);
            } else if (cle.equalsIgnoreCase(ConstantStrings.strings[6])) {
               chaine = new WDChaine(projet.getNomSociete());
            } else if (cle.equalsIgnoreCase(ConstantStrings.strings[14])) {
               // Checks the device kind in a fixed order: television, then watch, then tablet,
               // then the flag bits. A device reporting both television and tablet therefore gets
               // the television text.
               app.permission.AppContext systeme = app.permission.AppContext.instance;
               if (systeme.isTelevision()) {
                  chaine = new WDChaine(ConstantStrings.strings[16]);
               } else if (systeme.isMontre()) {
                  chaine = new WDChaine(ConstantStrings.strings[11]);
               } else if (systeme.isTablette()) {
                  chaine = new WDChaine(ConstantStrings.strings[13]);
               } else if ((systeme.flags & 0x80) > 0 || (systeme.flags & 0x100) > 0) {
                  // Either of these state bits gives the same value as K()
                  chaine = new WDChaine(ConstantStrings.strings[13]);
               } else {
                  // An empty WDChaine is used when none of the device checks match.
                  chaine = new WDChaine();
               }
            } else if (!cle.equalsIgnoreCase(ConstantStrings.strings[12])) {
               chaine = new WDChaine("");
            } else {
               try {
                  // Loads the class named by strings[9] and calls its no-argument method
                  // strings[7] with a null target, which works only for a static method. The
                  // result's toString becomes the text.
                  Class<?> classe = Class.forName(ConstantStrings.strings[9]);
                  chaine = new WDChaine(classe.getMethod(ConstantStrings.strings[7]).invoke(null).toString());
               } catch (Exception ex) {
                  app.internal.logging.Logger.error(ConstantStrings.strings[2], ex);
                  chaine = new WDChaine();
               }
            }
         } finally {
            // Releases the context entered above, before the value is applied to the label.
            contexte.sortir();
         }

         // chaine is assigned on every path through the branches above, so the label always
         // receives a value, possibly empty.
         this.setValeur(chaine);
      }
   }

   public class GWDLIB_copyright extends WDLibelle {
      @Override
      public void initialiserObjet() {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_Apropos.this.getWDFenetreThis());
         super.setQuid(3042987834038040877L);
         super.setChecksum("837229525");
         this.nom = "LIB_copyright";
         this.typeChamp = 3;
         super.setBulle(LocalizedText.getString("", "", ""));
         super.setTypeSaisie(0);
         WDObjet objet = new WDChaineU(LocalizedText.getString("0", "0", "0"));
         this.masque.definir(objet.getString());
         super.setLibelle(LocalizedText.getString(" Example Studio \u00a9 2023", " Example Studio \u00a9 2023",
               " Example Studio \u00a9 2023"));
         this.g0 = LocalizedText.getString("", "", "");
         this.h0 = "";
         super.setCurseurSouris(0);
         this.etatInitial = 0;
         this.setEtat(0);
         super.setPositionInitiale(105, 527);
         super.setTailleInitiale(157, 34);
         super.setPlan(0);
         TextAlignment.setHorizontal(this.vueTexte, 1);
         TextAlignment.setVertical(this.vueTexte, 1);
         super.setTailleMin(0, 0);
         super.setTailleMax(134217727, 134217727);
         super.setVisibleInitial(true);
         super.setAltitude(3);
         super.setAncrageInitial(9, 1000, 1000, 1000, 1000, 0);
         super.setEllipse(0);
         this.G0 = 0;
         this.I0 = 0;
         this.f0 = true;
         // Uses size -7.0 with a third font argument of 1, where the version label uses -11.0 and
         // 0. That is the only style difference between the two labels.
         super.setStyleLibelle(16777215, creerPolice_GEN("MS Shell Dlg", -7.0, 1), 3, 0, 8421504);
         super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
         super.setMiseABlancSiZero(true);
         this.activerEcoute();
         super.terminerInitialisation();
      }

      public void activerEcoute() {
      }
   }
}
