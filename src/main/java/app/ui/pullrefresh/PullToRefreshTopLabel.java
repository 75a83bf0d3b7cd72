/*
 * Defines a label control for the standard pull-to-refresh view. initialiserObjet performs the
 * whole setup: it runs the base initialisation, ties the label to the refresh view's internal
 * window, sets its name, checksum, caption, position, size, plane 3, anchoring, font and frame,
 * and finishes with terminerInitialisation. Its strings are drawn from the labels array, which is
 * computed once at class initialisation by stringToChars and then decodeChars.
 */
package app.ui.pullrefresh;

import d.a.a.b0.n0.TextAlignment;

import app.support.ui.core.view.canvas.LocalizedText;
import common.lang.text.builder.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.pulltorefresh.GWDFIFI_PULL_TO_REFRESH;

public class PullToRefreshTopLabel extends WDLibelle 
{
	public final GWDFIFI_PULL_TO_REFRESH refreshView;

	public PullToRefreshTopLabel(GWDFIFI_PULL_TO_REFRESH paRefreshView) 
	{
		super();
		// The stored view is dereferenced in initialiserObjet, so it must not be null.
		refreshView = paRefreshView;
		
	}

	@Override
	public void initialiserObjet() 
	{
		super.initialiserObjet( );
		super.setFenetreInterne( refreshView.getWDFenetreInterneThis() );
		super.setQuid( 2548521529189103413L );
		super.setChecksum( labels[3] );
		nom = labels[2];
		typeChamp = 3;
		super.setTypeSaisie( 0 );
		
		WDObjet couleur = new WDChaineU(LocalizedText.getString("",""));
		masque.definir( couleur.getString() );
		
		// The caption is built from labels[1] and labels[4], passed together to
		// LocalizedText.getString.
		super.setLibelle(LocalizedText.getString(new String[]{ labels[1], labels[4] }));
		g0 = LocalizedText.getString("","");
		etatInitial = 0;
		setEtat( 0 );
		super.setPositionInitiale( 94 , 16 );
		super.setTailleInitiale( 252 , 36 );
		super.setPlan( 3 );
		TextAlignment.setHorizontal( vueTexte , 0 );
		TextAlignment.setVertical( vueTexte , 1 );
		setTailleMin( 0 , 0 );
		setTailleMax( Integer.MAX_VALUE , Integer.MAX_VALUE );
		super.setVisibleInitial( true );
		super.setAltitude( 3 );
		super.setAncrageInitial( 5 , 1000 , 1000 , 500 , 500 , 0 );
		super.setEllipse( 0 );
		f0 = true;
		super.setStyleLibelle( 8421504 , creerPolice_GEN( labels[0] , -9d , 0) , 3 , 0 , 0 );
		setCadreExterieur( WDCadreFactory.creerCadre_GEN(1,1644825,0,-1,4.0,4.0) );
		// This stays the final step, after every property is set.
		super.terminerInitialisation( );
	}
	
	/**
	 * Applies this class's five-value XOR cycle in place, indexed by position modulo 5, and then
	 * returns StringDecoder's decoding of the array.
	 */
	public static String decodeChars(char[] paChars)
	{
		final int maxI = paChars.length;
		for (int i = 0 ; maxI > i ; i++) 
		{
			int keyIndex = i % 5;
			paChars[i] ^= (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 45 : 7 : 20 : 12 : 49);
		}
		
		return StringDecoder.decode(paChars);
	}

	public static char[] stringToChars(String paString) 
	{
		final char[] chars = paString.toCharArray();
		if (chars.length < 2) 
		{
			chars[0] ^= '-';
			
		}
		return chars;
	}	
	
	/**
	 * Index roles: 2 is the name, 3 the checksum, 1 and 4 the caption, and 0 the font name.
	 */
	public static final String[] labels = 
			{ decodeChars(stringToChars("")), decodeChars(stringToChars(""))
			, decodeChars(stringToChars(""))
			, decodeChars(stringToChars(""))
			, decodeChars(stringToChars(""))
			};
}
