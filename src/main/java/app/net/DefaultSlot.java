package app.net;

import fr.pcsoft.wdjava.core.types.WDEntier4;

/** A setting slot holding an integer. */
public class DefaultSlot extends WDEntier4 {
}
