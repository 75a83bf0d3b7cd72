/*
 * Runs named procedures through the shared ProcedureRunner inside a runtime context, which is left
 * in a finally block. runProcedure passes mode 0 with an empty argument array. callProcedure
 * passes mode 3 and wraps the runner's int result in a WDEntier4. labels is built at class load
 * through prepare and decode, and its entries 9 and 5 name the two contexts.
 */
package app.strings;

import app.core.context.ContextPool;
import app.ui.procedures.ProcedureRunner;
import common.lang.text.builder.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class ProcedureCaller {
	public static final String[] labels = { decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")) };

	public static void runProcedure(String procedureName) {
		String[] args = {};
		WDContexte context = ContextPool.enter(ProcedureCaller.labels[9], 4);
		try {
			ProcedureRunner.getInstance().execute(0, procedureName, args, 0);
			return;
		} finally {
			context.sortir();
		}
	}

	public static WDEntier4 callProcedure(String procedureName) {
		// value is created right here, so the branch taken depends only on how WDEntier4 answers
		// isNumerique.
		WDObjet value = new WDEntier4(1);
		String[] args = { procedureName };
		WDContexte context = ContextPool.enter(ProcedureCaller.labels[5],
				4);
		try {
			if (value.isNumerique()) {
				String name = args[0];
				String[] extraArgs;
				// args holds only the procedure name, so its length is 1 and extraArgs ends up
				// null; the copy path would pass every entry after the first.
				if (args.length > 1) {
					extraArgs = new String[args.length - 1];
					System.arraycopy(args, 1, extraArgs, 0,
							extraArgs.length);
				} else {
					extraArgs = null;
				}
				return new WDEntier4(ProcedureRunner.getInstance().execute(3, name,
						extraArgs, value.getInt()));
			}
			// Fallback path: value's text is used as the procedure name, the full args array is
			// passed, and the last argument is 1.
			return new WDEntier4(ProcedureRunner.getInstance().execute(3, value.getString(), args,
					1));
		} finally {
			context.sortir();
		}
	}

	/**
	 * Only a one-character input is altered, by XOR with 13.
	 */
	public static char[] prepare(String text) {
		char[] array = text.toCharArray();
		if (array.length == 1)
			array[0] ^= 13;
		return array;
	}

	/**
	 * Works in place with the five-entry key, so index 3 uses 0x58 and index 8 uses it again.
	 */
	public static String decode(char[] array) {
		// XOR with a key that repeats every five characters
		final int length = array.length;
		int mask;
		for (int i = 0; length > i; i++) {
			final char c = array[i];
			switch (i % 5) {
				case 0: {
					mask = 0x11;
					break;
				}
				case 1: {
					mask = 0x13;
					break;
				}
				case 2: {
					mask = 0x71;
					break;
				}
				case 3: {
					mask = 0x58;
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
}
