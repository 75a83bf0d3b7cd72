/*
 * Maps transition codes to animation resource ids and applies them when an activity opens.
 * applyTransition turns a window mode into an opening code and a closing code and plays the
 * opening animation through overridePendingTransition. It then registers an
 * ActivityTransitionListener, which calls getTransitionAnimId with the closing code when the
 * activity finishes. Resource names come from resourceNames, which toXorChars and decodeXor build
 * when the class loads.
 */
package app.ui.animation;

import android.content.res.Resources;

import common.lang.text.builder.StringDecoder;
import base.kernel.app.context.access.locator.ServiceLocator;

import app.internal.logging.Logger;
import fr.pcsoft.wdjava.core.WDObjet;
import app.core.runtime.ui.activity.ActivityHost;
import app.runtime.core.ui.field.BaseField;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.zr.WDAbstractZR;
import app.core.runtime.ui.field.zone.ZoneField;

public class TransitionUtils {
	/**
	 * Indexes 11 and 13 are the enter and exit suffixes, 3 is the resource type and 1 is the error
	 * logged for unknown codes. getTransitionAnimId picks the others as animation base names.
	 */
	public static final String[] resourceNames =
	{
		decodeXor(toXorChars("")),
		decodeXor(toXorChars("")),
		decodeXor(toXorChars("")),
		decodeXor(toXorChars("")),
		decodeXor(toXorChars("")),
		decodeXor(toXorChars("")),
		decodeXor(toXorChars("")),
		decodeXor(toXorChars("")),
		decodeXor(toXorChars("")),
		decodeXor(toXorChars("")),
		decodeXor(toXorChars("")),
		decodeXor(toXorChars("")),
		decodeXor(toXorChars("")),
		decodeXor(toXorChars("")),
		decodeXor(toXorChars("")),
		decodeXor(toXorChars("")),
	};

	/**
	 * Input of fewer than two chars has its first char XORed with 0x55 before decodeXor runs.
	 */
	public static char[] toXorChars(String characters) {
		final char[] result = characters.toCharArray();
		if (result.length < 2) {
			result[0] ^= 0x55;
		}
		return result;
	}

	/**
	 * Works like the decoder in PredefinedActionHandler but with keys 52, 122, 79, 66 and 85
	 * cycling every five positions. It changes the array in place.
	 */
	public static String decodeXor(char[] c) {
		final int length = c.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 52;
					break;
				case 1:
					key = 122;
					break;
				case 2:
					key = 79;
					break;
				case 3:
					key = 66;
					break;
				default:
					key = 85;
					break;
			}
			c[i] = (char) (c[i] ^ key);
		}
		return StringDecoder.decode(c);
	}

	public final static int getTransitionAnimId(final Resources res, final int wdTransition, final boolean enter) {
		String strLibAnimation = "";
		switch (wdTransition) {
			case 1:
				// Code 1 uses the platform fade animations and skips the resource lookup.
				return enter ? android.R.anim.fade_in : android.R.anim.fade_out;
			case 2:
				strLibAnimation = resourceNames[5];
				break;
			case 3:
				strLibAnimation = resourceNames[4];
				break;
			case 4:
				strLibAnimation = resourceNames[14];
				break;
			case 5:
				strLibAnimation = resourceNames[10];
				break;
			case 6:
				strLibAnimation = resourceNames[12];
				break;
			case 7:
				strLibAnimation = resourceNames[9];
				break;
			case 8:
				strLibAnimation = resourceNames[6];
				break;
			case 9:
				strLibAnimation = resourceNames[15];
				break;
			case 15:
				strLibAnimation = resourceNames[8];
				break;
			case 16:
				strLibAnimation = resourceNames[7];
				break;
			default:
				// An unknown code logs an error and looks up a name made of the suffix alone.
				Logger.error(resourceNames[1]);
				break;
		}
		// The name is the base name plus the enter or exit suffix, looked up in the application's
		// root package. getIdentifier returns 0 when no such resource exists.
		int identifiant =
			res.getIdentifier(new StringBuilder(strLibAnimation).append(enter ? resourceNames[11] : resourceNames[13])
				.toString(), resourceNames[3], ServiceLocator.getContexte().getApplication().getPackageRacine());
		return identifiant;
	}

	/**
	 * Applique la transition d'affichage à l'activité courante
	 */
	public final static void applyTransition(
		final ActivityHost activityHost,
		final int defaultTransitionMode) {
		int wdTransition = 3;
		int defaultTransition = 2;
		// Mode -1 disables both animations, and 65536 keeps the defaults of 3 to open and 2 to
		// close. 131072 uses 8 and 15, and 196608 uses 16 both ways.
		switch (defaultTransitionMode) {
			case -1:
				defaultTransition = -1;
				wdTransition = -1;
				break;
			case 65536:
				break;
			case 131072:
				wdTransition = 8;
				defaultTransition = 15;
				break;
			case 196608:
				defaultTransition = 16;
				wdTransition = 16;
				break;
			default:
				// Any other mode, 0 included, keeps 3 and 2 but only animates under the condition
				// below. A non-zero mode is logged first.
				if (defaultTransitionMode != 0) {
					Logger.error(resourceNames[1]);
				}
				// La transition n'est appliquée que pour une fenêtre maximisée dont le champ courant
				// est (ou est contenu dans) un GroupField ou un LooperField, hors ZoneField
				final boolean skipTransition;
				if (activityHost.getWindow() != null && activityHost.getWindow().isMaximisee()) {
					final WDObjet genre = ServiceLocator.getContexte().getChampCourant();
					if (genre != null) {
						final BaseField champ = genre.checkType(BaseField.class);
						if (champ != null) {
							// The transition is skipped when the field is neither a group or
							// looper nor inside one, or when it sits inside a zone field.
							skipTransition =
								(champ.checkType(WDGroupe.class) == null && champ.checkType(WDAbstractZR.class) == null
									&& champ.getParentOfType(WDGroupe.class) == null
									&& champ.getParentOfType(WDAbstractZR.class) == null)
								|| champ.getParentOfType(ZoneField.class) != null;
						} else {
							skipTransition = true;
						}
					} else {
						skipTransition = true;
					}
				} else {
					skipTransition = true;
				}
				if (skipTransition) {
					return;
				}
				break;
		}
		int enterId = 0;
		int exitId = 0;
		Resources res = activityHost.getActivity().getResources();
		if (wdTransition != -1) {
			enterId = getTransitionAnimId(res, wdTransition, true);
			exitId = getTransitionAnimId(res, wdTransition, false);
		}

		// With mode -1 both ids stay 0, which overridePendingTransition treats as no animation.
		if (enterId >= 0 && exitId >= 0) {
			activityHost.getActivity().overridePendingTransition(enterId, exitId);
		}
		// Permet d'obtenir les évènement de la nouvelle fenêtre (Activité)
		activityHost.getWindow().ajouterEcouteurActivite(new ActivityTransitionListener(defaultTransition, activityHost));
	}
}
