package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/** What the start screen shows: texts and images by resource id, colours. */
public interface IWDSplashScreen {
	int getIdMessageChargement();

	int getIdNomApplication();

	int getIdInfoVersion();

	int getCouleurLibelle();

	int getCouleurFond();

	IWDDegrade getFondDegrade();

	int getIdImageFond();

	int getIdLogo();

	int getModeAffichageImageFond();

	boolean isAvecAnimationChargement();
}
