/*
 * Supplies the splash screen's resource ids and display settings: message, title and version
 * strings, background image, logo and the loading-animation flag.
 */
package com.peltavel.tombola.wdgen;

import com.peltavel.tombola.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class WDSplashScreenGen implements IWDSplashScreen
{
	public int getIdMessageChargement() {	return 	R.string.splashscreen_message;	}
	public int getIdNomApplication() {	return 	R.string.splashscreen_title;	}
	public int getIdInfoVersion() {	return 	R.string.splashscreen_version;	}
	
	/**
	 * Label and background colour return the same value, 0xffffff, and no gradient is supplied.
	 */
	public int getCouleurLibelle() {	return 	0xffffff;	}
	public int getCouleurFond() {	return 	0xffffff;	}
	public IWDDegrade getFondDegrade() {	return 	null;	}
	public int getIdImageFond() {	return 	R.drawable.s_p_l_a_s_c_r_e_e_n________3;	}
	/**
	 * Reuses icon_2, the same drawable as the application icon.
	 */
	public int getIdLogo() {	return 	R.drawable.icon_2;	}
	
	public int getModeAffichageImageFond() {	return 	8;	}
	public boolean isAvecAnimationChargement() {	return 	true;	}
}
