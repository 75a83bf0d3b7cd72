package fr.pcsoft.wdjava.core.application;

/** What the start screen shows: texts and images by resource id, colours. */
public interface IWDSplashScreen {
	int getIdMessageChargement();

	int getIdNomApplication();

	int getIdInfoVersion();

	int getCouleurLibelle();

	int getCouleurFond();

	/**
	 * 0 means no background image; the background colour is then shown.
	 */
	int getIdImageFond();

	int getIdLogo();

	boolean isAvecAnimationChargement();
}
