package fr.pcsoft.wdjava.ui.pulltorefresh;

import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/** The compact (express) internal window shown above or below a list while it is pulled to be refreshed. */
public class GWDFIFI_PULL_TO_REFRESH_EXPRESS extends WDFenetreInterne {
}
