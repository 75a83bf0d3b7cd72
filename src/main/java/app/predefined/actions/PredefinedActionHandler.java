/*
 * Runs a predefined action chosen by an integer code through one switch, acting on the current
 * window, on the last visited field's clipboard, or through help, navigation, callbacks, external
 * processes or procedures. Window-related codes fetch the current window from ServiceLocator's
 * context, and most of them return false when there is none. checkArgCount guards the codes that
 * read parameters. Both checkArgCount and the unknown-code branch format their error text from
 * errorMessages, which toXorChars and decodeXor build once when the class loads.
 */
package app.predefined.actions;

import app.core.runtime.ui.activity.ActivityProvider;
import app.core.runtime.ui.field.trigger.TriggerField;
import app.core.runtime.ui.field.window.WindowModes;
import app.core.runtime.ui.field.window.WindowOpener;
import app.runtime.core.ui.field.BaseField;
import app.ui.procedures.ProcedureRunner;
import app.ui.util.PropertyUtils;
import app.core.runtime.common.launcher.PlatformInfo;
import app.core.runtime.common.permission.PlatformType;
import app.permission.AppContext;
import app.core.runtime.util.text.message.MessageFormat;
import app.core.runtime.navigation.Navigator;
import app.db.sql.SessionSource;

import common.lang.text.builder.StringDecoder;
import base.kernel.app.context.access.locator.ServiceLocator;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

public class PredefinedActionHandler
	implements ActionExecutor
{
	/**
	 * Message templates: index 0 takes the unknown action code, and index 1 takes the expected and
	 * actual parameter counts.
	 */
	public static final String[] errorMessages =
	{
		decodeXor(toXorChars("")),
		decodeXor(toXorChars(""))
	};
	
	/**
	 * Converts the string to a char array. A one-character array gets its only char XORed with 26
	 * before decodeXor runs.
	 */
	public static char[] toXorChars(final String s)
	{
		final char[] chars = s.toCharArray();
		if( chars.length == 1)
			chars[0] ^= 26;
		return chars;
	}
	
	/**
	 * XORs each char in place with a key that cycles every five positions (27, 50, 2, 83, 26), so
	 * index 7 uses key 2, then passes the array to StringDecoder.decode.
	 */
	public static String decodeXor(char[] c)
	{
		final int length = c.length;
		for(int i=0;i<length;i++)
		{
			int key;
			switch (i%5)
			{
				case 0:
					key = 27;
					break;
				case 1:
					key = 50;
					break;
				case 2:
					key = 2;
					break;
				case 3:
					key = 83;
					break;
				default:
					key = 26;
					break;
			}
			c[i] = (char)(c[i]^key);
		}
		return StringDecoder.decode(c);
	}

	/**
	 * Exécute une action prédéfinie
	 * 
	 * @param codeAction
	 *            code de l'action à exécuter
	 * @param parametres
	 *            paramètres de l'action à exécuter
	 * @return true si l'action a pu être exécuter, false sinon
	 */
	public static boolean executeActionPredefinie(final int codeAction, final WDObjet[] parametres)
	{
		// Starts true. Branches set it to false when the action could not be carried out.
		boolean actionExecutee = true;
		switch (codeAction)
		{
			case 0:
				break;
			
			case 1:
			case 6:
			case 7:
			case 8:
			case 27:
			case 35:
			case 36:
				final WindowOpener f = ServiceLocator.getContexte().getFenetre();
				if (f != null)
				{
					// Code 1 only closes the window, while 6, 7, 8 and 27 each map to a single
					// window call and 35 toggles between restored and maximised.
					switch (codeAction)
					{
						case 6:
							f.maximise();
							break;
						
						case 7:
							f.iconise();
							break;
						
						case 27:
							f.captureEcran();
							break;
						
						case 35:
							if (f.isMaximisee())
								f.restaure();
							else
								f.maximise();
							break;
						
						case 36:
							// Code 36 stores the first parameter as the window's returned value,
							// then falls through to close the window like code 1.
							if (parametres != null && parametres.length > 0)
								f.setValeurRenvoyee(parametres[0]);
						case 1:
							f.ferme(true, true, null);
							break;
						
						case 8:
							f.restaure();
							break;
					}
				}
				else
					actionExecutee = false;
				break;
			
			case 2:
				checkArgCount(2,parametres);
				// When the first parameter is true, the procedure named by the second runs first,
				// and a 0 result cancels termination and returns false. A false flag terminates at
				// once.
				if (parametres[0].getBoolean()
					&& ProcedureRunner.getInstance().execute(2, parametres[1].getString(), new String[0], 1) == 0)
					actionExecutee = false;
				else
					AppContext.instance.terminate(false);
				break;
			
			case 3:
				checkArgCount(1,parametres);
				final WindowModes mode;
				// Embedded platforms open the window in embedded mode, and all others use the
				// default mode.
				if (PlatformInfo.getPlatformType() == PlatformType.EMBEDDED)
					mode = WindowModes.EMBEDDED_MODE;
				else
					mode = WindowModes.DEFAULT_MODE;
				WindowOpener.ouvrirFenetre(parametres[0], mode, null);
				break;
			
			case 34:
				break;
			
			case 9:
			case 10:
			case 11:
				// Stays false unless the previously visited field is found by name and is a field:
				// 9 copies, 10 cuts and 11 pastes.
				actionExecutee = false;
				final WindowOpener fenetreEncours = ServiceLocator.getContexte().getFenetre();
				if (fenetreEncours != null)
				{
					final String nomDernierChampAccede = fenetreEncours.getChampPrecedent();
					if (nomDernierChampAccede != null)
					{
						final WDObjet champ = WDIndirection.get2(nomDernierChampAccede, 4);
						if (champ != null && champ.isChamp())
						{
							switch (codeAction)
							{
								case 10:
									((BaseField) champ).couper();
									break;
								
								case 9:
									((BaseField) champ).copier();
									break;
								
								case 11:
									((BaseField) champ).coller();
									break;
							}
							actionExecutee = true;
						}
					}
				}
				break;
			case 15:
				checkArgCount(1,parametres);
				// Only trigger fields get their PCode 18 called, and any other parameter still
				// returns true.
				if (parametres[0] instanceof TriggerField)
					((BaseField) parametres[0]).appelPCode(18);
				break;
			case 16:
			case 17:
			case 18:
			case 19:
				final WindowOpener fenetreAide = ServiceLocator.getContexte().getFenetre();
				if (fenetreAide != null) {
					SessionSource aideManager = ServiceLocator.getService(SessionSource.class);
					String nomFichier = fenetreAide.getFichierParcouru();
					String nomSujet = fenetreAide.getRubriqueParcourue();
					// Codes 16 to 19 go straight to SessionSource together with the window's
					// browsed file and topic, and its result becomes the return value.
					actionExecutee = aideManager.dispatch(codeAction,new fr.pcsoft.wdjava.core.types.WDChaineU(nomFichier),new fr.pcsoft.wdjava.core.types.WDChaineU(nomSujet));
				} else actionExecutee = false;
				break;
			case 20:
				actionExecutee = false;
				break;
			case 21:
				checkArgCount(1,parametres);
				Navigator.navigate(parametres[0].toString());
				break;
			case 31:
				final WindowOpener vi = ServiceLocator.getContexte().getFenetre();
				// Returns true even when there is no current window.
				if( vi != null)
					vi.raz(true);
				break;
			case 33:
				checkArgCount(1,parametres);
				final String nomApplication = parametres[0].getString();
				ProcedureRunner.getInstance().execute(0, nomApplication, new String[0], 0);
				break;
			case 1000:
			case 1001:
				checkArgCount(1,parametres);
				//duplique les parametres
				final WDObjet composants[] = new WDObjet[parametres.length-1];
				System.arraycopy(parametres, 1, composants, 0, composants.length);
				WDCallback.appeler(parametres[0],1,0,composants);
				break;
			case 28:
			{
				if( PlatformInfo.getPlatformType()!=PlatformType.EMBEDDED)
				{
					if( parametres==null ||parametres.length<3)
						checkArgCount(3,parametres);

					try
					{
						// The command line is the first parameter, a space, then the second. When
						// the third is true the call blocks until the process exits, and any
						// exception makes it return false.
						String commande = parametres[0].getString()+" "+parametres[1].getString();
						Process p = Runtime.getRuntime ().exec (commande, null, null);
						boolean attendre =parametres[2].getBoolean();
						if( attendre )
							p.waitFor();
					}catch(Exception e)
					{
						actionExecutee = false;
					}
				}
				else
					actionExecutee=false;
				break;
			}
			case 29:
				PropertyUtils.showKeyboard(ActivityProvider.getActivity(false));
				break;
			default:
				// Unknown codes report errorMessages[0] filled with the code and return false.
				WDErreurManager.signalerErreur(MessageFormat.format(errorMessages[0], String.valueOf(codeAction)));
				actionExecutee = false;
				break;
		}
		return actionExecutee;
	}

	// Signale une erreur si le nombre de paramètres est inférieur au nombre attendu
	public static void checkArgCount(int count,WDObjet[] params)
	{
		// A null array counts as zero parameters, so checkArgCount(1, null) reports expected 1 and
		// got 0.
		int nombreParametres = params!=null?params.length:0;
		if( nombreParametres < count)
			WDErreurManager.signalerErreur(MessageFormat.format(errorMessages[1], String.valueOf(count), String.valueOf(nombreParametres)));
	}
}
