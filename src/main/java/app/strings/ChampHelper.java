/*
 * Gives focus to controls or resets them, converting runtime objects to control types and
 * reporting conversion errors through the runtime error manager. Each public entry point enters a
 * context named by an entry of labels and resolves its target with getChamp. It leaves the context
 * in a finally block, so the context is exited even when an exception escapes. labels is built
 * once at class load through prepare and decode, and it also supplies the error message patterns.
 */
package app.strings;

import app.core.context.ContextPool;
import app.core.errors.ControlException;
import app.core.errors.ConversionException;
import app.core.errors.ConversionFailure;
import app.core.runtime.util.text.message.MessageFormat;
import app.ui.ControlElement;
import app.runtime.core.ui.field.BaseField;
import app.core.runtime.ui.field.window.WindowOpener;
import app.ui.conversion.ObjectConverter;
import common.lang.text.builder.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

import java.util.Iterator;

public class ChampHelper {
	/**
	 * Entries 28 and 20 name the contexts of focusChamp and resetChamps, and entries 10, 27 and 21
	 * are message patterns.
	 */
	public static final String[] labels = { decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")) };

	/**
	 * A null target falls back to the context's current control.
	 */
	public static void focusChamp(WDObjet target) {
		WDContexte context = ContextPool.enter(ChampHelper.labels[28],
				4);
		try {
			if (target == null)
				target = context.getChampCourant();
			ControlElement champ = getChamp(target, 1,
					ControlElement.class);
			try {
				// The error is signalled only for objects that are neither a control nor a column,
				// and its second line is formatted with the control's name and type name.
				if ((!champ.isChamp())
						&& (!champ.isColonne())) {
					WDErreurManager.signalerErreur(MessageFormat.format(labels[10],
							new String[0])
							+ "\n"
							+ MessageFormat.format(labels[27], champ.getName(),
									champ.getNomType()));
				}
				// Reached whether or not the error was signalled, and it carries the resolved
				// control.
				throw new ControlException(champ);
			} catch (WDException exception) {
				throw exception;
			}
		} finally {
			context.sortir();
		}
	}

	/**
	 * withoutInitialValue is inverted before it reaches raz, so passing true calls raz(false). The
	 * method is synchronized on the class.
	 */
	public static synchronized void resetChamps(WDObjet target, boolean withoutInitialValue) {
		WDContexte context = ContextPool.enter(labels[20]);
		try {
			// With no target, the whole window of the context is reset, but only when the context
			// has one.
			if (target == null) {
				WindowOpener opener = (WindowOpener) context
						.getFenetre();
				if (opener != null)
					opener.raz(!withoutInitialValue);
				return;
			}
			ControlElement champ = getChamp(target, 1,
					ControlElement.class);
			try {
				// null when the control is not a group
				WDGroupe group = champ.checkType(WDGroupe.class);
				// A single control is reset only if it is an internal window or a super field; any
				// other kind returns without change.
				if (group == null) {
					try {
						if ((!champ.isChampFenetreInterne())
								&& (!champ.isSuperChamp())
								&& (!(champ instanceof WDFenetreInterne))) {
							return;
						}
						((BaseField) champ).raz(!withoutInitialValue);
						return;
					} catch (WDException exception) {
						throw exception;
					}
				}
				// For a group, each member that is a control is reset and all other members are
				// skipped.
				Iterator iterator = group.membres
						.iterator();
				while (iterator.hasNext()) {
					WDObjet member = (WDObjet) iterator
							.next();
					if (member.isChamp()) {
						((BaseField) member).raz(!withoutInitialValue);
					}
				}
			} catch (WDException exception) {
				throw exception;
			}
		} finally {
			context.sortir();
		}
	}

	/**
	 * Only a one-character input is altered, by XOR with 13, before decode applies 0x75 to it.
	 */
	public static char[] prepare(String text) {
		char[] array = text.toCharArray();
		if (array.length == 1)
			array[0] ^= 13;
		return array;
	}

	/**
	 * Index i uses the mask for i % 5, so index 6 gives 1 and mask 0xb.
	 */
	public static String decode(char[] array) {
		// XOR with a key that repeats every five characters
		final int length = array.length;
		int mask;
		for (int i = 0; length > i; i++) {
			final char c = array[i];
			switch (i % 5) {
				case 0: {
					mask = 0x75;
					break;
				}
				case 1: {
					mask = 0xb;
					break;
				}
				case 2: {
					mask = 0x7c;
					break;
				}
				case 3: {
					mask = 0x5c;
					break;
				}
				default: {
					mask = 0xd;
				}
			}
			array[i] = (char) (c ^ mask);
		}
		return StringDecoder.decode(array);
	}

	/**
	 * Converts the target to the requested control type, with position inserted into pattern 21.
	 * Either conversion error is reported and null is returned, and the second kind takes its text
	 * from formatMessage(1000).
	 */
	public static final <T extends ControlElement> T getChamp(WDObjet target,
			int position, Class<T> type) {
		try {
			return ObjectConverter.convert(target, type);
		} catch (ConversionException exception) {
			WDErreurManager.signalerErreur(0, new String[] { MessageFormat.format(labels[21],
					String.valueOf(position)), exception.getMessage() });
		} catch (ConversionFailure exception) {

			WDErreurManager.signalerErreur(0, new String[] { MessageFormat.format(labels[21],
					String.valueOf(position)), exception.formatMessage(1000) });
		}
		return null;

	}
}
