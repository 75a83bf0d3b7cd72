package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.WDObjet;

/** The HTTP settings of the application. */
public class WDVariableHTTP {

	/** The options of the HTTP requests (null until set). */
	public static WDObjet options;
}
