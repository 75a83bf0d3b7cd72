/*
 * Defines a label control for the express pull-to-refresh view. All of its setup happens in
 * initialiserObjet. That method runs the base initialisation, attaches the label to the refresh
 * view's internal window, sets its identity, caption, position, size, anchoring, font and outer
 * frame, and finally calls terminerInitialisation. Its name, checksum, caption and font name come
 * from the labels array, which is built once at class initialisation by passing each string
 * through stringToChars and then decodeChars.
 */
package app.ui.pullrefresh;

import d.a.a.b0.n0.TextAlignment;

import app.support.ui.core.view.canvas.LocalizedText;
import common.lang.text.builder.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.pulltorefresh.GWDFIFI_PULL_TO_REFRESH_EXPRESS;

public class ExpressPullToRefreshBottomLabel extends WDLibelle 
{
	public final GWDFIFI_PULL_TO_REFRESH_EXPRESS refreshView;

	/**
	 * The refresh view is stored for initialiserObjet, which dereferences it, so a non-null
	 * argument is required.
	 */
	public ExpressPullToRefreshBottomLabel(GWDFIFI_PULL_TO_REFRESH_EXPRESS paRefreshView)
	{
		super();
		refreshView = paRefreshView;
	
	}

	@Override
	public void initialiserObjet() 
	{
		super.initialiserObjet( );
		super.setFenetreInterne( refreshView.getWDFenetreInterneThis() );
		super.setQuid( 2548521529188841269L );
		super.setChecksum( ExpressPullToRefreshBottomLabel.labels[3] );
		nom = ExpressPullToRefreshBottomLabel.labels[1];
		typeChamp = 3;
		super.setTypeSaisie( 0 );
		
		WDObjet couleur = new WDChaineU(LocalizedText.getString("",""));
		masque.definir( couleur.getString() );
		
		// The caption is built from labels[2] and labels[0], passed together as one array to
		// LocalizedText.getString.
		super.setLibelle(LocalizedText.getString(new String[]{ ExpressPullToRefreshBottomLabel.labels[2] , ExpressPullToRefreshBottomLabel.labels[0] }));
		g0 = LocalizedText.getString("","");
		etatInitial = 0;
		setEtat( 0 );
		super.setPositionInitiale( 23 ,128 );
		super.setTailleInitiale( 22,  200 );
		super.setPlans(new int[]{ 1, 2 });
		TextAlignment.setHorizontal( vueTexte , 0 );
		TextAlignment.setVertical( vueTexte , 1 );
		setTailleMin( 0 , 0 );
		setTailleMax( Integer.MAX_VALUE , Integer.MAX_VALUE );
		super.setVisibleInitial( true );
		super.setAltitude( 1 );
		super.setAncrageInitial( 5 , 1000 , 1000 , 500 , 500 , 0 );
		super.setEllipse( 0 );
		f0 = true;
		super.setStyleLibelle( 8421504 , creerPolice_GEN( ExpressPullToRefreshBottomLabel.labels[4] , -9d , 0) , 3 , 0 , 0 );
		setCadreExterieur( WDCadreFactory.creerCadre_GEN(1,1644825,0,-1,4.0,4.0) );
		// Initialisation is completed only after every property above has been set.
		super.terminerInitialisation( );
	}

	/**
	 * Uses the same in-place XOR scheme as ActionPopup.decodeChars, with this class's own
	 * five-value cycle, and modifies the caller's array.
	 */
	public static String decodeChars(char[] paChars)
	{
		final int maxI = paChars.length;
		for (int i = 0 ; maxI > i ; i++) 
		{
			int keyIndex = i % 5;
			paChars[i] ^= (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 14 : 56 : 111 : 39 : 116);
		}
		
		return StringDecoder.decode(paChars);
	}

	public static char[] stringToChars(String paString) 
	{
		final char[] chars = paString.toCharArray();
		if (chars.length < 2) 
		{
			chars[0] ^= 0x0e;
			
		}
		return chars;
	}	

	/**
	 * Index roles: 1 is the name, 3 the checksum, 2 and 0 the caption, and 4 the font name given
	 * to creerPolice_GEN.
	 */
	public static final String[] labels =
			{ decodeChars(stringToChars(""))
			,decodeChars(stringToChars(""))
			,decodeChars(stringToChars(""))
			,decodeChars(stringToChars(""))
			,decodeChars(stringToChars(""))
			};
}
